/*
 * Click listener that pairs two untyped objects with a kind code; onClick casts them to the types
 * that kind expects and runs the matching action. Kind 0 toggles the local camera during a call,
 * and kind 1 asks for confirmation before hanging up. The remaining kinds forward to gift, rank
 * and chat handlers.
 */
package app.call.callbacks

import android.util.Log
import android.view.View
import com.cb.rtc.RtcManager

class CameraToggleClickListener(val argument: Any, val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Takes the activity first but stores it as target and the holder as argument, with kind fixed
     * at 1, to match the casts in branch 1.
     */
    constructor(target: com.cb.buzzcallkit.ui.CallActivity, argument: com.cb.buzzcallkit.ui.CallActivity.MakeCallHolder) : this(argument, target, 1)


    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = argument as com.cb.buzzcallkit.ui.CallActivity.CallingHolder
                val activity = target as com.cb.buzzcallkit.ui.CallActivity
                val toUid = com.cb.buzzcallkit.CommonCallManager.Companion.getInstance().getOppositeId()
                // The selected flag is the camera state: once flipped, selected means the camera
                // is off, and the toast text further down reads the same flag.
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    com.cb.buzzcallkit.CommonCallManager.Companion.getInstance()
                    val rtcManager = RtcManager.instance
                    if (rtcManager.initialized) {
                        rtcManager.engine?.muteLocalVideoStream(true)
                    } else {
                        Log.e("[ RtcManager ]", "RtcManager not init")
                    }
                    // Nothing more to do without a local view layout
                    holder.binding?.localViewLayout?.childCount ?: return
                    // Children at index 0 and 1 are kept. For example, a layout with 3 children
                    // loses its third, while one with 2 children is left as is.
                    if (holder.binding?.localViewLayout?.childCount!! > 2) {
                        holder.binding?.localViewLayout?.removeViewAt(2)
                    }
                } else {
                    val manager = com.cb.buzzcallkit.CommonCallManager.Companion.getInstance()
                    val rtcManager = RtcManager.instance
                    if (rtcManager.initialized) {
                        rtcManager.engine?.muteLocalVideoStream(false)
                    } else {
                        Log.e("[ RtcManager ]", "RtcManager not init")
                    }
                    // The local peer is the caller for outgoing calls and the callee otherwise;
                    // the id must not be null, or the !! throws before setupLocalView runs.
                    val fromPeerId = if (manager.isOutgoingCall()) manager.getFromId() else manager.getCalleeId()
                    manager.callView?.setupLocalView(fromPeerId?.toInt()!!)
                }
                val text = activity.getString(if (view.isSelected) com.cb.buzzcallkit.R.string.user_close_camera else com.cb.buzzcallkit.R.string.user_open_camera)
                // The toast goes to the opposite user only while a call is active. The local
                // camera change has already happened either way.
                if (com.cb.buzzcallkit.CommonCallManager.Companion.getInstance().hasActiveCall()) {
                    activity.presenter?.sendToastMessageText(text, toUid)
                }
            }
            1 -> {
                val activity = target as com.cb.buzzcallkit.ui.CallActivity
                val holder = argument as com.cb.buzzcallkit.ui.CallActivity.MakeCallHolder
                // A disabled activity ignores the tap. Otherwise the dialog shows with an empty
                // cancelText and uses the hang-up label as its confirm text.
                if (activity.isEnable) {
                    val ctx = view.context
                    val title = ctx.getString(com.cb.buzzcallkit.R.string.hang_up)
                    val message = ctx.getString(com.cb.buzzcallkit.R.string.hang_up_tip)
                    val listener = com.applovin.exoplayer2.m.p_2(holder.activity)
                    val dialog = com.cb.buzzbaseres.AppAlertDialog()
                    dialog.setOnButtonClickListener(listener)
                    dialog.showDialog(ctx, android.os.Bundle().apply {
                        putString("message", message)
                        putString("cancelText", "")
                        putString("confirmText", title)
                    })
                }
            }
            2 -> {
                val dialog = argument as com.cb.buzzgiftkit.GiftDialog
                val countTextView = target as android.widget.TextView
                com.cb.buzzgiftkit.GiftDialog.onReduceClick(dialog, countTextView, view)
            }
            3 -> {
                val adapter = argument as com.cb.buzzhomeui.adapter.RankAdapter
                val rank = target as com.net.httpworker.entity.RankData
                com.cb.buzzhomeui.adapter.RankAdapter.handleAddFriendClick(adapter, rank, view)
            }
            else -> {
                val msg = argument as com.cb.rtm.im.entity.custom.OfficialVipMessage
                val adapter = target as com.cb.buzzimkit.adapter.ChattingAdapter
                com.cb.buzzimkit.adapter.ChattingAdapter.onOfficialVipClick(msg, adapter, view)
            }
        }
    }
}

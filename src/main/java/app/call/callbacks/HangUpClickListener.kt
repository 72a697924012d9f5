/*
 * Click listener whose kind picks one of four actions: 0 confirms a call hang-up, 1 and 2 forward
 * rank and official-message clicks, and any other value previews an image in chat. target and
 * argument are cast per branch, so their types must match the kind given at construction.
 */
package app.call.callbacks

import android.view.View

class HangUpClickListener(val target: Any, val argument: Any, val kind: Int) : View.OnClickListener {


    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as com.cb.buzzcallkit.ui.CallActivity
                val holder = argument as com.cb.buzzcallkit.ui.CallActivity.CallingHolder
                // A disabled activity ignores the tap; otherwise the keyboard is hidden first. The
                // dialog gets an empty cancelText and uses the hang-up label as its confirm text.
                // Button presses go to the listener built from the holder's activity.
                if (activity.isEnable) {
                    val ctx = view.context
                    holder.hideKeyboard()
                    val title = ctx.getString(com.cb.buzzcallkit.R.string.hang_up)
                    val message = ctx.getString(com.cb.buzzcallkit.R.string.hang_up_tip)
                    val listener = com.applovin.exoplayer2.e.b.c_2(holder.activity, 1)
                    val dialog = com.cb.buzzbaseres.AppAlertDialog()
                    dialog.setOnButtonClickListener(listener)
                    dialog.showDialog(ctx, android.os.Bundle().apply {
                        putString("message", message)
                        putString("cancelText", "")
                        putString("confirmText", title)
                    })
                }
            }
            1 -> {
                val adapter = target as com.cb.buzzhomeui.adapter.RankHeaderAdapter
                val rank = argument as com.net.httpworker.entity.RankData
                com.cb.buzzhomeui.adapter.RankHeaderAdapter.addFriendTop2(adapter, rank, view)
            }
            2 -> {
                val msg = target as com.cb.rtm.im.entity.custom.OfficialNotityMessage
                val adapter = argument as com.cb.buzzimkit.adapter.ChattingAdapter
                com.cb.buzzimkit.adapter.ChattingAdapter.openOfficialRedirect(msg, adapter, view)
            }
            else -> {
                val adapter = target as com.cb.buzzimkit.adapter.ChattingAdapter
                val media = argument as com.luck.picture.lib.entity.LocalMedia
                com.cb.buzzimkit.adapter.ChattingAdapter.previewImage(adapter, media, view)
            }
        }
    }
}

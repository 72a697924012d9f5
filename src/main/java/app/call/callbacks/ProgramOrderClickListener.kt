/*
 * Click listener that casts target and argument according to kind and runs one of four actions:
 * ordering a program during a call, opening the top-ranked profile, or closing one of two dialogs
 * that each come with a ValueAnimator. Any kind other than 0, 1 or 2 is treated as the VIP dialog
 * close.
 */
package app.call.callbacks

import android.view.View

class ProgramOrderClickListener(val target: Any, val argument: Any, val kind: Int) : View.OnClickListener {


    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as com.cb.buzzcallkit.ui.CallActivity
                val holder = argument as com.cb.buzzcallkit.ui.CallActivity.CallingHolder
                activity.paySource = "video_order_programme"
                holder.hideKeyboard()
                // The opposite user id and channel are read from the call manager singleton at
                // click time. The dialog also receives the activity's programList, the false flag,
                // and a ProgramBuyListener bound to this activity and holder.
                val toUid = com.cb.buzzcallkit.CommonCallManager.Companion.getInstance().getOppositeId()
                val channel = com.cb.buzzcallkit.CommonCallManager.Companion.getInstance().getChannel()
                com.cb.router.provider.ProgramProvider.showProgramDialogInCall(view.context, toUid, activity.programList, channel, false,
                        com.cb.buzzcallkit.ui.ProgramBuyListener(activity, holder))
            }
            1 -> {
                val adapter = target as com.cb.buzzhomeui.adapter.RankHeaderAdapter
                val rank = argument as com.net.httpworker.entity.RankData
                com.cb.buzzhomeui.adapter.RankHeaderAdapter.openTop1Profile(adapter, rank, view)
            }
            2 -> {
                val valueAnimator = target as android.animation.ValueAnimator
                val sendSuperLikeDialog = argument as com.cb.buzzimkit.dialog.SendSuperLikeDialog
                com.cb.buzzimkit.dialog.SendSuperLikeDialog.onCloseClick(valueAnimator, sendSuperLikeDialog, view)
            }
            else -> {
                val valueAnimator = target as android.animation.ValueAnimator
                val vipDialog = argument as com.cb.buzzstoreui.vip.VipWillingnessDialog
                com.cb.buzzstoreui.vip.VipWillingnessDialog.onCloseClick(valueAnimator, vipDialog, view)
            }
        }
    }
}

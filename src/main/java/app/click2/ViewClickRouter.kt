/*
 * Sends a view click by integer type to the handler for the stored target, mostly static methods
 * that take the target and the clicked view. Types 2 and 11 do their work inline. The call report
 * path prepares the holder and opens a report dialog for the other party. The day box path calls
 * its close listener first and then dismisses the dialog through the sign service.
 */
package app.click2

import android.view.View
import com.cb.buzzbaseres.AppAlertDialog
import com.cb.buzzcallkit.CommonCallManager
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.buzzcallkit.ui.VideoFinishActivity
import com.cb.buzzhomeui.activity.AnchorHomeActivity
import com.cb.buzzhomeui.activity.ImgPreviewActivity
import com.cb.buzzhomeui.fragment.BHotFragment
import com.cb.buzzimkit.dialog.DoNotDisturbDialog
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.buzzimkit.ui.MessageFragment
import com.cb.buzzloginui.LoginActivity
import com.cb.buzzsignui.DayBoxDialog
import com.cb.buzzsignui.LookAdGetCoinDialog
import com.cb.buzzstoreui.card.InsufficientBalanceDialog
import com.cb.buzzstoreui.vip.VipWillingnessDialog
import com.cb.buzzugcui.ProfileAlbumAdapter
import com.cb.router.provider.SignServiceProvider
import com.cb.router.provider.UGCServiceProvider

class ViewClickRouter(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any type outside 0 to 14 reaches the album adapter branch, so the target must be a
        // ProfileAlbumAdapter there.
        when (type) {
            0 -> AppAlertDialog.handleConfirmClick(target as AppAlertDialog, v)
            1 -> CallActivity.onBroadcastEventClick(target as CallActivity, v)
            2 -> {
                val holder = target as CallActivity.CallingHolder
                holder.prepareReport()
                // getOppositeId may return null, and Kotlin's toString on a null String? gives the
                // text "null", which is what gets passed on.
                val remoteUserId: String? = CommonCallManager.getInstance().getOppositeId()
                // 类型 3：通话中举报
                UGCServiceProvider.showPreReportDia(v.context, 3, remoteUserId.toString())
            }
            3 -> VideoFinishActivity.onDislikeClick(target as VideoFinishActivity, v)
            4 -> AnchorHomeActivity.onMessageClick(target as AnchorHomeActivity, v)
            5 -> ImgPreviewActivity.onDiamondClick(target as ImgPreviewActivity, v)
            6 -> BHotFragment.onDayBoxTrackClick(target as BHotFragment, v)
            7 -> DoNotDisturbDialog.onConfirmClick(target as DoNotDisturbDialog, v)
            8 -> ChattingActivity.onSendClicked(target as ChattingActivity, v)
            9 -> MessageFragment.onMoreButtonClick(target as MessageFragment, v)
            10 -> LoginActivity.onPasswordLoginClick(target as LoginActivity, v)
            11 -> {
                val dialog = target as DayBoxDialog
                // The listener is optional and skipped when null, and the dialog is dismissed
                // either way.
                dialog.closeListener?.onClose()
                SignServiceProvider.dismissDayBoxDialog()
            }
            12 -> LookAdGetCoinDialog.onCloseClick(target as LookAdGetCoinDialog, v)
            13 -> InsufficientBalanceDialog.onTopUpClicked(target as InsufficientBalanceDialog, v)
            14 -> VipWillingnessDialog.onChargeClick(target as VipWillingnessDialog, v)
            else -> ProfileAlbumAdapter.onAddButtonClick(target as ProfileAlbumAdapter, v)
        }
    }
}

/*
 * Sends a view click to one of thirteen handlers, chosen by the type given at construction, and
 * casts the stored target to the class that handler needs. Types 0 to 10 call static handlers that
 * take the target and the clicked view. Type 11 finishes the payment activity directly, and any
 * other value goes to the photo preview handler.
 */
package app.click2

import android.view.View
import com.cb.buzzbaseres.AppAlertDialog
import com.cb.buzzcallkit.ui.VideoFinishActivity
import com.cb.buzzhomeui.activity.ImgPreviewActivity
import com.cb.buzzhomeui.fragment.BHotFragment
import com.cb.buzzimkit.adapter.ConversationHeaderAdapter
import com.cb.buzzimkit.dialog.DoNotDisturbDialog
import com.cb.buzzimkit.ui.MessageFragment
import com.cb.buzzloginui.LoginActivity
import com.cb.buzzmineui.MineFragment
import com.cb.buzzprogramkit.ProgramBubbleDialog
import com.cb.buzzsignui.LookAdGetCoinDialog
import com.cb.buzzstoreui.pay.NewWebPayActivity
import com.cb.buzzugcui.PhotoPreviewActivity

/**
 * 视图点击事件统一分发器
 * 根据type分发到对应的点击处理方法
 */
class ViewClickDispatcher(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The type and target must match, or the cast throws ClassCastException. Any unknown type,
        // negative ones included, falls through to the last branch.
        when (type) {
            0 -> AppAlertDialog.handleCancelClick(target as AppAlertDialog, v)
            1 -> VideoFinishActivity.onLikeClick(target as VideoFinishActivity, v)
            2 -> ImgPreviewActivity.onCloseClick(target as ImgPreviewActivity, v)
            3 -> BHotFragment.onDailyBoxBtnClick(target as BHotFragment, v)
            4 -> ConversationHeaderAdapter.openChattingActivity(target as ConversationHeaderAdapter, v)
            5 -> DoNotDisturbDialog.onCancelClick(target as DoNotDisturbDialog, v)
            6 -> MessageFragment.onBroadcastViewClick(target as MessageFragment, v)
            7 -> LoginActivity.onVisitorLoginClick(target as LoginActivity, v)
            8 -> MineFragment.onUserLevelClick(target as MineFragment, v)
            9 -> ProgramBubbleDialog.onBubbleClick(target as ProgramBubbleDialog, v)
            10 -> LookAdGetCoinDialog.onLookAdClick(target as LookAdGetCoinDialog, v)
            11 -> (target as NewWebPayActivity).finish()
            else -> PhotoPreviewActivity.onPreviewClick(target as PhotoPreviewActivity, v)
        }
    }
}

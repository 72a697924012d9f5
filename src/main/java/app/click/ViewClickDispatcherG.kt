/*
 * Routes a View click to the handler chosen by the action number set at construction, after
 * casting target to the type that action needs. Actions 0 to 14 each have their own branch, and
 * any other number goes to the photo preview's back handler. Only action 11 acts inline, on the
 * daily box dialog. The listener holds no state beyond target and action.
 */
package app.click

import android.view.View
import com.cb.base.dialog.SuperLikeDialogBak
import com.cb.buzzcallkit.ui.VideoFinishActivity
import com.cb.buzzfavlanui.LanguageActivity
import com.cb.buzzhomeui.activity.AnchorHomeActivity
import com.cb.buzzhomeui.activity.RankActivity
import com.cb.buzzhomeui.fragment.BHotFragment
import com.cb.buzzhomeui.fragment.RankFragment
import com.cb.buzzimkit.adapter.ConversationHeaderAdapter
import com.cb.buzzimkit.ui.VideoRecommendActivity
import com.cb.buzzmineui.activity.SettingActivity
import com.cb.buzzprogramkit.ProgramBubbleDialog
import com.cb.buzzsignui.DayBoxDialog
import com.cb.buzzstoreui.card.CardRewardsDialog
import com.cb.buzzstoreui.card.PaymentCardDialog
import com.cb.buzzugcui.PhotoPreviewActivity
import com.cb.router.provider.SignServiceProvider

/**
 * View 点击分发器：按 action 调用 target 对应的点击处理。
 * @param target 目标对象
 * @param action 分支序号
 */
class ViewClickDispatcherG(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * A target of the wrong type for its action throws ClassCastException on click.
     */
    override fun onClick(v: View) {
        // Every action outside 0 to 13 falls through to the else branch and needs a
        // PhotoPreviewActivity target.
        when (action) {
            // Confirm handler for the backup super-like dialog. ViewClickDispatcherH action 0
            // gives the same type its close handler.
            0  -> SuperLikeDialogBak.handleConfirmClick(target as SuperLikeDialogBak, v)
            1  -> VideoFinishActivity.onSubmitMarkClick(target as VideoFinishActivity, v)
            2  -> LanguageActivity.onSaveClick(target as LanguageActivity, v)
            3  -> AnchorHomeActivity.onReportClick(target as AnchorHomeActivity, v)
            4  -> RankActivity.onBackClick(target as RankActivity, v)
            5  -> BHotFragment.onCountryFilterClick(target as BHotFragment, v)
            6  -> RankFragment.onMonthClick(target as RankFragment, v)
            7  -> ConversationHeaderAdapter.openLikeActivity(target as ConversationHeaderAdapter, v)
            8  -> VideoRecommendActivity.onReportClick(target as VideoRecommendActivity, v)
            9  -> SettingActivity.onTopSwitchToggle(target as SettingActivity, v)
            10 -> ProgramBubbleDialog.dismissOnCloseClick(target as ProgramBubbleDialog, v)
            // The dialog is dismissed first and the listener notified after, the reverse of
            // ViewClickDispatcherF action 10. A null listener leaves only the dismiss.
            11 -> (target as DayBoxDialog).also { SignServiceProvider.dismissDayBoxDialog() }.also { it.dataReadyListener?.onDataReady() }
            12 -> CardRewardsDialog.onIKnowClicked(target as CardRewardsDialog, v)
            13 -> PaymentCardDialog.onPayClick(target as PaymentCardDialog, v)
            else -> PhotoPreviewActivity.onBackButtonClick(target as PhotoPreviewActivity, v)
        }
    }
}

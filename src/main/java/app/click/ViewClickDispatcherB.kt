/*
 * Dispatches a View click by a fixed action number, as the other dispatchers in this package do,
 * but with its own table of screens and handlers. Actions 0 to 13 each cast target to the type
 * their branch needs before acting. Any other number goes to the ad view handler. Actions 3 and 6
 * do their work inline instead of calling a screen's click handler.
 */
package app.click

import android.view.View
import app.language.popup.LanguageFilterPopup
import com.cb.base.dialog.BaseAlertDialog
import com.cb.buzzbaseres.SuperLikeDialogBuzz
import com.cb.buzzhomeui.adapter.HotAnchorAdapterB
import com.cb.buzzhomeui.fragment.HotFragment
import com.cb.buzzimkit.dialog.MessageMoreFuncDialog
import com.cb.buzzimkit.notification.MessageInApp
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.buzzimkit.ui.StrangerActivity
import com.cb.buzzmineui.activity.AboutActivity
import com.cb.buzzmineui.activity.SettingActivity
import com.cb.buzzstoreui.card.PayInsufficientDialog
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.cb.buzzstoreui.vip.VipChargeDialog
import com.cb.buzzugcui.ProfileActivity
import com.inmobi.media.AdViewClickHandler
import com.net.httpworker.entity.AnchorBean

/**
 * View 点击分发器：按 action 调用 target 对应的点击处理。
 * @param target 目标对象
 * @param action 分支序号
 */
class ViewClickDispatcherB(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * The target type must match the action, or the cast throws when the view is clicked.
     */
    override fun onClick(v: View) {
        // Numbers outside 0 to 13, including negatives, all reach the else branch and need an
        // AdViewClickHandler target.
        when (action) {
            0  -> BaseAlertDialog.onCancelClicked(target as BaseAlertDialog, v)
            1  -> SuperLikeDialogBuzz.trackOkAndDismiss(target as SuperLikeDialogBuzz, v)
            // The same AnchorBean target that opens chat under ViewClickDispatcherA action 5 opens
            // the anchor profile here.
            2  -> HotAnchorAdapterB.openAnchorProfile(target as AnchorBean, v)
            // Only dismisses the popup. The clicked view is not used.
            3  -> (target as LanguageFilterPopup).dismiss()
            4  -> HotFragment.onDayBoxBtnClick(target as HotFragment, v)
            5  -> MessageMoreFuncDialog.onCloseClick(target as MessageMoreFuncDialog, v)
            // Chat opens only when conversation is set, and its userId may still be null when
            // passed to launch. With no conversation, the click does nothing.
            6  -> (target as MessageInApp).also { inApp -> if (inApp.conversation != null) ChattingActivity.launch(v.context, inApp.conversation?.userId) }
            7  -> StrangerActivity.onClearUnreadClick(target as StrangerActivity, v)
            8  -> AboutActivity.onLogoClicked(target as AboutActivity, v)
            9  -> SettingActivity.onLogoutClick(target as SettingActivity, v)
            10 -> PayInsufficientDialog.onTopUpClicked(target as PayInsufficientDialog, v)
            11 -> CoinChargeDialog.onCloseClick(target as CoinChargeDialog, v)
            12 -> VipChargeDialog.handleCloseClick(target as VipChargeDialog, v)
            13 -> ProfileActivity.onNickNameClick(target as ProfileActivity, v)
            else -> AdViewClickHandler.onViewClick(target as AdViewClickHandler, v)
        }
    }
}

/*
 * Routes one View click to one of many screen handlers, picked by the action number fixed when the
 * listener is built. Each action's branch casts target to the one type that branch expects, then
 * hands it and the clicked view to that screen's handler. Nearly every branch delegates this way,
 * and one branch calls the target directly. The listener keeps no state beyond its two constructor
 * fields, so one instance gives the same result on every click.
 */
package app.click

import android.view.View
import com.cb.base.dialog.BaseAlertDialog
import com.cb.buzzbaseres.SuperLikeDialogBuzz
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.buzzgiftkit.GiftDialog
import com.cb.buzzhomeui.activity.ImgPreviewActivity
import com.cb.buzzhomeui.adapter.HotAnchorAdapterB
import com.cb.buzzhomeui.dialog.LanguageFilterPopupA
import com.cb.buzzhomeui.fragment.HotFragment
import com.cb.buzzimkit.adapter.ChattingAdapter
import com.cb.buzzimkit.adapter.HistoryRecordAdapter
import com.cb.buzzimkit.dialog.MessageMoreFuncDialog
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.buzzimkit.ui.ConversationFragment
import com.cb.buzzloginui.LoginActivity
import com.cb.buzzmineui.activity.SettingActivity
import com.cb.buzzsignui.LookAdGetVipDialog
import com.cb.buzzstoreui.card.InsufficientBalanceDialog
import com.cb.buzzstoreui.coin.DiamondsActivity
import com.cb.buzzstoreui.pay.PaymentActivity
import com.cb.buzzugcui.ProfileActivity
import com.cb.buzzweb.WebActivity
import com.inmobi.media.n4_2
import com.net.httpworker.entity.AnchorBean

/**
 * View 点击分发器：按 action 调用 target 对应的点击处理。
 * @param target 目标对象
 * @param action 分支序号
 */
class ViewClickDispatcherA(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * A wrong pairing of action and target fails only at click time, as a ClassCastException from
     * the cast, not when the listener is created. For example, action 5 needs an AnchorBean and
     * action 8 needs a String.
     */
    override fun onClick(v: View) {
        // Actions 0 to 20 have their own branches. Any other value, negative or above 20, falls to
        // else, so its target must be an n4_2.
        when (action) {
            0  -> BaseAlertDialog.onConfirmClicked(target as BaseAlertDialog, v)
            1  -> SuperLikeDialogBuzz.dismissOnClick(target as SuperLikeDialogBuzz, v)
            // This is the only branch here that ignores v; it calls showKeyboard on the call
            // screen's holder itself.
            2  -> (target as CallActivity.CallingHolder).showKeyboard()
            3  -> GiftDialog.onBroadcastClick(target as GiftDialog, v)
            4  -> ImgPreviewActivity.navigateToChat(target as ImgPreviewActivity, v)
            // The target is the list item's AnchorBean, not the adapter, so each row's listener
            // carries its own item.
            5  -> HotAnchorAdapterB.openChat(target as AnchorBean, v)
            6  -> LanguageFilterPopupA.dismissOnRootClick(target as LanguageFilterPopupA, v)
            7  -> HotFragment.onRankClick(target as HotFragment, v)
            8  -> ChattingAdapter.openAnchorProfile(target as String, v)
            9  -> HistoryRecordAdapter.onUnderConstructionClick(target as HistoryRecordAdapter, v)
            10 -> MessageMoreFuncDialog.onOptionClick(target as MessageMoreFuncDialog, v)
            11 -> ChattingActivity.onFreeMsgClicked(target as ChattingActivity, v)
            12 -> ConversationFragment.dismissNotificationPrompt(target as ConversationFragment, v)
            13 -> LoginActivity.onFacebookLoginClick(target as LoginActivity, v)
            14 -> SettingActivity.onRateAppClick(target as SettingActivity, v)
            15 -> LookAdGetVipDialog.closeClick(target as LookAdGetVipDialog, v)
            16 -> InsufficientBalanceDialog.onCloseClicked(target as InsufficientBalanceDialog, v)
            17 -> DiamondsActivity.onBackClick(target as DiamondsActivity, v)
            18 -> PaymentActivity.onPaymentClick(target as PaymentActivity, v)
            19 -> ProfileActivity.onPortraitClick(target as ProfileActivity, v)
            20 -> WebActivity.onToolbarBackClicked(target as WebActivity, v)
            else -> n4_2.a(target as n4_2, v)
        }
    }
}

/*
 * Sends a View click to the handler chosen by the action number given at construction, casting
 * target to the type that action expects. Actions 0 to 13 have their own branches, and every other
 * number goes to the girl option handler of the profile editor. Action 1 is the only branch that
 * changes views directly, on the call screen's input row, and all others delegate.
 */
package app.click

import android.view.View
import com.cb.base.dialog.SuperLikeDialog
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.buzzfavlanui.FavLanguageActivity
import com.cb.buzzgiftkit.GiftDialog
import com.cb.buzzhomeui.activity.MainActivity
import com.cb.buzzhomeui.fragment.BHotFragment
import com.cb.buzzhomeui.fragment.HotFragment
import com.cb.buzzimkit.dialog.ClearConversationDialog
import com.cb.buzzimkit.dialog.NonPayingUserDialog
import com.cb.buzzimkit.ui.VideoRecommendActivity
import com.cb.buzzprogramkit.UnlockProDialog
import com.cb.buzzstoreui.coin.CoinWillingnessDialog
import com.cb.buzzstoreui.coin.VipChargeWillingnessDialog
import com.cb.buzzstoreui.vip.VipPurchaseActivity
import com.cb.buzzugcui.EditProfileActivity
import com.library.common.ext.gone
import com.library.common.ext.visible

/**
 * View 点击分发器：按 action 调用 target 对应的点击处理。
 * @param target 目标对象
 * @param action 分支序号
 */
class ViewClickDispatcherE(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * A target whose type does not match its action throws ClassCastException here, at click time.
     */
    override fun onClick(v: View) {
        // Action numbers above 13 or below 0 all take the else branch.
        when (action) {
            0  -> SuperLikeDialog.onOkClicked(target as SuperLikeDialog, v)
            // The emoji popup is toggled on every click, whether it ends up open or closed, while
            // the icon changes always do the same thing: show send, hide program and gift. With a
            // null binding, only the toggle runs.
            1  -> (target as CallActivity.CallingHolder).also { holder -> holder.emojiPopup.toggle(); holder.binding?.ivMessageSend?.visible();holder.binding?.ivVideoProgram?.gone();holder.binding?.ivVideoGift?.gone() }
            2  -> FavLanguageActivity.onBackClick(target as FavLanguageActivity, v)
            3  -> GiftDialog.onSendClick(target as GiftDialog, v)
            4  -> MainActivity.onMessageTabClick(target as MainActivity, v)
            5  -> BHotFragment.onRankBtnClick(target as BHotFragment, v)
            6  -> HotFragment.onBroadcastClick(target as HotFragment, v)
            7  -> ClearConversationDialog.onCloseClick(target as ClearConversationDialog, v)
            8  -> NonPayingUserDialog.onCancelClick(target as NonPayingUserDialog, v)
            9  -> VideoRecommendActivity.onHistoryClick(target as VideoRecommendActivity, v)
            10 -> UnlockProDialog.onCloseClick(target as UnlockProDialog, v)
            11 -> CoinWillingnessDialog.onBuyClick(target as CoinWillingnessDialog, v)
            12 -> VipChargeWillingnessDialog.onCloseClicked(target as VipChargeWillingnessDialog, v)
            13 -> VipPurchaseActivity.onContinueClick(target as VipPurchaseActivity, v)
            else -> EditProfileActivity.onGirlClick(target as EditProfileActivity, v)
        }
    }
}

/*
 * Dispatches a View click by its fixed action number, casting target to the type that branch
 * needs, as the other dispatchers in this package do. Actions 0 to 12 have their own branches, and
 * any other number saves the profile editor. Action 1 is the one inline branch: it moves the call
 * screen from the emoji popup to typed input. Every other branch delegates to a screen's click
 * handler.
 */
package app.click

import android.view.View
import com.cb.base.dialog.SuperLikeDialogBak
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.buzzhomeui.activity.AnchorHomeActivity
import com.cb.buzzhomeui.activity.MainActivity
import com.cb.buzzhomeui.fragment.BHotFragment
import com.cb.buzzhomeui.fragment.RankFragment
import com.cb.buzzimkit.databinding.ActivityVideoRecommendBinding
import com.cb.buzzimkit.dialog.ClearConversationDialog
import com.cb.buzzimkit.dialog.NonPayingUserDialog
import com.cb.buzzimkit.ui.LikeMeFragment
import com.cb.buzzimkit.ui.VideoRecommendActivity
import com.cb.buzzprogramkit.CallGuideDialog
import com.cb.buzzprogramkit.UnlockProDialog
import com.cb.buzzstoreui.coin.VipChargeWillingnessDialog
import com.cb.buzzugcui.EditProfileActivity

/**
 * View 点击分发器：按 action 调用 target 对应的点击处理。
 * @param target 目标对象
 * @param action 分支序号
 */
class ViewClickDispatcherH(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * A target whose type does not match its action throws at the cast when clicked.
     */
    override fun onClick(v: View) {
        // Values outside 0 to 12 reach else and need an EditProfileActivity target.
        when (action) {
            0  -> SuperLikeDialogBak.handleCloseClick(target as SuperLikeDialogBak, v)
            // Closes the emoji popup only if it is showing. It marks the input focusable in both
            // modes before requesting focus, because Android does not give focus to a view that is
            // not focusable. Then it opens the keyboard for that input. With a null binding, only
            // the popup and keyboard steps run.
            1  -> (target as CallActivity.CallingHolder).also { holder -> if (holder.emojiPopup.isShowing()) holder.emojiPopup.dismiss(); holder.binding?.etMessageInput?.isFocusable = true;holder.binding?.etMessageInput?.isFocusableInTouchMode = true;holder.binding?.etMessageInput?.requestFocus();holder.binding?.etMessageInput?.requestFocusFromTouch();holder.showKeyboard() }
            2  -> AnchorHomeActivity.onBackClick(target as AnchorHomeActivity, v)
            3  -> MainActivity.onMineTabClick(target as MainActivity, v)
            4  -> BHotFragment.onCountryPopupLogClick(target as BHotFragment, v)
            5  -> RankFragment.onWeekClick(target as RankFragment, v)
            6  -> ClearConversationDialog.onConfirmClick(target as ClearConversationDialog, v)
            7  -> NonPayingUserDialog.onConfirmClick(target as NonPayingUserDialog, v)
            8  -> LikeMeFragment.onSeeWhoLikeUClick(target as LikeMeFragment, v)
            // The target here is the screen's ActivityVideoRecommendBinding, not the activity
            // itself.
            9  -> VideoRecommendActivity.onNewGuideClick(target as ActivityVideoRecommendBinding, v)
            10 -> CallGuideDialog.dismissOnCloseClick(target as CallGuideDialog, v)
            11 -> UnlockProDialog.onOkClick(target as UnlockProDialog, v)
            12 -> VipChargeWillingnessDialog.onContinueClicked(target as VipChargeWillingnessDialog, v)
            else -> EditProfileActivity.onSaveClick(target as EditProfileActivity, v)
        }
    }
}

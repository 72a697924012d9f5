/*
 * Dispatches a View click by its fixed action number, casting target to the type that branch
 * expects. Actions 0 to 14 have their own branches, and any other number goes to j6_2. Action 1
 * flips the call screen's microphone, and action 2 runs the whole accept-call flow inline through
 * the shared CommonCallManager instance. Action 10 closes the daily box dialog.
 */
package app.click

import android.util.Log
import android.view.View
import com.cb.base.dialog.SuperLikeDialog
import com.cb.buzzcallkit.CommonCallManager
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.buzzfavlanui.FavLanguageActivity
import com.cb.buzzhomeui.fragment.HomeFragment
import com.cb.buzzhomeui.fragment.HotFragment
import com.cb.buzzimkit.adapter.VideoRecommendAdapter
import com.cb.buzzimkit.ui.VideoRecommendActivity
import com.cb.buzzmineui.MineFragment
import com.cb.buzzmineui.activity.ChatCardActivity
import com.cb.buzzsignui.DayBoxDialog
import com.cb.buzzstoreui.PayResultDialog
import com.cb.buzzstoreui.coin.CoinWillingnessDialog
import com.cb.buzzstoreui.coin.FirstChargeDialog
import com.cb.buzzugcui.EditProfileActivity
import com.cb.call.R
import com.cb.router.provider.SignServiceProvider
import com.cb.rtc.RtcManager
import com.inmobi.media.j6_2
import app.call.callback.AgreeCallCallback
import billing.BillingLogPayload
import io.reactivex.disposables.Disposable

/**
 * View 点击分发器：按 action 调用 target 对应的点击处理。
 * @param target 目标对象
 * @param action 分支序号
 */
class ViewClickDispatcherF(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * A mismatched target type throws at the cast when the click happens.
     */
    override fun onClick(v: View) {
        when (action) {
            0  -> SuperLikeDialog.onCloseClick(target as SuperLikeDialog, v)
            // Reads isActivated before flipping it and passes that old value to
            // muteLocalAudioStream. Example: activated true mutes local audio, then the flag
            // becomes false. If RtcManager is not initialized, the error is logged and the flag
            // still flips. A null binding or flMike skips everything.
            1  -> (target as CallActivity.CallingHolder).also { holder -> holder.binding?.flMike?.let { mike -> val activated = mike.isActivated; val rtcManager = RtcManager.instance; if (rtcManager.initialized) { rtcManager.engine?.muteLocalAudioStream(activated) } else { Log.e("[ RtcManager ]", "RtcManager not init") }; holder.binding?.flMike?.isActivated = !activated } }
            // Does nothing unless isEnable is set. It then disables the call buttons and sets
            // paySource. A strategy call disposes the pending "story_user_not_operation" job and
            // starts the call. Otherwise the checks run in order: an empty channel releases and
            // ends the call; an intercepting callee interceptor shows a toast and re-enables the
            // buttons; a blocked user re-enables the buttons. Only when all pass is acceptCall
            // sent with channel_name, and the result goes to AgreeCallCallback.
            2  -> (target as CallActivity).let { activity -> if (activity.isEnable) { activity.aboutCallBtn(false); activity.paySource = "accept_call"; CommonCallManager.getInstance().also { m -> if (m.isStrategyCall()) { (m.disposables["story_user_not_operation"] as Disposable?)?.dispose(); m.startCall(m.getCalleeId(), "strategy_call") } else { val ch = m.getChannel(); if (ch.isNullOrEmpty()) { m.releaseCall(); m.finishCall("agreeCall(),channel is null", false) } else if (m.interceptCall(m.calleeInterceptors)) { m.showToast(m.mContext.getString(R.string.not_answer)); m.callView?.aboutCallBtn(true) } else if (m.shouldBlockCall(m.blockedList.value as List<Long>)) { m.callView?.aboutCallBtn(true) } else { val callModel = m.callModel; val channelName = m.getChannel(); val observer = AgreeCallCallback(m); val payload = BillingLogPayload(); payload.putField("channel_name", channelName); callModel.subscribeWithCallback(callModel.callService.acceptCall(payload.toRequestBody()), callModel.lifecycle, observer) } } } } }
            3  -> FavLanguageActivity.onSaveClick(target as FavLanguageActivity, v)
            4  -> HomeFragment.handleNewPackClick(target as HomeFragment, v)
            5  -> HotFragment.scrollToTopAndRefresh(target as HotFragment, v)
            6  -> VideoRecommendAdapter.onCallClick(target as VideoRecommendAdapter, v)
            7  -> VideoRecommendActivity.onBackClick(target as VideoRecommendActivity, v)
            8  -> MineFragment.onAccountInfoClick(target as MineFragment, v)
            9  -> ChatCardActivity.onBackClicked(target as ChatCardActivity, v)
            // The data-ready listener is notified before the dialog is dismissed. With a null
            // listener, only the dismiss runs.
            10 -> (target as DayBoxDialog).also { it.dataReadyListener?.onDataReady() }.also { SignServiceProvider.dismissDayBoxDialog() }
            11 -> PayResultDialog.onDismissClick(target as PayResultDialog, v)
            12 -> CoinWillingnessDialog.onCloseClick(target as CoinWillingnessDialog, v)
            13 -> FirstChargeDialog.onCloseClicked(target as FirstChargeDialog, v)
            14 -> EditProfileActivity.onBoyClick(target as EditProfileActivity, v)
            else -> j6_2.a(target as j6_2, v)
        }
    }
}

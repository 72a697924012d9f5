/*
 * Adapts ActionHandler callbacks for the call screen by forwarding each one to a single
 * CallManager display method. Most of them pass the fixed video_init event, while
 * showPayInsufficientDialog passes its own code instead. showCoinCharge and showVipCharge also
 * record the called anchor after showing their UI. onNothing is the fallback: it ends the call and
 * shows a network failure toast built from the failureReason given at construction.
 */
package app.call.callback

import app.action.ActionHandler
import com.cb.call.CallManager
import com.cb.call.R

/**
 * Each handler hides the keyboard before changing the call UI, except viewAdCoinDialog, which
 * leaves it as it is.
 */
class CallActionListener(
        private val callManager: CallManager, private val failureMessage: String,
        private val failureReason: String?) : ActionHandler {

    /**
     * Event tag passed to the CallManager display methods by every handler except showCardCharge,
     * showPayInsufficientDialog, showVipLimit and onNothing.
     */
    private val initEvent = "video_init"

    override fun showCardCharge() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showCallHangUp()
    }

    override fun showWillingDiamond() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showCallTip(initEvent)
    }

    override fun showWillingVip() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showNetworkTip(initEvent)
    }

    override fun showNewUserGift() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showCallFailure(initEvent)
    }

    override fun showFirstChargeVip() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showCallReject(initEvent)
    }

    override fun showPayInsufficientDialog(code: String) {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showOutgoingCall(code)
    }

    override fun viewAdCoinDialog() {
        callManager.showRemoteAvatar(initEvent)
    }

    override fun showCoinCharge() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showDeductionTip(initEvent)
        callManager.recordCalledAnchor()
    }

    override fun showVipCharge() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showCalleeInfo(initEvent)
        callManager.recordCalledAnchor()
    }

    override fun showVipLimit() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.resetCallUi()
    }

    override fun viewAdVipDialog() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showCallFailureMessage(initEvent)
    }

    override fun showAdCard() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showCallStatus(initEvent)
    }

    /**
     * This handler neither hides the keyboard nor shows a dialog. failureMessage becomes the
     * reason given to finishCall, and failureReason is passed unchanged, even when null, as the
     * argument of the toast string resource.
     */
    override fun onNothing() {
        callManager.finishCall(failureMessage, false)
        callManager.showToast(callManager.mContext.getString(R.string.call_failure_net_reason, failureReason))
    }
}

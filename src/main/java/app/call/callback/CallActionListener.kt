package app.call.callback

import app.action.ActionHandler
import com.cb.call.CallManager
import com.cb.call.R

/**
 * Each handler hides the keyboard before changing the call UI, except showRemoteAvatar, which
 * leaves it as it is.
 */
class CallActionListener(
        private val callManager: CallManager, private val failureMessage: String,
        private val failureReason: String) : ActionHandler {

    /**
     * This event name is passed to every screen method here except showOutgoingCall, which takes
     * the caller's code.
     */
    private val initEvent = "video_init"

    override fun resetCallState() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.resetCallState()
    }

    override fun showCallTip() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showCallTip(initEvent)
    }

    override fun showNetworkTip() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showNetworkTip(initEvent)
    }

    override fun showCallFailure() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showCallFailure(initEvent)
    }

    override fun showCallReject() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showCallReject(initEvent)
    }

    override fun showOutgoingCall(code: String) {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showOutgoingCall(code)
    }

    override fun showRemoteAvatar() {
        callManager.showRemoteAvatar(initEvent)
    }

    override fun showDeductionTip() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showDeductionTip(initEvent)
        // Both the deduction tip and the callee info record the called anchor after they are
        // shown.
        CallManager.recordCalledAnchor(callManager)
    }

    override fun showCalleeInfo() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showCalleeInfo(initEvent)
        CallManager.recordCalledAnchor(callManager)
    }

    override fun resetCallUi() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.resetCallUi()
    }

    override fun showCalleeBusy() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showCalleeBusy(initEvent)
    }

    override fun showCallStatus() {
        callManager.callView?.keyboardHideAndShow(false)
        callManager.showCallStatus(initEvent)
    }

    override fun onNetworkFailure() {
        // Ends the call with the message given at construction, then shows a toast with the stored
        // reason.
        callManager.finishCall(failureMessage, false)
        callManager.showToast(callManager.context.getString(R.string.call_failure_net_reason, failureReason))
    }
}

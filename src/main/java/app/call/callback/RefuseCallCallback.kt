/*
 * Handles the server's reply to declining an incoming call. On success it changes the manager
 * state, attaches the RTM event listener, refuses the pending remote invitation and reports
 * refuse_call. A failed request or an unsuccessful reply shows a toast and calls
 * aboutCallBtn(true).
 */
package app.call.callback

import android.util.Log
import app.call.invitation.RefuseInvitationCallback
import rx.ResponseObserver
import com.cb.call.CallManager
import com.cb.call.R
import com.library.common.http.BaseResponse

class RefuseCallCallback(private val callManager: CallManager) : ResponseObserver<Any>() {

    override fun onFailure(e1: Throwable?) {
        Log.i(
                TAG,
                "refusedCall:onFailure," + e1?.message)
        callManager.showToast(callManager.mContext.getString(R.string.refuse_call_failure_reason, e1?.message))
        callManager.callView?.aboutCallBtn(true)
    }

    override fun onSuccess(response: BaseResponse<Any>?) {
        Log.i(TAG,
                "refusedCall:success," + response?.errorCode)
        // Unlike AgreeCallCallback, the success path does not call aboutCallBtn(true). A null
        // response is treated as unsuccessful, and its null errorMsg goes into the toast.
        if (response?.isSuccess == true) {
            val holder = callManager.callInfo?.invitationHolder
            callManager.state = 5188
            callManager.rtmSignalManager?.also {
                it.addEventListener()
                it.callManager?.also { manager ->
                    manager.refuseRemoteInvitation(holder?.remoteInvitation, RefuseInvitationCallback(callManager))
                }
            }
            callManager.reportCallEvent("refuse_call")
        } else {
            callManager.showToast(callManager.mContext.getString(R.string.refuse_call_failure_reason, response?.errorMsg))
            callManager.callView?.aboutCallBtn(true)
        }
    }

    companion object {

        private val TAG = "[ CallManager ]"
    }
}

/*
 * Handles the server's reply to answering an incoming call. On success it moves the manager into a
 * new state, merges the returned channel data into callInfo and accepts the pending remote
 * invitation through the RTM signalling manager. On error code 6015 it ends the call and shows a
 * toast, and any other result is reported as an invite failure. Every path, success or failure,
 * ends by calling aboutCallBtn(true) on the call view.
 */
package app.call.callback

import android.util.Log
import app.call.invitation.AcceptInvitationCallback
import rx.ResponseObserver
import com.cb.call.CallManager
import com.cb.call.R
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.CallBaseInfo

class AgreeCallCallback(private val callManager: CallManager) : ResponseObserver<CallBaseInfo>() {

    override fun onFailure(e1: Throwable?) {
        Log.i(
                TAG,
                "agreeCall:onFailure," + e1?.message)
        callManager.callView?.aboutCallBtn(true)
        callManager.showToast(callManager.mContext.getString(R.string.answer_failure_reason, e1?.message))
    }

    override fun onSuccess(response: BaseResponse<CallBaseInfo>?) {
        Log.i(TAG,
                "agreeCall:success," + response?.errorCode + "," + response?.data?.toString())
        // A null response fails both checks and falls through to reportInviteFailure with a null
        // code and message.
        if (response?.isSuccess == true) {
            val channelInfo = response.data
            callManager.state = 5171
            callManager.callInfo?.updateInfo(channelInfo)
            callManager.rtmSignalManager?.also { rtmSignalManager ->
                val holder = callManager.callInfo?.invitationHolder
                rtmSignalManager.addEventListener()
                // 处理远端的呼叫
                rtmSignalManager.callManager?.also {
                    it.acceptRemoteInvitation(holder?.remoteInvitation, AcceptInvitationCallback(callManager))
                }
            }
            callManager.reportCallEvent("accept_call")
        } else if (response?.errorCode == "6015") {
            // 对方正忙
            callManager.finishCall("同意接口失败:" + response?.errorCode, false)
            callManager.showToast(callManager.mContext.getString(R.string.the_other_busy))
        } else {
            callManager.reportInviteFailure(response?.errorCode, response?.errorMsg)
        }
        callManager.callView?.aboutCallBtn(true)
    }

    companion object {

        private val TAG = "[ CallManager ]"
    }
}

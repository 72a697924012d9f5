/*
 * Handles the server's answer to a heartbeat check for one channel. Missing data or a request
 * failure counts an error against the requested channel. A reply resets the counter for the
 * channel it names, and it ends the call only when that channel matches the current one
 * (case-sensitive), the local callState is 2 and the server's state is not 2.
 */
package app.call.callback

import rx.ResponseObserver
import com.cb.call.CallManager
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.CallState

class CallStateCallback(private val callManager: CallManager,
                        private val channel: String) : ResponseObserver<CallState>() {

    override fun onSuccess(response: BaseResponse<CallState>?) {
        val callState = response?.data
        if (null == callState) {
            callManager.countHeartCheckError(channel)
        } else {
            callManager.heartCheckErrorMap[callState.channel] = 0
            val equals = callState.channel.equals(callManager.getChannel(), ignoreCase = false)
            if (callManager.callState == 2 && equals) {
                if (callState.state != 2) {
                    callManager.finishCall("心跳检查,通话已经结束", true)
                }
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        callManager.countHeartCheckError(channel)
    }
}

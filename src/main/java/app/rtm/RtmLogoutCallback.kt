/*
 * Turns the RTM logout result into an optional Int callback and logs failures through the manager.
 */
package app.rtm

import com.cb.rtm.RtmManager
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

class RtmLogoutCallback(val callback: ((Int) -> Unit)?, val rtmManager: RtmManager):
    ResultCallback<Void?> {
    override fun onFailure(errorInfo: ErrorInfo?) {
        rtmManager.log("logoutRtm failed :${errorInfo?.errorCode},${errorInfo?.errorDescription}")
        // A null errorInfo is reported as -1, and success reports 0.
        callback?.invoke(errorInfo?.errorCode ?: -1)
    }

    override fun onSuccess(p0: Void?) {
        callback?.invoke(0)
    }

}

/*
 * When the timer fires, it reports a caller error to the manager and then ends the call with a
 * fixed reason.
 */
package app.call.callback

import com.cb.call.CallManager
import io.reactivex.functions.Consumer

class CallNoActionTimeout(private val callManager: CallManager) : Consumer<Long> {

    @Throws(Exception::class)
    override fun accept(o: Long) {
        val callInfo = callManager.callInfo
        callManager.onCallerError()
        callManager.finishCall("假呼叫，用户没有任何操作", false)
    }
}

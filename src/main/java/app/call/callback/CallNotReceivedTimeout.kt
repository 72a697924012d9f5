/*
 * When the timer fires, it ends the call with a fixed reason and makes no other checks.
 */
package app.call.callback

import com.cb.call.CallManager
import io.reactivex.functions.Consumer

class CallNotReceivedTimeout(private val callManager: CallManager) : Consumer<Long> {

    @Throws(Exception::class)
    override fun accept(o: Long) {
        // 检测延迟，没有收到Fcm通话
        callManager.finishCall("Fcm,没有收到通话", false)
    }
}

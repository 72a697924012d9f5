package app.call.callbacks

import com.cb.call.CallManager
import io.reactivex.functions.Consumer

/**
 * A timer tick for target, by kind. Kind 2: CallManager's wait for the peer to join the RTC
 * channel ran out, so the call is hung up (the server is told the channel closes).
 */
class CountdownTickConsumer(val target: Any, val kind: Int) : Consumer<Long> {

    override fun accept(tick: Long) {
        when (kind) {
            2 -> (target as CallManager).hangUpRemote("对方没有加入频道,等待超时")
        }
    }
}

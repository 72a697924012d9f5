package app.call.callbacks

import com.cb.buzzsignui.DayBoxDialog
import com.cb.call.CallManager
import io.reactivex.functions.Consumer
import time.TimeFormatter

/**
 * A timer tick for target, by kind. Kind 1: a second of the daily box's wait has passed, so its
 * progress and countdown move on, and at zero the waiting view goes and the box is fetched (as
 * DayBoxDialog.show does for a box with no time left). Kind 2: CallManager's wait for the peer to
 * join the RTC channel ran out, so the call is hung up (the server is told the channel closes).
 */
class CountdownTickConsumer(val target: Any, val kind: Int) : Consumer<Long> {

    override fun accept(tick: Long) {
        when (kind) {
            1 -> (target as DayBoxDialog).apply {
                leftTime -= 1
                if (leftTime > 0) {
                    val percent = (1 - (leftTime / totalTime.toFloat())) * 100
                    awaitBinding?.progressBarTv?.text = "${percent.toInt()}%"
                    awaitBinding?.progressBar?.progress = percent.toInt()
                    awaitBinding?.leftTimeTv?.text = TimeFormatter.formatTime(leftTime * 1000)
                } else {
                    countdownDisposable?.dispose()
                    removeAllViews()
                    loadDayBox()
                }
            }
            2 -> (target as CallManager).hangUpRemote("对方没有加入频道,等待超时")
        }
    }
}

package app.call.callbacks

import com.cb.buzzsignui.DayBoxDialog
import io.reactivex.functions.Consumer
import time.TimeFormatter

/**
 * Once-a-second ticks, by kind. Kind 1: the daily box's wait (target a DayBoxDialog): counts leftTime down,
 * shows progress and time left, and at 0 stops and loads the box.
 */
class CountdownTickConsumer(val target: Any, val kind: Int) : Consumer<Long> {

    override fun accept(tick: Long) {
        when (kind) {
            1 -> {
                val dialog = target as DayBoxDialog
                dialog.leftTime -= 1
                if (dialog.leftTime <= 0) {
                    dialog.countdownDisposable?.dispose()
                    dialog.removeAllViews()
                    dialog.loadDayBox()
                    return
                }
                dialog.awaitBinding?.apply {
                    val percent = (1 - (dialog.leftTime / dialog.totalTime.toFloat())) * 100
                    progressBarTv.text = "${percent.toInt()}%"
                    progressBar.progress = percent.toInt()
                    leftTimeTv.text = TimeFormatter.formatTime(dialog.leftTime * 1000)
                }
            }
        }
    }
}

package daybox

import com.cb.buzzsignui.DayBoxDialog

/**
 * The countdown screen's box move: like [DayBoxOffsetRunnable], started after the 200 ms the overlay takes to
 * come in.
 */
class DayBoxDelayedOffsetRunnable(
    private val dialog: DayBoxDialog,
    private val tranX: Double,
    private val tranY: Double
) : Runnable {

    override fun run() {
        dialog.postDelayed(DayBoxOffsetRunnable(dialog, tranX, tranY), 200)
    }
}

package daybox

import com.cb.buzzsignui.DayBoxDialog

/**
 * Moves the box image of the waiting screen into place (DayBoxDialog.animateBoxIn), once it has been laid out.
 */
class DayBoxOffsetRunnable(
    private val dialog: DayBoxDialog,
    private val tranX: Double,
    private val tranY: Double
) : Runnable {

    override fun run() {
        dialog.animateBoxIn(dialog.awaitBinding?.dayBoxImg, tranX.toInt(), tranY.toInt())
    }
}

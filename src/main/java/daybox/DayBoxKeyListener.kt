package daybox

import android.view.KeyEvent
import android.view.View
import com.cb.buzzsignui.DayBoxDialog
import com.cb.router.provider.SignServiceProvider

/**
 * Back on the daily box overlay closes it (the overlay is a view, so back would otherwise leave the screen).
 */
class DayBoxKeyListener(private val dialog: DayBoxDialog) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event?.action == KeyEvent.ACTION_UP && dialog.isAttachedToWindow) {
            SignServiceProvider.dismissDayBoxDialog()
        }
        return true
    }
}

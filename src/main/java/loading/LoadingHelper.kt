package loading

import android.content.Context
import com.cb.buzzbaseres.LoadingDialog

/**
 * The one loading dialog of the app: showTip sets the text of the next showLoading (the dialog's
 * default text otherwise), hideLoading closes it. show and dismiss are the same calls under the
 * names ProfileActivity uses.
 */
object LoadingHelper {
    private var tip = 0
    private var dialog: LoadingDialog? = null

    fun showTip(textRes: Int) {
        tip = textRes
    }

    fun showLoading(context: Context) {
        hideLoading()
        val text = if (tip != 0) context.getString(tip) else ""
        tip = 0
        dialog = LoadingDialog().also { it.showDialog(context, text) }
    }

    fun hideLoading() {
        dialog?.dismissDialog()
        dialog = null
    }

    fun show(context: Context) {
        showLoading(context)
    }

    fun dismiss() {
        hideLoading()
    }
}

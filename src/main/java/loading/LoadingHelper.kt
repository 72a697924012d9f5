package loading

import android.content.Context
import com.cb.buzzbaseres.LoadingDialog

/**
 * One app-wide loading dialog: show puts it over the given screen (replacing one still open),
 * dismiss takes it down.
 */
object LoadingHelper {
    private var dialog: LoadingDialog? = null

    fun show(context: Context) {
        dismiss()
        val loading = LoadingDialog()
        dialog = loading
        // An empty text makes the dialog show its default loading text.
        loading.showDialog(context, "")
    }

    fun dismiss() {
        dialog?.dismissDialog()
        dialog = null
    }
}

package loading

import android.content.Context
import com.cb.buzzbaseres.LoadingDialog as LoadingDialogView

/**
 * One loading dialog at a time, shown over the given screen until dismiss.
 */
object LoadingDialog {
    private var dialog: LoadingDialogView? = null

    fun show(context: Context) {
        dismiss()
        dialog = LoadingDialogView().also { it.showDialog(context, "") }
    }

    fun dismiss() {
        dialog?.dismissDialog()
        dialog = null
    }
}

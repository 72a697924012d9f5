/*
 * Shows one loading dialog at a time over a screen, plus short toasts from the application
 * context. The current dialog is kept so that a later call can dismiss it.
 */
package common

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.action.AppContext
import com.cb.buzzbaseres.LoadingDialog

/**
 * The app's loading indicator (one LoadingDialog at a time, over the given screen) and its short
 * toasts.
 */
object VideoAllCallBack {
    private var loading: LoadingDialog? = null

    @JvmStatic
    fun showLoading(context: Context?) {
        // Any dialog still showing is dismissed first, so a second call replaces the first dialog
        // rather than stacking on it.
        hideLoading()
        val dialog = LoadingDialog()
        loading = dialog
        dialog.showDialog(context, "")
    }

    @JvmStatic
    fun showLoading(fragment: Fragment) {
        showLoading(fragment.activity)
    }

    @JvmStatic
    fun hideLoading() {
        loading?.dismissDialog()
        loading = null
    }

    @JvmStatic
    fun dismissLoading() {
        hideLoading()
    }

    @JvmStatic
    fun showToast(resId: Int) {
        Toast.makeText(AppContext.context, resId, Toast.LENGTH_SHORT).show()
    }
}

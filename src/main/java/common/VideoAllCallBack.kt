package common

import android.content.Context
import loading.LoadingHelper

/**
 * Static loading-dialog calls for Java screens: the same one app-wide dialog as LoadingHelper.
 */
object VideoAllCallBack {
    @JvmStatic
    fun showLoading(context: Context) {
        LoadingHelper.show(context)
    }

    @JvmStatic
    fun hideLoading() {
        LoadingHelper.dismiss()
    }
}

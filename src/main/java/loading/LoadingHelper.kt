package loading

import android.content.Context
import common.VideoAllCallBack

/**
 * The app's loading dialog under the names ProfileActivity calls: show puts it over the given
 * screen, dismiss takes it down. It is the one dialog VideoAllCallBack keeps.
 */
object LoadingHelper {
    fun show(context: Context) {
        VideoAllCallBack.showLoading(context)
    }

    fun dismiss() {
        VideoAllCallBack.hideLoading()
    }
}

package bridge

import android.app.Activity
import android.webkit.JavascriptInterface
import config.AppConfig
import java.lang.ref.WeakReference
import user.UserManager

/**
 * The "Bak" object WebActivity's pages script against: who the user is (token, app id and key) and
 * closing the page. The activity is held weakly, so a page outliving it closes nothing.
 */
class JsBridge(activity: Activity) {
    private val activityRef = WeakReference(activity)

    @JavascriptInterface
    fun getToken(): String? = UserManager.getInstance().getToken()

    @JavascriptInterface
    fun getAppId(): Int = AppConfig.appId

    @JavascriptInterface
    fun getAppKey(): String? = AppConfig.appKey

    /** Script calls arrive off the UI thread, so the finish is posted to it. */
    @JavascriptInterface
    fun closeView() {
        val activity = activityRef.get() ?: return
        activity.runOnUiThread { activity.finish() }
    }
}

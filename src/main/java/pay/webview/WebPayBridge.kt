/*
 * JavaScript interface through which the payment page talks to WebviewPayActivity: it registers
 * external payment URL schemes, delivers the result JSON and closes the view. The activity is held
 * weakly, so calls made after it has been collected do nothing. JavaScript interface calls do not
 * arrive on the main thread, so result and close work is posted to the UI thread.
 */
package pay.webview

import android.webkit.JavascriptInterface
import com.cb.pay.WebviewPayActivity
import com.library.common.handler.ThreadPool
import org.json.JSONArray
import java.lang.ref.WeakReference

abstract class WebPayBridge(activity: WebviewPayActivity) {

    val activityRef: WeakReference<WebviewPayActivity> =
        WeakReference<WebviewPayActivity>(activity)

    @JavascriptInterface
    fun registerExternalPayAppScheme(schemes: String?) {
        if (!schemes.isNullOrEmpty()) {
            try {
                // schemes must be a JSON array of strings, such as ["a","b"], which adds two
                // schemes; malformed input is printed and ignored.
                val schemeArray = JSONArray(schemes)
                if (schemeArray.length() > 0) {
                    for (i in 0 until schemeArray.length()) {
                        val scheme = schemeArray.optString(i)
                        val activity = activityRef.get() ?: continue
                        activity.externalPayAppSchemes.add(scheme)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun onPayResult(json: String) {
        ThreadPool.runOnUiThread { activityRef.get()?.parsePayResult(json) }
    }

    @JavascriptInterface
    fun closeView() {
        ThreadPool.runOnUiThread { activityRef.get()?.onPayFinish() }
    }
}

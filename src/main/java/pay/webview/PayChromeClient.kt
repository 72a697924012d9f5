/*
 * Chrome client for the payment WebView: it logs console output, treats any JavaScript alert as
 * the end of payment, and forwards load progress to the activity.
 */
package pay.webview

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cb.pay.WebviewPayActivity

class PayChromeClient(val activity: WebviewPayActivity) : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Log.d("TAG", "onConsoleMessage: " + consoleMessage?.message())
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsAlert(
        webView: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        activity.onPayFinish()
        // The default handler still decides how the alert itself is shown.
        return super.onJsAlert(webView, url, message, result)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        activity.onProgressChanged(newProgress)
    }
}

/*
 * Intercepts WebView navigations whose URL the activity recognises as an external payment scheme
 * and, instead of loading them, hands them to startExternalPayApp on the UI thread; other URLs
 * load normally. When any page finishes loading, progress 100 is reported.
 */
package pay.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cb.pay.WebviewPayActivity
import com.library.common.handler.ThreadPool

class PayWebViewClient(val activity: WebviewPayActivity) : WebViewClient() {


    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (activity.isExternalPayScheme(url)) {
            // Returning true stops the WebView from loading this URL itself.
            ThreadPool.runOnUiThread { activity::startExternalPayApp.invoke(url) }
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url?.toString()
        if (activity.isExternalPayScheme(url)) {

            ThreadPool.runOnUiThread { activity::startExternalPayApp.invoke(url) }

            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.onProgressChanged(100)
    }
}

/*
 * Hosts a web payment page on top of WebviewPayActivity. It adds a title bar with a close button
 * and a load progress bar, handles pay results, and gives page script a bridge that reads session,
 * app, pay event, ad and device values. createTopView stores the launching intent's "source" extra
 * in pageLocation, and the inner JsBridge later returns that value to the page. Of the pay
 * callbacks, only payType 4 is acted on: a success of that type parses the message JSON for a
 * product type and submits the order URL through PaymentRepo.payOrder.
 */
package com.cb.buzzstoreui.pay

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ProgressBar
import app.action.Logger
import app.click2.ViewClickDispatcher
import config.AppConfig
import com.cb.buzzstoreui.R
import com.cb.pay.WebviewPayActivity
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.repository.PaymentRepo
import appinfo.AppInfo
import account.AdInfo
import user.UserManager
import org.json.JSONException
import org.json.JSONObject
import pay.webview.PayListener
import pay.webview.WebPayBridge
import order.PayOrderCallback

class NewWebPayActivity : WebviewPayActivity(), PayListener {
    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var btnClose: View? = null
    /**
     * Starts as an empty string, but createTopView overwrites it with the "source" extra, which is
     * null when the intent has none; getPageLocation returns whatever it holds at call time.
     */
    @JvmField
    var pageLocation: String? = ""
    override fun createTopView(): View? {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied; if either id is missing, findViewById gives null and the safe calls below do
        // nothing.
        val view: View? = LayoutInflater.from(this).inflate(R.layout.layout_webpay_title, null)
        btnClose = view?.findViewById(R.id.btn_close)
        progressBar = view?.findViewById(R.id.mProgressBar)
        btnClose?.setOnClickListener(ViewClickDispatcher(this, 11))
        pageLocation = intent.getStringExtra("source")
        return view
    }

    /**
     * For example, progress 57 shows the bar filled to 57, while 0 and 100 both fall to the else
     * branch and hide it.
     */
    override fun onProgressChanged(newProgress: Int) {
        // The bar is shown only while the page is still loading
        if (1 <= newProgress && newProgress < 100) {
            progressBar?.visibility = View.VISIBLE
            progressBar?.setProgress(newProgress)
        } else {
            progressBar?.visibility = View.GONE
        }
    }

    override fun onPayFinish() {

    }

    /**
     * A cancel or failure with any payType other than 4 is ignored; for 4, only a log line is
     * written.
     */
    override fun onPayCancel(payType: Int, url: String?, message: String?) {
        if (payType == 4) {
            Logger.getInstance().log("Pay Cancel")
        }
    }

    override fun onPayFail(payType: Int, url: String?, message: String?) {
        if (payType == 4) {
            Logger.getInstance().log("Pay Failure")
        }
    }

    /**
     * The message must be JSON. optJSONObject and optInt make a missing data object or
     * product_type fall back to 0, and a malformed message is only printed, so no order is
     * submitted.
     */
    override fun onPaySuccess(payType: Int, url: String?, message: String?) {
        if (payType == 4) {
            try {
                val json = JSONObject(message)
                val productType = json.optJSONObject("data")?.optInt("product_type") ?: 0
                PaymentRepo.payOrder(this, url, PayOrderCallback(productType, url))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun createJsBridge(): WebPayBridge? {
        return JsBridge(this)
    }

    /**
     * It is inner so getPageLocation can read the activity's pageLocation. Each getter reads its
     * source when page script calls it, so the page sees current values rather than a snapshot;
     * WebView runs these interface calls off the main thread.
     */
    inner class JsBridge(activity: WebviewPayActivity) :
        WebPayBridge(activity) {

        @JavascriptInterface
        fun getToken(): String? {
            return UserManager.getInstance().getToken()
        }
        @JavascriptInterface
        fun getAppId(): Int {
            return AppConfig.appId
        }
        @JavascriptInterface
        fun getAppKey(): String? {
            return AppConfig.appKey
        }
        @JavascriptInterface
        fun getPayEventAnchorId(): String? {
            return payEventValue.anchor_id
        }
        @JavascriptInterface
        fun getPayEventAnchorType(): String? {
            return payEventValue.anchor_type
        }
        @JavascriptInterface
        fun getPayEventSource(): String? {
            return payEventValue.order_source
        }
        @JavascriptInterface
        fun getPayEventSourceId(): String? {
            return payEventValue.order_source_id
        }

        @JavascriptInterface
        fun getPayPhotoId(): String? {
            return payEventValue.photo_id
        }

        @JavascriptInterface
        fun getPayVideoId(): String? {
            return payEventValue.video_id
        }

        @JavascriptInterface
        fun getStoryId(): String? {
            return payEventValue.story_id
        }

        @JavascriptInterface
        fun getAdId(): String? {
            return AdInfo.getAdId()
        }

        @JavascriptInterface
        fun getAfId(): String? {
            return AdInfo.getAfId()
        }

        @JavascriptInterface
        fun getUtmSource(): String? {
            return AdInfo.getUtmSource()
        }

        @JavascriptInterface
        fun getOS(): String? {
            return "Android"
        }

        /**
         * Returns the Android release string, for example "13", not the numeric API level.
         */
        @JavascriptInterface
        fun getOvers(): String? {
            return Build.VERSION.RELEASE
        }

        @JavascriptInterface
        fun getMake(): String? {
            return Build.BRAND
        }

        @JavascriptInterface
        fun getModel(): String? {
            return Build.MODEL
        }

        @JavascriptInterface
        fun getVersion(): String? {
            return AppInfo.getAppVersionName()
        }

        @JavascriptInterface
        fun getPlatform(): String? {
            return AppConfig.platform.toString()
        }
        @JavascriptInterface
        fun getAndroidId(): String? {
            return AppInfo.getAndroidId()
        }

        @JavascriptInterface
        fun getPageLocation(): String? {
            return pageLocation
        }
    }

    companion object {
        const val TYPE_NONE = 0

    }
}

/*
 * Shows a web page inside a WebView. The URL comes from routed intent extras, or, in customer mode
 * with no URL, from a service link the presenter fetches; an empty link closes the screen. Page
 * navigation stays inside the view, except market links, which are handed to an external app. A
 * file request from the page opens an image picker, and the pending callback is answered once from
 * onActivityResult. Back steps through web history before leaving, and entering or leaving the
 * security-centre page is reported to analytics.
 */
package com.cb.buzzweb

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import bridge.JsBridge
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.cb.base.basics.BaseActivity
import com.cb.buzzweb.databinding.ActivityWebBinding
import com.cb.buzzweb.presenter.WebPresenter
import com.cb.report.AnalyticsReporter
import mvp.BaseView
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import keyboard.KeyboardUtils as RouterHelper

@Route(path = "/web/activity")
open class WebActivity: BaseActivity<WebPresenter, BaseView>() {
    /**
     * Pending file-chooser callbacks. Each is answered once in onActivityResult and then cleared.
     */
    private  var uploadMessage: ValueCallback<Uri>? = null
    private  var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    private lateinit var viewBinding: ActivityWebBinding
    /**
     * An empty webUrl combined with isCustomer true makes initView fetch a service link instead.
     */
    @JvmField
    @Autowired
    var webUrl: String = ""
    @JvmField
    @Autowired
    var loadMethod: Boolean = true

    @JvmField
    @Autowired
    var isCustomer: Boolean = false

    companion object{
        private const val FILE_CHOOSER_RESULT_CODE: Int = 10000
        const val TAG_USER_AGREEMENT = 100
        const val TAG_PRIVACY_POLICY = 101
        const val TAG_VIP_AGREEMENT = 102
        const val TAG_FEEDBACK = 103
        const val TAG_COMMUNITY = 104
        const val TAG_CUSTOM_SERVICE = 105
        const val TAG_ORDER_DETAIL = 107
    }

    private fun initWebViewSetting() {
        val webSettings = viewBinding.webView.getSettings()
        webSettings.javaScriptEnabled = true // 设置支持js交互
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true) // 设置自动窗口自动打开
        webSettings.setSupportZoom(true) // 支持放大功能
        webSettings.allowFileAccess = true // 允许访问文件
        webSettings.blockNetworkImage = false
        // Pages loaded from file URLs may not read other files or cross-origin content, though
        // file access itself stays allowed.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        webSettings.setBuiltInZoomControls(false)
        webSettings.setDomStorageEnabled(true)
        webSettings.useWideViewPort = true
        webSettings.setLoadsImagesAutomatically(true)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        webSettings.setLoadWithOverviewMode(true)
        viewBinding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Page scripts reach the bridge under the name "Bak".
        viewBinding.webView.addJavascriptInterface(JsBridge(this), "Bak")
        viewBinding.webView.setWebViewClient(object : WebViewClient() {
            // Returning true means the app handles every navigation. Ordinary URLs are loaded back
            // into the same view; market links open in the pinned external package, and this
            // screen closes.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (request.url.toString().startsWith("market://details?")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(request.url.toString()))
                    intent.setPackage("com.android.vending")
                    startActivity(intent)
                    finish()
                } else {
                    view.loadUrl(request.url.toString())
                }
                return true
            }

            // Same handling for the older string-based overload, which platform versions before
            // the request-based callback use.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("market://details?")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    intent.setPackage("com.android.vending")
                    startActivity(intent)
                    finish()
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        })
        viewBinding.webView.setWebChromeClient(object : WebChromeClient() {

            // Progress is shown offset by 10, so 0 displays as 10 and 90 as 100. The bar is hidden
            // once loading reaches 100.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewBinding.progressBar.setProgress(newProgress + 10, true)
                } else {
                    viewBinding.progressBar.setProgress(newProgress + 10)
                }
                if (newProgress >= 100) {
                    viewBinding.progressBar.setVisibility(View.GONE)
                }
            }

            // Returning true tells the WebView the app will answer filePathCallback, which happens
            // in onActivityResultAboveL.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                uploadMessageAboveL = filePathCallback
                openImageChooserActivity()
                return true
            }
        })
    }

    override fun createPresenter(): WebPresenter? {
        return initPresenter(WebPresenter::class.java)
    }

    /**
     * The link arrives asynchronously from the presenter's LiveData, tied to this activity's
     * lifecycle.
     */
    override fun initData() {
        if (presenter != null) {
            presenter!!.serviceLinkLiveData.observe(this) { url -> onServiceLinkReceived(url) }
        }
    }

    private fun onServiceLinkReceived(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            loadWebUrl(url)
        } else {
            finish()
        }
    }

    /**
     * Callers pass either a non-empty service link or the non-null webUrl field.
     */
    private fun loadWebUrl(url: String?){
        viewBinding.webView.loadUrl(url!!)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_web
    }

    override fun initViewBinding(rootView: View) {
        viewBinding = ActivityWebBinding.bind(rootView)
    }

    /**
     * Injection must run before the fields are read below. Settings are applied before the first
     * load, so the clients and bridge handle the first page too.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Inject the @Autowired fields through the router's autowired service
        val autowiredService =
            ARouterHelper.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        autowiredService?.autowire(this)
        Log.i("[ WebActivity ]", "url: $webUrl,loadMethod:$loadMethod,isCustomer:$isCustomer")
        initWebViewSetting()
        trackWebEnterEvent(webUrl)
        // Only customer mode with no URL fetches a link; otherwise webUrl is loaded as is.
        if (isCustomer && TextUtils.isEmpty(webUrl)) {
            presenter?.getServiceLink(this)
        } else {
            loadWebUrl(webUrl)
        }
        toolBarBackLayout.setOnClickListener { v -> onToolbarBackClicked(v) }
    }

    /**
     * Hides the keyboard, then goes back in web history; the screen finishes only when there is no
     * history left.
     */
    private fun onToolbarBackClicked(v: View?) {
        RouterHelper.hideKeyboard(this)
        if(!backWebview()){
            supportFinishAfterTransition()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Results arrive here only for the picker request; with no pending callback they are
            // ignored.
            if (uploadMessage == null && uploadMessageAboveL == null) return
            // The single-Uri result is null when the picker was cancelled or returned no intent.
            var result: Uri? = if (intent == null || resultCode != RESULT_OK) null else intent.data
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent)
            } else if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    /**
     * The result stays null when the user cancels. Picking three images as clip data with no data
     * string gives an array of three; when a data string is present, it replaces the clip array
     * with its single Uri.
     */
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE && uploadMessageAboveL != null) {
            var results: Array<Uri>? = null
            if (resultCode == RESULT_OK && intent != null) {
                val dataString: String? = intent.dataString
                val clipData: ClipData? = intent.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) { i -> 
                        clipData.getItemAt(i).uri
                    }
                }
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
            uploadMessageAboveL!!.onReceiveValue(results)
            uploadMessageAboveL = null
        }
    }

    /**
     * Uses ACTION_PICK limited to images, whatever types the page asked for.
     */
    private fun openImageChooserActivity() {
        val i = Intent(Intent.ACTION_PICK, null)
        i.setType("image/*")
        startActivityForResult(i, FILE_CHOOSER_RESULT_CODE)
    }

    /**
     * The back key is consumed by web history first; the keyboard is hidden only when the activity
     * is actually leaving.
     */
    override fun onBackPressed() {
        if(backWebview()){
            return
        }
        RouterHelper.hideKeyboard(this)
        super.onBackPressed()
    }

    /**
     * Returns whether a back step was taken in the WebView.
     */
    private fun backWebview(): Boolean{
        val canGoBack = viewBinding.webView.canGoBack()
        if(canGoBack){
            viewBinding.webView.goBack()
        }
        return canGoBack;
    }

    /**
     * Destroys the WebView, reports the leave event for the original webUrl, then hides the
     * keyboard both through the view's window token and through the helper.
     */
    override fun onDestroy() {
        viewBinding.webView.destroy()
        super.onDestroy()
        trackWebLeaveEvent(webUrl)
        val viewToken = viewBinding.webView
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (viewToken != null) {
            imm.hideSoftInputFromWindow(viewToken.windowToken, 0)
        }
        RouterHelper.hideKeyboard(this)
    }

    /**
     * Fires only for URLs containing the security-centre route. Each reporter is skipped when it
     * is null.
     */
    private fun trackWebEnterEvent(url:String){
        if (url.contains("/new_h5/#/safe_center")){
            AnalyticsReporter.thinkingAnalytics?.track("security_centre_page", null)
            AnalyticsReporter.firebaseAnalytics?.logEvent("security_centre_page", null)
            AnalyticsReporter.facebookLogger?.logEvent("security_centre_page", null)
        }
    }

    /**
     * Sends the stay duration with the leave event for the same route checked on entry.
     */
    private fun trackWebLeaveEvent(url:String){
        if (url.contains("/new_h5/#/safe_center")){
           val parms =hashMapOf<String, Any>()
            parms.put("stay_duration", stayDuration)
            AnalyticsReporter.trackEvent("left_security_centre_page", parms)
        }
    }
}

/*
 * Base Activity that hosts a payment page in a WebView. onCreate builds a vertical layout with an
 * optional subclass top view above the WebView. It then configures the settings, attaches the pay
 * clients and a JavaScript bridge, and loads the "pay_url" intent extra. Subclasses supply the top
 * view, bridge, progress and finish hooks, and may list URL prefixes in externalPayAppSchemes. The
 * pause, resume, back and finish overrides keep the WebView in step with the Activity and tear it
 * down before the Activity closes.
 */
package com.cb.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.CallSuper

import java.lang.reflect.InvocationTargetException

import pay.webview.DefaultPayBridge
import pay.webview.PayChromeClient
import pay.webview.PayWebViewClient
import pay.webview.WebPayBridge

/*
 *pay webview activity 容器
 *
 */
@SuppressLint("SetJavaScriptEnabled")
abstract class WebviewPayActivity : Activity() {
    val contentLayout: LinearLayout by lazy { LinearLayout(this) }
    val webView: WebView by lazy { WebView(this) }
    /**
     * Empty until filled by subclasses or other callers. While it is empty, isExternalPayScheme
     * returns false for every URL.
     */
    val externalPayAppSchemes: MutableList<String> by lazy { mutableListOf<String>() }
    abstract fun onProgressChanged(progress: Int)
    fun isExternalPayScheme(url: String?):Boolean {
        if (!url.isNullOrEmpty() && !externalPayAppSchemes.isNullOrEmpty()) {
            for (scheme in externalPayAppSchemes) {
                if (url.startsWith(scheme)) {
                    return true
                }
            }
        }
        return false
    }
    abstract fun onPayFinish()
    abstract fun createTopView(): View?
    abstract fun createJsBridge(): WebPayBridge?
    // js bridge 名称
    val jsInterfaceName: String = "Bak"



    @CallSuper
    override fun finish() {
        // The WebView is stopped and emptied before destroy, and destroy comes last. No call on
        // this WebView is valid after destroy.
        webView.apply {
            stopLoading()
            stopLoading()
            destroyDrawingCache()
            removeAllViews()
            clearHistory()
            destroy()
        }
        contentLayout.removeAllViews()
        super.finish()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FrameLayout params are used because setContentView places the view in the Activity's
        // FrameLayout content container.
        contentLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        contentLayout.orientation = LinearLayout.VERTICAL
        setContentView(contentLayout)
        //webview 构建
        webView.apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The top view is added first so that it sits above the WebView in the vertical
            // layout.
            createTopView()?.let { contentLayout.addView(it) }
            contentLayout.addView(this)
        }
        webView.apply {
            settings.apply {
                setUseWideViewPort(true)
                setLoadWithOverviewMode(true)
                javaScriptEnabled = true
                pluginState = WebSettings.PluginState.ON
                setRenderPriority(WebSettings.RenderPriority.HIGH)
                setSupportZoom(true)
                setBuiltInZoomControls(true)
                setDisplayZoomControls(false)
                setDomStorageEnabled(true)
                databaseEnabled = true
                // Every load goes to the network and bypasses the HTTP cache.
                setCacheMode(WebSettings.LOAD_NO_CACHE)
                allowFileAccess = true
                setJavaScriptCanOpenWindowsAutomatically(true)
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                // An HTTPS page may not load HTTP subresources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            // webview clients
            webChromeClient = PayChromeClient(this@WebviewPayActivity)
            webViewClient = PayWebViewClient(this@WebviewPayActivity)
            // js bridge
            val bridge = createJsBridge() ?: DefaultPayBridge(this@WebviewPayActivity)
            // Page scripts reach the bridge as a global object named by jsInterfaceName. It is
            // registered before loadUrl so that the first page can see it.
            addJavascriptInterface(bridge, jsInterfaceName)
            // 初始化 url :
            intent.getStringExtra("pay_url")?.takeIf { it.isNotEmpty() }?.apply { loadUrl(this) }
        }
    }


    @CallSuper
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first walks the WebView's page history, and only closes the Activity when there is
        // no history left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @CallSuper
    override fun onPause() {
        try {
            super.onPause()
            // The WebView's public onPause is looked up by reflection on its runtime class. Each
            // of the four reflective failures is printed and swallowed, so pausing never throws
            // from here.
            val method = webView.javaClass.getMethod("onPause")
            method.invoke(webView)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        try {
            // super.onResume runs outside the try, so it completes even if the reflective WebView
            // resume fails.
            val method = webView.javaClass.getMethod("onResume")
            method.invoke(webView)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val defaultStatus = 0

    }
}

/*
 * Hosts a web view for a game page. initView turns on DOM storage and gesture-free media playback
 * and installs the clients, then initData loads the URL. Back steps through the web view's history
 * before leaving, and the web view is destroyed with the activity.
 */
package com.cb.buzzweb

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.basics.BaseActivity
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.buzzweb.databinding.ActivityGameWebBinding
import mvp.BaseView

/**
 * Full-screen game page: the web view loads the "webUrl" extra with scripts on, the bar shows the
 * load progress, and a page going full screen is shown in the frame layout over the web view.
 */
@Route(path = "/web/game/activity")
class GameWebActivity : BaseActivity<BaseNoUIPresenter, BaseView>() {
    private lateinit var viewBinding: ActivityGameWebBinding

    override fun getLayoutResId(): Int = R.layout.activity_game_web

    override fun initViewBinding(rootView: View) {
        viewBinding = ActivityGameWebBinding.bind(rootView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val settings = viewBinding.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        // A plain WebViewClient keeps link navigation inside this web view.
        viewBinding.webView.webViewClient = WebViewClient()
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                viewBinding.progressBar.progress = newProgress
                // The bar stays visible until the reported progress reaches 100, then hides.
                viewBinding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                // The page's full-screen view is added to the frame layout, and the web view is
                // hidden while it shows.
                viewBinding.frameLayout.addView(view)
                viewBinding.frameLayout.visibility = View.VISIBLE
                viewBinding.webView.visibility = View.GONE
            }

            override fun onHideCustomView() {
                // Removing all children drops the full-screen view, so the next onShowCustomView
                // starts from an empty frame.
                viewBinding.frameLayout.removeAllViews()
                viewBinding.frameLayout.visibility = View.GONE
                viewBinding.webView.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        // Without the webUrl extra, an empty string is passed to loadUrl.
        viewBinding.webView.loadUrl(intent.getStringExtra("webUrl") ?: "")
    }

    override fun onBackPressed() {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The web view is destroyed before the base class's teardown runs.
        viewBinding.webView.destroy()
        super.onDestroy()
    }
}

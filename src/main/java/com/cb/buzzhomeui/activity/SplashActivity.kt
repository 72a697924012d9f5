/*
 * Splash screen that shows the app version, records launch and loading analytics, and then leaves
 * through one of the FavLanguageView callbacks. The callbacks respond to SplashPresenter, which is
 * created through initPresenter. toSetFavLanguage passes the selected locale's language to the
 * presenter. A language success result runs switchLanguage before the main screen may open, and a
 * failure result opens it directly. Both exits, to the main route and to the login route, end in
 * finish, which logs loading_end after the loading_page and loading_start events sent from
 * initView.
 */
package com.cb.buzzhomeui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.base.basics.BaseActivity
import com.cb.buzzhomeui.R
import com.cb.buzzhomeui.databinding.ActivitySplashBinding
import com.cb.home.SplashPresenter
import com.cb.report.AnalyticsReporter
import com.facebook.appevents.k_2
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.LanguageBean
import app.view.FavLanguageView
import locale.LanguageState
import appinfo.AppInfo
import analytics.EventParams
import analytics.EventReporter
import app.router.NavigationHelper
import java.util.Locale

/**
 * @description 启动页
 *
 */
class SplashActivity : BaseActivity<SplashPresenter, FavLanguageView>(), FavLanguageView {
    /**
     * Assigned in initViewBinding; as a lateinit property, reading it in initView before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutResId() = R.layout.activity_splash

    override fun initViewBinding(view: View?) {
        // The root view must be non-null; the !! throws otherwise.
        viewBinding = ActivitySplashBinding.bind(view!!)
    }

    override fun setImmersionStatusBar() {
        // Lets content draw under a transparent status bar instead of being fitted below it.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .init()
    }
    override fun createPresenter(): SplashPresenter? {
        return initPresenter(SplashPresenter::class.java)
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Fills the version label from the str_version format with the current version name.
        viewBinding.tvAppVersion.text = String.format(
            getString(R.string.str_version), AppInfo.getVersionName()
        )
        val eventParams = EventParams()
        eventParams.put("event", "app_launch")
        // Integer division turns milliseconds into whole seconds, e.g. 1700000000123 becomes
        // 1700000000.
        eventParams.put("time", System.currentTimeMillis() / 1000)
        EventReporter.report(eventParams)
        // The same event names go to three analytics clients, and the ?. skips any client that is
        // null.
        AnalyticsReporter.thinkingAnalytics?.track("loading_page", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("loading_page", null)
        AnalyticsReporter.appEventsLogger?.logEvent("loading_page", null)
        AnalyticsReporter.thinkingAnalytics?.track("loading_start", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("loading_start", null)
        AnalyticsReporter.appEventsLogger?.logEvent("loading_start", null)
    }

    override fun initData() {}

    /**
     * Returns false when nothing is switched: the selected locale already has the same language as
     * k_2.o(), compared case-insensitively, or no LanguageBean matches it. On a match it passes
     * that entry's language and country to k_2.s and opens the main screen only if that returns
     * true, yet returns true either way, so the caller does not navigate a second time.
     */
    private fun switchLanguage(): Boolean {
        val selLan: Locale = LanguageState.selectedLocale
        val strLanArray: List<LanguageBean?>? = LanguageBean.createList()
        if (selLan.language.equals(k_2.o().language, ignoreCase = true)) {
            return false
        }
        // The list and every entry reached must be non-null; each !! throws otherwise.
        for (languageBean in strLanArray!!) {
            if (languageBean!!.language.equals(selLan.language, ignoreCase = true)) {
                if (k_2.s(
                        this@SplashActivity,
                        Locale(languageBean.language, languageBean.country)
                    )
                ) {
                    this.goMainActivity()
                }
                return true
            }
        }
        return false
    }

    /**
     * Empty and without a super call, so back presses on this screen are ignored.
     */
    override fun onBackPressed() {
    }

    // 设置语言成功
    override fun favSetLanguageSuccess() {
        // 去设置
        if (!switchLanguage()) {
            // Reached when switchLanguage returned false; a matching switch handles navigation
            // inside switchLanguage.
            this.goMainActivity()
        }
    }

    /**
     * A failed language update still proceeds to the main screen.
     */
    override fun favSLanguageFailed() {
        this.goMainActivity()
    }

    /**
     * The result list is not read; the language of LanguageState.selectedLocale is passed to the
     * presenter, and nothing happens when no presenter exists.
     */
    override fun toSetFavLanguage(result: MutableList<FavLanguage.FavLanguageBean>?) {
        // 默认设置语言
        val selLan: Locale? = LanguageState.selectedLocale
        if (this.presenter != null) {
            presenter!!.setFavLanguage(selLan!!.language)
        }
    }

    override fun toMain() {
        this.goMainActivity()
    }

    override fun toRegister() {
        // Opens the login route without the task-clearing flags used for the main screen, then
        // finishes.
        NavigationHelper.instance.navigateTo("/login/activity")
       finish()
    }

    private fun goMainActivity() {
        // CLEAR_TASK together with NEW_TASK starts the main screen as the root of a fresh task,
        // removing this activity and everything beneath it; the fade-in replaces the default enter
        // animation and 0 means no exit animation.
        val postcard = ARouterHelper.getInstance().build("/home/main/activity")
        postcard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withTransition(com.cb.router.R.anim.image_fade_in, 0)
            .navigation()
        this.finish()
    }

    /**
     * Logs loading_end after super.finish, so the main and login routes both record the end of
     * loading.
     */
    override fun finish() {
        super.finish()
        AnalyticsReporter.thinkingAnalytics?.track("loading_end", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("loading_end", null)
        AnalyticsReporter.appEventsLogger?.logEvent("loading_end", null)

    }

}

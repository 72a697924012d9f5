/*
 * Shows the app's version and launcher icon, reports a page view to three analytics services on
 * every resume, and hides a debug switch behind the logo. Five taps on the logo within two seconds
 * flip a stored debug_model flag and set the ad attribution to match, so the choice persists in
 * user storage beyond this screen.
 */
package com.cb.buzzmineui.activity

import app.action.Logger
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.cb.base.basics.BaseActivity
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.buzzmineui.R
import com.cb.buzzmineui.databinding.ActivityAboutBinding
import com.cb.report.AnalyticsReporter
import appinfo.AppInfo
import account.AdInfo
import user.UserManager
import mvp.BaseView

class AboutActivity : BaseActivity<BaseNoUIPresenter, BaseView>() {
    private lateinit var viewBinding: ActivityAboutBinding

    override fun getLayoutResId(): Int {
        return R.layout.activity_about
    }

    override fun initViewBinding(root: View) {
        viewBinding = ActivityAboutBinding.bind(root)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置导航
        toolBarBackImage.setImageResource(R.drawable.icon_back_black_buzz)
        // 设置版本号和icon
        viewBinding.tvVersion.text = String.format(
            getString(R.string.mine_version),
            AppInfo.getVersionName()
        )
        viewBinding.ivLogo.setOnClickListener { changeDebug() }
        // The icon comes from the package manager for this app's own package; if the lookup
        // throws, the logo keeps the drawable set in the layout.
        val appIcon: Drawable? = try {
            packageManager.getApplicationInfo(AppInfo.getPackageName(), 0)
                .loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (appIcon != null) {
            viewBinding.ivLogo.setImageDrawable(appIcon)
        }

    }

    override fun onResume() {
        super.onResume()
        // Each reporter is nullable, so any that is not set up is skipped without error.
        AnalyticsReporter.thinkingAnalytics?.track("about_us_page", null)
        AnalyticsReporter.firebaseAnalytics?.logEvent("about_us_page", null)
        AnalyticsReporter.appEventsLogger?.logEvent("about_us_page", null)
    }

    //debug
    private var hits: LongArray? = null
    /**
     * Shifts hits left and appends the newest tap time, then toggles when the oldest of the five
     * taps is at most 2000 ms old. hits is null until the first tap and is reset after each
     * toggle, so a new sequence must start over. Taps at 10.0, 10.4, 10.8, 11.2 and 11.6 s give
     * 10000 >= 11600 - 2000, so debug mode flips.
     */
    private fun changeDebug() {
        if (hits == null) {
            hits = LongArray(5);
        }
        System.arraycopy(hits, 1, hits, 0, hits!!.size - 1)
        hits!![hits!!.size - 1] = SystemClock.uptimeMillis()
        if (hits!![0] >= SystemClock.uptimeMillis() - 2000) {
            hits = null;
            if (!UserManager.getInstance().storage.getBoolean("debug_model", false)) {
                AdInfo.instance.setAttribution("Non-Organic")
                UserManager.getInstance().storage.put("debug_model", true)
                Logger.getInstance().showMessage("Debug model enable")
            } else {
                AdInfo.instance.setAttribution("Organic")
                UserManager.getInstance().storage.put("debug_model", false)
                Logger.getInstance().showMessage("Debug model cancel")
            }
        }
    }

    companion object {
        fun onLogoClicked(activity: AboutActivity, view: View) = activity.changeDebug()
    }
}

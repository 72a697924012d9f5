/*
 * Runs the settings screen. Most rows open web pages, router destinations or dialogs, and one logs
 * the user out. The language label is refreshed on every resume. The top-up message setting is
 * stored under "message_top_up" and defaults to on. It has two controls, topSwitch and
 * ivTopSwitch, and both write that key; setSwitchStateUI then syncs both controls and the status
 * label from storage. The rate, logout and account-cancel rows are shown or hidden based on the
 * stored account type and login type.
 */
package com.cb.buzzmineui.activity

import app.action.getPrivacyPolicyUrl
import app.action.getTermsUrl

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper

import com.cb.base.basics.BaseActivity
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.buzzmineui.R
import com.cb.buzzmineui.databinding.ActivitySettingBinding
import com.cb.buzzmineui.dialog.AccountCancelDialog
import com.cb.buzzmineui.dialog.RateAppDialog
import com.cb.report.AnalyticsReporter
import com.cb.router.provider.AccountServiceProvider
import com.library.common.user.StatusManager

import java.util.Locale

import appinfo.AppInfo

import account.AdInfo
import user.UserManager

import app.router.NavigationHelper

import mvp.BaseView

/**
 * 设置页面
 */
class SettingActivity : BaseActivity<BaseNoUIPresenter, BaseView>() {

    /**
     * Assigned in initViewBinding. initView and initData read it directly, so the binding must be
     * set before either of them runs.
     */
    private lateinit var viewBindin: ActivitySettingBinding
    /**
     * Created on the first tap and reused for later taps.
     */
    private var rateAppDialog: RateAppDialog? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_setting
    }

    override fun initViewBinding(view: View) {
        viewBindin = ActivitySettingBinding.bind(view)
    }

    override fun initView(bundle: Bundle?) {
        toolBarTitle.setText(R.string.settings)
        toolBarBackImage.setImageResource(R.drawable.icon_back_black_buzz)
        setSwitchStateUI()
    }

    override fun onResume() {
        super.onResume()
        // The language name is shown in that language itself. For example, the code "fr" is
        // displayed as "français".
        val locale = Locale(AdInfo.getLanguage())
        viewBindin.favLanguageTv.text = locale.getDisplayLanguage(locale)

        val msg = "setting_page"
        AnalyticsReporter.thinkingAnalytics?.track(msg, null)
        AnalyticsReporter.firebaseAnalytics?.logEvent(msg, null)
        AnalyticsReporter.facebookLogger?.logEvent(msg, null)
    }

    override fun initData() {
        viewBindin.rlPrivacyPolicy.setOnClickListener {
            NavigationHelper.openWebPageWithLoad(getPrivacyPolicyUrl())
        }

        viewBindin.rlTermsService.setOnClickListener {
            NavigationHelper.openWebPageWithLoad(getTermsUrl())
        }

        viewBindin.rlOptions.setOnClickListener {
            shareLink(it)
        }

        viewBindin.rlLanguage.setOnClickListener {
            NavigationHelper.navigateTo("/langu/set/activity")
        }

        viewBindin.rlRateApp.setOnClickListener {
            showRateAppDialog()
        }

        viewBindin.logout.setOnClickListener {
            AccountServiceProvider.logout(this)
        }

        viewBindin.rlAccountCancel.setOnClickListener {
            showAccountCancelDialog()
        }

        viewBindin.rlBlacklist.setOnClickListener {
            NavigationHelper.navigateTo("/black/list/activity")
        }

        viewBindin.rlFavLanguage.setOnClickListener {
            val postcard = ARouterHelper.getInstance().build("/langu/fav/activity")
            postcard.withInt("type", 2)
                .withParcelableArrayList("data",null)
                .navigation()
        }

        // Only touches by the user are saved. When setSwitchStateUI sets isChecked in code, this
        // listener fires too, but isPressed is false then, so storage is not rewritten.
        viewBindin.topSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed){
                StatusManager.getInstance().storage.put("message_top_up",isChecked)
                setSwitchStateUI()
            }
        }
        // The image control flips its own selected state and saves it. setSwitchStateUI then moves
        // topSwitch and the label to match.
        viewBindin.ivTopSwitch.setOnClickListener {
            toggleTopSwitch(it)
            setSwitchStateUI()
        }

        parserLoginType()

        // Account type 4 hides both the rate-app row and the logout row.
        viewBindin.rlRateApp.visibility = if (UserManager.getInstance().getAccountType()==4) View.GONE else View.VISIBLE
        viewBindin.logout.visibility = if (UserManager.getInstance().getAccountType()==4) View.GONE else View.VISIBLE
    }

    /**
     * Builds a link carrying the uid, the session token, the user code and the campaign as query
     * parameters, then opens it in the in-app web page loader.
     */
    private fun shareLink(v: View){
        val uid = AdInfo.getUid()
        val token = UserManager.getInstance().getToken()
        val userCode = UserManager.getInstance().getUserCode()
        val s = "https://s.showcrm.com/SHOWCRM_LINK_ID?utm_source="+uid+"&utm_content="+token+"&utm_medium="+userCode+"&utm_campaign="+AppInfo.getCampaign()
        NavigationHelper.openWebPageWithLoad(s)
    }

    /**
     * The account-cancel row appears only when the stored login_type is 5. If the key is missing
     * it defaults to 0, which hides the row.
     */
    private fun parserLoginType() {
        val loginType = UserManager.getInstance().storage.getInt("login_type", 0)
        viewBindin.rlAccountCancel.visibility= if (loginType == 5) View.VISIBLE else View.GONE
    }

    private fun toggleTopSwitch(v: View) {
        v.isSelected = !v.isSelected
        StatusManager.getInstance().storage.put("message_top_up", v.isSelected)
    }

    private fun setSwitchStateUI() {
        // If the key was never written, the setting is treated as on.
        val selected = StatusManager.getInstance().storage.getBoolean("message_top_up", true)
        val statusInt = when (selected) {
            true -> R.string.open
            else -> R.string.close
        }
        viewBindin.switchStatusTv.setText(statusInt)
        viewBindin.topSwitch.isChecked = selected
        viewBindin.ivTopSwitch.isSelected = selected
    }

    private fun showRateAppDialog() {
        if (rateAppDialog == null) {
            rateAppDialog = RateAppDialog()
        }
        rateAppDialog!!.showDialog(this, null)
    }

    private fun showAccountCancelDialog() {
        // A new dialog is created for each tap, unlike the cached rate dialog.
        val dialog = AccountCancelDialog()
        dialog.showDialog(this, null)
    }


    companion object {
        /** The logout button's handler, as initData sets it. */
        fun onLogoutClick(activity: SettingActivity, view: View) = AccountServiceProvider.logout(activity)
    }
}

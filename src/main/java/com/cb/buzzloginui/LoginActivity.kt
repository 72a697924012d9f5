/*
 * Runs the login screen, where Google, Facebook, visitor and email/password sign-in all report
 * back through the presenter's LiveData, and this activity observes that data. The Google,
 * Facebook and visitor paths pass a token through doThirdLogin into accessTokenLiveData. That
 * observer runs socialLogin on a background executor with the current loginType and any known
 * location. Password login calls pwdLogin directly instead. A successful login arrives on
 * loginLiveData, which saves the user to UserManager and requests getFavLogIn, and that reply
 * opens the favourite-language screen. Each click handler sets loginType, and onActivityResult and
 * the server call both read it.
 */
package com.cb.buzzloginui

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.Observer
import app.action.AppContext
import app.action.Logger
import app.action.getPrivacyPolicyUrl
import app.action.getTermsUrl
import app.router.NavigationHelper
import analytics.EventReporter
import config.AudioConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.basics.BaseActivity
import com.cb.buzzloginui.databinding.ActivityLoginBinding
import com.cb.buzzloginui.dialog.PasswordLoginDialog
import com.cb.login.LoginPresenter
import com.cb.report.AnalyticsReporter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.FavAccessToken
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel
import config.AppConfig
import common.VideoAllCallBack
import appinfo.AppInfo
import device.LocationHelper
import executor.ExecutorFactory
import executor.MainHandler
import mvp.BaseView
import org.json.JSONObject
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import social.FacebookHelper
import social.GoogleHelper
import user.UserManager
import java.util.Objects

/**
 * Registered with ARouter under "/login/activity", so other screens can open it by path. It
 * implements Handler.Callback so it can act as the callback of its own MainHandler.
 */
@Route(path = "/login/activity")
class LoginActivity : BaseActivity<LoginPresenter, BaseView>(), Handler.Callback {
    /**
     * Null until initViewBinding runs, and the later !! accesses rely on that having happened
     * first.
     */
    private var viewBinding: ActivityLoginBinding? = null
    /**
     * Created in initView and cleared in onDestroy, where pending messages are also removed.
     */
    private var handler: MainHandler? = null

    /**
     * Used both to request location access and to check it before reading the location for
     * socialLogin.
     */
    private var permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Created lazily on the first password-login click and reused after that, so its listener is
     * attached only once.
     */
    private var passwordLoginDialog: PasswordLoginDialog? = null
    private val userModel: UserModel? = UserModel()

    /**
     * 1 Google  2 FaceBook 3 游客
     */
    private var loginType = 1

    /**
     * Starts locating at once if both location permissions are already held. Otherwise it asks for
     * them with request code 1000, and onPermissionsGranted then starts locating for that same
     * code.
     */
    private fun checkLocationPermission() {
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            LocationHelper.getInstance().startLocation()
        } else {
            EasyPermissions.requestPermissions(PermissionRequest.Builder(this, 1000, *permissions).build())
        }
    }

    /**
     * The getter builds a new Observer each time it is read; createObserver reads it once. On a
     * login result it closes the loading view and the password dialog, stores the user, records
     * the "new_user_recommend_" flag from isRegister, and then asks for the favourite-language
     * list. getFavLogIn is called even when userData is null.
     */
    private val observer: Observer<UserData?>
        get() = Observer<UserData?> { userData: UserData? ->
            VideoAllCallBack.dismissLoading()
            hidePasswordDialog()
            saveUserInfos(userData)
            if (userData != null) {
                UserManager.getInstance().preferences
                    .putBoolean("new_user_recommend_", userData.isRegister)
            }
            presenter?.getFavLogIn()
        }

    /**
     * Connects each presenter LiveData to its handler, tied to this activity's lifecycle. If there
     * is no presenter yet it returns without observing anything, and no login reply would then
     * reach the screen.
     */
    private fun createObserver() {
        if (null == presenter) return
        presenter!!.fbAccessTokenLiveData
            .observe(this, Observer { token: String? ->
                onThirdPartyTokenReceived(
                    token
                )
            })
        presenter!!.fbAccessTokenErrorMsg
            .observe(this, Observer { message: String? ->
                Logger.getInstance()
                    .showToast(message + "")
            })
        presenter!!.loginLiveData.observe(this, observer)
        presenter!!.loginErrorCodeLiveData
            .observe(this, Observer { code: String? ->
                onAccessTokenError(
                    code
                )
            })
        // A null message falls back to the generic network-error text, so a toast is shown either
        // way.
        presenter!!.loginErrorMsgLiveData
            .observe(this, Observer { errorMsg: String? ->
                VideoAllCallBack.dismissLoading()
                if (errorMsg == null) {
                    Logger.getInstance().showToast(R.string.net_error)
                } else {
                    Logger.getInstance().showToast(errorMsg)
                }
            })
        presenter!!.favLanguageLiveData
            .observe(this, Observer { token: FavAccessToken ->
                onFavLanguageReceived(
                    token
                )
            })
        presenter!!.accessTokenLiveData
            .observe(this, Observer { accessToken: String? ->
                realThirdLogin(
                    accessToken
                )
            })
    }

    /**
     * Only dismisses a dialog that exists and is showing, so it is harmless after visitor or
     * social logins where the dialog never opened.
     */
    private fun hidePasswordDialog() {
        if (passwordLoginDialog != null && passwordLoginDialog!!.isShowing) {
            passwordLoginDialog!!.dismissDialog()
        }
    }

    /**
     * Builds the sign notice from a format string that contains the terms and privacy texts. It
     * then makes each text a clickable, non-underlined span in colour 21CBC5. LinkMovementMethod
     * is needed for the clicks to fire, and a transparent highlight hides the tap background.
     */
    private fun initPrivacyAndTerms() {
        val privacy = getString(R.string.privacy_policy)
        val terms = getString(R.string.terms_service)
        val content = String.format(getString(R.string.sign_notice), terms, privacy)
        val spannableString = SpannableString(content)
        // termsIndex holds where the privacy text starts and feeds the span that opens the privacy
        // URL, while privacyIndex holds the terms position for the terms span. If either text is
        // missing from the notice, indexOf returns -1 and setSpan would reject the range.
        val termsIndex = content.indexOf(privacy)
        val privacyIndex = content.indexOf(terms)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getResources().getColor(R.color.color_21CBC5)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                NavigationHelper.instance.openWebPageSimple(getPrivacyPolicyUrl())
            }
        }, termsIndex, termsIndex + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = getResources().getColor(R.color.color_21CBC5)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                NavigationHelper.instance.openWebPageSimple(getTermsUrl())
            }
        }, privacyIndex, privacyIndex + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding!!.tvPolicy.text = spannableString
        viewBinding!!.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding!!.tvPolicy.highlightColor = Color.TRANSPARENT
    }

    // An empty token means the third-party login was cancelled
    private fun onThirdPartyTokenReceived(accessToken: String?) {
        if (!TextUtils.isEmpty(accessToken)) {
            doThirdLogin(accessToken)
        } else {
            Logger.getInstance().showToast(R.string.login_cancel)
        }
    }

    /**
     * Runs socialLogin off the main thread on executor 0, passing the loginType chosen by the last
     * click. The token must not be null, or the !! throws on the worker thread.
     */
    private fun realThirdLogin(accessToken: String?) {
        ExecutorFactory
            .getExecutor(0)
            .execute {
                presenter?.socialLogin(
                    this@LoginActivity,
                    accessToken!!,
                    loginType,
                    location
                )
            }
    }

    // Error code "7000" means the account has been cancelled
    private fun onAccessTokenError(error: String?) {
        VideoAllCallBack.dismissLoading()
        if ("7000" == error) {
            Logger.getInstance().showToast(getString(R.string.str_account_canceled))
        }
    }

    /**
     * Closes the loading view and opens the favourite-language screen with type 0, the current
     * loginType and the language list. The cast requires the list to really be an ArrayList.
     */
    private fun onFavLanguageReceived(token: FavAccessToken) {
        VideoAllCallBack.dismissLoading()
        val list = token.favLanguage.list
        val postcard = ARouter.getInstance().build("/langu/fav/activity")
        postcard.withInt("type", 0)
            .withInt("loginType", loginType)
            .withParcelableArrayList("data", list as ArrayList<FavLanguage.FavLanguageBean?>)
            .navigation()
    }

    /**
     * When loginType is 2, every result goes to the Facebook callback manager, whatever the
     * request code. Otherwise only request 9001 is treated as a Google sign-in result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (loginType == 2) {
            FacebookHelper.getInstance(AppContext.instance)
                .callbackManager
                .onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 9001) {
            try {
                // Throws if the Google helper instance is null, before the result is read.
                Objects.requireNonNull(GoogleHelper.getInstance(AppContext.instance))
                val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                    .getResult(ApiException::class.java)
                handleGoogleSignInResult(account?.idToken)
            } catch (e: ApiException) {
                e.printStackTrace()
                val statusCode = e.statusCode
                // 12501 is Google Sign-In's cancelled status and 7 is the common network-error
                // status. Any other code is shown to the user along with its number.
                if (statusCode == 12501) {
                    Logger.getInstance().showToast(R.string.login_cancel)
                } else if (statusCode == 7) {
                    Logger.getInstance().showToast(getString(R.string.net_error))
                } else {
                    Logger.getInstance()
                        .showToast(getString(R.string.login_error) + ", Code = " + statusCode)
                }
            }
        }
    }

    /**
     * A missing ID token ends the flow quietly, with no toast and no loading view shown.
     */
    private fun handleGoogleSignInResult(token: String?) {
        if (token == null) {
            return
        }
        doThirdLogin(token)
    }

    /**
     * Shows the loading view, then sets the token on accessTokenLiveData. Its observer calls
     * realThirdLogin, so this is the shared entry point for Google, Facebook and visitor login.
     */
    private fun doThirdLogin(token: String?) {
        VideoAllCallBack.showLoading(this@LoginActivity)
        presenter!!.accessTokenLiveData.value = token
    }

    /**
     * Gives null unless both location permissions are held, so socialLogin gets a location only
     * after the user has granted access.
     */
    private val location: JSONObject?
        get() {
            if (EasyPermissions.hasPermissions(this, *permissions)) {
                return LocationHelper.getInstance().location
            }
            return null
        }

    /**
     * Does nothing for null data. The token is stored before the profile fields. The profile and
     * the analytics login call are written only when a user object is present, with the numeric id
     * stored as a string.
     */
    private fun saveUserInfos(userData: UserData?) {
        if (null == userData) return
        val userInfoPreferences = UserManager.getInstance()
        userInfoPreferences.setToken(userData.token)
        val userBean = userData.user
        if (userBean != null) {
            AnalyticsReporter.login("" + userBean.id)
            userInfoPreferences.setNickname(userBean.nickname)
            userInfoPreferences.setAvatar(userBean.avatar)
            userInfoPreferences.setUserId("" + userBean.id)
            userInfoPreferences.setGender(userBean.gender)
            userInfoPreferences.setLoginType(userBean.login_type)
            userInfoPreferences.setRole(userBean.role)
        }
    }

    /**
     * Removes all queued messages and callbacks before the activity is destroyed, so none are
     * handled after that.
     */
    override fun onDestroy() {
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }
        super.onDestroy()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == 1000) {
            LocationHelper.getInstance().startLocation()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted for
        // the request.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Logs "login_page" to each analytics client that exists, every time the screen comes back to
     * the front.
     */
    override fun onResume() {
        super.onResume()
        val thinkingAnalytics = AnalyticsReporter.thinkingAnalytics
        thinkingAnalytics?.track("login_page", null)
        val firebaseAnalytics = AnalyticsReporter.firebaseAnalytics
        firebaseAnalytics?.logEvent("login_page", null)
        val facebookLogger = AnalyticsReporter.facebookLogger
        facebookLogger?.logEvent("login_page", null)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    /**
     * Returning false leaves every message unhandled by this callback.
     */
    override fun handleMessage(message: Message): Boolean {
        return false
    }

    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return false
    }

    /**
     * Sets up the handler, the policy text and the location request, and logs the page view. It
     * then sets the logo and the button listeners. It also uses viewBinding, so initViewBinding
     * must already have run.
     */
    override fun initView(savedInstanceState: Bundle?) {
        handler = MainHandler(this)
        initPrivacyAndTerms()
        checkLocationPermission()
        EventReporter.reportEvent("login_page_show")
        // The visitor button is hidden when a user is already logged in and shown otherwise.
        if (UserManager.getInstance().isLoggedIn) {
            viewBinding!!.ivVisitorLogin.visibility = View.GONE
        } else {
            viewBinding!!.ivVisitorLogin.visibility = View.VISIBLE
        }
        // Login logo depends on the app variant
        when (AppConfig.appType) {
            // Types 4 and 5 share one logo and type 12 has its own; any other type keeps the
            // layout's default.
            4, 5 -> viewBinding!!.ivLoginLogo.setBackgroundResource(
                R.drawable.icon_jogan_login_logo
            )

            12 -> viewBinding!!.ivLoginLogo.setBackgroundResource(R.drawable.icon_livechat_login_logo)
        }

        viewBinding!!.ivVisitorLogin.setOnClickListener { view: View -> this.onVisitorLoginClick(view) }
        viewBinding!!.tvPasswordLogin.setOnClickListener { view: View -> this.onPasswordLoginClick(view) }
        viewBinding!!.ivGoogleLogin.setOnClickListener { view: View ->
            onGoogleLoginClick(
                view
            )
        }
        viewBinding!!.ivFbLogin.setOnClickListener { view: View -> this.onFacebookLoginClick(view) }
    }

    /**
     * Sets loginType to 3 and sends AudioConfig.encrypt(AppInfo.getInfo()) as the token. It then
     * goes through the same socialLogin path as the social logins.
     */
    private fun onVisitorLoginClick(view: View) {
        loginType = 3
        doThirdLogin(AudioConfig.encrypt(AppInfo.getInfo()))
        val params: MutableMap<String?, Any?> = object : HashMap<String?, Any?>() {
            init {
                put("login_type", "visitor_login")
            }
        }
        AnalyticsReporter.trackEvent("click_login", params)
    }

    /**
     * Opens the password dialog. Its login callback calls doPasswordLogin with the entered email
     * and password.
     */
    private fun onPasswordLoginClick(view: View) {
        if (passwordLoginDialog == null) {
            passwordLoginDialog = PasswordLoginDialog()
            passwordLoginDialog!!.setOnLoginClickListener(object : PasswordLoginDialog.LoginClickListener {
                override fun onLogin(email: String?, psd: String?) {
                    doPasswordLogin(email, psd)
                }
            })
        }
        passwordLoginDialog!!.showDialog(this, null)
    }

    /**
     * Calls pwdLogin directly, without going through accessTokenLiveData, and its reply comes back
     * on loginLiveData. Both arguments must be non-null, or the !! throws.
     */
    fun doPasswordLogin(userName: String?, password: String?) {
        VideoAllCallBack.showLoading(this@LoginActivity)
        presenter?.pwdLogin(userName!!, password!!)
        val params: MutableMap<String, Any> = object : HashMap<String, Any>() {
            init {
                put("login_type", "account_login")
            }
        }
        AnalyticsReporter.trackEvent("click_login", params)
    }

    /**
     * Sets loginType to 1 before starting the Google flow, so that onActivityResult checks for
     * request 9001.
     */
    private fun onGoogleLoginClick(view: View) {
        loginType = 1
        presenter?.googleLogin(this)
        val params: MutableMap<String?, Any?> = object : HashMap<String?, Any?>() {
            init {
                put("login_type", "gp_login")
            }
        }
        AnalyticsReporter.trackEvent("click_login", params)
    }

    /**
     * Sets loginType to 2, so that onActivityResult hands every result to the Facebook callback
     * manager. The event value " fb_login" is logged with its leading space.
     */
    private fun onFacebookLoginClick(view: View) {
        loginType = 2
        presenter?.facebookLogin(this)
        val params: MutableMap<String?, Any?> = object : HashMap<String?, Any?>() {
            init {
                put("login_type", " fb_login")
            }
        }
        AnalyticsReporter.trackEvent("click_login", params)
    }

    public override fun createPresenter(): LoginPresenter? {
        return initPresenter(LoginPresenter::class.java)
    }

    /**
     * Observers are registered here rather than in initView.
     */
    public override fun initData() {
        createObserver()
    }

    public override fun initViewBinding(rootView: View) {
        viewBinding = ActivityLoginBinding.bind(rootView)
    }

    /**
     * Lets content draw under a transparent status bar rather than fitting the system windows.
     */
    override fun setImmersionStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .init()
    }

    companion object {
        /**
         * Gives outside code access to the private visitor-login handler for a given activity,
         * which then runs the same visitor flow.
         */
        fun onVisitorLoginClick(activity: LoginActivity, view: View) = activity.onVisitorLoginClick(view)
    }
}

/*
 * Runs the login screen's sign-in flows without drawing UI. It asks the server for a saved
 * language choice to decide whether to go home, starts Facebook or Google sign-in on a caller's
 * Activity, and sends a third-party token or an account id and password to the server. Results
 * reach the screen only through the LiveData fields: a user on success, the code "7000" or a
 * validation code on loginErrorCodeLiveData, and any other failure as a message on
 * loginErrorMsgLiveData. Password login runs through an executor, in companion functions that take
 * the presenter as an argument.
 */
package com.cb.login

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter as ARouterHelper
import com.cb.base.framework.BaseNoUIPresenter
import com.cb.report.AnalyticsReporter
import com.cb.router.R
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.FavAccessToken
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.UserRepo
import executor.ExecutorFactory
import rx.ResponseObserver
import billing.BillingLogPayload
import social.FacebookHelper as FacebookLoginHelper
import social.FacebookResultCallback
import social.GoogleHelper as GoogleLoginHelper
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import social.FacebookLoginListener
import kotlin.random.asKotlinRandom
import device.LocationHelper
import com.facebook.FacebookSdk
import account.AdInfo
import org.json.JSONObject

class LoginPresenter : BaseNoUIPresenter() {
    /**
     * Created on first use. pwdLoginRequest in the companion also reads it through the presenter,
     * so both login paths share one model.
     */
    private val userModel: UserModel by lazy { UserModel() }
    /**
     * Written with setValue inside the Facebook listener, so that listener must run on the main
     * thread. The login observers below use postValue instead, which is allowed from any thread.
     */
    val fbAccessTokenLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val fbAccessTokenErrorMsg: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val loginLiveData: MutableLiveData<UserData> by lazy { MutableLiveData<UserData>() }
    val loginErrorCodeLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val loginErrorMsgLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Filled only when the server reports no saved language, so the screen can ask the user to
     * choose one.
     */
    val favLanguageLiveData: MutableLiveData<FavAccessToken> by lazy { MutableLiveData<FavAccessToken>() }
    val accessTokenLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    override fun start() {

    }

    override fun onDetach() {

    }

    /**
     * CLEAR_TASK together with NEW_TASK clears the existing task, so Back cannot return to login.
     * The home screen fades in, and the outgoing screen has no animation (0).
     */
    private fun goMainActivity() {
        ARouterHelper.getInstance().build("/home/main/activity").apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            withTransition(R.anim.image_fade_in, 0)
        }.navigation()
    }

    /**
     * A null response or null data goes home once, because the let block below is skipped when
     * data is null. A network failure also goes home, so this call never leaves the user on the
     * login screen without a route.
     */
    fun getFavLogIn(){
        userModel.loadFavLanguage(object : ResponseObserver<FavLanguage>(){
            override fun onSuccess(response: BaseResponse<FavLanguage>?) {
                if(response == null || response.data == null){
                    goMainActivity()
                }
                response?.data?.let {
                    // When a language is already set, it goes home and passes the saved language
                    // to AdInfo. Otherwise the data is wrapped in a FavAccessToken and published.
                    if(it.isIs_set){//是否设置过
                        goMainActivity()
                        AdInfo.instance.updateLanguage(it.selectLanguage)
                    }else{
                        FavAccessToken().also {fav ->
                            fav.favLanguage = it
                            favLanguageLiveData.value = fav
                        }
                    }
                }
            }
            override fun onFailure(e: Throwable?) {
                //发生错误，无论成功失败直接进首页
                goMainActivity()
            }
        })
    }


    fun facebookLogin(activity: Activity) {
        val callback = object : FacebookLoginListener {
            // A cancelled login changes no LiveData, so the screen receives no signal.
            override fun onCancel() {

            }
            override fun onError(error: String?) {
                this@LoginPresenter.fbAccessTokenErrorMsg.value = error
            }

            override fun onSuccess(fbAccessToken: String?) {
                this@LoginPresenter.fbAccessTokenLiveData.value = fbAccessToken
            }
        }

        // 先退出之前的Facebook登录
        FacebookLoginHelper.getInstance(activity)
        LoginManager.getInstance().logOut()

        // 注册登录结果回调
        val helper = FacebookLoginHelper.getInstance(activity)
        val callbackLoginManager = LoginManager.getInstance()
        val callbackManager = helper.callbackManager
        val resultCallback = FacebookResultCallback(callback)
        // registerCallback exists only on CallbackManagerImpl, so any other manager type is
        // rejected before the cast below.
        if (callbackManager !is CallbackManagerImpl) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        // Uses the Login request-code offset, so the callback matches the code LoginManager uses
        // when it starts the Facebook login activity.
        val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        // Passes the result code and intent to LoginManager, which parses them and reports through
        // resultCallback to the listener above.
        val loginCallback = CallbackManagerImpl.Callback { resultCode, data -> callbackLoginManager.onActivityResult(resultCode, data, resultCallback) }
        callbackManager.registerCallback(requestCode, loginCallback)

        // 以读取权限发起登录
        FacebookLoginHelper.getInstance(activity)
        val loginManager = LoginManager.getInstance()
        val permissions: Collection<String> = Arrays.asList("public_profile")
        for (permission in permissions) {
            // Read authorization accepts read permissions only. A publish or manage permission
            // throws before any login starts.
            if (LoginManager.isPublishPermission(permission)) {
                throw FacebookException(
                    String.format(
                        "Cannot pass a publish or manage permission (%s) to a request for read authorization",
                        permission
                    )
                )
            }
        }

        // A UUID string such as "xxxxxxxx-xxxx-…" has no spaces, so nonceValid holds.
        val nonce = UUID.randomUUID().toString()
        val secureRandom = SecureRandom().asKotlinRandom()
        // The length is drawn from 43 to 128 inclusive. Each character comes from 66 unreserved
        // characters (26 + 26 + 10 + 4). A draw of 50 gives a 50-character string that meets every
        // check below.
        val verifierLength = (43..128).random(secureRandom)
        val allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val verifierChars = ArrayList<Char>(verifierLength)
        for (index in 0 until verifierLength) {
            verifierChars.add(allowedChars.random(secureRandom))
        }
        val codeVerifier = verifierChars.joinToString("")
        val nonceValid = nonce.isNotEmpty() && nonce.indexOf(' ') < 0
        val codeVerifierValid = codeVerifier.isNotEmpty() &&
                codeVerifier.length >= 43 && codeVerifier.length <= 128 &&
                Regex("^[-._~A-Za-z0-9]+$").matches(codeVerifier)
        // Throws IllegalArgumentException if either value breaks its rule. Because both are built
        // to satisfy those rules, this guards against changes to the generation code.
        require(nonceValid && codeVerifierValid)

        // Gives {public_profile, openid} as an unmodifiable set for the login request.
        val permissionSet = HashSet(permissions)
        permissionSet.add("openid")
        val requestPermissions = Collections.unmodifiableSet(permissionSet)
        // Only logs a warning. Login continues the same way for both kinds of activity.
        if (activity is ActivityResultRegistryOwner) {
            Log.w(
                LoginManager::class.java.toString(),
                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult()."
            )
        }
        // The login request (behaviour, audience, auth type, app id, target app, nonce) is built
        // and started by LoginManager itself, which keeps its request fields and startLogin private.
        loginManager.logIn(activity, requestPermissions)
    }

    fun googleLogin(activity: Activity){
        // On the main thread the sign-out is issued before the sign-in intent starts; from any
        // other thread it is posted to the main looper.
        val handler = Handler(Looper.getMainLooper())
        if (Looper.myLooper() == Looper.getMainLooper()) {
            GoogleLoginHelper.getInstance(activity).signInClient?.signOut()
        } else {
            handler.post {
                GoogleLoginHelper.getInstance(activity).signInClient?.signOut()
            }
        }
        // If the helper has no sign-in client, no intent starts and nothing is published.
        // Otherwise the result comes back to the activity's onActivityResult with request code
        // 9001.
        val signInClient: GoogleSignInClient? = GoogleLoginHelper.getInstance(activity).signInClient
        if (signInClient != null) {
            activity.startActivityForResult(signInClient.signInIntent, 9001)
        }
    }

    /**
     * location为需要上送的定位数据
     */
    fun socialLogin(activity: AppCompatActivity, accessToken: String, t: Int, location: JSONObject?) {
        // A null response counts as a failure. Its errorCode is then null, which fails the "7000"
        // test, so null is posted as the error message.
        val observer = object : ResponseObserver<UserData>() {
            override fun onSuccess(response: BaseResponse<UserData>?) {
                if (response?.isSuccess == true) {//成功
                    loginLiveData.postValue(response.data)
                } else {
                    if ("7000".equals(response?.errorCode)) {
                        loginErrorCodeLiveData.postValue("7000")
                    } else {
                        //失败
                        loginErrorMsgLiveData.postValue(response?.errorMsg)
                    }
                }

                // The type code picks the analytics label: 1 is Google, 2 is Facebook, any other
                // value is visitor. For example, t = 2 reports "fb_login", but only after a
                // successful response.
                val loginType = when (t) {
                    1 -> "gp_login"
                    2 -> "fb_login"
                    else -> "visitor_login"
                }
                if (response?.isSuccess == true) {
                    AnalyticsReporter.report("login", mutableMapOf<String, Any>().apply {
                        put("login_type", loginType)
                    })
                }
            }

            // The exception is dropped. The screen gets a null message, with no error text.
            override fun onFailure(e: Throwable?) {
                //失败
                loginErrorMsgLiveData.postValue(null)
            }

        }

        // The body always has type_id and third_token. location is added only when the caller
        // supplies one.
        val payload = BillingLogPayload()
        payload.putField("type_id", t)
        payload.putField("third_token", accessToken)
        if(location != null){
            payload.putField("location", location)
        }
        // The safe calls mean that if the service returns no observable, no request is sent and no
        // LiveData changes.
        UserRepo.userService.socialLogin(payload.toRequestBody())
            ?.compose(UserRepo.forActivity(activity))
            ?.subscribe(observer)
    }

    fun pwdLogin(userId: String, password: String) {
        // TextUtils.isDigitsOnly returns true for an empty string, so the emptiness check is
        // needed. A digit string too long for Long is rejected here as well.
        if (userId.isNotEmpty() && TextUtils.isDigitsOnly(userId) && userId.toLongOrNull() != null) {
            // The request starts on the executor, not on the caller's thread. This is why results
            // use postValue.
            ExecutorFactory.getExecutor(0)
                .execute(
                    { dispatchPwdLogin(this, userId, password) }
                )
        } else {
            // The validation failure shares loginErrorCodeLiveData with server code "7000", so
            // observers must tell the two strings apart.
            loginErrorCodeLiveData.postValue("userId is Error")
        }
    }

    companion object {

        /**
         * This is public and skips pwdLogin's checks. Callers must pass a digit-only userId that
         * fits in a Long.
         */
        fun dispatchPwdLogin(presenter: LoginPresenter, userId: String, password: String) {
            pwdLoginRequest(presenter, userId, password)
        }

        /**
         * Maps results the same way as socialLogin. Here the "account_login" analytics event is
         * reported inside the success branch itself.
         */
        private fun pwdLoginRequest(presenter: LoginPresenter, userId: String, password: String) {
            val userModel = presenter.userModel
            val observer = object : ResponseObserver<UserData>() {
                override fun onSuccess(response: BaseResponse<UserData>?) {
                    if (response?.isSuccess == true) {//成功
                        presenter.loginLiveData.postValue(response.data)
                        AnalyticsReporter.report("login", mutableMapOf<String, Any>().apply {
                            put("login_type", "account_login")
                        })
                    } else {
                        if ("7000".equals(response?.errorCode)) {
                            presenter.loginErrorCodeLiveData.postValue("7000")
                        } else {
                            //失败
                            presenter.loginErrorMsgLiveData.postValue(response?.errorMsg)
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    //失败
                    presenter.loginErrorMsgLiveData.postValue(null)
                }

            }

            val payload = BillingLogPayload()
            // toLong throws NumberFormatException for an id pwdLogin would have rejected.
            payload.putField("id", userId.toLong())
            payload.putField("pwd", password)
            // Unlike socialLogin, the current location from LocationHelper is always sent,
            // whatever value it returns.
            payload.putField("location", LocationHelper.getInstance().getLocation())
            userModel.subscribeWithCallback(
                userModel.userService
                    .accountLogin(payload.toRequestBody()), userModel.lifecycle, observer
            )
        }

    }
}

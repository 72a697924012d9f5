/*
 * Starts the IM layer under AndroidX App Startup once RouterInitializer has run. create only
 * registers a life-event callback with MainServiceProvider, and all real work waits for ON_CREATE.
 * On that event it requests the app config, installs UserInfoProvider as the source of user
 * profiles and registers ReceiveMsgManager.ins as the message receiver. When the config arrives,
 * IMCore is initialized with its agora value, an rtm token is requested and the current user is
 * logged in. The config and token requests are chained through callbacks, so login happens only
 * after a successful config response.
 */
package com.cb.im

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.startup.Initializer
import com.cb.router.RouterInitializer
import com.cb.router.provider.MainServiceProvider
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.MsgServiceObserver
import com.cb.rtm.im.service.UserService
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.AppConfigData
import com.net.httpworker.entity.LifeEvent
import com.net.httpworker.entity.RtmcToken
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.RtmRepo
import com.net.httpworker.repository.UserRepo
import billing.BillingLogPayload
import io.reactivex.Observable
import java.io.IOException
import scheduler.SchedulerTransformer
import user.UserManager
import rx.ResponseObserver
import chat.IMUser
import callback.UserConfig

class IMAppInitializer : Initializer<Unit> {

    /**
     * Built on first use, which is the config request made on ON_CREATE.
     */
    private val userModel: UserModel by lazy { UserModel() }

    /**
     * Makes App Startup run RouterInitializer before this one, because launch depends on
     * MainServiceProvider.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> =
        mutableListOf(RouterInitializer::class.java)

    override fun create(context: Context) {
        Log.i("Initializer", "IMAppInitializer create:")
        launch()
    }

    private fun launch() {
        Log.i("Initializer", "IMAppInitializer launch:")
        // Nothing IM-related happens here directly; this callback only receives the life events.
        MainServiceProvider.onInit {
            onLifeEvent(it)
        }
    }

    private fun onLifeEvent(event: LifeEvent?) {
        when (event) {
            LifeEvent.ON_CREATE -> {
                Log.i("Initializer", "IMAppInitializer ON_CREATE:")
                // init only starts the config request, while IMCore.init and login happen later in
                // its callback.
                init()
                setupConfig()
                /**添加消息接受回调，监听消息状态，管理消息通知显示状态等**/
                IMCore.imComponentService(MsgServiceObserver::class.java)
                    .observerReceiveMessage(ReceiveMsgManager.ins, true)
            }
            LifeEvent.ON_RESUME -> {
                Log.i("Initializer", "IMAppInitializer ON_RESUME:")
            }
            else -> {}
        }
    }

    /**
     * Supplies user profiles to the IM layer by id. It returns null when the id is empty or not
     * all digits, when the request throws IOException, or when the response lacks data or an
     * anchor.
     */
    class UserInfoProvider : UserConfig {

        /**
         * Blocks until execute returns. Example: userId "123" sends uid 123 under the field
         * be_like, while "12a" returns null before any request is made.
         */
        override fun getUserInfo(userId: String?): IMUser? {
            if (userId.isNullOrEmpty() || !TextUtils.isDigitsOnly(userId)) {
                return null
            }
            var userInfo: AnchorData? = null
            try {
                val uid = userId.toInt()
                val payload = BillingLogPayload()
                payload.putField("be_like", uid)
                val call =
                    UserRepo.userService.getProfileCall(payload.toRequestBody())
                val response = call?.execute()
                userInfo = response?.body()?.data
                if (userInfo == null) return null
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Still reached with userInfo null after an IOException, and this check turns that
            // case into a null result.
            if (userInfo?.anchor == null) return null

            val user = IMUser().apply {
                avatar = userInfo.anchor.avatar
                nickname = userInfo.anchor.nickname
                id = userInfo.anchor.id.toString()
                // time records when this profile was built, and extras carry the anchor fields
                // that IMUser has no typed property for.
                time = System.currentTimeMillis()
                val map = HashMap<String, Any>()
                map["onlineStatus"] = userInfo.anchor.online
                map["countryIcon"] = userInfo.anchor.country_icon
                map["intimateValue"] = userInfo.anchor.intimate_value
                map["level"] = userInfo.anchor.levels
                extras = map
            }
            return user
        }

        /**
         * Nothing is cached here, so there is nothing to clear.
         */
        override fun clearCache() {

        }
    }

    private fun init() {
        userModel.loadAppConfig(object : ResponseObserver<AppConfigData>() {
            override fun onSuccess(result: BaseResponse<AppConfigData>?) {
                // A null response or missing data ends the chain without logging, so IMCore is not
                // initialized and no login is attempted.
                val config = result?.data?:return
                Log.i("Initializer", "IMAppInitializer init:${config.agora}")
                IMCore.init(config.agora)
                loginIM()
            }

            override fun onFailure(e: Throwable?) {
                Log.i("Initializer", "IMAppInitializer init:${e?.message}")
            }
        })
    }

    private fun loginIM() {
        loginRITByApi()
    }

    private fun loginRITByApi() {
        val observer = LoginObserver()
        val payload = BillingLogPayload()
        // Example: 123456 ms becomes "1234", the time in tenths of a second as a string.
        payload.putField("time", (System.currentTimeMillis() / 100).toString())
        val observable: Observable<BaseResponse<RtmcToken>> =
            RtmRepo.rtmService.getRtmToken(payload.toRequestBody())
        // The request starts only when it is subscribed here, and LoginObserver receives its
        // result.
        observable.compose(SchedulerTransformer()).subscribe(observer)
    }

    class LoginObserver : ResponseObserver<RtmcToken>() {
        override fun onSuccess(result: BaseResponse<RtmcToken>?) {
            // Login needs both the current uid from UserManager and the rtm token; if the token is
            // missing, the method returns without logging in.
            val rtt = result?.data?.rtm?:return
            Log.i("Initializer", "IMAppInitializer loginIM")
            IMCore.imComponentService(UserService::class.java).login(UserManager.getInstance().uid, rtt)
        }

        override fun onFailure(e: Throwable?) {
            Log.i("Initializer", "IMAppInitializer loginIM onFailure")
        }
    }

    private fun setupConfig() {
        /**设置用户数据提供者**/
        IMCore.imComponentService(UserService::class.java).setupUserConfig(UserInfoProvider())
    }

}

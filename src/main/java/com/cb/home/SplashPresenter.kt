/*
 * Decides where the splash screen goes next: the main screen, the favourite-language picker or
 * registration. start first copies the analytics distinct id into AppsFlyer's additional data. It
 * then branches on UserManager's login state: a logged-in user refreshes the token, loads system
 * config and fetches the language list, while any other user runs a visitor social login whose
 * reply is saved into UserManager before the language list is fetched. The language-list reply
 * picks toMain or toSetFavLanguage, and the picker later reports the user's choice back through
 * setFavLanguage. All callbacks reach the screen only through view?.
 */
package com.cb.home

import account.AdInfo
import user.UserManager
import android.util.Log
import rx.ResponseObserver
import com.cb.base.framework.BaseUIPresenter
import com.cb.report.AnalyticsReporter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.FavLanguage
import com.net.httpworker.entity.SystemConfigData
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.UserModel
import config.AudioConfig
import appinfo.AppInfo
import device.LocationHelper
import billing.BillingLogPayload
import app.view.FavLanguageView
import app.view.TokenFetcher

class SplashPresenter : BaseUIPresenter<FavLanguageView>() {

    /**
     * Lazy, so the model is built on first use and bound to this presenter's lifecycle, which the
     * login subscription also uses.
     */
    private val userModel: UserModel by lazy { UserModel(lifecycle) }

    override fun start() {
        val  map = hashMapOf<String, Any>()
        // Falls back to an empty string when the analytics instance or its distinct id is null.
        map["ta_distinct_id"] = AnalyticsReporter.thinkingAnalytics?.distinctId ?: ""
        AnalyticsReporter.appsFlyer?.setAdditionalData(map)
        if (UserManager.instance().isLogin()){
            TokenFetcher.fetchToken()
            getConfig()
            getFavLanguageList()
            val userId = UserManager.instance().uid
            AnalyticsReporter.login(userId)
        }else {
            // The lambda runs once, at the start of login, to read the locally stored favourite
            // language sent with the request.
            login {
                AdInfo.getFavLanguage()
            }
        }
    }

    override fun onDetach() {
    }

    private fun login(languageString: () -> String){
        val favLanguage = languageString()
        val thirdToken = AudioConfig.getThirdToken(AppInfo.get())
        val observer = object : ResponseObserver<UserData>() {
            override fun onSuccess(data: BaseResponse<UserData>?) {
                Log.i("SplashPresenter", "login onSuccess${data}")
                data?.data?.user?.id?.let {
                    AnalyticsReporter.login(it.toString())
                }
                // User data is saved before isSuccess is checked, so a reply that carries data but
                // is not marked successful still stores its token and profile.
                saveUserInfos(data?.data)
                // A null reply counts as unsuccessful here and sends the user to registration.
                if (data?.isSuccess == true){
                    getFavLanguageList()
                }else {
                    view?.toRegister()
                }
                // The register event is tracked whether or not the reply was marked successful, as
                // long as isRegister is true.
                if (data?.data?.isRegister == true) {
                    val  map = mutableMapOf<String, Any>()
                    map["login_type"] = "visitor_login"
                    AnalyticsReporter.trackEvent("register", map)
                }
            }

            override fun onFailure(e: Throwable?) {
                Log.e("SplashPresenter", "login onFailure" + e?.message)
                view?.toRegister()
            }
        }
        val params = BillingLogPayload()
        params.putField("type_id", 3)
        params.putField("third_token", thirdToken)
        params.putField("favorite_language", favLanguage)
        params.putField("location", LocationHelper.getInstance().location)
        userModel.subscribeWithCallback(userModel.userService.socialLogin(params.toRequestBody()), userModel.lifecycle, observer)
    }



    private fun saveUserInfos(loginData: UserData?){
        if (loginData != null){
            UserManager.instance().setToken(loginData.token)
            // The isRegister flag is stored under this key so other screens can read whether the
            // account was just created.
            UserManager.instance().prefs.putBoolean("new_user_recommend_", loginData.isRegister)
            if (loginData.user != null){
                UserManager.instance().setNickname(loginData.user.nickname)
                UserManager.instance().setAvatar(loginData.user.avatar)
                UserManager.instance().setUid(loginData.user.id.toString())
                UserManager.instance().setGender(loginData.user.gender)
                UserManager.instance().setLoginType(loginData.user.login_type)
                UserManager.instance().setRole(loginData.user.role)
            }
        }
    }

    private fun getConfig() {
        userModel.loadSystemConfig(SystemConfigCallback())

    }

    /**
     * On failure the discover flag is left unchanged.
     */
    class SystemConfigCallback : ResponseObserver<SystemConfigData>() {
        override fun onSuccess(data: BaseResponse<SystemConfigData>?) {
            data?.data?.let {
                UserManager.instance().setDiscoverOpen(it.isDiscover_is_open)
            }
        }

        override fun onFailure(e: Throwable?) {
        }
    }

    fun setFavLanguage(code: String?) {
        // A null or empty code reports failure at once without calling the server.
        if (code.isNullOrEmpty()) {
            view?.favSLanguageFailed()
            return
        }
        // code is smart-cast to non-null here because of the isNullOrEmpty check above.
        userModel.setFavoriteLanguage(code, FavLanguageCallback(code, this))
    }

    class FavLanguageCallback(private val code: String, private val presenter: SplashPresenter) :
        ResponseObserver<Any>() {
        override fun onSuccess(data: BaseResponse<Any>?) {
            // A reply that is not successful goes through onFailure, so both failure paths end in
            // favSLanguageFailed and the code is saved locally only on success.
            if (data?.isSuccess != true) return onFailure(null)
            AdInfo.setFavLanguage(code)
            presenter.view?.favSetLanguageSuccess()
        }

        override fun onFailure(e: Throwable?) {
            presenter.view?.favSLanguageFailed()
        }
    }

    private fun getFavLanguageList() {

        userModel.loadFavLanguage(object : ResponseObserver<FavLanguage>() {

            override fun onSuccess(data: BaseResponse<FavLanguage>?) {

                val favData: FavLanguage? = data?.data
                // Only a successful reply with a body can show the picker; a missing body, an
                // unsuccessful reply or a transport failure all go to the main screen.
                if (data != null && favData != null && data.isSuccess) {

                    // When the server says a language is already set, the server's choice replaces
                    // the local one before the main screen opens.
                    if (favData.isIs_set) {
                        AdInfo.setFavLanguage(favData.selectLanguage)
                        view?.toMain()
                    } else {
                        view?.toSetFavLanguage(favData.list)
                    }
                }else{
                    view?.toMain()
                }
            }

            override fun onFailure(error: Throwable?) {
                view?.toMain()
            }

        })
    }
}

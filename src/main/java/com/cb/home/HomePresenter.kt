/*
 * Drives the home screen: start registers for EventBus events and fetches an A/B config whose
 * outcome goes to the view, while each lifecycle resume passes through showAblumTips into
 * doOnResume. The first doOnResume call fires a one-time batch of requests (account reward, say-hi
 * anchors, languages, new-user pack, ad dialog, sign-in config), guarded by isInit. The float-ad
 * request runs on every doOnResume call. Results reach the UI either through HomeView callbacks or
 * through the three LiveData fields. EventBus registration in start is paired with unregistration
 * in onDetach.
 */
package com.cb.home

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import config.AppConfig
import com.cb.base.framework.BaseUIPresenter
import com.cb.router.provider.StoreServiceProvider
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AbConfig
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AdsData
import com.net.httpworker.entity.CountryData
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.SayHiData
import com.net.httpworker.entity.SignInConfig
import com.net.httpworker.model.CommonModel
import com.net.httpworker.model.HomeModel
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.UserRepo
import app.view.HomeView
import rx.ResponseObserver
import billing.BillingLogPayload
import org.greenrobot.eventbus.Subscribe
import event.EventMessage
import account.SettingsManager
import user.UserManager
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import java.util.Locale

class HomePresenter : BaseUIPresenter<HomeView>() {

    /**
     * Flipped on the first doOnResume, so the one-time batch runs once per presenter instance no
     * matter how often the screen resumes.
     */
    private var isInit = false
    private val homeModel: HomeModel by lazy { HomeModel(lifecycle) }
    private val userModel: UserModel by lazy { UserModel(lifecycle) }
    private val commonModel: CommonModel by lazy { CommonModel(lifecycle) }
    /**
     * Holds whatever StoreServiceProvider returns as the new-user pack, possibly null; it is
     * reloaded after event 9001 clears the cached pack.
     */
    val productLiveData: MutableLiveData<Product?> by lazy { MutableLiveData() }
    /**
     * Only ever set to 1, when an event with code 9001 arrives.
     */
    val stopCountDown: MutableLiveData<Int?> by lazy { MutableLiveData() }
    val languageData: MutableLiveData<CountryData?> by lazy { MutableLiveData() }

    private fun getAbConfig() {
        UserRepo.userService.getAbConfig(BillingLogPayload().toRequestBody())
                ?.compose(UserRepo.forActivity(null))
                ?.subscribe(object : ResponseObserver<AbConfig>() {
                    override fun onFailure(e: Throwable?) {
                        // On a network failure the view gets the mode already stored in settings
                        // instead.
                        view?.onIntoAOrB(SettingsManager.getInstance().homeListMode)
                    }

                    override fun onSuccess(body: BaseResponse<AbConfig>?) {
                        if (body?.isSuccess == true) {
                            val abConfig = body!!.data
                            // Only index_list equal to "double_list" yields "a"; any other value,
                            // including null data, yields "b".
                            val testMode = if (abConfig?.index_list.equals("double_list")) ("a") else ("b")
                            Log.i("HomePresenter", "testMode:$testMode")
                            // only "a" or "b" is stored, anything else falls back to "a"
                            val settingsManager = SettingsManager.getInstance()
                            var mode = "a"
                            if (testMode.equals("a", ignoreCase = true) || testMode.equals("b", ignoreCase = true)) {
                                mode = testMode
                            }
                            Log.i("HomePresenter", "ABTestMode testMode:$mode")
                            Log.i("HomePresenter", "ABTestMode testMode:${mode.lowercase(Locale.getDefault())}")
                            // The stored value is lowercased, while the view below receives
                            // testMode unchanged.
                            settingsManager.preferences.putString("home_list", mode.lowercase(Locale.getDefault()))
                            view?.onIntoAOrB(testMode)
                        } else {
                            // An unsuccessful response falls back to the stored mode, the same as
                            // a failure.
                            view?.onIntoAOrB(SettingsManager.getInstance().homeListMode)
                        }
                    }
                })

    }

    private fun getHomeLanguage() {
        homeModel.subscribeWithCallback(homeModel.homeService.getLanguages(AppConfig.randomAd),
            homeModel.lifecycle, object : ResponseObserver<CountryData>() {
                override fun onFailure(e: Throwable?) {
                }

                override fun onSuccess(body: BaseResponse<CountryData>?) {
                    body?.let {
                        if (it.isSuccess) {
                            // Failures and unsuccessful responses leave languageData untouched, so
                            // observers keep the previous value.
                            languageData.value = it.data
                        }
                    }
                }
            })
    }

    private fun getRechargeNewUserPackData() {
        val pack = StoreServiceProvider.getNewPackProduct()
        // setValue must run on the main thread, so this relies on doOnResume and the event handler
        // being called there.
        productLiveData.setValue(pack)
    }

    private fun getSignInConfig() {
        commonModel.subscribeWithCallback(
            commonModel.commonService.getSignInConfig(
                BillingLogPayload().toRequestBody()
            ),
            commonModel.lifecycle,
            object : ResponseObserver<SignInConfig>() {
                override fun onFailure(e: Throwable?) {
                    Log.e("HomePresenter", "e:" + e?.message)
                }

                override fun onSuccess(body: BaseResponse<SignInConfig>?) {
                    Log.i("HomePresenter", "first:" + body?.data?.first)
                    Log.i("HomePresenter", "checkin:" + body?.data?.checkin)
                    // Called regardless of isSuccess, so onSignIn can receive null when the body
                    // or its data is missing.
                    view?.onSignIn(body?.data)
                }
            }
        )
    }

    private fun haveReward() {
        userModel.subscribeWithCallback(
            userModel.userService.getAccount(
                BillingLogPayload().toRequestBody()
            ),
            userModel.lifecycle,
            object : ResponseObserver<AccountData>() {
                override fun onSuccess(body: BaseResponse<AccountData>?) {
                    if (body?.isSuccess == true) {
                        val data = body.data ?: return
                        // Example: seconds 60 and free_cards 0 passes this check, and the dialog
                        // shows 60 if the flag below is still false.
                        if (data.seconds > 0 || data.free_cards > 0) {
                            val isRewarded = UserManager.getInstance().preferences.getBoolean("user_is_reward_", false)
                            if (!isRewarded) {
                                view?.onReward60sDialog(data.seconds)
                                // The flag is set after the first display, so the reward dialog
                                // appears at most once for each preferences store.
                                UserManager.getInstance().preferences.putBoolean("user_is_reward_", true)
                            }
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                }
            }
        )
    }

    fun doOnResume() {
        // Guards the one-time loads; only the float-ad call below runs every time.
        if (!isInit) {
            isInit = true
            haveReward()
            getRecommendAnchor()
            getHomeLanguage()
            getRechargeNewUserPackData()
            getAd()
            getSignInConfig()
        }
        //每次显示浮窗广告
        getFloatAd()
    }

    //获取一键打招呼主播id
    fun getSayHiAnchorList() {
        homeModel.subscribeWithCallback(
            homeModel.homeService.getSayHi(
                BillingLogPayload().toRequestBody()
            ),
            homeModel.lifecycle,
            object : ResponseObserver<SayHiData>() {
                override fun onSuccess(body: BaseResponse<SayHiData>?) {
                    if (body?.isSuccess == true) {
                        // Only successful responses reach the view, always with true as the second
                        // argument.
                        view?.onSayHi(body.data, true)
                    }
                }

                override fun onFailure(e: Throwable?) {
                }
            })
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: EventMessage) {
        // Only code 9001 is handled; the cached pack is cleared first so the reload publishes a
        // fresh value to productLiveData.
        if (event.code == 9001) {
            stopCountDown.value = 1
            StoreServiceProvider.clearNewPkgProduct()
            getRechargeNewUserPackData()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Resume does not call doOnResume directly; showAblumTips decides whether it runs.
        showAblumTips()
    }

    fun sayHi(anchorIdList: List<Int?>) {
        // The send result is ignored in both success and failure.
        val observer: ResponseObserver<Any> = NoOpCallback()
        val body = BillingLogPayload()
        body.putField("anchor_id_list", JSONArray(anchorIdList))
        homeModel.subscribeWithCallback(
            homeModel.homeService.sendSayHi(body.toRequestBody()),
            homeModel.lifecycle,
            observer
        )
    }

    fun showAblumTips() {
        // Guests and any non-guest whose userType is not 4 reach doOnResume; a non-guest of type 4
        // skips both the one-time loads and the float ad.
        if (UserManager.getInstance().isGuest) {
            doOnResume()
        } else if (UserManager.getInstance().userType != 4) {
            doOnResume()
        }
    }

    override fun start() {
        registerEventBus()
        // ab测试
        getAbConfig()
        Log.d("TAG", "start: isInit=$isInit")
    }

    private fun getAd() {
        // Loads with 3 and reports through onAdDialog, while getFloatAd loads with 2; empty or
        // null lists show nothing.
        commonModel.loadAds(3, object : ResponseObserver<AdsData>() {
            override fun onFailure(e: Throwable?) {
            }

            override fun onSuccess(body: BaseResponse<AdsData>?) {
                if (body?.isSuccess == true) {
                    val list = body.data?.list
                    if (!list.isNullOrEmpty()) {
                        view?.onAdDialog(list)
                    }
                }
            }
        })
    }

    private fun getFloatAd() {
        commonModel.loadAds(2, object : ResponseObserver<AdsData>() {
            override fun onFailure(e: Throwable?) {
            }

            override fun onSuccess(body: BaseResponse<AdsData>?) {
                if (body?.isSuccess == true) {
                    val list = body.data?.list
                    if (!list.isNullOrEmpty()) {
                        var isloop = false

                        //限制每天弹一次浮窗广告
                        val userManager: UserManager = UserManager.getInstance()
                        val lastTime: Long = userManager.preferences.getLong(
                            "pop_ad_show_time",
                            0L
                        )
                        // On the first ever load, 1 is stored and nothing is shown; the next load
                        // sees roughly the whole current epoch time elapsed since 1 ms, which
                        // exceeds a day, so it shows.
                        if (lastTime == 0L) {
                            userManager.preferences.putLong("pop_ad_show_time", 1L)
                        } else {
                            val passTime = System.currentTimeMillis() - lastTime
                            // 24 * 60 * 60 * 1000 = 86,400,000 ms; the L suffix keeps the
                            // comparison in Long arithmetic.
                            if (passTime > 24 * 60 * 60 * 1000L) {
                                isloop = true
                            }
                        }
                        if (isloop) {
                            view?.onFloatAd(list)
                            // Storing the real show time means the next display needs another full
                            // day to pass, checked only when doOnResume runs.
                            UserManager.getInstance().preferences.putLong("pop_ad_show_time", System.currentTimeMillis())
                        }
                    }
                }
            }
        })
    }

    override fun onDetach() {
        unRegisterEventBus()
    }

    fun getRecommendAnchor() {
        // Delegates to getSayHiAnchorList, so the say-hi anchor fetch is part of the one-time
        // batch and can also be called on its own.
        getSayHiAnchorList()
    }

    /**
     * Observer that discards both outcomes, used where sayHi only needs the request sent.
     */
    internal class NoOpCallback : ResponseObserver<Any>() {
        override fun onSuccess(resp: BaseResponse<Any>?) {
        }

        override fun onFailure(e: Throwable?) {
        }
    }
}

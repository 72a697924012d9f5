/*
 * Drives the home anchor screen by fetching data and pushing each result to the attached
 * AnchorListView. start() loads the language list, the day box config and the label list, and
 * every resume reloads the user's own info. The day box keeps shared state across calls: the
 * seconds left, a one-second countdown that re-fetches the config when it runs out, and a detached
 * flag that stops new countdowns once the presenter is detached. The three anchor-list methods
 * each call a different endpoint, and all report to the same onAnchorList or onAnchorNetError view
 * callbacks.
 */
package com.cb.home

import android.annotation.SuppressLint
import android.support.v4.media.RxSchedulers
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.cb.base.framework.BaseUIPresenter
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.AnchorListData
import com.net.httpworker.entity.CountryData
import com.net.httpworker.entity.DayBoxConfig
import com.net.httpworker.entity.HomeLabelData
import com.net.httpworker.entity.UserData
import com.net.httpworker.model.CommonModel
import com.net.httpworker.model.HomeModel
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.UserRepo
import config.AppConfig
import app.view.AnchorListView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import billing.BillingLogPayload
import rx.ResponseObserver
import time.TimeFormatter
import java.util.concurrent.TimeUnit

class HotPresenter : BaseUIPresenter<AnchorListView>() {
    private val homeModel by lazy { HomeModel(lifecycle) }
    private val userModel by lazy { UserModel(lifecycle) }
    private val commonModel by lazy { CommonModel(lifecycle) }
    /**
     * Holds the country code of the last successful getAnchorList or getAnchorListForCard call;
     * getAnchorListHoldU never sets it.
     */
    var languageCodeP: String? = null
    /**
     * Replaced on every successful day box response, and stays null until the first one arrives.
     */
    var turntableConfig: List<String>? = null
    val countryCodeLiveData: MutableLiveData<String> by lazy { MutableLiveData() }

    /**
     * Reloads the user's info on every resume, so the role the view shows follows the latest
     * server data.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        getUserInfoData()
    }

    /**
     * Clears detached so that the day box can start a countdown again after an earlier onDetach.
     */
    override fun start() {
        detached = false
        getHomeLanguage()
        getDayBoxConfig()
        getLabelList()
    }

    /**
     * Fallback total of 18 × 60 × 60 = 64800 seconds, used only when a successful response has no
     * total_seconds.
     */
    var totalSeconds = 18 * 60 * 60L
    /**
     * Stays null until the first successful day box response; after that the countdown lowers it
     * by one each tick.
     */
    var leftSeconds: Long? = null
    var isShowAd = false
    private var dayBoxCountDown: Disposable? = null
    private var detached = false
    /**
     * Failed calls and responses that are not successful are ignored, so the view keeps whatever
     * day box state it last showed.
     */
    private fun getDayBoxConfig() {
        val listener = object : ResponseObserver<DayBoxConfig>() {
            override fun onFailure(e: Throwable?) {

            }

            override fun onSuccess(response: BaseResponse<DayBoxConfig>?) {
                if (response?.isSuccess == true) {
                    // Stops any running countdown before leftSeconds is replaced, so that two
                    // intervals never decrement the same counter.
                    dayBoxCountDown?.dispose()
                    leftSeconds = response.data?.next_seconds ?: 0L
                    totalSeconds = response.data?.total_seconds ?: 18 * 60 * 60L
                    turntableConfig = response.data?.sign_turntable_config
                    // A missing next_seconds counts as 0 and shows the receivable state; 3600
                    // instead formats 3,600,000 ms and starts a countdown.
                    if (leftSeconds == 0L) {
                        view?.onDayBoxConfig(true, "Receive")
                    } else {
                        val formatSeconds =
                            TimeFormatter.formatTime(leftSeconds!! * 1000)
                        view?.onDayBoxConfig(false, formatSeconds)
                        // A response that arrives after onDetach still updates the view, but it
                        // does not start an interval that would outlive the presenter.
                        if (!detached) launchCountDown()

                    }

                }
            }
        }
        UserRepo.userService.getDayBoxConfig(BillingLogPayload().toRequestBody())
            ?.compose(UserRepo.forActivity(null))
            ?.subscribe(listener)
    }

    // Ticks once a second; when the countdown runs out the config is fetched again.
    private fun launchCountDown() {
        // Each tick decrements first and then displays: from leftSeconds 2 it shows 1, then 0, and
        // on the third tick -1 disposes the interval and fetches the config again.
        dayBoxCountDown = RxSchedulers.applySchedulers(Observable.interval(1, 1, TimeUnit.SECONDS))
            .subscribe { aLong ->
                leftSeconds = leftSeconds?.minus(1)
                if (leftSeconds != null && leftSeconds!! >= 0) {
                    val formatSeconds =
                        TimeFormatter.formatTime(leftSeconds!! * 1000)
                    view?.onDayBoxConfig(false, formatSeconds)
                } else {
                    dayBoxCountDown?.dispose()
                    getDayBoxConfig()
                }
            }
    }

    /**
     * Can be called at any time, because the success path disposes the current countdown before
     * starting a new one.
     */
    fun refreshDayBoxConfig() {
        getDayBoxConfig()
    }

    private fun getHomeLanguage() {
        homeModel.subscribeWithCallback(
            homeModel.homeService.getLanguages(AppConfig.token),
            homeModel.lifecycle,
            object : ResponseObserver<CountryData>() {
                override fun onSuccess(response: BaseResponse<CountryData>?) {
                    val languages = response?.data?.languages
                    val newLanguages = response?.data?.new_languages
                    view?.onLanguageList(languages, newLanguages)
                }

                override fun onFailure(e: Throwable?) {
                    // On failure the view gets null for both lists, so onLanguageList must handle
                    // nulls.
                    view?.onLanguageList(null, null)
                }

            })
    }

    /**
     * Always requests category 1 and sends a null country code as an empty string; a total of zero
     * or less switches the view to the recommend list, with the flag set to true.
     */
    fun getAnchorList(
        page: Int,
        country_code: String?,
        refresh: Boolean,
        labelId: Int
    ) {
        homeModel.loadAnchors(
            page,
            1,
            country_code ?: "",
            labelId,
            callback = object : ResponseObserver<AnchorListData>() {
                override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                    // Set before the data null check, so the code is recorded even when the
                    // response carries no data.
                    languageCodeP = country_code
                    val data = response?.data ?: return
                    if (data.total <= 0) {
                        view?.onAnchorList(refresh, data.recommend_list, true)
                    } else {
                        view?.onAnchorList(refresh, data.list, false)
                    }

                }

                override fun onFailure(e: Throwable?) {
                    view?.onAnchorNetError()
                }

            })
    }

    private fun getLabelList() {
        commonModel.subscribeWithCallback(
            commonModel.commonService.getLabels(AppConfig.token),
            commonModel.lifecycle,
            object : ResponseObserver<HomeLabelData>() {
                override fun onSuccess(response: BaseResponse<HomeLabelData>?) {
                    // Only the sub entries of the first label group reach the view; an empty label
                    // list gives null.
                    var list = response?.data?.labels?.firstOrNull()
                    view?.onLabelList(list?.sub)
                }

                override fun onFailure(e: Throwable?) {
                    view?.onLabelList(null)
                }

            }
        )
    }

    @SuppressLint("CheckResult")
    private fun getUserInfoData() {
        // Null results are ignored; otherwise the role goes to the view and the user data is
        // saved.
        userModel.getMineInfo(object : UserModel.ResultCallback2<Any> {
            override fun onResult(obj: Any?) {
                (obj as UserData?)?.let {
                    view?.onMyRole(it.user.role)
                    UserData.saveUser(it)

                }

            }
        })
    }

    fun getAnchorListForCard(
        page: Int,
        country_code: String?,
        refresh: Boolean
    ) {
        // Sends page and user_country_code, and a null code becomes an empty string. The recommend
        // flag comes from the server and defaults to false.
        val params = BillingLogPayload()
        params.putField("page", page)
        params.putField("user_country_code", country_code ?: "")
        homeModel.subscribeWithCallback(
            homeModel.homeService.getAnchorListCard(params.toRequestBody()),
            homeModel.lifecycle,
            object : ResponseObserver<AnchorListData>() {
                override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                    languageCodeP = country_code
                    val list = response?.data?.list
                    val isRecommend = response?.data?.isRecommend ?: false
                    view?.onAnchorList(refresh, list, isRecommend)
                }

                override fun onFailure(e: Throwable?) {
                    view?.onAnchorNetError()
                }

            })
    }

    fun getAnchorListHoldU(
        page: Int,
        languageCode: String?,
        refresh: Boolean,
        labelId: Int,
    ) {
        // Sends category 1, language_code and label_id, always reports the list as not
        // recommended, and leaves languageCodeP unchanged.
        val params = BillingLogPayload()
        params.putField("page", page)
        params.putField("category", 1)
        params.putField("language_code", languageCode ?: "")
        params.putField("label_id", labelId)
        homeModel.subscribeWithCallback(
            homeModel.homeService.getAnchorListV4(params.toRequestBody()),
            homeModel.lifecycle,
            object : ResponseObserver<AnchorListData>() {
                override fun onSuccess(response: BaseResponse<AnchorListData>?) {
                    val list = response?.data?.list
                    view?.onAnchorList(refresh, list, false)
                }

                override fun onFailure(e: Throwable?) {
                    view?.onAnchorNetError()
                }

            })
    }

    fun likeOrUnLike(userId: String?, like: Boolean, likeNum: Int) {
        // Returns without any request or view update when the id is null, empty or contains
        // anything other than digits.
        if (userId.isNullOrEmpty() || !TextUtils.isDigitsOnly(userId)) {
            return
        }
        // The current like state and count go to LikeCallback, which works out the new count
        // itself.
        userModel.likeUser(
            userId,
            "single_list_page",
            LikeCallback(like, likeNum, this@HotPresenter, userId)
        )

    }

    override fun onDetach() {
        // Sets the flag before disposing, so that a day box response arriving later cannot start a
        // new countdown.
        detached = true
        dayBoxCountDown?.dispose()

    }
}

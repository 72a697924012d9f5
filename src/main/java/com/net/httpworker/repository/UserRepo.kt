/*
 * Wraps user-account and anchor requests. Each method packs named fields into a BillingLogPayload,
 * converts it to a request body, and calls CommonApi or UserApi, both created lazily from the
 * shared RetrofitClient.instance. Most methods apply forActivity from ActivityTransformers with an
 * Activity or null before subscribing the caller's observer. fetchAnchorData instead binds to a
 * LifecycleOwner until DESTROY, and uploadFcmToken uses SchedulerTransformer. getLikeVisitors
 * alone returns the raw stream, so the caller chooses threading and subscription.
 */
package com.net.httpworker.repository

import android.app.Activity
import android.support.v4.media.RxSchedulers
import androidx.lifecycle.LifecycleOwner
import api.CommonApi
import app.api.UserApi
import billing.BillingLogPayload
import scheduler.SchedulerTransformer
import threads.ThreadPools
import app.transform.ActivityTransformers
import com.library.common.http.BaseResponse
import com.library.common.http.RxLifeCycleProvider
import com.net.httpworker.entity.AccountData
import com.net.httpworker.entity.AnchorData
import com.net.httpworker.entity.DayBoxData
import com.net.httpworker.entity.LikeVisitorData
import com.net.httpworker.entity.RecommendAnchorData
import com.net.httpworker.entity.UserData
import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.Observable
import java.util.concurrent.ThreadPoolExecutor
import network.RetrofitClient
import rx.ResponseObserver

object UserRepo : ActivityTransformers() {

    val apiService: CommonApi by lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(CommonApi::class.java)
    }

    val userService: UserApi by lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(UserApi::class.java)
    }

    /**
     * Nothing is subscribed here; the request runs only when the caller subscribes to the returned
     * Observable.
     */
    fun getLikeVisitors(page: Int): Observable<BaseResponse<LikeVisitorData>> {
        val params = BillingLogPayload()
        params.putField("page", page)
        return userService.getLikeList(params.toRequestBody())
    }

    fun fetchSettings(observer: ResponseObserver<RecommendAnchorData>) {
        // Sends an empty payload and passes null to forActivity, since this method takes no
        // Activity.
        userService.getCloseCallAnchors(BillingLogPayload().toRequestBody())
            .compose(forActivity(null)).subscribe(observer)
    }

    fun fetchAnchorData(owner: LifecycleOwner?, beLike: Int, observer: ResponseObserver<AnchorData>) {
        val params = BillingLogPayload()
        params.putField("be_like", beLike)
        val observable = apiService.getAnchorData(params.toRequestBody())
        val executor: ThreadPoolExecutor = ThreadPools.executor
        RxSchedulers.applySchedulers(observable)
            .compose(RxLifeCycleProvider(owner?.lifecycle).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(observer)
    }

    fun fetchDayBox(adType: Int, listener: ResponseObserver<DayBoxData>) {
        val params = BillingLogPayload()
        params.putField("ad_type", adType)
        // The ?. chain skips the request without notice if openDayBox returns null, and the
        // listener is never called.
        userService.openDayBox(params.toRequestBody())?.compose(forActivity(null))
            ?.subscribe(listener)
    }

    fun uploadFcmToken(fcmToken: String?, observer: ResponseObserver<Any>) {
        val params = BillingLogPayload()
        params.putField("fcm_token", fcmToken)
        val observable = userService.updateFcmCode(params.toRequestBody())
        val executor: ThreadPoolExecutor = ThreadPools.executor
        observable
            .compose(SchedulerTransformer()).subscribe(observer)
    }

    fun sendBeLike(activity: Activity, beLike: Int, observer: ResponseObserver<Any>) {
        val params = BillingLogPayload()
        params.putField("be_like", beLike)
        userService.unlockAlbum(params.toRequestBody())?.compose(forActivity(activity))?.subscribe(
            observer
        )
    }

    fun fetchAccount(activity: Activity?, observer: ResponseObserver<AccountData>) {
        val params = BillingLogPayload()
        // getAccountInfo also gets an empty payload, and activity may be null here, unlike in
        // sendBeLike and updateUserInfo.
        apiService.getAccountInfo(params.toRequestBody()).compose(forActivity(activity))
            .subscribe(observer)
    }

    fun fetchUser(activity: Activity?, observer: ResponseObserver<UserData>) {
        val params = BillingLogPayload()
        userService.getUserInfo(params.toRequestBody())?.compose(forActivity(activity))
            ?.subscribe(observer)
    }

    fun updateUserInfo(activity: Activity, type: Int, param: String?, observer: ResponseObserver<Any>) {
        val params = BillingLogPayload()
        // type picks exactly one field, and any other value sends an empty payload. For example,
        // type 2 with "1" puts gender as the integer 1, while a null or non-numeric param throws
        // before any request is made.
        when (type) {
            1 -> params.putField("nickname", param)
            2 -> params.putField("gender", param!!.toInt())
            3 -> params.putField("introduction", param)
            4 -> params.putField("birthday", param)
            5 -> params.putField("pic", param)
        }
        userService.updateUser(params.toRequestBody())?.compose(forActivity(activity))
            ?.subscribe(observer)
    }

}

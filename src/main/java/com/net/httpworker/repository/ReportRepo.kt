/*
 * Sends reporting requests: a page location whose result goes to the caller's observer, and an
 * fbtroas state update whose result is discarded. Both build a BillingLogPayload, call a lazily
 * created service, and pass the stream through ResponseTransformer before subscribing.
 */
package com.net.httpworker.repository

import api.CommonApi
import app.api.HomeApi
import billing.BillingLogPayload
import schedulers.ResponseTransformer
import threads.ThreadPools
import app.transform.ActivityTransformers
import com.library.common.http.BaseResponse
import java.util.concurrent.ThreadPoolExecutor
import network.RetrofitClient
import rx.ResponseObserver

object ReportRepo : ActivityTransformers() {

    /**
     * Both services reuse the single RetrofitClient.instance and create it if it is absent, so
     * they share one client setup.
     */
    private val apiService: CommonApi by lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(CommonApi::class.java)
    }

    private val commonService: HomeApi by lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(HomeApi::class.java)
    }

    fun reportPageLocation(pageLocation: String, observer: ResponseObserver<Any>) {
        val params = BillingLogPayload()
        params.putField("page_location", pageLocation)
        val observable = apiService.reportLocation(params.toRequestBody())
        val executor: ThreadPoolExecutor = ThreadPools.executor
        observable
            .compose(ResponseTransformer())
            .subscribe(observer)
    }

    fun reportFbTroas(fbTroasId: Int) {
        val params = BillingLogPayload()
        params.putField("fb_troas_id", fbTroasId)
        // The state is always sent as 200; only the id changes from call to call.
        params.putField("state", 200)
        val observable = commonService.updateFbtroas(params.toRequestBody())
        val executor: ThreadPoolExecutor = ThreadPools.executor
        observable
            .compose(ResponseTransformer())
            .subscribe(object : ResponseObserver<Any>() {
                override fun onFailure(e: Throwable?) {
                    // do nothing
                    return
                }

                override fun onSuccess(t: BaseResponse<Any>?) {
                    // do nothing
                    return
                }
            })
    }

}

/*
 * Requests ad data for a given type: loadAds builds a request body holding one type field and
 * hands the HomeApi call to subscribeWithCallback with the model's lifecycle. The service and
 * shared client are created lazily on first use.
 */
package com.net.httpworker.model

import androidx.lifecycle.Lifecycle
import app.api.HomeApi
import com.net.httpworker.entity.AdsData
import billing.BillingLogPayload
import network.RetrofitClient
import rx.RequestBinder
import rx.ResponseObserver

class CommonModel(var lifecycle: Lifecycle? = null) : RequestBinder() {

  val commonService: HomeApi by lazy {
    if (RetrofitClient.instance == null) {
      RetrofitClient.instance = RetrofitClient()
    }
    RetrofitClient.instance!!.createService(HomeApi::class.java)
  }

  fun loadAds(type: Int, callback: ResponseObserver<AdsData>?) {
    val payload = BillingLogPayload()
    payload.putField("type", type)
    val params = payload.toRequestBody()
    // A null lifecycle or callback is passed on unchanged.
    subscribeWithCallback(commonService.getAds(params), lifecycle, callback)
  }
}

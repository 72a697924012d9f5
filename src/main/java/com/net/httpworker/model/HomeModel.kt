/*
 * Loads a page of anchor list data: loadAnchors packs page, category, country code and label id
 * into a request body and hands the getAnchorListV3 call to subscribeWithCallback with the model's
 * lifecycle. The AnchorApi service is created lazily, reusing or first creating the shared
 * RetrofitClient.
 */
package com.net.httpworker.model

import androidx.lifecycle.Lifecycle
import app.api.AnchorApi
import com.net.httpworker.entity.AnchorListData
import billing.BillingLogPayload
import network.RetrofitClient
import rx.RequestBinder
import rx.ResponseObserver

class HomeModel(var lifecycle: Lifecycle? = null) : RequestBinder() {

  val homeService: AnchorApi by lazy {
    if (RetrofitClient.instance == null) {
      RetrofitClient.instance = RetrofitClient()
    }
    RetrofitClient.instance!!.createService(AnchorApi::class.java)
  }

  fun loadAnchors(
    page: Int,
    category: Int,
    country_code: String,
    labelId: Int?,
    callback: ResponseObserver<AnchorListData>?
  ) {
    val payload = BillingLogPayload()
    payload.putField("page", page)
    payload.putField("category", category)
    payload.putField("user_country_code", country_code)
    // labelId may be null and is still passed to putField.
    payload.putField("label_id", labelId)
    val params = payload.toRequestBody()
    subscribeWithCallback(homeService.getAnchorListV3(params), lifecycle, callback)
  }

}

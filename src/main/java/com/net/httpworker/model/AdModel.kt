/*
 * Request binder whose AdApi service is built on first access, creating the shared RetrofitClient
 * instance first if none exists yet.
 */
package com.net.httpworker.model

import androidx.lifecycle.Lifecycle
import app.api.AdApi
import network.RetrofitClient
import rx.RequestBinder

class AdModel(val lifecycle: Lifecycle? = null) : RequestBinder() {

  val service: AdApi by lazy {
    if (RetrofitClient.instance == null) {
      RetrofitClient.instance = RetrofitClient()
    }
    RetrofitClient.instance!!.createService(AdApi::class.java)
  }
}

/*
 * Function0 that builds a CallApi service from the shared RetrofitClient, creating that client
 * first when none is set.
 */
package com.net.httpworker.model

import app.api.CallApi
import kotlin.jvm.functions.Function0
import network.RetrofitClient

internal object CallModelCallService : Function0<CallApi> {
  override fun invoke(): CallApi {
    if (RetrofitClient.instance == null) {
      RetrofitClient.instance = RetrofitClient()
    }
    return RetrofitClient.instance!!.createService(CallApi::class.java)
  }
}

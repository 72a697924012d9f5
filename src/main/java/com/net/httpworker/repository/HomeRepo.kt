/*
 * Exposes a lazily created AnchorApi service as homeService, built from the shared RetrofitClient
 * and creating that client if it is unset.
 */
package com.net.httpworker.repository

import app.api.AnchorApi
import app.transform.ActivityTransformers
import network.RetrofitClient

object HomeRepo : ActivityTransformers() {
    val homeService: AnchorApi by lazy {
        // Creates the shared client on first use
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(AnchorApi::class.java)
    }


}

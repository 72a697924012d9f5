/*
 * Exposes a lazily created CallApi service built from the shared RetrofitClient, creating that
 * client on first access if it is unset.
 */
package com.net.httpworker.repository

import app.api.CallApi
import app.transform.ActivityTransformers
import network.RetrofitClient

object CallRepo : ActivityTransformers() {
    val callService: CallApi by lazy {
        // Creates the shared client on first use
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(CallApi::class.java)
    }


}

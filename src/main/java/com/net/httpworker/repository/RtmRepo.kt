/*
 * Holds only a lazily created TokenApi service, built from the shared RetrofitClient.instance on
 * first access; it makes no calls itself.
 */
package com.net.httpworker.repository

import app.api.TokenApi
import app.transform.ActivityTransformers
import network.RetrofitClient

object RtmRepo : ActivityTransformers() {

    val rtmService: TokenApi by lazy {
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(TokenApi::class.java)
    }

}

package com.net.httpworker.repository

import app.api.GiftApi
import app.transform.ActivityTransformers
import network.RetrofitClient

object GiftRepo : ActivityTransformers() {
    /**
     * Built once, on first access.
     */
    val giftService: GiftApi by lazy {
        // Creates the shared client on first use
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(GiftApi::class.java)
    }


}

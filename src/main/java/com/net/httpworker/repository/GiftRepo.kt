package com.net.httpworker.repository

import app.api.GiftApi
import app.transform.ActivityTransformers
import network.RetrofitClient

object GiftRepo : ActivityTransformers() {
    /**
     * Being private, this is reachable only inside GiftRepo. It is built once, on first access.
     */
    private val giftService: GiftApi by lazy {
        // Creates the shared client on first use
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(GiftApi::class.java)
    }


}

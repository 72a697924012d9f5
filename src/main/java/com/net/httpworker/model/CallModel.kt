/*
 * Builds small request bodies for call-channel operations and sends them through a lazily created
 * CallApi service. Each call is passed to the inherited subscribeWithCallback together with the
 * model's lifecycle. The service comes from the shared RetrofitClient, which is created on first
 * use if no one has set it yet.
 */
package com.net.httpworker.model

import androidx.lifecycle.Lifecycle
import app.api.CallApi
import billing.BillingLogPayload
import network.RetrofitClient
import rx.RequestBinder
import rx.ResponseObserver

class CallModel(var lifecycle: Lifecycle? = null) : RequestBinder() {
    val callService: CallApi by lazy {
        // Creates the shared client on first use
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(CallApi::class.java)
    }

    fun createChannel(uid: String?, observer: ResponseObserver<Any>?) {
        val body = BillingLogPayload().apply {
            putField("channel_name", uid)
        }.toRequestBody()
        subscribeWithCallback(callService.closeCall(body), lifecycle, observer)
    }

    /**
     * The becauseError flag is sent under the "complete" key. No observer is passed, so no caller
     * receives the stopCall response.
     */
    fun closeChannel(channelId: String?, reason: String?, becauseError: Boolean) {
        val body = BillingLogPayload().apply {
            putField("channel_name", channelId)
            putField("complete", becauseError)
            putField("close_reason", reason)

        }.toRequestBody()

        subscribeWithCallback(callService.stopCall(body), lifecycle, null)
    }


}

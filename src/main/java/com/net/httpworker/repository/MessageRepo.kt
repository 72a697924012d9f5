/*
 * Sends message text through a lazily created MessageApi service. The text goes under the
 * "payload" key, and the call is composed with SchedulerTransformer rather than an activity
 * transformer.
 */
package com.net.httpworker.repository

import app.api.MessageApi
import app.transform.ActivityTransformers
import billing.BillingLogPayload
import scheduler.SchedulerTransformer
import network.RetrofitClient
import rx.ResponseObserver

object MessageRepo : ActivityTransformers() {
    val messageService: MessageApi by lazy {
        // Creates the shared client on first use
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(MessageApi::class.java)
    }

    fun sendMessage(message: String, observer: ResponseObserver<Any>) {
        val body = BillingLogPayload().apply {
            putField("payload", message)
        }.toRequestBody()

        // Because of the safe calls, if sendMessage returns null, nothing is subscribed and the
        // observer gets no callback.
        messageService.sendMessage(body)?.compose(SchedulerTransformer())?.subscribe(observer)
    }

}

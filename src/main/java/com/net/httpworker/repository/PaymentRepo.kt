/*
 * Submits payment data and order queries through a lazily created PaymentApi service. Each method
 * wraps its arguments in a BillingLogPayload body, composes the call with a transformer and
 * subscribes the caller's observer. submitPayment always uses forActivity(null), while payOrder
 * picks its transformer by whether an activity is given.
 */
package com.net.httpworker.repository

import android.app.Activity
import app.api.PaymentApi
import app.transform.ActivityTransformers
import com.net.httpworker.entity.PayResult
import billing.BillingLogPayload
import scheduler.SchedulerTransformer
import network.RetrofitClient
import rx.ResponseObserver

object PaymentRepo : ActivityTransformers() {
    val paymentService: PaymentApi by lazy {
        // Creates the shared client on first use
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(PaymentApi::class.java)
    }

    fun submitPayment(data: String, orderNo: String, observer: ResponseObserver<PayResult>) {
        val body = BillingLogPayload().apply {
            putField("data", data)
            putField("order_no", orderNo)
        }.toRequestBody()

        paymentService.queryGooglePayment(body)
            .compose(forActivity(null))
            .subscribe(observer)
    }


    fun payOrder(activity: Activity?, orderId: String?, observer: ResponseObserver<PayResult>) {
        val body = BillingLogPayload().apply {
            putField("order_no", orderId)
        }.toRequestBody()

        // If activity is null, SchedulerTransformer is used, as in MessageRepo; otherwise
        // forActivity(activity) is used. A null orderId is still put under order_no.
        paymentService.queryPayment(body)
            .compose(if (activity == null) SchedulerTransformer() else forActivity(
                activity
            ))
            .subscribe(observer)
    }
}

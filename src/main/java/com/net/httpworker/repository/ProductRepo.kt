/*
 * Sends two field-less requests through a lazily created ProductApi service, each composed with
 * forActivity(null). Both subscribe observers whose onSuccess and onFailure are empty. No response
 * or error reaches a caller, and loadProducts and syncProducts return nothing.
 */
package com.net.httpworker.repository

import app.api.ProductApi
import app.transform.ActivityTransformers
import com.library.common.http.BaseResponse
import billing.BillingLogPayload
import network.RetrofitClient
import rx.ResponseObserver

object ProductRepo : ActivityTransformers() {
    val productService: ProductApi by lazy {
        // Creates the shared client on first use
        if (RetrofitClient.instance == null) {
            RetrofitClient.instance = RetrofitClient()
        }
        RetrofitClient.instance!!.createService(ProductApi::class.java)
    }


    fun loadProducts() {
        val body = BillingLogPayload().apply {

        }.toRequestBody()

        // The empty body goes to recordDiamondPopupTimes. syncProducts does the same with
        // recordVipPopupTimes and an observer class of the same empty shape.
        productService.recordDiamondPopupTimes(body)
            .compose(forActivity(null))
            .subscribe(ProductsObserver())
    }

    fun syncProducts() {
        val body = BillingLogPayload().apply {

        }.toRequestBody()

        productService.recordVipPopupTimes(body)
            .compose(forActivity(null))
            .subscribe(ProductActionObserver())
    }

    class ProductsObserver : ResponseObserver<Any>() {
        override fun onFailure(e: Throwable?) {
        }

        override fun onSuccess(t: BaseResponse<Any>?) {
        }

    }

    class ProductActionObserver : ResponseObserver<Any>() {
        override fun onFailure(e: Throwable?) {
        }

        override fun onSuccess(t: BaseResponse<Any>?) {
        }

    }
}

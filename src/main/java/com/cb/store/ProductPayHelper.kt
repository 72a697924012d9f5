/*
 * Starts a purchase for a product and turns the server's order into a Pay request for the UI.
 * startPay picks a path from the user type, settle_style and payment type. Three of its branches
 * call createOrder, which posts the order fields and passes a successful PayOrderData to
 * resolveOrderString. Payment type 2 skips the server order and launches a web URL directly. Every
 * outcome reaches the caller through the one payCallback field, as launchPayPayment or
 * generatePayFailure, and queryOrder later checks a finished order on an endpoint chosen by
 * settle_style.
 */
package com.cb.store

import android.text.TextUtils
import app.action.AppContext
import app.action.Logger
import app.action.buildTransactionUrl
import billing.BillingLogPayload
import app.store.PayCheckCallback
import app.store.PayStatusCallback
import app.store.PayVerifyCallback
import user.UserManager
import com.cb.pay.Pay
import com.cb.pay.PayClient
import com.library.common.handler.ThreadPool
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.PayOrderData
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.PaymentParam
import com.net.httpworker.entity.Product
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.repository.PaymentRepo
import pay.webview.PaytmVersionUtil
import rx.ResponseObserver

class ProductPayHelper {
    /**
     * getInstance hands out one shared helper, so only the most recently assigned callback is
     * notified; while this is null, results are dropped.
     */
    var payCallback: PayCallback? = null

    /**
     * Each call first schedules repairGoogle, then branches. Example: a user of type 4 holding a
     * payment with settle_style 3 and type 2 has it rewritten in place to settle_style 1 and type
     * 1 before createOrder, so the caller's Payment object changes as well.
     */
    fun startPay(pageLocation: String?, payment: Payment, product: Product) {
        repairGoogle()
        if (UserManager.getInstance().getUserType() == 4) {
            payment.settle_style = 1
            payment.type = 1
            createOrder(pageLocation, payment, product)
        } else if (payment.settle_style == 2) {
            createOrder(pageLocation, payment, product)
        } else {
            when (payment.type) {
                1 -> {
                    createOrder(pageLocation, payment, product)
                }

                // Type 2 launches the web URL without creating an order, so the Pay carries no
                // orderNo; the string templates turn a null pageLocation into the text "null".
                2 -> {
                    val pay = Pay()
                    val url = buildTransactionUrl(
                        "${payment.settle_style}",
                        "${product.id}",
                        "${pageLocation}"
                    )
                    pay.skuId = "${product.id}"
                    pay.webPayUrl = url
                    pay.payType = 4
                    pay.pageLocation = pageLocation
                    payCallback?.launchPayPayment(pay)
                }

                else -> {
                    payCallback?.generatePayFailure()
                }
            }
        }
    }

    // 订单异常补发
    private fun repairGoogle() {
        // The unconsumed-order check runs on ThreadPool, so startPay does not wait for it; each
        // order found gets a RepairGoogleCallback bound to that order's number and extra data.
        ThreadPool.execute {
            PayClient.getInstance().checkUnconsumedOrders { orderNo: String, extra: String ->
                RepairGoogleCallback(this, orderNo, extra)
            }
        }
    }

    interface PayCallback {
        fun generatePayFailure()
        fun launchPayPayment(pay: Pay)
        fun queryOrderResult(success: Boolean, orderNo: String?)
    }

    /**
     * Combines the product, the payment's settle_style, pageLocation and the event values from
     * getPayEventValue into one request. The result arrives later through the observer, so this
     * method returns before launchPayPayment or generatePayFailure fires.
     */
    fun createOrder(pageLocation: String?, payment: Payment, product: Product) {
        val paramsMap = getPayEventValue()
        val paymentParam = PaymentParam(
            product.id,
            payment.settle_style,
            pageLocation,
            paramsMap.order_source,
            paramsMap.order_source_id,
            paramsMap.anchor_id,
            paramsMap.anchor_type,
            paramsMap.story_id,
            paramsMap.story_type,
            paramsMap.story_group_id,
            paramsMap.number_id,
            paramsMap.pop_code,
            paramsMap.pop_type,
            paramsMap.video_id,
            paramsMap.photo_id,
            paramsMap.packages_show_v1
        )
        val observer = object : ResponseObserver<PayOrderData>() {
            override fun onSuccess(orderDataBaseResponse: BaseResponse<PayOrderData>?) {
                // All three checks must pass; a null body, an unsuccessful flag or missing data
                // each end in generatePayFailure. The settle_style used is the one on payment, so
                // the value 1 forced for a type-4 user applies here.
                if (orderDataBaseResponse != null && orderDataBaseResponse.isSuccess && orderDataBaseResponse.data != null) {
                    resolveOrderString(payment.settle_style, orderDataBaseResponse.data!!, pageLocation)
                } else {
                    payCallback?.generatePayFailure()
                }
            }

            override fun onFailure(e: Throwable?) {
                Logger.getInstance().debug("order exception")
                payCallback?.generatePayFailure()
            }
        }
        // payment and id are always sent. Each optional string is added only when
        // TextUtils.isEmpty is false, so null and "" are both left out; packages_show is left out
        // only when null.
        val params = BillingLogPayload()
        params.putField("payment", paymentParam.payment)
        params.putField("id", paymentParam.id)
        if (!TextUtils.isEmpty(paymentParam.page_location)) {
            params.putField("page_location", paymentParam.page_location)
        }
        if (!TextUtils.isEmpty(paymentParam.source)) {
            params.putField("source", paymentParam.source)
        }
        if (!TextUtils.isEmpty(paymentParam.source_id)) {
            params.putField("source_id", paymentParam.source_id)
        }
        if (!TextUtils.isEmpty(paymentParam.anchor_id)) {
            params.putField("anchor_id", paymentParam.anchor_id)
        }
        if (!TextUtils.isEmpty(paymentParam.anchor_type)) {
            params.putField("anchor_type", paymentParam.anchor_type)
        }
        if (!TextUtils.isEmpty(paymentParam.story_id)) {
            params.putField("story_id", paymentParam.story_id)
        }
        if (!TextUtils.isEmpty(paymentParam.story_type)) {
            params.putField("story_type", paymentParam.story_type)
        }
        if (!TextUtils.isEmpty(paymentParam.story_group_id)) {
            params.putField("story_group_id", paymentParam.story_group_id)
        }
        if (!TextUtils.isEmpty(paymentParam.number_id)) {
            params.putField("number_id", paymentParam.number_id)
        }
        if (!TextUtils.isEmpty(paymentParam.pop_code)) {
            params.putField("pop_code", paymentParam.pop_code)
        }
        if (!TextUtils.isEmpty(paymentParam.pop_type)) {
            params.putField("pop_type", paymentParam.pop_type)
        }
        if (!TextUtils.isEmpty(paymentParam.video_id)) {
            params.putField("video_id", paymentParam.video_id)
        }
        if (!TextUtils.isEmpty(paymentParam.photo_id)) {
            params.putField("photo_id", paymentParam.photo_id)
        }
        if (paymentParam.packages_show != null) {
            params.putField("packages_show", paymentParam.packages_show)
        }
        PaymentRepo.paymentService.createPayment(params.toRequestBody()).compose(PaymentRepo.forActivity(null)).subscribe(observer)
    }

    /**
     * Maps the order's settle_style to the Pay fields and payType the launcher needs. Styles 1 and
     * 6 reuse the server's order_no, style 2 adds the web URL and order_string, and styles 3, 4
     * and 7 send only the web URL and pageLocation. Any other value reports failure.
     */
    private fun resolveOrderString(settle_style: Int, data: PayOrderData, pageLocation: String?) {
        val orderString = data.order_string
        when (settle_style) {
            1 -> {
                val pay = Pay()
                // Style 1 takes the SKU from product.google, not product.id.
                pay.skuId = "${data.product.google}"
                pay.orderNo = data.order_no
                pay.payType = 1
                payCallback?.launchPayPayment(pay)
            }
            2 -> {
                val pay = Pay()
                val url = buildTransactionUrl("$settle_style", "${data.product.id}", "${pageLocation}")
                pay.skuId = "${data.product.id}"
                pay.orderNo = "${data.order_no}"
                pay.webPayUrl = url
                // Because of the string template, a null order_string becomes the text "null"
                // here, not a null intentUrl.
                pay.intentUrl = "$orderString"
                val version = PaytmVersionUtil.getPaytmVersion(AppContext.getContext())
                // 未取到版本时走网页支付
                pay.payType = if (version.isNullOrEmpty()) 4 else 2
                payCallback?.launchPayPayment(pay)
            }
            3, 4, 7 -> {
                val pay = Pay()
                val url = buildTransactionUrl("$settle_style", "${data.product.id}", "${pageLocation}")
                pay.skuId = "${data.product.id}"
                pay.webPayUrl = url
                pay.payType = 4
                pay.pageLocation = pageLocation
                payCallback?.launchPayPayment(pay)
            }
            6 -> {
                val pay = Pay()
                pay.skuId = "${data.product.id}"
                pay.orderNo = data.order_no
                pay.intentUrl = "$orderString"
                pay.payType = 3
                payCallback?.launchPayPayment(pay)
            }
            else -> payCallback?.generatePayFailure()
        }
    }

    /**
     * Each callback gets productId, this helper and orderNo. Styles 6, 7 and any other value
     * report queryOrderResult(false) at once, without a network call.
     */
    fun queryOrder(settle_style: Int, productId: Int, orderNo: String, extra: String) {
        when (settle_style) {
            1 -> PaymentRepo.submitPayment(extra, orderNo, PayVerifyCallback(productId, this, orderNo))
            // Styles 2 and 3 share the query endpoint and post only order_no.
            2, 3 -> {
                val observer = PayCheckCallback(productId, this, orderNo)
                val params = BillingLogPayload()
                params.putField("order_no", orderNo)
                PaymentRepo.paymentService.queryPayment(params.toRequestBody()).compose(PaymentRepo.forActivity(null)).subscribe(observer)
            }
            4 -> PaymentRepo.payOrder(null, orderNo, PayStatusCallback(productId, this, orderNo))
            else -> payCallback?.queryOrderResult(false, orderNo)
        }
    }

    companion object {
        /**
         * lazy's default synchronized mode builds one instance on first access.
         */
        val ins: ProductPayHelper by lazy { ProductPayHelper() }

        fun getInstance(): ProductPayHelper = ins
    }
}

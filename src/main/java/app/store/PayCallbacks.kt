package app.store

import com.cb.store.ProductPayHelper
import com.library.common.http.BaseResponse
import com.net.httpworker.entity.PayResult
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import rx.ResponseObserver

/**
 * The server's answer to a purchase query (/v1/payment/query*) is the only thing that makes an
 * order paid: a successful envelope that carries the order. Then the balance changed, which is
 * posted as EventMessage 9001 (args: the product type) for the screens and caches that refresh on
 * it.
 */
internal fun isPaid(t: BaseResponse<PayResult>?): Boolean = t != null && t.isSuccess && t.data?.order != null

internal fun postRecharged(productType: Int) {
    EventBus.getDefault().post(EventMessage(9001, productType))
}

/**
 * Answer of a purchase query made by ProductPayHelper.queryOrder: tells the helper's payCallback
 * whether the order was paid.
 */
open class PayQueryCallback(
    private val productType: Int,
    private val helper: ProductPayHelper,
    private val orderNo: String
) : ResponseObserver<PayResult>() {
    override fun onSuccess(t: BaseResponse<PayResult>?) {
        val paid = isPaid(t)
        if (paid) postRecharged(productType)
        helper.payCallback?.queryOrderResult(paid, orderNo)
    }

    override fun onFailure(e: Throwable?) {
        helper.payCallback?.queryOrderResult(false, orderNo)
    }
}

/** Google Play purchase check (/v1/payment/query/google). */
class PayVerifyCallback(productType: Int, helper: ProductPayHelper, orderNo: String) :
    PayQueryCallback(productType, helper, orderNo)

/** Paytm / pay-app order check (/v1/payment/query). */
class PayCheckCallback(productType: Int, helper: ProductPayHelper, orderNo: String) :
    PayQueryCallback(productType, helper, orderNo)

/** Web-pay order check (/v1/payment/query). */
class PayStatusCallback(productType: Int, helper: ProductPayHelper, orderNo: String) :
    PayQueryCallback(productType, helper, orderNo)

/**
 * Answer of the re-submission of an unconsumed Google purchase (RepairGoogleCallback): no screen
 * waits for it; when the server credits the order the balance changed.
 */
class PayReportCallback(private val orderNo: String) : ResponseObserver<PayResult>() {
    override fun onSuccess(t: BaseResponse<PayResult>?) {
        if (isPaid(t)) postRecharged(1)
    }

    override fun onFailure(e: Throwable?) {
        e?.printStackTrace()
    }
}

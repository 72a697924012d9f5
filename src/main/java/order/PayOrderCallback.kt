package order

import com.library.common.http.BaseResponse
import com.net.httpworker.entity.PayResult
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import rx.ResponseObserver

/**
 * NewWebPayActivity's check of a web-paid order (/v1/payment/query): only the server's answer
 * (a successful envelope carrying the order) counts as paid; then the balance changed, posted as
 * EventMessage 9001 with the product type.
 */
class PayOrderCallback(private val productType: Int, private val orderNo: String?) : ResponseObserver<PayResult>() {
    override fun onSuccess(t: BaseResponse<PayResult>?) {
        if (t != null && t.isSuccess && t.data?.order != null) {
            EventBus.getDefault().post(EventMessage(9001, productType))
        }
    }

    override fun onFailure(e: Throwable?) {
        e?.printStackTrace()
    }
}

package listener

import com.net.httpworker.entity.Payment

/**
 * Receives the payment channels of /v1/payment/product/ways; null when there were none.
 */
fun interface PaymentListListener {
    fun onPaymentList(data: List<Payment>?)
}

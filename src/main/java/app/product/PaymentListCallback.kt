package app.product

import com.net.httpworker.entity.Payment

/**
 * VipPresenter's handler of the payment channels; null when the request gave none.
 */
abstract class PaymentListCallback {
    abstract fun onResult(payments: List<Payment>?)
}

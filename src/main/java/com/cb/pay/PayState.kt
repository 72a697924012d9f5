package com.cb.pay

/**
 * The last Play Billing setup result (BillingResponseCode), as BillingSetupListener stores it.
 */
object PayState {
    var responseCode: Int = -1
}

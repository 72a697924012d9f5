package com.cb.pay

/**
 * One payment as ProductPayHelper resolved it for PayClient. payType: 1 Google Play Billing,
 * 2 the Paytm app, 3 another pay app (intentUrl), 4 the web checkout page (webPayUrl).
 */
class Pay {
    var skuId: String? = null
    var orderNo: String? = null
    var webPayUrl: String? = null
    var intentUrl: String? = null
    var payType: Int = 0
    var pageLocation: String? = null
}

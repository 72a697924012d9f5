/*
 * For one unconsumed order, resends its extra data and number through PaymentRepo.submitPayment
 * only when the reported state is 0; any other state is ignored.
 */
package com.cb.store

import app.store.PayReportCallback
import com.net.httpworker.repository.PaymentRepo

/**
 * 订单异常补发
 */
internal class RepairGoogleCallback(val helper: ProductPayHelper, val orderNo: String, val extra: String) : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (state == 0) {
            PaymentRepo.submitPayment(extra, orderNo, PayReportCallback(orderNo))
        }
    }
}

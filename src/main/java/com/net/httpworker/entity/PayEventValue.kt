package com.net.httpworker.entity

/**
 * The attribution of the purchase in progress, shared by every screen that leads to a payment.
 * Kotlin callers read and write it as a property or through getPayEventValue/setPayEventValue.
 */
@get:JvmName("payEventValue")
@set:JvmName("payEventValue")
var payEventValue: PayEvent = PayEvent()

fun getPayEventValue(): PayEvent = payEventValue

fun setPayEventValue(value: PayEvent) {
    payEventValue = value
}

/*
 * Launches a Google payment, payType 1, through PayClient with a listener that records each
 * callback. Robolectric has no Play store, so the test expects exactly one failure carrying code 1
 * and the order number.
 */
package com.cb.pay

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pay.webview.PayListener

/** Play Billing has no Google Play here: a Google payment ends in the listener's failure, never in success. */
@RunWith(RobolectricTestRunner::class)
class PayClientTest {

    @Test
    fun googlePaymentFailsWithoutPlay() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<String>()
        val listener = object : PayListener {
            override fun onPaySuccess(code: Int, orderId: String?, msg: String?) { results.add("success") }
            override fun onPayFail(code: Int, orderId: String?, msg: String?) { results.add("fail $code $orderId") }
            override fun onPayCancel(code: Int, orderId: String?, msg: String?) { results.add("cancel") }
        }
        val pay = Pay()
        pay.payType = 1
        pay.skuId = "sku_101"
        pay.orderNo = "P1"
        PayClient.getInstance().launchPay(activity, pay, listener)
        // This polls up to 50 times, idling the main looper and sleeping 20 ms between checks.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (results.isNotEmpty()) break
            Thread.sleep(20)
        }
        // Exactly one entry is expected, so no success or cancel may follow the failure.
        assertEquals(listOf("fail 1 P1"), results)
    }
}

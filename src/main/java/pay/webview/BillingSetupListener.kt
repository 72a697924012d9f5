/*
 * Forwards billing connection outcomes to a callback. A finished setup stores the response code in
 * PayState and passes the same code on, while a disconnection reports -1.
 */
package pay.webview

import com.android.billingclient.api.BillingResult
import com.cb.pay.PayState
import com.android.billingclient.api.BillingClientStateListener

class BillingSetupListener(val callback: (code: Int) -> Unit) :
    BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        PayState.responseCode = billingResult.responseCode
        callback.invoke(billingResult.responseCode)
    }

    override fun onBillingServiceDisconnected() {
        callback.invoke(-1)
    }

}

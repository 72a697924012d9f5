package com.cb.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.action.AppContext
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.library.common.handler.ThreadPool
import org.json.JSONObject
import pay.webview.BillingSetupListener
import pay.webview.PayCallbackDispatcher
import pay.webview.PayListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Launches a payment the way its Pay says (1 Google Play Billing, 2/3 a pay app by intent, 4 the
 * web checkout page) and tells the registered PayListeners how it went, on the main thread, with
 * the pay type as code: success carries the order number and what the server is to verify (the
 * Google purchase JSON, the pay app's response, the page's result). Whether an order is paid is
 * only ever decided by the server's query (ProductPayHelper.queryOrder).
 */
class PayClient private constructor() {

    /** Held weakly; PayCallbackDispatcher skips those already collected. */
    val listeners = CopyOnWriteArrayList<WeakReference<PayListener>>()

    /** Made on first use with Play Billing; a test may put its own BillingClient here. */
    var billingClient: BillingClient? = null

    /** The payment under way, until its result is told. */
    private var current: Pay? = null

    private val purchasesListener = PurchasesUpdatedListener { result, purchases ->
        val pay = current
        when (result.responseCode) {
            BillingResponseCode.OK -> purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.forEach { purchase ->
                val orderNo = purchase.accountIdentifiers?.obfuscatedProfileId ?: pay?.orderNo
                consume(purchase) { code ->
                    if (code == BillingResponseCode.OK) {
                        finish(SUCCESS, 1, orderNo, purchase.originalJson)
                    } else {
                        finish(FAIL, 1, orderNo, "consume failed ($code)")
                    }
                }
            }
            BillingResponseCode.USER_CANCELED -> finish(CANCEL, 1, pay?.orderNo, result.debugMessage)
            else -> finish(FAIL, 1, pay?.orderNo, result.debugMessage)
        }
    }

    fun launchPay(activity: Activity, pay: Pay, listener: PayListener) {
        addListener(listener)
        current = pay
        when (pay.payType) {
            1 -> launchGoogle(activity, pay)
            2, 3 -> launchApp(activity, pay)
            4 -> {
                // The store module's checkout screen (this module does not depend on it).
                val intent = Intent().setClassName(activity, "com.cb.buzzstoreui.pay.NewWebPayActivity")
                intent.putExtra("pay_url", pay.webPayUrl)
                intent.putExtra("source", pay.pageLocation)
                activity.startActivityForResult(intent, REQUEST_WEB_PAY)
            }
            else -> finish(FAIL, pay.payType, pay.orderNo, "unknown pay type")
        }
    }

    /** The pay app (payType 2/3) came back: with its response the server is asked, without it the payment was left. */
    fun handleActivityResult(requestCode: Int, data: Intent?) {
        val pay = current ?: return
        if (requestCode != REQUEST_PAY_APP) return
        val response = data?.getStringExtra("response")
        if (response == null) {
            finish(CANCEL, pay.payType, pay.orderNo, null)
        } else {
            finish(SUCCESS, pay.payType, pay.orderNo, response)
        }
    }

    /** The web checkout page closed: if it told no result, the payment was left. */
    fun handleResult(requestCode: Int, data: Intent?) {
        val pay = current ?: return
        if (requestCode == REQUEST_WEB_PAY) {
            finish(CANCEL, pay.payType, pay.orderNo, null)
        }
    }

    /**
     * The web checkout page's result (its bridge's onPayResult): a JSON object with "code"
     * (1 success, 2 failure, 3 cancel) and "order_no"; the whole text goes to the listeners.
     */
    fun handleResult(json: String) {
        val pay = current
        val result = try {
            JSONObject(json)
        } catch (e: Exception) {
            JSONObject()
        }
        val orderNo = result.optString("order_no").ifEmpty { pay?.orderNo }
        when (result.optInt("code", FAIL)) {
            SUCCESS -> finish(SUCCESS, 4, orderNo, json)
            CANCEL -> finish(CANCEL, 4, orderNo, json)
            else -> finish(FAIL, 4, orderNo, json)
        }
    }

    /**
     * Purchases Google Play holds that were never consumed (the app stopped before): each is
     * consumed, and the callback made for its order gets the consume result code (0 = OK).
     */
    fun checkUnconsumedOrders(callbackFor: (orderNo: String, extra: String) -> (Int) -> Unit) {
        connect(AppContext.context) { code ->
            if (code != BillingResponseCode.OK) return@connect
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            billingClient?.queryPurchasesAsync(params) { result, purchases ->
                if (result.responseCode != BillingResponseCode.OK) return@queryPurchasesAsync
                purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
                    val callback = callbackFor(purchase.accountIdentifiers?.obfuscatedProfileId ?: "", purchase.originalJson)
                    consume(purchase, callback)
                }
            }
        }
    }

    private fun launchGoogle(activity: Activity, pay: Pay) {
        connect(activity.applicationContext) { code ->
            if (code != BillingResponseCode.OK) {
                finish(FAIL, 1, pay.orderNo, "billing unavailable ($code)")
                return@connect
            }
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(pay.skuId ?: "")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            billingClient?.queryProductDetailsAsync(params) { result, details ->
                val detail = details.firstOrNull()
                if (result.responseCode != BillingResponseCode.OK || detail == null) {
                    finish(FAIL, 1, pay.orderNo, "product not found (${result.responseCode})")
                    return@queryProductDetailsAsync
                }
                val flow = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(detail).build())
                    )
                    .setObfuscatedProfileId(pay.orderNo ?: "")
                    .build()
                ThreadPool.runOnUiThread {
                    val launched = billingClient?.launchBillingFlow(activity, flow)
                    if (launched?.responseCode != BillingResponseCode.OK) {
                        finish(FAIL, 1, pay.orderNo, launched?.debugMessage)
                    }
                }
            }
        }
    }

    private fun launchApp(activity: Activity, pay: Pay) {
        try {
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(pay.intentUrl)), REQUEST_PAY_APP)
        } catch (e: Exception) {
            finish(FAIL, pay.payType, pay.orderNo, "no pay app")
        }
    }

    /** Connects Play Billing once; the callback hears the first result only (later disconnects are not a payment result). */
    private fun connect(context: Context, callback: (Int) -> Unit) {
        val client = billingClient ?: BillingClient.newBuilder(context.applicationContext)
            .setListener(purchasesListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .also { billingClient = it }
        if (client.isReady) {
            callback(BillingResponseCode.OK)
            return
        }
        var told = false
        client.startConnection(BillingSetupListener { code ->
            if (!told) {
                told = true
                callback(code)
            }
        })
    }

    private fun consume(purchase: Purchase, callback: (Int) -> Unit) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient?.consumeAsync(params) { result, _ -> callback(result.responseCode) }
    }

    private fun addListener(listener: PayListener) {
        listeners.removeAll { it.get() == null || it.get() === listener }
        listeners.add(WeakReference(listener))
    }

    private fun finish(event: Int, payType: Int, orderNo: String?, message: String?) {
        current = null
        ThreadPool.runOnUiThread(PayCallbackDispatcher(this, event, payType, orderNo, message))
    }

    companion object {
        private const val SUCCESS = 1
        private const val FAIL = 2
        private const val CANCEL = 3
        const val REQUEST_PAY_APP = 3001
        const val REQUEST_WEB_PAY = 3002

        private val client: PayClient by lazy { PayClient() }

        fun getInstance(): PayClient = client
    }
}

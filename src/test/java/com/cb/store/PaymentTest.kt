package com.cb.store

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.adapter.BaseRVAdapter
import com.cb.buzzstoreui.PayResultDialog
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.coin.DiamondsActivity
import com.cb.buzzstoreui.pay.NewWebPayActivity
import com.cb.buzzstoreui.pay.PaymentActivity
import com.android.billingclient.api.*
import com.cb.pay.PayClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pay.webview.PayWebViewClient
import stubserver.StubServer
import user.UserManager

/**
 * From the Mine tab's coin store: the payment screen lists the server's channels a
 * product's price allows, paying creates the order on the server and routes it by settle_style, and
 * the server's query of the order decides the result the screen shows: unpaid, or paid once the test
 * marked it so, with the new balance.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private lateinit var server: StubServer
    private lateinit var store: ActivityController<DiamondsActivity>

    @Before
    fun setUp() {
        server = Shop.start()
        server.user(20000).diamonds = 75
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun names(recycler: RecyclerView) = (recycler.adapter as BaseRVAdapter<*>).list.map {
        if (it is com.net.httpworker.entity.Payment) it.name else (it as com.net.httpworker.entity.Product).name
    }

    private fun clickRow(recycler: RecyclerView, position: Int) {
        recycler.scrollToPosition(position)
        Shop.waitFor("row $position") { recycler.findViewHolderForAdapterPosition(position) != null }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The coin store, then the payment screen of its product at [position]. */
    private fun paymentScreen(position: Int): PaymentActivity {
        ARouter.getInstance().build("/store/diamonds/activity").withString("source", "coin_store").navigation()
        store = Robolectric.buildActivity(DiamondsActivity::class.java, Run.nextStarted()).setup()
        val grid = store.get().findViewById<RecyclerView>(R.id.product_recycler)!!
        Shop.waitFor("products and channels") { grid.adapter!!.itemCount == 4 && server.requests("/v1/payment/product/ways").isNotEmpty() }
        var intent: Intent? = null
        Shop.clickUntil("the payment screen", { clickRow(grid, position) }) { intent = Run.nextStarted(); intent != null }
        assertEquals(PaymentActivity::class.java.name, intent!!.component!!.className)
        // The screen asks for the channels again; its answer replaces the list (and the chosen channel).
        val before = app.store.ProductLoader.paymentList
        val screen = Run.open(intent!!) as PaymentActivity
        Shop.waitFor("the screen's channels") { app.store.ProductLoader.paymentList !== before }
        return screen
    }

    /** Picks the channel [name] and pays; answers the order the server made. */
    private fun pay(screen: PaymentActivity, name: String): stubserver.Backend.Order {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        clickRow(list, names(list).indexOf(name))
        val before = server.store().orders().size
        screen.findViewById<View>(R.id.btn_pay)!!.performClick()
        Shop.waitFor("the order") { server.store().orders().size > before }
        return server.store().orders().last()
    }

    /** The next activity started, once the app's answer to the order has started it. */
    private fun started(): Intent {
        var next: Intent? = null
        Shop.waitFor("the pay screen or app") { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next!!
    }

    private fun payFailures() = server.requests("/v1/user/dataReport/pageLocation").count { it.param("page_location") == "pay_fail" }

    @Test
    fun channelsAbovePriceAreDroppedAndGooglePlayFailsHere() {
        // 550 Diamonds at 4.99: Card asks at least 5.
        val screen = paymentScreen(1)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(listOf("Google Play", "UPI", "Wallet"), names(list))
        assertEquals("Price: $4.99", screen.findViewById<TextView>(R.id.tv_diamonds_price)!!.text.toString())
        assertTrue(com.cb.router.provider.StoreServiceProvider.isInPayment())

        val order = pay(screen, "Google Play")
        val sent = server.requests("/v1/payment/pay").last()
        assertEquals("1", sent.param("payment"))
        assertEquals("102", sent.param("id"))
        assertEquals("coin_store", sent.param("page_location"))
        assertEquals("store", sent.param("source"))
        // No Google Play here: the failure is reported, the order stays unpaid and nothing is credited.
        Shop.waitFor("the failure report") { payFailures() == 1 }
        assertFalse(order.paid)
        assertEquals(75, server.user(20000).diamonds)

        // Had Google Play charged it without the purchase being consumed, the next payment consumes it and
        // has the server verify it again (/v1/payment/query/google), which credits it only once it has the payment.
        val play = PlayWithPurchase("{\"orderId\":\"GPA.1\",\"productId\":\"sku_102\",\"purchaseToken\":\"t1\",\"obfuscatedProfileId\":\"${order.orderNo}\"}")
        PayClient.getInstance().billingClient = play
        try {
            server.store().markPaid(order.orderNo)
            pay(screen, "Google Play")
            Shop.waitFor("the purchase verified again") { server.requests("/v1/payment/query/google").any { it.param("order_no") == order.orderNo } }
            assertEquals(listOf("t1"), play.consumed)
            assertTrue(server.requests("/v1/payment/query/google").last().param("data").contains("GPA.1"))
        } finally {
            PayClient.getInstance().billingClient = null
        }
    }

    /** Google Play holding one purchase that was never consumed; it offers no products to buy. */
    private class PlayWithPurchase(json: String) : BillingClient() {
        private val purchase = Purchase(json, "")
        val consumed = mutableListOf<String>()
        private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        override fun isReady() = true
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) = listener.onQueryPurchasesResponse(ok, listOf(purchase))
        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
            consumed.add(params.purchaseToken)
            listener.onConsumeResponse(ok, params.purchaseToken)
        }
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
            listener.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE).build(), emptyList())
        override fun getConnectionState() = BillingClient.ConnectionState.CONNECTED
        override fun isFeatureSupported(feature: String) = ok
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = ok
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = ok
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = ok
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = ok
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) {}
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) {}
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) {}
        override fun endConnection() {}
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) {}
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) {}
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) {}
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) {}
        override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) {}
        override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) {}
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) {}
        override fun startConnection(l: BillingClientStateListener) = l.onBillingSetupFinished(ok)
    }

    /** The web checkout, its bridge, a pay app's scheme, and the page's success call that has the order queried. */
    private fun webCheckout(orderNo: String, pay: Intent): NewWebPayActivity {
        assertEquals(NewWebPayActivity::class.java.name, pay.component!!.className)
        val web = Robolectric.buildActivity(NewWebPayActivity::class.java, pay).setup().get()
        assertEquals(emptyList<String>(), Run.unsized(web.btnClose!!))
        assertEquals(pay.getStringExtra("pay_url"), shadowOf(web.webView).lastLoadedUrl)
        val bridge = shadowOf(web.webView).getJavascriptInterface("Bak") as NewWebPayActivity.JsBridge
        assertEquals(UserManager.getInstance().getToken(), bridge.getToken())
        assertEquals(config.AppConfig.appId, bridge.getAppId())
        assertEquals("coin_store", bridge.getPageLocation())
        assertEquals("Android", bridge.getOS())
        bridge.registerExternalPayAppScheme("[\"upi://\"]")
        assertTrue(PayWebViewClient(web).shouldOverrideUrlLoading(web.webView, "upi://pay?tr=$orderNo"))
        Shop.waitFor("the pay app") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.data?.scheme == "upi" }
        bridge.onPayResult("{\"code\":1,\"order_no\":\"$orderNo\"}")
        Shop.waitFor("the checkout to close") { web.isFinishing }
        return web
    }

    @Test
    fun webPayEndsUnpaidUntilTheServerHasThePayment() {
        // 1200 Diamonds at 9.99 by card: the checkout page of the product, whose order the page reports.
        val screen = paymentScreen(2)
        val order = pay(screen, "Card")
        assertEquals(3, order.payment)
        val checkout = started()
        assertTrue(checkout.getStringExtra("pay_url")!!.startsWith(server.url() + "/h5/payment/transaction?"))
        assertTrue(checkout.getStringExtra("pay_url")!!.endsWith("&payment=3&id=103&page_location=coin_store"))
        webCheckout(order.orderNo, checkout)

        Shop.waitFor("the query") { server.requests("/v1/payment/query").any { it.param("order_no") == order.orderNo } }
        val result = Shop.dialog<PayResultDialog>(screen)
        assertEquals("Payment not completed", result.requireView().findViewById<TextView>(R.id.title_tv)!!.text.toString())
        assertEquals(emptyList<String>(), Run.unsized(result.requireView().findViewById(R.id.dismiss_btn)!!, result.requireView().findViewById(R.id.btn_confirm)!!))
        assertEquals(75, server.user(20000).diamonds)

        // Paid once the server has the payment (the test marks it): success, and the store shows the new balance.
        val again = pay(screen, "Card")
        server.store().markPaid(again.orderNo)
        webCheckout(again.orderNo, started())
        var success: PayResultDialog? = null
        Shop.waitFor("the success") {
            success = screen.supportFragmentManager.fragments.filterIsInstance<PayResultDialog>().firstOrNull {
                it.view?.findViewById<TextView>(R.id.title_tv)?.text.toString() == "Successfully"
            }
            success != null
        }
        assertEquals(again.orderNo, success!!.requireArguments().getString("prepareOrder"))
        assertEquals(1475, server.user(20000).diamonds)
        store.resume()
        Shop.waitFor("the new balance") { store.get().findViewById<TextView>(R.id.tv_coins_top)!!.text.toString() == "1475" }
    }

    @Test
    fun ordersRouteBySettleStyleAndTypeFourForcesGooglePlay() {
        // 1200 Diamonds at 9.99: every channel. UPI (2) without the Paytm app pays on the web page.
        val screen = paymentScreen(2)
        val upi = pay(screen, "UPI")
        assertEquals(2, upi.payment)
        val web = started()
        assertEquals(NewWebPayActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("pay_url")!!.contains("&payment=2&id=103&"))
        PayClient.getInstance().handleResult(PayClient.REQUEST_WEB_PAY, null)

        // With the Paytm app installed, UPI hands it the server's order.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
            android.content.pm.PackageInfo().apply { packageName = "net.one97.paytm"; versionName = "10.0" })
        val paytm = pay(screen, "UPI")
        val paytmApp = started()
        assertEquals(Intent.ACTION_VIEW, paytmApp.action)
        assertTrue(paytmApp.dataString!!.startsWith("upi://pay?") && paytmApp.dataString!!.contains("tr=${paytm.orderNo}"))
        PayClient.getInstance().handleActivityResult(PayClient.REQUEST_PAY_APP, null)

        // Wallet (6) hands the order to its app; the app's answer has the order queried.
        val wallet = pay(screen, "Wallet")
        val app = started()
        assertEquals(Intent.ACTION_VIEW, app.action)
        assertTrue(app.dataString!!.contains("tr=${wallet.orderNo}"))
        shadowOf(screen).receiveResult(app, Activity.RESULT_OK, Intent().putExtra("response", "Status=SUCCESS"))
        Shop.waitFor("the wallet's query") { server.requests("/v1/payment/query").any { it.param("order_no") == wallet.orderNo } }
        Shop.dialog<PayResultDialog>(screen)

        // A type-4 user: whatever channel is picked, the order is a Google Play one.
        UserManager.getInstance().setRole(4)
        val failures = payFailures()
        val forced = pay(screen, "UPI")
        assertEquals(1, forced.payment)
        Shop.waitFor("the Google Play failure") { payFailures() > failures }
        UserManager.getInstance().setRole(1)
    }
}

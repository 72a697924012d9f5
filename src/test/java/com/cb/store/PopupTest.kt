/*
 * Robolectric tests that open the store's popups through StoreServiceProvider, the way other
 * modules do, and check three things for each: what it shows, which server calls it makes, and
 * where its buttons lead. ProductLoader's cached offers and the UserManager role persist beyond
 * each single call. The tests clear or wait on those caches before reading them, and they set role
 * 4 and then reset it to 1 at the end. `closeAll` runs between popups, so each lookup and text
 * check sees only the next dialog.
 */
package com.cb.store

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.Run
import app.store.ProductLoader
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.card.InsufficientBalanceDialog
import com.cb.buzzstoreui.card.PaymentCardDialog
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.cb.buzzstoreui.coin.CoinWillingnessDialog
import com.cb.buzzstoreui.coin.FirstChargeDialog
import com.cb.buzzstoreui.coin.VipChargeWillingnessDialog
import com.cb.buzzstoreui.databinding.DialogChargeCoinBinding
import com.cb.buzzstoreui.pay.PaymentActivity
import com.cb.buzzstoreui.vip.VipChargeDialog
import com.cb.buzzstoreui.vip.VipWillingnessDialog
import com.cb.router.provider.StoreServiceProvider
import com.net.httpworker.entity.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import user.UserManager

/** The store's popups through its provider (/store/service), as the other modules open them. */
@RunWith(RobolectricTestRunner::class)
class PopupTest {
    private lateinit var server: StubServer
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        server = Shop.start()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java)
        screen.get().setTheme(com.cb.buzz.R.style.AppTheme)
        host = screen.setup().get()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun closeAll() {
        host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        // Waiting until no DialogFragment is left keeps the next Shop.dialog lookup and the
        // Run.texts check from seeing the previous popup.
        Shop.waitFor("the dialogs to close") { host.supportFragmentManager.fragments.none { it is DialogFragment } }
    }

    @Test
    fun coinAndVipPopupsListTheServersProducts() {
        // As the assertion below shows, type 2 gives this popup the source "coin_call".
        StoreServiceProvider.showCoinChargeDialog(host, 2, null)
        val coin = Shop.dialog<CoinChargeDialog>(host)
        assertEquals("coin_call", coin.requireArguments().getString("source"))
        Shop.waitFor("the popup's products") { Run.texts(host).containsAll(listOf("100 Diamonds", "550 Diamonds")) }
        // The check is "== 1" rather than "> 0", so a popup that reports itself twice never
        // satisfies this wait.
        Shop.waitFor("the popup counted") { server.requests("/v1/payment/product/diamondPopupTimes").size == 1 }
        // The test waits for the payment channels before the single tap below, because per
        // Shop.clickUntil a screen drops taps until its channels arrive.
        Shop.waitFor("the channels") { ProductLoader.paymentList != null }
        // A product goes to the payment screen with the popup's source.
        val rows = DialogChargeCoinBinding.bind(coin.requireView()).coinRecycler
        // Row holders exist only after the RecyclerView has laid out its items, so the test waits
        // before looking up row 1.
        Shop.waitFor("the rows") { rows.findViewHolderForAdapterPosition(1) != null }
        assertEquals(emptyList<String>(), Run.unsized(coin.requireView().findViewById(R.id.close_btn)!!, coin.requireView().findViewById(R.id.enter_shop)!!, rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.product_layout)!!))
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.product_layout)!!.performClick()
        val pay = Run.nextStarted()!!
        assertEquals(PaymentActivity::class.java.name, pay.component!!.className)
        // Row 1 (the second product) is sent to the payment screen with id 102, together with the
        // popup's source.
        assertEquals(102, pay.getParcelableExtra<Product>("product")!!.id)
        assertEquals("coin_call", pay.getStringExtra("source"))
        closeAll()

        // Type 11 yields the source "vip_gift" for the VIP popup.
        StoreServiceProvider.showVipChargeDialog(host, 11, null)
        val vip = Shop.dialog<VipChargeDialog>(host)
        assertEquals("vip_gift", vip.requireArguments().getString("source"))
        assertEquals(emptyList<String>(), Run.unsized(vip.requireView().findViewById(R.id.close_btn)!!))
        Shop.waitFor("the VIP plans") { Run.texts(host).containsAll(listOf("VIP 1 month", "VIP 3 months")) }
        Shop.waitFor("the VIP popup counted") { server.requests("/v1/payment/product/vipPopupTimes").size == 1 }
    }

    @Test
    fun offersShowTheCachedProductsButNotToTypeFour() {
        // delete() drops the cached offers and loads them again.
        ProductLoader.vipProduct = null
        StoreServiceProvider.delete()
        assertNull(StoreServiceProvider.getWillingnessVip())
        Shop.waitFor("the offers") {
            ProductLoader.firstChargeProduct != null && ProductLoader.vipProduct != null && ProductLoader.diamondsList != null &&
                ProductLoader.newUserProduct != null
        }
        // These getters return from the cache that the wait above has filled.
        assertEquals("300 Diamonds", StoreServiceProvider.getWillingnessCoin()!!.name)
        assertEquals("New user pack", StoreServiceProvider.getNewPackProduct()!!.name)

        // Each offer's buy and close buttons have room in the dialog.
        StoreServiceProvider.showDiamondWillingDialog(host, 4, null)
        val coin = Shop.dialog<CoinWillingnessDialog>(host).requireView()
        Shop.waitFor("the coin offer") { "300 Diamonds" in Run.texts(host) }
        assertEquals(emptyList<String>(), Run.unsized(coin.findViewById(R.id.cl_main)!!, coin.findViewById(R.id.close_btn)!!))
        closeAll()
        StoreServiceProvider.showVipWillingDialog(host, 4, null)
        val vip = Shop.dialog<VipChargeWillingnessDialog>(host).requireView()
        Shop.waitFor("the VIP offer") { "VIP 1 week" in Run.texts(host) }
        assertEquals(emptyList<String>(), Run.unsized(vip.findViewById(R.id.buy_btn)!!, vip.findViewById(R.id.close_btn)!!))
        closeAll()
        StoreServiceProvider.showFirstChargeVipDialog(host, 4, null)
        val first = Shop.dialog<VipWillingnessDialog>(host)
        // This dialog takes its offer as the "product" argument, so the name is read from its
        // arguments.
        assertEquals("First charge VIP", first.requireArguments().getParcelable<Product>("product")!!.name)
        assertEquals(emptyList<String>(), Run.unsized(first.requireView().findViewById(R.id.btnSend)!!, first.requireView().findViewById(R.id.iv_close)!!))
        closeAll()
        StoreServiceProvider.showNewUserDialog(host, 7, null)
        val pack = Shop.dialog<FirstChargeDialog>(host).requireView()
        Shop.waitFor("the new-user pack") { "New user pack" in Run.texts(host) }
        assertEquals(emptyList<String>(), Run.unsized(pack.findViewById(R.id.buy_btn)!!, pack.findViewById(R.id.close_btn)!!))
        closeAll()

        // clearNewPkgProduct drops the new pack until the server is asked again.
        StoreServiceProvider.clearNewPkgProduct()
        assertNull(StoreServiceProvider.getNewPackProduct())
        Shop.waitFor("the new pack again") { StoreServiceProvider.getNewPackProduct() != null }

        // With role 4, none of the three popups below may appear.
        UserManager.getInstance().setRole(4)
        StoreServiceProvider.showDiamondWillingDialog(host, 4, null)
        StoreServiceProvider.showVipWillingDialog(host, 4, null)
        StoreServiceProvider.showFirstChargeVipDialog(host, 4, null)
        // The condition is true at once, so this only idles the main looper, letting any dialog
        // those calls posted be added before the check below.
        Shop.waitFor("the main thread") { true }
        assertTrue(host.supportFragmentManager.fragments.none { it is DialogFragment })
        // The role is reset so that later steps run as role 1 again.
        UserManager.getInstance().setRole(1)
    }

    @Test
    fun cardStoreAndShortfallDialogs() {
        // Seeds the user's card count that the card store shows as "My cards: 2".
        server.user(20000).cardNum = 2
        // 8202's dialog: the words it shows, and top-up opens the card store.
        StoreServiceProvider.showInsufficientBalanceDialog(host, true, null)
        val shortfall = Shop.dialog<InsufficientBalanceDialog>(host)
        assertTrue(Run.texts(host).containsAll(listOf("Not enough chat cards", "Top up", "Watch an ad for a card")))
        val sheet = shortfall.requireView()
        assertEquals(emptyList<String>(), Run.unsized(sheet.findViewById(R.id.llTopUp)!!, sheet.findViewById(R.id.llGetMoreCards)!!, sheet.findViewById(R.id.ivClose)!!))
        shortfall.requireView().findViewById<View>(R.id.llTopUp)!!.performClick()

        Shop.dialog<PaymentCardDialog>(host)
        Shop.waitFor("the card store") { Run.texts(host).containsAll(listOf("5 chat cards", "My cards: 2")) }
        // Nothing has been paid for yet, so no payment is in progress.
        assertFalse(StoreServiceProvider.isInPayment())
        // The order count is taken first, so the wait below passes only for the order this tap
        // creates.
        val before = server.store().orders().size
        val cards = host.supportFragmentManager.fragments.filterIsInstance<PaymentCardDialog>().first().requireView()
        // Tapping pay before the channel list has items would be dropped, so the test waits for
        // the list.
        Shop.waitFor("the channels") { cards.findViewById<RecyclerView>(R.id.rvPaymentList)!!.adapter!!.itemCount > 0 }
        cards.findViewById<View>(R.id.btnPay)!!.performClick()
        Shop.waitFor("the card order") { server.store().orders().size > before }
        val sent = server.requests("/v1/payment/pay").last()
        // The card store sends product 301 with page_location "card".
        assertEquals("301", sent.param("id"))
        assertEquals("card", sent.param("page_location"))
        // Placing the order alone leaves the card count at 2, because the order is never marked
        // paid here.
        assertEquals(2, server.user(20000).cardNum)
    }
}

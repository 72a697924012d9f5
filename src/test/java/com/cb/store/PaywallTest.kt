/*
 * Robolectric test that drives the store's pay-insufficient flow through StoreServiceProvider
 * against a StubServer. Each test gets a fresh server and a themed host activity. `shortfall`
 * clears any open dialog and then shows the dialog for a code. `noThanks` sets user 20000's next
 * server offer, taps decline on the 8204 dialog and waits for that request. `started` and `opens`
 * then wait for whatever screen or dialog the offer leads to, so offers must be set before each
 * click and read only after it.
 */
package com.cb.store

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.Run
import app.store.ProductLoader
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.card.InsufficientBalanceDialog
import com.cb.buzzstoreui.card.PayInsufficientDialog
import com.cb.buzzstoreui.card.PaymentCardDialog
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.cb.buzzstoreui.coin.CoinWillingnessDialog
import com.cb.buzzstoreui.coin.DiamondsActivity
import com.cb.buzzstoreui.coin.FirstChargeDialog
import com.cb.buzzstoreui.coin.VipChargeWillingnessDialog
import com.cb.buzzstoreui.vip.VipChargeDialog
import com.cb.buzzstoreui.vip.VipPurchaseActivity
import com.cb.buzzstoreui.vip.VipWillingnessDialog
import com.cb.router.provider.StoreServiceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The error-code paywall: the shortfall dialog (8203–8205) with its words; "no thanks" asks the
 * server, whose answer code (CardsPresenter's 777/888/999/1000, then routeAction's 80xx–85xx) opens
 * the store screen or dialog it maps to; top-up opens the store of the code.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    /**
     * Created in setUp and shut down in tearDown, so each test starts with its own store state and
     * request log.
     */
    private lateinit var server: StubServer
    private lateinit var host: AppCompatActivity

    @Before
    fun setUp() {
        server = Shop.start()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() creates the activity, because AppCompatActivity requires
        // an AppCompat theme when it is created.
        screen.get().setTheme(com.cb.buzz.R.style.AppTheme)
        host = screen.setup().get()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun shortfall(code: String): PayInsufficientDialog {
        // Earlier dialogs are dismissed first, so Shop.dialog returns the new
        // PayInsufficientDialog rather than one left over from a previous step.
        host.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        Shop.waitFor("no dialog") { host.supportFragmentManager.fragments.none { it is DialogFragment } }
        StoreServiceProvider.showPayInsufficientDialog(host, code)
        return Shop.dialog(host)
    }

    /** Declines the 8204 shortfall while the server's next offer is [offer]. */
    private fun noThanks(offer: String) {
        // Keyed by 20000, the seed user that Shop.start logs in, so the server gives this offer to
        // the decline request that follows.
        server.store().noThankOffer[20000] = offer
        // The count is taken before the click, so requests from earlier noThanks calls in the same
        // test cannot satisfy the wait.
        val asked = server.requests("/v1/user/card/no_thank").size
        shortfall("8204").requireView().findViewById<View>(R.id.llNoThanks)!!.performClick()
        // This waits only for the request to arrive; each caller then waits for its own outcome (a
        // started screen, a dialog, or an ad request).
        Shop.waitFor("the server's offer") { server.requests("/v1/user/card/no_thank").size > asked }
    }

    private fun started(): android.content.Intent {
        var next: android.content.Intent? = null
        // `next` is a captured var because the intent is only known inside the lambda; waitFor
        // returns only after it is non-null, which is why the !! below holds.
        Shop.waitFor("a store screen") { next = Run.nextStarted(); next != null }
        return next!!
    }

    /**
     * Reified so Shop.dialog can filter the fragments by T; the dialog is returned so the caller
     * can inspect its views.
     */
    private inline fun <reified T : DialogFragment> opens(offer: String): T {
        noThanks(offer)
        return Shop.dialog(host)
    }

    @Test
    fun eachCodeOpensItsStore() {
        // The shortfall dialog's words, and its top-up by code: VIP store, diamond store, card store.
        val sheet = shortfall("8203").requireView()
        assertTrue(Run.texts(host).containsAll(listOf("Your balance is not enough", "Top up", "No thanks")))
        // An empty list means that none of the three controls lacks room.
        assertEquals(emptyList<String>(), Run.unsized(sheet.findViewById(R.id.llTopUp)!!, sheet.findViewById(R.id.llNoThanks)!!, sheet.findViewById(R.id.ivClose)!!))
        host.supportFragmentManager.fragments.filterIsInstance<PayInsufficientDialog>().first().requireView().findViewById<View>(R.id.llTopUp)!!.performClick()
        assertEquals(VipPurchaseActivity::class.java.name, Run.nextStarted()!!.component!!.className)
        shortfall("8204").requireView().findViewById<View>(R.id.llTopUp)!!.performClick()
        val diamonds = Run.nextStarted()!!
        assertEquals(DiamondsActivity::class.java.name, diamonds.component!!.className)
        // Top-up passes "pay_insufficient" as the source, not the code, to the diamond store.
        assertEquals("pay_insufficient", diamonds.getStringExtra("source"))
        shortfall("8205").requireView().findViewById<View>(R.id.llTopUp)!!.performClick()
        // 8205 opens the card store as a dialog on the host, not as a new activity.
        Shop.dialog<PaymentCardDialog>(host)

        // The offers the popups read are cached first (as the store's 15 s tick does).
        StoreServiceProvider.delete()
        // All three caches must be filled before declining, because the popups that the offers
        // open read them.
        Shop.waitFor("the offers") { ProductLoader.firstChargeProduct != null && ProductLoader.vipProduct != null && ProductLoader.diamondsList != null }

        noThanks("777")
        val vip = started()
        assertEquals(VipPurchaseActivity::class.java.name, vip.component!!.className)
        // The VIP store gets the declined code (8204) as pop_code, not the offer code 777.
        assertEquals("8204", vip.getStringExtra("pop_code"))
        noThanks("888")
        val store = started()
        assertEquals(DiamondsActivity::class.java.name, store.component!!.className)
        assertEquals("8204", store.getStringExtra("pop_code"))
        noThanks("1000")
        // Offer 1000 opens no screen; its only visible effect is an ad-view request whose
        // page_type joins "pay_insufficient_dialog_" with the code.
        Shop.waitFor("the ad check") { server.requests("/v1/user/ad/view").any { it.param("page_type") == "pay_insufficient_dialog_8204" } }
        noThanks("999")
        // Offer 999 only closes the shortfall dialog and opens nothing.
        Shop.waitFor("the dialog to close") { host.supportFragmentManager.fragments.none { it is DialogFragment } }

        opens<VipChargeDialog>("8001")
        opens<VipWillingnessDialog>("8002")
        opens<CoinChargeDialog>("8101")
        opens<CoinWillingnessDialog>("8402")
        opens<VipChargeWillingnessDialog>("8401")
        opens<FirstChargeDialog>("8301")
        // 8201 and 8202 both open InsufficientBalanceDialog; they differ only in whether the
        // get-more-cards row is shown.
        val cards = opens<InsufficientBalanceDialog>("8201")
        assertEquals(View.GONE, cards.requireView().findViewById<View>(R.id.llGetMoreCards)!!.visibility)
        val adCards = opens<InsufficientBalanceDialog>("8202")
        assertEquals(View.VISIBLE, adCards.requireView().findViewById<View>(R.id.llGetMoreCards)!!.visibility)
    }
}

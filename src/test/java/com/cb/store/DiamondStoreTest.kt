/*
 * Opens the diamond store from the level screen's top-up and checks what it shows: the 75-diamond
 * balance, the four server products, the discounted /diamondWill offer shown above them, the
 * orders page and the leave dialog. A second test empties the offer through reflection into the
 * stub server's seed, and checks that the offer's area is hidden while the products still list.
 * Shop.start supplies the server each test uses, and tearDown shuts it down.
 */
package com.cb.store

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.cb.base.adapter.BaseRVAdapter
import com.net.httpworker.entity.Product
import com.cb.buzzmineui.activity.LevelActivity
import com.cb.buzzstoreui.LeavePayDialog
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.coin.DiamondsActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The diamond store from the level screen's top-up: balance, the server's products with the offer on top, orders, leaving. */
@RunWith(RobolectricTestRunner::class)
class DiamondStoreTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = Shop.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun showsBalanceProductsAndOfferThenLeaves() {
        // The balance is seeded before any screen asks for it, so the store shows "75".
        server.user(20000).diamonds = 75
        val level = Robolectric.buildActivity(LevelActivity::class.java).setup().get()
        level.findViewById<View>(com.cb.buzzmineui.R.id.tv_top_up)!!.performClick()
        val intent = Run.nextStarted()!!
        assertEquals(DiamondsActivity::class.java.name, intent.component!!.className)
        // The top-up passes source "level" to the store.
        assertEquals("level", intent.getStringExtra("source"))
        val store = Run.open(intent) as DiamondsActivity

        val grid = store.findViewById<RecyclerView>(R.id.product_recycler)!!
        val balance = store.findViewById<TextView>(R.id.tv_coins_top)!!
        // The wait lasts until the grid holds four products and the balance is no longer empty.
        Shop.waitFor("products and balance") { grid.adapter!!.itemCount == 4 && balance.text.isNotEmpty() }
        assertEquals("75", balance.text.toString())
        // The discounted offer of /diamondWill stands above the list.
        val offer = store.findViewById<TextView>(R.id.product_name_tv)!!
        Shop.waitFor("the offer") { offer.text.isNotEmpty() }
        assertEquals("300 Diamonds", offer.text.toString())
        assertEquals(View.VISIBLE, store.findViewById<View>(R.id.first_charge_layout)!!.visibility)
        assertEquals("$1.99", store.findViewById<TextView>(R.id.price_tv)!!.text.toString())
        // The offer and each product have room on the screen.
        val rows = (0 until 4).map { grid.findViewHolderForAdapterPosition(it)?.itemView ?: grid }
        assertEquals(emptyList<String>(), Run.unsized(store.findViewById(R.id.first_charge_layout)!!, *rows.toTypedArray()))
        // The 300-diamond offer is not part of the grid; the grid lists the four products in
        // server order.
        assertEquals(listOf("100 Diamonds", "550 Diamonds", "1200 Diamonds", "6500 Diamonds"), (grid.adapter as BaseRVAdapter<*>).list.map { (it as Product).name })

        // Orders history: the web page of the user's orders.
        store.toolBarRightImage.performClick()
        val web = Run.nextStarted()!!
        // The orders page is the server's /v1/payment/orders with a query string.
        assertTrue(web.getStringExtra("webUrl")!!.startsWith(server.url() + "/v1/payment/orders?"))

        // Back asks first; leaving tries the interstitial, which fails here, so the store closes.
        store.onBackPressed()
        val leave = Shop.dialog<LeavePayDialog>(store)
        assertTrue(!store.isFinishing)
        leave.requireView().findViewById<View>(R.id.tv_cancel)!!.performClick()
        Shop.waitFor("the store to close") { store.isFinishing }
        // Leaving reports an ad view with page_type "pay" before the store closes.
        assertEquals("pay", server.requests("/v1/user/ad/view").last().param("page_type"))
    }

    /** The seed's store products that the server answers from (StubServer has no accessor for them). */
    private fun products(): JsonObject {
        // This reads the private fields "backend" and "seed" by reflection, so renaming either one
        // breaks this helper. Changes made to the returned object change what the server answers.
        val backend = StubServer::class.java.getDeclaredField("backend").apply { isAccessible = true }.get(server)
        val seed = backend.javaClass.getDeclaredField("seed").apply { isAccessible = true }.get(backend) as JsonObject
        return seed.getAsJsonObject("store").getAsJsonObject("products")
    }

    @Test
    fun withNoOfferTheStoreListsItsProductsWithoutOne() {
        // /diamondWill has no offer for this user.
        products().add("diamondWill", JsonArray())
        val store = Run.open(Intent(RuntimeEnvironment.getApplication(), DiamondsActivity::class.java).putExtra("source", "level")) as DiamondsActivity
        val grid = store.findViewById<RecyclerView>(R.id.product_recycler)!!
        Shop.waitFor("the products") { grid.adapter!!.itemCount == 4 }
        Shop.waitFor("the offer's place hidden") { store.findViewById<View>(R.id.first_charge_layout)!!.visibility == View.GONE }
        // The offer is still requested; only its area is hidden.
        assertTrue(server.requests("/v1/payment/product/diamondWill").isNotEmpty())
    }
}

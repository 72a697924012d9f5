package com.cb.store

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.adapter.BaseRVAdapter
import com.cb.buzzmineui.Session
import com.cb.buzzstoreui.R
import com.cb.buzzstoreui.pay.PaymentActivity
import com.cb.buzzstoreui.vip.VipPurchaseActivity
import com.net.httpworker.entity.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import user.UserManager
import java.time.LocalDate

/** The VIP store as the Mine tab opens it: the server's plans; continue goes to the payment screen, or for type 4 straight to Google Play; a paid plan's end date on the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class VipStoreTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = Shop.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun vipStore(): VipPurchaseActivity {
        ARouter.getInstance().build("/store/vip/activity").withString("source", "vip_store").navigation()
        val store = Run.open(Run.nextStarted()!!) as VipPurchaseActivity
        val plans = store.findViewById<RecyclerView>(R.id.vip_recycler)!!
        Shop.waitFor("the plans and channels") { plans.adapter!!.itemCount == 3 && server.requests("/v1/payment/product/ways").isNotEmpty() }
        assertEquals(listOf("VIP 1 month", "VIP 3 months", "VIP 12 months"), (plans.adapter as BaseRVAdapter<*>).list.map { (it as Product).name })
        return store
    }

    @Test
    fun plansThenContinue() {
        val store = vipStore()
        assertEquals("Become VIP", store.toolBarTitle.text.toString())
        val button = store.findViewById<View>(R.id.continue_btn)!!
        assertEquals("Continue", (button as TextView).text.toString())
        // Continue and each plan's card (the view a tap picks it by) have room on the screen.
        val plans = store.findViewById<RecyclerView>(R.id.vip_recycler)!!
        val cards = (0 until 3).map { plans.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.product_layout) ?: plans }
        assertEquals(emptyList<String>(), Run.unsized(button, *cards.toTypedArray()))
        var next: android.content.Intent? = null
        Shop.clickUntil("the payment screen", { button.performClick() }) { next = Run.nextStarted(); next != null }
        assertEquals(PaymentActivity::class.java.name, next!!.component!!.className)
        assertTrue(next!!.getBooleanExtra("isVip", false))
        val pay = Run.open(next!!) as PaymentActivity
        assertEquals("VIP 1 month", pay.findViewById<TextView>(R.id.tv_1)!!.text.toString())

        // Type 4 skips the payment screen: a Google Play order, which fails here and leaves no VIP.
        UserManager.getInstance().setRole(4)
        val direct = vipStore()
        val before = server.store().orders().size
        Shop.clickUntil("the order", { direct.findViewById<View>(R.id.continue_btn)!!.performClick() }) { server.store().orders().size > before }
        assertEquals(1, server.store().orders().last().payment)
        assertEquals(201, server.store().orders().last().product.get("id").asInt)
        assertEquals(null, Run.nextStarted())
        assertEquals(0, server.user(20000).vipState)
        UserManager.getInstance().setRole(1)
    }

    @Test
    fun aPaidMonthPlanShowsItsEndDateOnTheMineTab() {
        // Type 4 orders the first plan (VIP 1 month) straight away; the server has its payment once the test marks it.
        UserManager.getInstance().setRole(4)
        val store = vipStore()
        Shop.clickUntil("the order", { store.findViewById<View>(R.id.continue_btn)!!.performClick() }) { server.store().orders().isNotEmpty() }
        UserManager.getInstance().setRole(1)
        server.store().markPaid(server.store().orders().last().orderNo)

        val main = Session.mineTab(server)
        val end = LocalDate.now().plusMonths(1).toString()
        val date = main.findViewById<TextView>(com.cb.buzzmineui.R.id.tv_ex_date)!!
        Session.waitFor("the VIP's end date") { date.text.toString() == end }
        assertEquals("Expiration date", main.findViewById<TextView>(com.cb.buzzmineui.R.id.tv_ex_des)!!.text.toString())
        assertEquals(end, main.findViewById<TextView>(com.cb.buzzmineui.R.id.tv_date)!!.text.toString())
    }
}

package com.cb.buzzgiftkit

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.Run
import app.Run.waitFor
import com.cb.buzzcallkit.CallRig
import com.cb.buzzimkit.dialog.NonPayingUserDialog
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.cb.buzzstoreui.vip.VipChargeDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The gift drawer from the chat with the anchor 10001, as the seed user 20000: the drawer shows the server's
 * gifts and balance, the quantity times the price leaves the balance on the server and the gift goes
 * into the chat; the server's refusals 6003, 6002 and 6020 open the coin, VIP and non-paying dialogs, and a tap on
 * the balance the coin store.
 */
@RunWith(RobolectricTestRunner::class)
class GiftDrawerTest {
    private lateinit var server: StubServer
    private val user get() = server.user(20000)

    @Before
    fun loggedIn() {
        server = StubServer().start().useForApp()
        Run.boot()
        CallRig.logIn()
        CallRig.rtmLogIn()
    }

    @After
    fun stop() {
        server.shutdown()
    }

    private inline fun <reified T : Fragment> AppCompatActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    private fun openChat() = Run.open(
        Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10001")) as ChattingActivity

    /** Taps the chat's gift button; the drawer, once the balance and the gifts are in. */
    private fun openDrawer(chat: ChattingActivity): GiftDialog {
        chat.requireViewById<View>(com.cb.buzzimkit.R.id.rl_message_gift).performClick()
        val drawer = waitFor("the gift drawer") { chat.shown<GiftDialog>() }
        waitFor("the balance") { drawer.requireView().requireViewById<TextView>(R.id.tv_balance_diamonds).text.takeIf { it == "${user.diamonds}" } }
        waitFor("the gift grid") { cell(drawer, "Sports car") }
        return drawer
    }

    private fun send(chat: ChattingActivity, gift: String) {
        val drawer = openDrawer(chat)
        cell(drawer, gift)!!.performClick()
        drawer.requireView().requireViewById<View>(R.id.tv_send_gift).performClick()
    }

    @Test
    fun threeRosesLeaveTheBalanceAndGoIntoTheChat() {
        user.diamonds = 100
        val chat = openChat()
        val drawer = openDrawer(chat)
        val root = drawer.requireView()
        assertEquals("10", (cell(drawer, "Rose")!!.requireViewById<TextView>(R.id.tv_gift_score)).text.toString())
        // The account holds no free gifts (props), so their row stays hidden.
        assertEquals(View.GONE, root.requireViewById<View>(R.id.free_gift_layout).visibility)
        root.requireViewById<View>(R.id.add_btn).performClick()
        root.requireViewById<View>(R.id.add_btn).performClick()
        root.requireViewById<View>(R.id.add_btn).performClick()
        root.requireViewById<View>(R.id.reduce_btn).performClick()
        assertEquals("3", root.requireViewById<TextView>(R.id.num_tv).text.toString())
        root.requireViewById<View>(R.id.tv_send_gift).performClick()

        waitFor("the gift at the server") { user.giftsSent.firstOrNull() }
        assertEquals(70, user.diamonds)
        val sent = server.requests("/v1/gifts/sendDemand").single()
        assertEquals("1", sent.param("gift_id"))
        assertEquals("3", sent.param("amount"))
        assertEquals("10001", sent.param("dst_id"))
        // The gift message goes to the anchor with the sent gift's id.
        waitFor("the gift message") { server.rtm().inbox(10001).firstOrNull { it.toString().contains(sent.param("message_id")) } }
        assertTrue(chat.shown<GiftDialog>() == null)
    }

    @Test
    fun aTapOnTheBalanceOpensTheCoinStore() {
        val chat = openChat()
        openDrawer(chat).requireView().requireViewById<View>(R.id.tv_balance_diamonds).performClick()
        val store = waitFor("the coin store") { chat.shown<CoinChargeDialog>() }
        assertEquals("coin_chat", store.requireArguments().getString("source"))
        assertTrue(chat.shown<GiftDialog>() == null)
    }

    @Test
    fun theServersRefusalsOpenTheirDialogs() {
        user.diamonds = 100
        val chat = openChat()
        // 6003: a Crown costs 200.
        send(chat, "Crown")
        waitFor("the coin dialog") { chat.shown<CoinChargeDialog>() }
        assertEquals(100, user.diamonds)

        // 6002: the Kiss is for VIPs.
        send(chat, "Kiss")
        waitFor("the VIP dialog") { chat.shown<VipChargeDialog>() }

        // 6020: the Sports car (another app's gift) is for users who have paid once.
        user.diamonds = 1000
        send(chat, "Sports car")
        waitFor("the non-paying dialog") { chat.shown<NonPayingUserDialog>() }
        assertEquals(1000, user.diamonds)
        assertEquals(3, server.requests("/v1/gifts/sendDemand").size)
        assertTrue(user.giftsSent.isEmpty())
    }
}

/** The grid cell whose name reads [name], once the drawer's pages are laid out (GiftInCallTest's drawer too). */
internal fun cell(drawer: GiftDialog, name: String): View? {
    val root = drawer.requireView()
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
    root.layout(0, 0, 1080, root.measuredHeight)
    fun find(v: View): View? = when {
        v.id == R.id.tv_gift_name && (v as TextView).text == name -> v.parent as View
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return find(root)
}

package com.cb.buzzprogramkit

import account.CachePrefs
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.Run
import app.Run.waitFor
import com.cb.buzzcallkit.CallRig
import com.cb.buzzcallkit.CommonCallManager
import billing.BillingLogPayload
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.cb.router.provider.ProgramProvider
import com.cb.router.service.program.ProgramBuyResultCallback
import com.net.httpworker.entity.ProgramList
import com.net.httpworker.repository.ProgramRepo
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import user.UserManager
import java.util.TimeZone

/**
 * The program list as the seed user 20000 with the anchor 10001 (programs "Sing a song", 30
 * diamonds, and "Dance", 50): in the chat the list offers a call (the call guide), the guide shows
 * once per chat and never in type-4 mode; in the call a program is ordered for its diamonds, a locked
 * one shows the unlock notice and too few diamonds open the coin store (source "program").
 */
@RunWith(RobolectricTestRunner::class)
class ProgramListTest {
    private lateinit var server: StubServer
    private val user get() = server.user(20000)

    @Before
    fun loggedIn() {
        server = StubServer().start().useForApp()
        Run.boot()
        endTheCallLeft()
        CallRig.logIn()
        CallRig.rtmLogIn()
    }

    @After
    fun stop() {
        endTheCallLeft()
        server.shutdown()
    }

    /** A fresh process has no call, but this JVM's call manager outlives a test's screens. */
    private fun endTheCallLeft() {
        CommonCallManager.getInstance().takeIf { it.hasActiveCall() }?.finishCall("left by a test", false)
    }

    private inline fun <reified T : Fragment> AppCompatActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    /** The list's rows (program name to row), once laid out. */
    private fun rows(dialog: ProgramListDialog): Map<String, View> {
        val list = dialog.requireView().requireViewById<RecyclerView>(R.id.program_recycler)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.requireViewById<TextView>(R.id.program_tv).text.toString() }
    }

    /** A themed screen for the call's program list. */
    private fun callScreen() = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(com.cb.buzz.R.style.AppTheme)
    }.setup().get()

    /** The server's programs for [anchorId], as the call screen's list holds them. */
    private fun programsOf(anchorId: Int) = ProgramRepo.service.getProgramGuides(BillingLogPayload().apply { putField("anchor_id", anchorId) }
        .toRequestBody())!!.blockingFirst().data!!.list!!

    private fun openChat() = Run.open(
        Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10001")) as ChattingActivity

    @Test
    fun inTheChatAProgramOffersACallWithTheAnchor() {
        CachePrefs.prefs.put("program_list_chat", true)
        val chat = openChat()
        chat.requireViewById<View>(com.cb.buzzimkit.R.id.rl_message_program).performClick()
        val dialog = waitFor("the program list") { chat.shown<ProgramListDialog>()?.takeIf { rows(it).size == 2 } }
        assertEquals(setOf("Sing a song", "Dance"), rows(dialog).keys)
        assertEquals("10001", server.requests("/v1/anchor/list/program_guides").last().param("anchor_id"))
        // The list asks whether the program page may show an ad.
        assertEquals("program", server.requests("/v1/user/ad/view").last().param("page_type"))

        rows(dialog).getValue("Dance").requireViewById<View>(R.id.place_pay_btn).performClick()
        val guide = waitFor("the call guide") { chat.shown<CallGuideDialog>() }
        guide.requireView().requireViewById<View>(R.id.llCall).performClick()
        val invited = waitFor("the call invitation") { server.requests("/v2/call/invited").lastOrNull() }
        assertEquals("unlock_program_video_call", invited.param("page_location"))
        assertEquals("10001", invited.param("remote_id"))
        // Nothing is ordered from the chat.
        assertTrue(user.programOrders.isEmpty())
    }

    @Test
    fun theGuideShowsOncePerChatAndNeverInType4Mode() {
        CachePrefs.prefs.sharedPreferences.edit().remove("program_list_chat").commit()
        UserManager.getInstance().setRole(4)
        var chat = openChat()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(chat.shown<ProgramGuideDialog>())
        assertFalse(CachePrefs.hasShown("program_list_chat"))

        UserManager.getInstance().setRole(1)
        chat = openChat()
        waitFor("the guide") { chat.shown<ProgramGuideDialog>() }
        chat = openChat()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(chat.shown<ProgramGuideDialog>())
    }

    @Test
    fun inTheCallAProgramIsOrderedForItsDiamonds() {
        val call = callScreen()
        // The call screen's list (CallPresenter asks program_guides when the call starts); the first
        // program's lock, counted from the call's start, has run out.
        val programs = programsOf(10001)
        programs[0].second = 0
        val bought = ArrayList<ProgramList>()
        val callback = object : ProgramBuyResultCallback {
            override fun onBuySuccess(anchorId: String, program: ProgramList) {
                bought.add(program)
            }

            override fun onBuyFailure(msg: String?) {}
        }
        fun open(): ProgramListDialog {
            ProgramProvider.showProgramDialogInCall(call, "10001", programs, "channel-1", false, callback)
            return waitFor("the program list") { (call as AppCompatActivity).shown<ProgramListDialog>()?.takeIf { rows(it).size == 2 } }
        }

        // A locked program shows when it unlocks.
        var dialog = open()
        assertEquals("30", rows(dialog).getValue("Sing a song").requireViewById<TextView>(R.id.price_tv).text.toString())
        rows(dialog).getValue("Dance").requireViewById<View>(R.id.place_pay_btn).performClick()
        waitFor("the unlock notice") { (call as AppCompatActivity).shown<UnlockProDialog>() }

        user.diamonds = 100
        rows(dialog).getValue("Sing a song").requireViewById<View>(R.id.place_pay_btn).performClick()
        waitFor("the order") { bought.firstOrNull() }
        assertEquals(70, user.diamonds)
        val order = user.programOrders.single()
        assertEquals(101, order["program_id"])
        assertEquals("channel-1", order["project"])
        assertEquals("order_program_video_call", order["point_type"])

        // Too few diamonds: the coin store, for a program.
        user.diamonds = 10
        dialog = open()
        rows(dialog).getValue("Sing a song").requireViewById<View>(R.id.place_pay_btn).performClick()
        val store = waitFor("the coin store") { (call as AppCompatActivity).shown<CoinChargeDialog>() }
        assertEquals("coin_program", store.requireArguments().getString("source"))
        assertEquals(10, user.diamonds)
        assertEquals(1, bought.size)
    }

    @Test
    fun aLockedProgramCountsDownInMinutesAndSecondsInAnyTimeZone() {
        val call = callScreen()
        val programs = programsOf(10001)
        // "Dance" unlocks in 75 s; the phone keeps India's time (UTC+5:30).
        programs[1].second = 75
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            ProgramProvider.showProgramDialogInCall(call, "10001", programs, "channel-1", false, null)
            val dialog = waitFor("the program list") { (call as AppCompatActivity).shown<ProgramListDialog>()?.takeIf { rows(it).size == 2 } }
            val left = waitFor("the countdown") {
                rows(dialog).getValue("Dance").requireViewById<TextView>(R.id.price_tv).text.toString().takeIf { ':' in it }
            }
            assertTrue(left, left.matches(Regex("01:1[0-4]")))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}

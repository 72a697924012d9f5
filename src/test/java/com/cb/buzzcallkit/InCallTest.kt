/*
 * Exercises a connected call between user 20000 and anchor 10001, with a fresh StubServer per test
 * started and stopped through CallRig. Each test first sets the user's free seconds or diamonds.
 * CallRig.runningIncomingCall then brings a call on its own channel to the running state. The
 * tests drive it through the call screen's views, server pushes, server-side ageing or a block.
 * Every ending path is checked the same way: callState drops to 0, the screen finishes, and
 * summaryStarted finds VideoFinishActivity queued.
 */
package com.cb.buzzcallkit

import android.view.View
import androidx.fragment.app.DialogFragment
import com.cb.buzzcallkit.CallRig.waitFor
import com.cb.buzzcallkit.ui.VideoFinishActivity
import com.cb.buzzgiftkit.GiftDialog
import com.cb.buzzprogramkit.ProgramListDialog
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.cb.ugc.BlockEventPoster
import com.google.gson.JsonObject
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.model.UserModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The running call between the seed user 20000 and anchor 10001 (60 diamonds a minute). */
@RunWith(RobolectricTestRunner::class)
class InCallTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up through the current test's server on each access, so it never refers to a previous
     * test's server.
     */
    private val user get() = server.user(20000)

    @Before
    fun setUp() {
        server = CallRig.start()
    }

    @After
    fun tearDown() {
        CallRig.stop(server)
    }

    private fun summaryStarted(): Boolean {
        // The summary starts asynchronously after the call ends, so it is polled. The true return
        // lets callers write assertTrue(summaryStarted()), while the waiting does the checking.
        waitFor("the summary") { shadowOf(app).nextStartedActivity?.component?.className == VideoFinishActivity::class.java.name }
        return true
    }

    /**
     * Payload for a balance push: the balance left, the fixed price of 60, and the call's channel
     * under "project".
     */
    private fun deduction(balance: Int, channel: String) =
        JsonObject().apply { addProperty("balance", balance); addProperty("price", 60); addProperty("project", channel) }

    @Test
    fun theCallShowsFreeTimeChatsLikesTogglesAndChecksItsHeartbeat() {
        // With 120 free seconds the call shows the free-time layout and a non-empty countdown.
        user.seconds = 120
        val screen = CallRig.runningIncomingCall(server, "anchor_10001_s")
        val calling = screen.callingHolder.binding
        assertEquals(View.VISIBLE, calling.freeTimeLayout.visibility)
        assertTrue(calling.tvLeftTime.text.isNotEmpty())
        waitFor("the anchor's programs") { server.requests("/v1/anchor/list/program_guides").isNotEmpty() }
        assertEquals("10001", server.requests("/v1/anchor/list/program_guides").last().param("anchor_id"))

        // Chat over the call's RTM channel.
        calling.etMessageInput.setText("Hello there")
        calling.ivMessageSend.performClick()
        // The relay stores the whole message text, which wraps the typed words, so the match uses
        // contains.
        waitFor("the chat message at the relay") { server.requests("/rtm/channel_message").any { it.param("text").contains("Hello there") } }
        assertEquals("anchor_10001_s", server.requests("/rtm/channel_message").last().param("channel"))
        waitFor("the message in the call's chat") { screen.callingHolder.chatAdapter.itemCount == 1 }

        calling.likeImg.performClick()
        waitFor("the like") { calling.likeImg.isSelected }
        assertEquals("10001", server.requests("/v1/profile/like").last().param("be_like"))
        // A like is also sent to the channel as a message whose JSON carries message_type 9.
        waitFor("the like in the call's chat room") { server.requests("/rtm/channel_message").any { it.param("text").contains("\"message_type\":9") } }

        calling.flCloseCarmer.performClick()
        // The camera toggle shows in isSelected, while the microphone toggle shows in isActivated.
        assertTrue(calling.flCloseCarmer.isSelected)
        waitFor("the camera notice to the anchor") {
            server.requests("/rtm/channel_message").any { it.param("text").contains(app.getString(R.string.user_close_camera)) }
        }
        calling.flMike.performClick()
        assertTrue(calling.flMike.isActivated)

        calling.ivVideoGift.performClick()
        waitFor("the gift drawer") { screen.supportFragmentManager.fragments.any { it is GiftDialog } }
        // Each drawer sets payEventValue.order_source to its own value, so reading it right after
        // opening shows which drawer opened. Dismissing each one before opening the next leaves a
        // single dialog to find.
        assertEquals("video_send_gift", payEventValue.order_source)
        (screen.supportFragmentManager.fragments.first { it is GiftDialog } as DialogFragment).dismiss()
        calling.ivVideoProgram.performClick()
        waitFor("the anchor's program list") { screen.supportFragmentManager.fragments.any { it is ProgramListDialog } }
        assertEquals("video_order_programme", payEventValue.order_source)
        (screen.supportFragmentManager.fragments.first { it is ProgramListDialog } as DialogFragment).dismiss()

        // Every 10 s the server is asked whether the call still runs; it does.
        waitFor("the heartbeat check", 15) { server.requests("/v2/call/check").isNotEmpty() }
        assertEquals("anchor_10001_s", server.requests("/v2/call/check").last().param("channel_name"))
        // Idling lets the heartbeat answer be handled before the state is read. State 2 is the
        // running state the other tests reach after connecting.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(2, CallRig.manager.callState)
    }

    @Test
    fun aBalanceBelowThePriceOffersDiamondsAndTheSocketEndsTheCall() {
        // 600 diamonds give room for the two deductions pushed below.
        user.diamonds = 600
        val screen = CallRig.runningIncomingCall(server, "anchor_10001_d")
        fun storeDialogs() = screen.supportFragmentManager.fragments.filterIsInstance<CoinChargeDialog>()

        // Enough for the next minute: nothing to buy; below the price: the diamond store.
        assertTrue(server.push().push(20000, 1001, deduction(600, "anchor_10001_d")))
        // A balance of 600 covers the next 60, so no store opens. 30 is below 60, so the store
        // must open, exactly once.
        assertTrue(server.push().push(20000, 1001, deduction(30, "anchor_10001_d")))
        waitFor("the diamond store") { storeDialogs().isNotEmpty() }
        assertEquals(1, storeDialogs().size)
        // The store opened by a deduction push reports "video_deduction", and the call keeps
        // running at state 2.
        assertEquals("video_deduction", payEventValue.order_source)
        assertEquals(2, CallRig.manager.callState)

        // The server can't charge on: the call ends and its summary opens.
        assertTrue(server.push().push(20000, 1000, deduction(30, "anchor_10001_d")))
        waitFor("the call to end") { CallRig.manager.callState == 0 }
        waitFor("the server's call to close") { server.calls().get("anchor_10001_d").state == "ended" }
        assertTrue(screen.isFinishing)
        assertTrue(summaryStarted())
    }

    @Test
    fun theHeartbeatEndsTheCallWhenTheBalanceRunsOut() {
        // With no free seconds and exactly one minute's price, connecting spends all 60 diamonds,
        // as the next line checks.
        user.seconds = 0
        user.diamonds = 60
        val screen = CallRig.runningIncomingCall(server, "anchor_10001_r")
        assertEquals(0, user.diamonds)
        // A minute later the next minute can't be paid.
        server.calls().age("anchor_10001_r", 60)

        // After ageing by 60 s, the next heartbeat finds the minute unpaid. The 15 s bound allows
        // for one 10 s heartbeat period. The server records closeReason "balance" and consumed 60,
        // the one paid minute.
        waitFor("the heartbeat to end the call", 15) { CallRig.manager.callState == 0 }
        val call = server.calls().get("anchor_10001_r")
        assertEquals("ended", call.state)
        assertEquals("balance", call.closeReason)
        assertEquals(60, call.consumed)
        assertTrue(screen.isFinishing)
        assertTrue(summaryStarted())
    }

    @Test
    fun blockingTheAnchorHangsUp() {
        user.diamonds = 600
        val screen = CallRig.runningIncomingCall(server, "anchor_10001_b")

        // The block goes through UserModel, not the call screen. The call must still hang up, and
        // the server must list 10001 among the user's blocked ids.
        UserModel().blockUser("10001", BlockEventPoster())
        waitFor("the call to end") { CallRig.manager.callState == 0 }
        assertTrue(server.user(20000).blocked.contains(10001))
        assertTrue(screen.isFinishing)
        assertTrue(summaryStarted())
    }
}

/*
 * An RTM message of type 6, sent from anchor 10001 to user 20000 through the stub server's relay,
 * must ring the call screen as a scripted call. Each test starts the rig in setUp and stops it in
 * tearDown, so the server and the call manager begin fresh. strategyMessage builds and delivers
 * the message, and the tests then check the screen, the manager's state and the requests the
 * server recorded. One test leaves the ring unanswered; the other picks up without funds, raises
 * the balance and posts an event so the call is placed again.
 */
package com.cb.buzzcallkit

import android.view.View
import com.cb.buzzcallkit.CallRig.waitFor
import com.cb.buzzstoreui.coin.CoinChargeDialog
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** A strategy message (msg_type 6) from anchor 10001 rings the idle user as a scripted call. */
@RunWith(RobolectricTestRunner::class)
class StrategyCallTest {
    /**
     * A new server for each test; users, recorded requests and the RTM relay are all read from it.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = CallRig.start()
    }

    @After
    fun tearDown() {
        CallRig.stop(server)
    }

    /**
     * The channel id is the sender id followed by the receiver id ("10001" + "20000"), and the
     * content is left empty.
     */
    private fun strategyMessage(id: String) {
        val message = JSONObject()
            .put("message_id", id).put("channel_id", "1000120000").put("app_id", 1)
            .put("message_type", 6).put("sender_id", "10001").put("receiver_id", "20000")
            .put("sender_name", "Asha").put("receiver_name", "Tester").put("strategy_type", "story")
            .put("message_content", "")
        // The test fails here at once if the relay refuses delivery, so later waits never run on
        // an undelivered message.
        assertTrue(server.rtm().sendFromAnchor(10001, 20000, message.toString()))
    }

    @Test
    fun theScriptedCallRingsAndEndsWhenTheUserDoesNothing() {
        strategyMessage("s-1")
        val screen = CallRig.callScreen()
        val ringing = screen.makeCallHolder.binding
        assertEquals(View.VISIBLE, ringing.pickupBtn.visibility)
        assertEquals(app.getString(R.string.receive_call), ringing.callStateTv.text.toString())
        assertEquals("strategy_call", CallRig.manager.getCallType())
        // Ringing alone sends nothing to /v2/call/point.
        assertTrue(server.requests("/v2/call/point").isEmpty())

        // State 0 is the same state that GiftInCallTest waits for when a call ends; 20 is passed
        // to waitFor instead of its default.
        waitFor("the no-action timeout", 20) { CallRig.manager.callState == 0 }
        assertEquals(app.getString(R.string.call_not_connected), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        // A scripted call that is never picked up sends no invitation to the server.
        assertTrue(server.requests("/v2/call/invited").isEmpty())
    }

    @Test
    fun pickingUpCallsTheAnchorAgainAfterARecharge() {
        // No free seconds and 10 diamonds, so the pickup cannot be paid for and the store opens.
        server.user(20000).seconds = 0
        server.user(20000).diamonds = 10
        strategyMessage("s-2")
        val screen = CallRig.callScreen()
        screen.makeCallHolder.binding.pickupBtn.performClick()

        // Too few diamonds: the diamond store.
        waitFor("the diamond store") { screen.supportFragmentManager.fragments.any { it is CoinChargeDialog } }
        // The refused pickup still sent an invitation, tagged with the scripted call's page and
        // the anchor's id.
        assertEquals("strategy_call", server.requests("/v2/call/invited").last().param("page_location"))
        assertEquals("10001", server.requests("/v2/call/invited").last().param("remote_id"))

        // The user bought diamonds: the call is made again.
        server.user(20000).diamonds = 600
        // Posting this event on the default bus is what makes the app call again, with the balance
        // now at 600.
        EventBus.getDefault().post(EventMessage(9001))
        waitFor("the invitation at the relay") { server.rtm().invites().values.any { it.callee == "10001" && it.state == "sent" } }
        // Two invitations: the refused one and the retry.
        assertEquals(2, server.requests("/v2/call/invited").size)
        // The state after the invitation has gone out and before any answer; PushCallTest sees 2
        // once a call runs.
        assertEquals(1, CallRig.manager.callState)
    }
}

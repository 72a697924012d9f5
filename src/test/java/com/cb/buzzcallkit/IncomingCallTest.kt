/*
 * Has anchors call user 20000 through CallRig.anchorCalls and checks three outcomes: picking up,
 * declining, and receiving the call while the app is in the background. The foreground tests take
 * the ringing screen from CallRig.callScreen and act through its makeCallHolder binding. The
 * invitation's state at server.rtm() shows how the app answered. Each test gets a fresh server in
 * setUp and releases it in tearDown.
 */
package com.cb.buzzcallkit

import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.cb.buzzcallkit.CallRig.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Anchor 10001 calls the seed user 20000 over RTM; the user picks up or declines. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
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

    @Test
    fun theInvitationRingsAndPickingUpJoinsTheCall() {
        server.user(20000).diamonds = 600
        // The returned key indexes server.rtm().invites() for the state check after answering.
        val invitation = CallRig.anchorCalls(server, 10001, "anchor_10001_a")

        val screen = CallRig.callScreen()
        val ringing = screen.makeCallHolder.binding
        assertEquals(app.getString(R.string.receive_call), ringing.callStateTv.text.toString())
        assertEquals(View.VISIBLE, ringing.pickupBtn.visibility)
        // Before the user acts, the app reports the received invite at /v2/call/point with
        // point_type receive_invite and the channel.
        waitFor("the receipt") { server.requests("/v2/call/point").isNotEmpty() }
        assertEquals("receive_invite", server.requests("/v2/call/point").last().param("point_type"))
        assertEquals("anchor_10001_a", server.requests("/v2/call/point").last().param("channel_name"))
        waitFor("the anchor's card") { ringing.remoteNameTv.text.toString() == "Asha" }

        ringing.pickupBtn.performClick()
        // The call timer's text is the first sign that the screen switched to the running layout.
        waitFor("the running call") { screen.callingHolder.binding.callTimeTv.text.isNotEmpty() }
        assertEquals("anchor_10001_a", server.requests("/v2/call/accept").last().param("channel_name"))
        assertEquals("accepted", server.rtm().invites()[invitation]!!.state)
        val call = server.calls().get("anchor_10001_a")
        assertEquals("connected", call.state)
        // Accepting charges the first minute at once: 600 minus 60 leaves 540. Exactly one remote
        // view is attached to flRemoteView.
        assertEquals(540, server.user(20000).diamonds)
        assertEquals(2, CallRig.manager.callState)
        assertEquals(View.VISIBLE, screen.callingHolder.binding.root.visibility)
        assertEquals(1, screen.callingHolder.binding.flRemoteView.childCount)
    }

    @Test
    fun decliningRefusesAtTheServerAndTheScreenClosesWithoutAnAd() {
        val invitation = CallRig.anchorCalls(server, 10001, "anchor_10001_b")
        val screen = CallRig.callScreen()
        // The server allows ads on calls for this user; the ad stand-ins never have one ready.
        waitFor("the call ads' eligibility") { screen.presenter!!.isShowAd }

        screen.makeCallHolder.binding.declineBtn.performClick()
        // The decline asks for confirmation. The refusal reaches /v2/call/refused and the RTM
        // invite only after it is confirmed.
        CallRig.confirm(screen)
        waitFor("the screen to close") { screen.isFinishing }
        assertEquals("anchor_10001_b", server.requests("/v2/call/refused").last().param("channel_name"))
        assertEquals("refused", server.rtm().invites()[invitation]!!.state)
        assertEquals(0, CallRig.manager.callState)
        assertEquals(app.getString(R.string.call_refused), ShadowToast.getTextOfLatestToast())
        // A call that never ran has no summary.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun inTheBackgroundTheInvitationPostsTheCallNotification() {
        // In the background no call screen is started. The invitation appears as a notification on
        // the "call" channel with the anchor's id 10002 as its notification id, while the manager
        // stays at state 1.
        CallRig.toBackground()
        CallRig.anchorCalls(server, 10002, "anchor_10002_c")

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor("the call notification") { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.last()
        assertEquals("call", notification.channelId)
        assertEquals(app.getString(R.string.receive_call), shadowOf(notification).contentText)
        assertTrue(notifications.getNotification(10002) != null)
        assertEquals(1, CallRig.manager.callState)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

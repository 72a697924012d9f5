/*
 * Covers outgoing calls from user 20000, who gets 600 diamonds in setUp, that do not end as a
 * normal answered RTC call. Each call starts through CallingServiceProvider.call with a page
 * location and an anchor id. The tests then answer or inspect the RTM invitations on the server,
 * make the anchor busy by placing another user's call first, or mark an anchor as recorded so the
 * app plays her video. Checks compare callState, toasts, server call records, and invitation
 * counts before and after.
 */
package com.cb.buzzcallkit

import billing.BillingLogPayload
import com.cb.buzzcallkit.CallRig.waitFor
import com.cb.router.provider.CallingServiceProvider
import com.net.httpworker.repository.UserRepo
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import user.UserManager

/** The outgoing call's other ends: the anchor refuses the user's call, or is busy in another user's call (6015). */
@RunWith(RobolectricTestRunner::class)
class OutgoingCallBranchesTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = CallRig.start()
        server.user(20000).diamonds = 600
    }

    @After
    fun tearDown() {
        CallRig.stop(server)
    }

    @Test
    fun theAnchorRefusesAndTheCallEnds() {
        CallingServiceProvider.call("double_list_page", "10001")
        val screen = CallRig.callScreen()
        // The invitation is found by callee because the app's request creates its id, which is not
        // known in advance.
        waitFor("the invitation at the relay") { server.rtm().invites().values.any { it.callee == "10001" && it.state == "sent" } }
        val invite = server.rtm().invites().values.first { it.callee == "10001" }

        // Answers as the anchor with a refusal and an empty extra string.
        assertTrue(server.rtm().answerInvite(invite.id, false, ""))
        waitFor("the call to end") { CallRig.manager.callState == 0 }
        assertEquals(app.getString(R.string.call_refused), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
        // The anchor is free again for the next call.
        CallingServiceProvider.call("double_list_page", "10001")
        // A second call to the same anchor must create a new invitation, so a count of 2 shows the
        // refused call freed her.
        waitFor("the second invitation") { server.rtm().invites().values.count { it.callee == "10001" } == 2 }
    }

    @Test
    fun aBusyAnchorGetsTheBusyMessage() {
        // Another user is calling anchor 10001.
        val other = BillingLogPayload().apply { putField("type_id", 3); putField("third_token", "busy-test") }
        val caller = UserRepo.userService.socialLogin(other.toRequestBody())!!.blockingFirst().data!!
        val token = UserManager.getInstance().getToken()
        UserManager.getInstance().setToken(caller.token)
        server.user(caller.user.id).diamonds = 600
        val invite = BillingLogPayload().apply { putField("remote_id", 10001); putField("page_location", "double_list_page") }
        // This invite is sent as the other user and must succeed, leaving anchor 10001 in that
        // user's call.
        assertTrue(CallRig.manager.callModel.callService.inviteCall(invite.toRequestBody()).blockingFirst().isSuccess)
        UserManager.getInstance().setToken(token)
        // Counted after the other user's invite, so an unchanged count below shows the seed user's
        // attempt sent no invitation.
        val invites = server.rtm().invites().size

        CallingServiceProvider.call("anchor_profile_page", "10001")
        waitFor("the busy message") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.the_other_busy) }
        // The busy answer leaves no call record for user 20000 and starts no activity.
        assertTrue(server.calls().all().none { it.userId == 20000 })
        assertEquals(0, CallRig.manager.callState)
        assertEquals(invites, server.rtm().invites().size)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aRealAnchorRingsOnPastTheRecordedVideoCheck() {
        val errors = java.util.Collections.synchronizedList(ArrayList<Throwable>())
        // Every error reaching RxJava's global handler during the call is collected, so an error
        // from the recorded-video check fails the assertion below instead of passing unnoticed.
        // The finally block resets the handler.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            CallingServiceProvider.call("double_list_page", "10001")
            CallRig.callScreen()
            // Her card request, with be_like 10001, marks the moment the 2 s check is timed from.
            waitFor("her card") { server.requests("/v1/user/profile").any { it.param("be_like") == "10001" } }
            // 2 s after her card loaded the app checks whether she is a recorded anchor; she has no call videos.
            val loaded = System.currentTimeMillis()
            // Waiting 3 s past the card gives the 2 s check time to run. Afterwards there must be
            // no errors and the call must still be ringing at state 1.
            waitFor("the check") { System.currentTimeMillis() - loaded > 3000 }
            assertEquals(emptyList<String>(), errors.map { it.toString() })
            assertEquals(1, CallRig.manager.callState)
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
    }

    @Test
    fun aRecordedAnchorPlaysHerVideoInsteadOfRtc() {
        val video = server.url() + "/static/call/10005.mp4"
        // Marks anchor 10005 as recorded, with a video served by the same server.
        server.calls().recordedAnchor(10005, video)
        CallingServiceProvider.call("double_list_page", "10005")
        val screen = CallRig.callScreen()
        val player = screen.callingHolder.binding.videoPlayer

        // No one answers: 2 s after her card loaded the call runs on her recorded video.
        waitFor("the recorded video") { player.visibility == View.VISIBLE }
        assertEquals(video, player.mUrl)
        // State 2 with isRealCall false means the call runs on the recorded video while the RTM
        // invitation is still "sent", unanswered.
        assertEquals(2, CallRig.manager.callState)
        assertFalse(CallRig.manager.callInfo!!.isRealCall)
        val call = server.calls().all().last()
        assertEquals("sent", server.rtm().invites().values.first { it.channel == call.channel }.state)

        screen.callingHolder.binding.ivCallClose.performClick()
        CallRig.confirm(screen)
        // A call on a recorded video is ended through /v2/call/stop, and the server's call record
        // turns "ended".
        waitFor("the call to end") { CallRig.manager.callState == 0 && server.requests("/v2/call/stop").isNotEmpty() }
        assertEquals(call.channel, server.requests("/v2/call/stop").last().param("channel_name"))
        assertEquals("ended", call.state)
    }
}

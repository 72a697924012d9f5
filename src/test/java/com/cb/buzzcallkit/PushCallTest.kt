package com.cb.buzzcallkit

import android.content.Intent
import app.Run
import com.cb.buzzcallkit.CallRig.waitFor
import com.cb.buzzhomeui.activity.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The user taps the push of anchor 10001's call; the app starts from it and takes the call. */
@RunWith(RobolectricTestRunner::class)
class PushCallTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = CallRig.start(rtm = false, screen = false)
    }

    @After
    fun tearDown() {
        CallRig.stop(server)
    }

    @Test
    fun thePushStartsTheCallThatTheInvitationThenRings() {
        server.user(20000).diamonds = 600
        CallRig.toBackground()
        val expire = System.currentTimeMillis() / 1000 + 60
        val call = JSONObject().put("ago_id", "local-agora-app-id").put("rtm", CallRig.rtmToken())
            .put("remote_id", "10001").put("time", expire - 60).put("expire", expire)
        val push = JSONObject().put("type", 1).put("call", call).toString()
        // The anchor's app invites the user once the user is on RTM again, while the app starts.
        val anchor = Thread {
            val end = System.currentTimeMillis() + Run.BOUND_MS
            while (!server.rtm().isOnline(20000) && System.currentTimeMillis() < end) Thread.sleep(20)
            CallRig.anchorCalls(server, 10001, "anchor_10001_p")
        }
        anchor.start()
        val pushed = System.currentTimeMillis()
        CallRig.opened(Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("data", push)).setup())
        anchor.join()

        // The app turns the call buttons off 1 s after the push, before the call screen shows here.
        waitFor("the push to settle") { System.currentTimeMillis() - pushed > 1500 }
        val screen = CallRig.callScreen()
        assertEquals("10001", CallRig.manager.getOppositeId())
        assertEquals("push", CallRig.manager.getCallType())
        screen.makeCallHolder.binding.pickupBtn.performClick()
        waitFor("the running call") { screen.callingHolder.binding.callTimeTv.text.isNotEmpty() }
        assertEquals("connected", server.calls().get("anchor_10001_p").state)
        // The 5 s wait for a pushed call's invitation ended when it came: the call goes on.
        waitFor("the push wait to pass") { System.currentTimeMillis() - pushed > 6500 }
        assertEquals(2, CallRig.manager.callState)
    }
}

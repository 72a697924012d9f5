/*
 * Drives a running call from hang-up to VideoFinishActivity and checks the summary against the
 * StubServer. setUp registers the test on the default EventBus, so onEvent records every
 * EventMessage code into events; tearDown unregisters it before CallRig.stop releases the server.
 * The test first ends the call at /v2/call/close. It then builds the summary from the Intent the
 * app started and waits for its cost, the anchor card and the tags to load. Finally it checks the
 * rating the server stored for the channel.
 */
package com.cb.buzzcallkit

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cb.buzzcallkit.CallRig.waitFor
import com.cb.buzzcallkit.ui.VideoFinishActivity
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** After the user hangs up a call with anchor 10001, the summary shows what it cost and takes a rating. */
@RunWith(RobolectricTestRunner::class)
class CallSummaryTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so this list only holds codes posted during the
     * current test.
     */
    private val events = ArrayList<Int>()

    @Subscribe
    fun onEvent(event: EventMessage) {
        events.add(event.code)
    }

    @Before
    fun setUp() {
        server = CallRig.start()
        // Registration happens before the call starts, so the code checked after sending the
        // rating cannot be missed.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        CallRig.stop(server)
    }

    @Test
    fun theSummaryShowsTheCostAndSendsTheRating() {
        // With 600 diamonds and a price of 60 a minute, the first minute leaves 540. These are the
        // values the summary must show below.
        server.user(20000).diamonds = 600
        val screen = CallRig.runningIncomingCall(server, "anchor_10001_f")
        screen.callingHolder.binding.ivCallClose.performClick()
        // The close button opens a confirmation dialog, and the call ends only after
        // CallRig.confirm accepts it.
        CallRig.confirm(screen)
        // This waits for both the local state and the server request, so the next line never reads
        // an empty request list.
        waitFor("the call to end") { CallRig.manager.callState == 0 && server.requests("/v2/call/close").isNotEmpty() }
        assertEquals("anchor_10001_f", server.requests("/v2/call/close").last().param("channel_name"))
        var started: android.content.Intent? = null
        // nextStartedActivity removes the Intent from the queue, so it is kept in started for
        // building the activity below.
        waitFor("the summary") { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(VideoFinishActivity::class.java.name, started!!.component!!.className)

        // The summary is built from the exact Intent the app started, so it receives whatever
        // extras the app put in it.
        val summary = Robolectric.buildActivity(VideoFinishActivity::class.java, started).setup().get()
        fun text(id: Int) = summary.findViewById<TextView>(id)!!.text.toString()
        // The cost is 60 for one charged minute. The longer 10 s bound allows for the
        // /v2/call/income request asserted on below.
        waitFor("the call's cost", 10) { text(R.id.tv_video_consumed) == "60" }
        assertEquals("540", text(R.id.tv_video_balance))
        assertEquals("anchor_10001_f", server.requests("/v2/call/income").last().param("channel_name"))
        waitFor("the anchor's card") { text(R.id.user_name_tv) == "Asha" }
        val tags = summary.findViewById<RecyclerView>(R.id.score_text_recycler)!!
        // Three tags show before the dislike button is pressed, and two after it.
        waitFor("the praise tags") { tags.childCount == 3 }

        // Sending without a tag only asks for one.
        summary.findViewById<TextView>(R.id.tv_finish_confirm)!!.performClick()
        waitFor("the request for a tag") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.str_please_select_reason) }
        // Without a chosen tag, confirming only shows the toast and the screen stays open.
        assertFalse(summary.isFinishing)

        summary.findViewById<android.view.View>(R.id.score_dislike_btn)!!.performClick()
        waitFor("the dislike tags") { tags.childCount == 2 }
        // This picks the second dislike tag. For this choice the server later records maid "12"
        // and marks_type 2.
        tags.getChildAt(1).findViewById<TextView>(R.id.score_tv)!!.performClick()
        summary.findViewById<TextView>(R.id.tv_finish_confirm)!!.performClick()
        assertTrue(summary.isFinishing)
        // Code 9018 must already be posted by the time confirming finishes the screen.
        assertTrue(events.contains(9018))
        // mark stays null until the rating request reaches the server, so it is polled instead of
        // read at once.
        waitFor("the rating at the server") { server.calls().get("anchor_10001_f").mark != null }
        val mark = server.calls().get("anchor_10001_f").mark
        assertEquals("12", mark.get("maid").asString)
        assertEquals(2, mark.get("marks_type").asInt)
        assertEquals(10001, mark.get("anchor_id").asInt)
    }
}

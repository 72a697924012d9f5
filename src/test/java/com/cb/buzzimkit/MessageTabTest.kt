/*
 * Covers the Message tab and the chat screen end to end. The first test opens the main screen by
 * its route, picks the Message tab and sends an anchor's RTM text. It then waits for the All page
 * to list that text and checks the All(1) title and the advert request. The second test opens
 * ChattingActivity for 10001, types and sends a text, and checks three things: the text reaches
 * the anchor's inbox, it went out in one sendV1 request with the right ids, and it shows as a row.
 * waitFor and shows are local helpers; the other classes use ChatUser's.
 */
package com.cb.buzzimkit

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.buzzimkit.ui.ConversationFragment
import com.cb.buzzimkit.ui.MessageFragment
import com.ui.view.ScaleTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONObject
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

/**
 * The Message tab against the stand-in backend, as the seed user 20000 logged in over RTM: the main screen's Message tab
 * (chosen in the bottom bar) lists the conversation when the anchor 10001 writes, and a text sent on
 * the chat screen reaches the anchor and stays in the chat.
 */
@RunWith(RobolectricTestRunner::class)
class MessageTabTest {
    private lateinit var server: StubServer

    /**
     * Checks condition; while it is false, it runs the main looper's queued tasks, fails once
     * Run.BOUND_MS has passed and sleeps 20 ms so background threads can progress. After success
     * it idles once more, so work queued by the last step has run.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + Run.BOUND_MS
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shows(list: RecyclerView, id: Int, text: String): Boolean {
        // Measures and lays the list out at 1080 by 1920 so the RecyclerView creates and binds
        // rows even without a window; then any child whose id view shows exactly text makes it
        // true.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() == text }
    }

    /** Logs 20000 in, then into RTM as IMAppInitializer does once the main screen is created. */
    @Before
    fun loggedInUser() {
        server = StubServer().start().useForApp()
        ChatUser.login(server)
    }

    @After
    fun stop() {
        server.shutdown()
    }

    @Test
    fun aReceivedMessageIsListedInTheAllTab() {
        // Navigating by route starts the main activity; Run.nextStarted picks up that intent, and
        // Run.open builds the activity from it.
        ARouter.getInstance().build("/home/main/activity").navigation()
        val main = Run.open(Run.nextStarted()!!) as AppCompatActivity
        // rl_message is the bottom bar's Message entry; the MessageFragment it selects is tagged
        // f1 in the main pager.
        main.findViewById<View>(com.cb.buzzhomeui.R.id.rl_message)!!.performClick()
        val tab = main.supportFragmentManager.findFragmentByTag("f1") as MessageFragment
        // ViewPager2 tags its pages f0..f4; page 0 is the "All" list.
        waitFor("the conversation list") {
            (tab.childFragmentManager.findFragmentByTag("f0") as? ConversationFragment)?.view
                ?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter != null
        }
        val list = tab.childFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

        // channel_id is the anchor's and the user's ids joined, anchor first.
        val text = JSONObject()
            .put("message_id", "m-10001-1").put("channel_id", "1000120000").put("app_id", 1)
            .put("message_type", 1).put("sender_id", "10001").put("receiver_id", "20000")
            .put("sender_name", "Anchor").put("receiver_name", "User").put("strategy_type", "normal")
            .put("message_content", "Hello from the anchor")
        // sendFromAnchor must report true before the list is waited on.
        assertTrue(server.rtm().sendFromAnchor(10001, 20000, text.toString()))

        waitFor("the conversation row") { shows(list, R.id.tv_message, "Hello from the anchor") }
        val navigator = tab.viewBinding!!.magicIndicator.navigator as CommonNavigator
        // The count in the All title is 1 for the single conversation.
        assertEquals("All(1)", (navigator.getPagerTitleView(0) as ScaleTitleView).text.toString())
        // The tab asked for its banner ads (type 4).
        assertEquals("4", server.requests("/v1/adverts/list").last().param("type"))
    }

    @Test
    fun aTextSentOnTheChatScreenReachesTheAnchorAndStaysInTheChat() {
        val app = RuntimeEnvironment.getApplication()
        val chat = Run.open(Intent(app, ChattingActivity::class.java).putExtra("peerId", "10001"))
        // The text is typed only after the chat has asked for the profile and the account.
        Run.rest(server) { server.requests("/v1/user/profile").isNotEmpty() && server.requests("/v1/user/account").isNotEmpty() }
        chat.requireViewById<EditText>(R.id.et_message_input).setText("Hi, are you free?")
        chat.requireViewById<View>(R.id.iv_send).performClick()

        waitFor("the anchor's inbox") {
            server.rtm().inbox(10001).any { it.toString().contains("Hi, are you free?") }
        }
        // payload is a JSON string; single() also checks that the text went out in exactly one
        // request.
        val sent = JSONObject(server.requests("/v1/message/sendV1").single().param("payload"))
        assertEquals("20000", sent.getString("sender_id"))
        assertEquals("10001", sent.getString("receiver_id"))
        // The sent row is searched for in the chat's own list, by the tv_message_content text.
        waitFor("the sent row") { shows(chat.requireViewById(R.id.recyclerView), R.id.tv_message_content, "Hi, are you free?") }
    }
}

/*
 * Checks that tapping a conversation on the Message tab opens that anchor's chat. Unlike the other
 * chat tests, login goes through Run.boot and CallRig, and the main screen is opened through
 * ARouter before the Message tab is chosen. The test waits for the tab's first page list to get an
 * adapter, sends one message from each of two anchors over the RTM relay, and waits for both rows.
 * It then taps each row in turn and checks the Intent that was started.
 */
package com.cb.buzzimkit

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.buzzcallkit.CallRig
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.buzzimkit.ui.ConversationFragment
import com.cb.buzzimkit.ui.MessageFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** With two anchors' conversations on the Message tab (below its header row), tapping each opens that anchor's chat. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {
    private lateinit var server: StubServer

    @Before
    fun loggedInUser() {
        server = StubServer().start().useForApp()
        // The app is booted first, then the user logs in, then RTM logs in.
        Run.boot()
        CallRig.logIn()
        CallRig.rtmLogIn()
    }

    @After
    fun stop() {
        server.shutdown()
    }

    /**
     * Every message from an anchor gets the same id, m-<anchor>-1, so each anchor is written once
     * per test.
     */
    private fun write(anchor: Int, text: String) {
        val message = JSONObject()
            .put("message_id", "m-$anchor-1").put("channel_id", "${anchor}20000").put("app_id", 1)
            .put("message_type", 1).put("sender_id", "$anchor").put("receiver_id", "20000")
            .put("sender_name", "Anchor").put("receiver_name", "User").put("strategy_type", "normal")
            .put("message_content", text)
        // Fails the test when the relay refuses the send.
        assertTrue(server.rtm().sendFromAnchor(anchor, 20000, message.toString()))
    }

    /** The list's row that shows [text], laid out as the screen would. */
    private fun row(list: RecyclerView, text: String): View? {
        // A measure spec of 0 is UNSPECIFIED with size 0; the layout then gives the list a 1080 ×
        // 1920 frame.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_message)?.text?.toString() == text }
    }

    @Test
    fun tappingAConversationOpensThatAnchorsChat() {
        ARouter.getInstance().build("/home/main/activity").navigation()
        val main = Run.open(Run.nextStarted()!!) as AppCompatActivity
        main.findViewById<View>(com.cb.buzzhomeui.R.id.rl_message)!!.performClick()
        val tab = main.supportFragmentManager.findFragmentByTag("f1") as MessageFragment
        var list: RecyclerView? = null
        // Polls until page f0 exists, is a ConversationFragment and its list has an adapter; the
        // list is kept in the outer var for later use.
        Run.rest(server) {
            list = (tab.childFragmentManager.findFragmentByTag("f0") as? ConversationFragment)?.view
                ?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter != null }
            list != null
        }
        write(10001, "Hello from Asha")
        write(10002, "Hello from Priya")
        // Both rows must be laid out before any tap.
        Run.rest(server) { row(list!!, "Hello from Asha") != null && row(list!!, "Hello from Priya") != null }

        for ((text, anchor) in listOf("Hello from Asha" to "10001", "Hello from Priya" to "10002")) {
            row(list!!, text)!!.performClick()
            // Run.next returns the Intent the tap started, and each assertion message names the
            // row being checked.
            val chat = Run.next(server)
            assertEquals(text, ChattingActivity::class.java.name, chat?.component?.className)
            assertEquals(text, anchor, chat!!.getStringExtra("peerId"))
        }
    }
}

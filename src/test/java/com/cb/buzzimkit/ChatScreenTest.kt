/*
 * Opens ChattingActivity under Robolectric against a StubServer and checks what the chat screen
 * shows and sends, with user 20000 logged in before each test and the server shut down after.
 * Incoming messages are sent with ChatUser.textFrom over the RTM relay. The tests then wait on the
 * list's laid-out rows, or on requests and state the server recorded. The lock-bar test builds the
 * activity through a Robolectric controller instead of Run.open, so it can pause and resume the
 * screen before each check of the bar.
 */
package com.cb.buzzimkit

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cb.buzzstoreui.vip.VipChargeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.cb.buzzimkit.ChatUser.row
import com.cb.buzzimkit.ChatUser.waitFor
import com.cb.buzzimkit.ui.ChattingActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The chat screen's intimacy header, read receipts and the chat lock. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    private lateinit var server: StubServer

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
    fun theHeaderShowsTheIntimacyAndAMessageReadInTheOpenChatIsReported() {
        // The chat opens before any message exists, and the header is awaited first.
        val chat = Run.open(Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10001"))
        // Seeded intimacy with 10001: 40.
        waitFor("the intimacy header") { chat.requireViewById<TextView>(R.id.intimate_value_tv).text.toString() == "40°C" }
        // The message arrives while the chat is open, so showing it there is what triggers the
        // read report.
        ChatUser.textFrom(server, 10001, "Read this")
        waitFor("the row") { row(chat.requireViewById<RecyclerView>(R.id.recyclerView), R.id.tv_message_content, "Read this") != null }
        // reads is keyed by the reader 20000, then by the sender 10001.
        waitFor("the read report") { server.chats().reads[20000]?.get(10001) != null }
    }

    @Test
    fun theLockBarStopsAUserWhoIsNoVipOnceTheFreeMessagesAreUsedAndLiftsForAVip() {
        // setup() runs the activity up to resumed, and the controller is kept so the screen can
        // later be paused and resumed.
        val screen = Robolectric.buildActivity(ChattingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10001")).setup()
        val chat = screen.get()
        val lock = chat.requireViewById<View>(R.id.llLock)
        // The bar's hidden state is only asserted once the first limit check has reached the
        // server, so the assertion does not run ahead of it.
        waitFor("the first limit check") { server.requests("/v1/user/viplimit_check").isNotEmpty() }
        assertFalse(lock.isShown)
        // The seed's 10 free messages.
        for (i in 1..10) {
            chat.requireViewById<EditText>(R.id.et_message_input).setText("Message $i")
            chat.requireViewById<View>(R.id.iv_send).performClick()
            waitFor("message $i at the server") { server.requests("/v1/message/sendV1").size == i }
        }
        // The lock bar is expected only after this pause and resume, not straight after the tenth
        // send.
        screen.pause().resume()
        waitFor("the lock bar") { lock.isShown }
        assertEquals("Free messages are used up, become a VIP to keep chatting", chat.requireViewById<TextView>(R.id.tv_unlock_tips).text.toString())
        // The unlock button in the bar opens the VIP paywall.
        chat.requireViewById<View>(R.id.tvUnlock).performClick()
        waitFor("the VIP paywall") { (chat as AppCompatActivity).supportFragmentManager.fragments.any { it is VipChargeDialog } }

        // VIP state 1 on the server, followed by another pause and resume, should hide the bar.
        server.user(20000).vipState = 1
        screen.pause().resume()
        waitFor("the lock bar to go") { !lock.isShown }
    }

    @Test
    fun aSendRefusedForNoFriendshipShowsTheAddFriendTip() {
        // 10003 has no intimacy with the user, so with friends-only chat the server refuses (10001).
        server.settings().addProperty("chat_friends_only", true)
        // With chat_friends_only set, the send to 10003 is refused.
        val chat = Run.open(Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10003"))
        chat.requireViewById<EditText>(R.id.et_message_input).setText("Hello")
        chat.requireViewById<View>(R.id.iv_send).performClick()
        val list = chat.requireViewById<RecyclerView>(R.id.recyclerView)
        // The tip is its own row in the list, found by its tvAddFriendTips view.
        waitFor("the add-friend tip") { ChatUser.rows(list).any { it.findViewById<View>(R.id.tvAddFriendTips) != null } }
        val tip = ChatUser.rows(list).firstNotNullOf { it.findViewById<TextView>(R.id.tvAddFriendTips) }
        assertEquals("Sending failed, please add friends", tip.text.toString())
    }

    /**
     * Collects every TextView in v's subtree, depth first; views that are neither a TextView nor a
     * ViewGroup add nothing.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aStoryOptionTappedIsAnsweredToTheServer() {
        // options is a JSON string holding an array of objects, each with an id and a text.
        val story = org.json.JSONObject().put("extra_id", "301").put("options", "[{\"id\":7,\"text\":\"Yes, let's talk\"},{\"id\":8,\"text\":\"Not now\"}]")
        ChatUser.textFrom(server, 10002, "Do you like music?", fields = story)
        waitFor("the message in the local store") { ChatUser.conversationWith("10002") != null }
        val chat = Run.open(Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10002"))
        val list = chat.requireViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the story's options") { ChatUser.rows(list).flatMap { texts(it) }.any { it.text.toString() == "Yes, let's talk" } }
        ChatUser.rows(list).flatMap { texts(it) }.first { it.text.toString() == "Yes, let's talk" }.performClick()
        // Tapping "Yes, let's talk" must record the answer ["7"] for 20000: that option's id, as a
        // string.
        waitFor("the answer at the server") { server.chats().answers[20000] == listOf("7") }
    }

    @Test
    fun aReceivedMessageIsTranslated() {
        ChatUser.textFrom(server, 10004, "hola")
        waitFor("the message in the local store") { ChatUser.conversationWith("10004") != null }
        val chat = Run.open(Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10004"))
        val list = chat.requireViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the row") { row(list, R.id.tv_message_content, "hola") != null }
        // The translate button sits on the same row as the original text.
        row(list, R.id.tv_message_content, "hola")!!.requireViewById<View>(R.id.translate_btn).performClick()
        // The translation shows in the row's own translate text view, and the stub server gives
        // "Hello".
        waitFor("the translation") { row(list, R.id.tv_message_translate, "Hello") != null }
    }

    @Test
    fun theOfficialVipExpiryMessageOpensTheVipStore() {
        val official = org.json.JSONObject().put("official_content",
            org.json.JSONObject().put("type", "expire").put("content", "Your VIP has expired").put("vip_end_time", "2026-12-01"))
        // Message type 15 with official_content of type "expire" is the official VIP-expiry
        // message.
        ChatUser.textFrom(server, 10000, "[vip]", type = 15, fields = official)
        waitFor("the message in the local store") { ChatUser.conversationWith("10000") != null }
        val chat = Run.open(Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10000")) as AppCompatActivity
        val list = chat.requireViewById<RecyclerView>(R.id.recyclerView)
        // The official row is found by its tvVipGo button, not by text.
        waitFor("the official message") { ChatUser.rows(list).any { it.findViewById<View>(R.id.tvVipGo) != null } }
        ChatUser.rows(list).first { it.findViewById<View>(R.id.tvVipGo) != null }.requireViewById<View>(R.id.tvVipGo).performClick()
        waitFor("the VIP store") { chat.supportFragmentManager.fragments.any { it is VipChargeDialog } }
    }
}

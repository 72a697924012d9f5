/*
 * Follows a gift request from anchor 10001 until the gift is paid and sent back. The anchor's
 * type-13 message carries a Rose priced 10 in gift_content. Once it is stored, the chat is opened,
 * the row's ivBottomBg is tapped and SendSuperLikeDialog's Send is pressed. The checks read the
 * server: one sendDemand for gift 1 to 10001, diamonds going from 100 to 90, and an RTM message to
 * the anchor that carries both the demand's message_id and the asking message's id, ask-rose.
 */
package com.cb.buzzimkit

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.cb.buzzimkit.ChatUser.waitFor
import com.cb.buzzimkit.databinding.DialogSendSuperLikeBinding
import com.cb.buzzimkit.dialog.SendSuperLikeDialog
import com.cb.buzzimkit.ui.ChattingActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The anchor asks for a gift (message type 13); tapping its row opens SendSuperLikeDialog, whose Send sends it. */
@RunWith(RobolectricTestRunner::class)
class SuperLikeGiftTest {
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
    fun theAskedGiftIsSentFromTheSuperLikeDialog() {
        // 100 diamonds pay for the 10-diamond Rose and leave 90, the balance checked at the end.
        server.user(20000).diamonds = 100
        val rose = JSONObject().put("id", 1).put("name", "Rose").put("price", 10)
        // gift_content holds the gift as a JSON string, not as an object; the fixed id ask-rose
        // lets the final message be matched to this one.
        ChatUser.textFrom(server, 10001, "[gift]", type = 13, fields = JSONObject().put("gift_content", rose.toString()), id = "ask-rose")
        waitFor("the message in the local store") { ChatUser.conversationWith("10001") != null }
        val chat = Run.open(Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10001")) as AppCompatActivity
        val list = chat.requireViewById<RecyclerView>(R.id.recyclerView)
        // Found by the tvGiftTitle text Rose, the name set in gift_content.
        waitFor("the asked gift's row") { ChatUser.row(list, R.id.tvGiftTitle, "Rose") != null }
        ChatUser.row(list, R.id.tvGiftTitle, "Rose")!!.requireViewById<View>(R.id.ivBottomBg).performClick()

        // Run.waitFor returns the value the lambda finds; the view check skips a dialog whose view
        // has not been created yet.
        val dialog = Run.waitFor("the super like dialog") { chat.supportFragmentManager.fragments.firstOrNull { it is SendSuperLikeDialog && it.view != null } }
        // bind attaches the generated binding to the existing view to reach its widgets.
        val binding = DialogSendSuperLikeBinding.bind(dialog.requireView())
        assertEquals("Rose", binding.tvSuperLikeTitle.text.toString())
        binding.btnSend.performClick()

        // Waiting on giftsSent first means sendDemand has been answered before single() is taken.
        waitFor("the gift at the server") { server.user(20000).giftsSent.isNotEmpty() }
        val sent = server.requests("/v1/gifts/sendDemand").single()
        assertEquals("1", sent.param("gift_id"))
        assertEquals("10001", sent.param("dst_id"))
        assertEquals(90, server.user(20000).diamonds)
        // The gift message reaches the anchor, naming the message that asked for it.
        val gift = Run.waitFor("the gift message") { server.rtm().inbox(10001).firstOrNull { it.toString().contains(sent.param("message_id")) } }
        assertEquals(true, gift.toString().contains("ask-rose"))
    }
}

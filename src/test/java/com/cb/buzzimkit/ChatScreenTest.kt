package com.cb.buzzimkit

import android.content.Intent
import android.widget.TextView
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

/** I7: the chat screen's intimacy header and read receipts. */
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
        val chat = Run.open(Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10001"))
        // Seeded intimacy with 10001: 40.
        waitFor("the intimacy header") { chat.requireViewById<TextView>(R.id.intimate_value_tv).text.toString() == "40°C" }
        ChatUser.textFrom(server, 10001, "Read this")
        waitFor("the row") { row(chat.requireViewById<RecyclerView>(R.id.recyclerView), R.id.tv_message_content, "Read this") != null }
        waitFor("the read report") { server.chats().reads[20000]?.get(10001) != null }
    }
}

/*
 * Checks that HistoryRecordActivity lists a video that a card unlocked earlier. The test gives
 * user 20000 one card, then posts a card order straight through UserRepo's service to the stub
 * server. It then opens the history screen, waits for the row and checks that the list asked for
 * page 1.
 */
package com.cb.buzzimkit

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.Run
import billing.BillingLogPayload
import com.cb.buzzimkit.ChatUser.row
import com.cb.buzzimkit.ChatUser.waitFor
import com.cb.buzzimkit.ui.HistoryRecordActivity
import com.net.httpworker.repository.UserRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The watched-video history lists the videos the user unlocked with a card. */
@RunWith(RobolectricTestRunner::class)
class HistoryRecordTest {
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
    fun theHistoryListsTheUnlockedVideo() {
        // Earlier, a card unlocked the anchor 10001's video 501.
        server.user(20000).cardNum = 1
        val order = BillingLogPayload().apply { putField("anchor_id", 10001); putField("video_id", 501); putField("card_type", "video") }
        // blockingFirst waits for the reply, so the order is on the server before the history
        // screen asks for its list.
        UserRepo.userService.addCardOrder(order.toRequestBody()).blockingFirst()

        val history = Run.open(Intent(RuntimeEnvironment.getApplication(), HistoryRecordActivity::class.java))
        val list = history.requireViewById<RecyclerView>(R.id.rvRecordList)
        // The row is recognised by the text 12 in its tvLikeNum view.
        waitFor("the unlocked video") { row(list, R.id.tvLikeNum, "12") != null }
        // last() takes the most recent list request; the first load must ask for page 1.
        assertEquals("1", server.requests("/v1/user/card/list_order").last().param("page"))
    }
}

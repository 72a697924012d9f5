/*
 * Drives the chat screen under Robolectric against a StubServer to check how a blurred message
 * from anchor 10001 reacts to taps. Before each test, user 20000 is logged in through
 * ChatUser.login, and the server is shut down after. The helpers send a blurred message over the
 * RTM relay with ChatUser.textFrom, wait for it in the local conversation store, then open
 * ChattingActivity for that peer. The text cases set the server's card count, then check either
 * for a card order and the blur going, or for the card paywall with the blur kept. The video cases
 * go from the tapped blurred video into the player screen and check card use per page, the history
 * and call buttons, and the report flow.
 */
package com.cb.buzzimkit

import android.content.Intent
import android.text.Spanned
import android.text.style.MaskFilterSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import account.CachePrefs
import app.Run
import com.cb.buzzimkit.ChatUser.row
import com.cb.buzzimkit.ChatUser.waitFor
import android.view.View
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.buzzimkit.ui.HistoryRecordActivity
import com.cb.buzzimkit.ui.VideoRecommendActivity
import com.cb.buzzstoreui.card.InsufficientBalanceDialog
import com.cb.buzzugcui.PreReportDialog
import com.cb.buzzugcui.ReportDialog
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.cb.buzzstoreui.databinding.DialogChargeCoinBinding
import com.cb.buzzcallkit.CommonCallManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** A blurred text message from an anchor unlocks with a chat card; with none the card paywall opens. */
@RunWith(RobolectricTestRunner::class)
class BlurMessageTest {
    private lateinit var server: StubServer

    @Before
    fun loggedInUser() {
        // The server must be started and made the app's server before login, because
        // ChatUser.login makes its account and RTM token calls through the app's repositories.
        server = StubServer().start().useForApp()
        ChatUser.login(server)
    }

    @After
    fun stop() {
        server.shutdown()
    }

    /**
     * Gives true only when the text is a Spanned carrying at least one MaskFilterSpan over its
     * full length; a plain String, or a Spanned without such a span, gives false because the null
     * from the safe calls is compared with true.
     */
    private fun blurred(view: TextView) = (view.text as? Spanned)?.getSpans(0, view.text.length, MaskFilterSpan::class.java)?.isNotEmpty() == true

    /** The anchor's blurred text (message type 23, a card unlocks it), and the chat with her open. */
    private fun chatWithBlurredText(secret: String): Pair<AppCompatActivity, TextView> {
        // The blur flag sits inside idle_message_user, while strategy_data goes in as a JSON
        // string made by toString(), not as a nested object.
        val blurred = JSONObject()
            .put("idle_message_user", JSONObject().put("content", secret).put("icon", 3).put("is_blur", true))
            .put("strategy_data", JSONObject().put("story_id", "s1").toString())
        // textFrom copies these keys into the relay message beside message_content "[message]";
        // the wait below expects the row to show the secret, not that placeholder.
        ChatUser.textFrom(server, 10001, "[message]", type = 23, fields = blurred)
        // The chat opens only once the conversation exists locally, so its list starts with the
        // message already stored.
        waitFor("the message in the local store") { ChatUser.conversationWith("10001") != null }
        val chat = Run.open(Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10001")) as AppCompatActivity
        val list = chat.requireViewById<RecyclerView>(R.id.recyclerView)
        // row lays out the list on every call, so this keeps polling until a bound row's content
        // text equals secret.
        waitFor("the blurred row") { row(list, R.id.tv_message_content, secret) != null }
        val text = row(list, R.id.tv_message_content, secret)!!.requireViewById<TextView>(R.id.tv_message_content)
        // Confirms the blur before any tap, so the later checks see a real change or a real
        // absence of one.
        assertTrue(blurred(text))
        return chat to text
    }

    @Test
    fun aChatCardUnlocksTheBlurredText() {
        // One card on the server; the final assertion expects zero, so the unlock must spend
        // exactly that card.
        server.user(20000).cardNum = 1
        val secret = "My number is 555"
        val (chat, text) = chatWithBlurredText(secret)
        text.performClick()
        // The tap has to reach the server as a card order before the blur can be expected to go.
        waitFor("the card order") { server.requests("/v1/user/card/add_order").isNotEmpty() }
        val list = chat.requireViewById<RecyclerView>(R.id.recyclerView)
        // The row is looked up again instead of reusing text, and findViewById keeps the condition
        // false rather than throwing while no matching row is laid out.
        waitFor("the plain text") { row(list, R.id.tv_message_content, secret)?.findViewById<TextView>(R.id.tv_message_content)?.let { !blurred(it) } == true }
        assertEquals(0, server.user(20000).cardNum)
    }

    @Test
    fun withoutACardTheCardPaywallOpensAndTheTextStaysBlurred() {
        // No card count is set here, so the test relies on the stub user having no card to spend.
        val (chat, text) = chatWithBlurredText("My address is 7 Hill Road")
        text.performClick()
        // The blur check after this reuses the same TextView, because the tap should not unlock
        // and rebind the message.
        waitFor("the card paywall") { chat.supportFragmentManager.fragments.any { it is InsufficientBalanceDialog } }
        assertTrue(blurred(text))
    }

    /** The anchor's blurred video (message type 22) in the chat, tapped: a card unlocks it and the player starts. */
    private fun playerOfTheUnlockedVideo(): Intent {
        // Same shape as the text case, with the video under idle_message_user_video and video_id
        // 501 in both the content object and strategy_data.
        val video = JSONObject()
            .put("idle_message_user_video", JSONObject().put("content", "/static/video/501.mp4").put("video_id", 501).put("icon", 3).put("is_blur", true))
            .put("strategy_data", JSONObject().put("story_id", "s2").put("video_id", 501).toString())
        ChatUser.textFrom(server, 10001, "[video]", type = 22, fields = video)
        waitFor("the message in the local store") { ChatUser.conversationWith("10001") != null }
        val chat = Run.open(Intent(RuntimeEnvironment.getApplication(), ChattingActivity::class.java).putExtra("peerId", "10001"))
        val list = chat.requireViewById<RecyclerView>(R.id.recyclerView)
        // Video rows are found by their iv_image_view child rather than by text, and the tap below
        // goes to the last such row laid out.
        waitFor("the blurred video") { ChatUser.rows(list).any { it.findViewById<View>(R.id.iv_image_view) != null } }
        ChatUser.rows(list).last { it.findViewById<View>(R.id.iv_image_view) != null }.requireViewById<View>(R.id.iv_image_view).performClick()
        // Returns the Intent the tap started without opening it, so each caller chooses whether to
        // launch the player.
        return Run.next(server)!!
    }

    @Test
    fun aCardUnlocksABlurredVideoAndEachFurtherVideoInThePlayerTakesACard() {
        // Two cards: the unlock in the helper takes one and the player's second page takes the
        // other, leaving none for the third page.
        server.user(20000).cardNum = 2
        val player = playerOfTheUnlockedVideo()
        // The unlock tap starts VideoRecommendActivity directly.
        assertEquals(VideoRecommendActivity::class.java.name, player.component!!.className)
        // The unlocked video first, then the anchor's other ones.
        assertEquals(3, (player.extras!!.get("urlList") as ArrayList<*>).size)
        // 2 − 1 = 1: only the unlock has spent a card so far; the pager has not been moved yet.
        assertEquals(1, server.user(20000).cardNum)

        // A first visit shows the guide (this JVM's earlier tests keep the mark of theirs).
        CachePrefs.prefs.sharedPreferences.edit().remove("video_recommend_show").commit()
        // The player's history button opens the watched videos.
        val screen = Run.open(player) as AppCompatActivity
        // With the guide mark removed, Run.unsized must report nothing for the guide view.
        assertEquals(emptyList<String>(), Run.unsized(screen.requireViewById(R.id.llNewGuide)))
        val pager = screen.requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2)
        // The pager holds one page per urlList entry, so three.
        assertEquals(3, pager.adapter!!.itemCount)
        screen.requireViewById<View>(R.id.tvHistoryRecommend).performClick()
        // nextStarted reads the started Intent without opening it, so the player stays the screen
        // under test.
        assertEquals(HistoryRecordActivity::class.java.name, Run.nextStarted()!!.component!!.className)

        // The next video takes the last card; the one after it opens the card paywall.
        pager.currentItem = 1
        // The count is 2 because the unlock sent the first order and page 1 sends the second.
        waitFor("the second card order") { server.requests("/v1/user/card/add_order").size == 2 }
        // The order names its video in video_id; page 1 here is video 502.
        assertEquals("502", server.requests("/v1/user/card/add_order").last().param("video_id"))
        // Rests until the server count reaches 0: two cards, minus the unlock, minus page 1.
        Run.rest(server) { server.user(20000).cardNum == 0 }
        // The call button calls the anchor from this page; with no diamonds the coin store opens, and closing it ends the call.
        screen.requireViewById<View>(R.id.ivVideoCall).performClick()
        // The call first shows at the server as an invitation, whose page_location names the
        // player page.
        waitFor("the call's invitation") { server.requests("/v2/call/invited").isNotEmpty() }
        assertEquals("video_content_page", server.requests("/v2/call/invited").last().param("page_location"))
        // Waits until the dialog's view exists, because the next line binds to it.
        waitFor("the coin store") { screen.supportFragmentManager.fragments.any { it is CoinChargeDialog && it.view != null } }
        // DialogChargeCoinBinding.bind wraps the existing dialog view so closeBtn can be clicked
        // through the binding.
        DialogChargeCoinBinding.bind(screen.supportFragmentManager.fragments.first { it is CoinChargeDialog }.requireView()).closeBtn.performClick()
        // A call state of 0 after the store closes is taken as the call having ended.
        assertEquals(0, CommonCallManager.getInstance().callState)
        pager.currentItem = 2
        // With no cards left, page 2 opens the card paywall instead of unlocking.
        waitFor("the card paywall") { screen.supportFragmentManager.fragments.any { it is InsufficientBalanceDialog } }
        // The attempt on this page still reaches the server: the last order names video 504.
        assertEquals("504", server.requests("/v1/user/card/add_order").last().param("video_id"))
    }

    @Test
    fun thePlayersReportButtonReportsTheAnchor() {
        // The one card only covers the unlock inside the helper; this test needs nothing beyond
        // the player screen.
        server.user(20000).cardNum = 1
        // Unlike the previous test, the player Intent is opened at once.
        val screen = Run.open(playerOfTheUnlockedVideo()) as AppCompatActivity
        screen.requireViewById<View>(R.id.ivMore).performClick()
        // Each dialog is awaited until its view exists, since the clicks go through requireView.
        waitFor("the report sheet") { screen.supportFragmentManager.fragments.any { it is PreReportDialog && it.view != null } }
        screen.supportFragmentManager.fragments.first { it is PreReportDialog }.requireView().requireViewById<View>(R.id.tv_report).performClick()
        waitFor("the report dialog") { screen.supportFragmentManager.fragments.any { it is ReportDialog && it.view != null } }
        screen.supportFragmentManager.fragments.first { it is ReportDialog }.requireView().requireViewById<View>(R.id.tv_confirm).performClick()
        // reports is the server's list for 20000, read again on each poll of the wait below.
        val reports = server.user(20000).reports
        waitFor("the report") { reports.isNotEmpty() }
        // No reason is chosen before confirming, so type 4 and "Advertising" are what the dialog
        // sends by itself for anchor 10001.
        assertEquals(listOf(10001, 4, "Advertising"), listOf(reports[0]["anchor_id"], reports[0]["type"], reports[0]["content"]))
    }
}

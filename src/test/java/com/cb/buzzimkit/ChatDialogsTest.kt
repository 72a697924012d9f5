/*
 * Checks the Message tab's "more" sheet and the chat's peer sheets against a StubServer, with user
 * 20000 logged in through ChatUser.login before each test and the server shut down after. Dialogs
 * are found through shown and waitShown, which count a fragment as shown only while it is added
 * and not being removed, so a copy dismissed by an earlier tap is never picked. Each test drives
 * taps on views, then waits for the outcome: requests or state on the server, the app's
 * preferences, or the local conversation store.
 */
package com.cb.buzzimkit

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.cb.buzzimkit.ChatUser.waitFor
import com.cb.buzzimkit.dialog.ClearConversationDialog
import com.cb.buzzimkit.dialog.DoNotDisturbDialog
import com.cb.buzzimkit.dialog.IntimacyExplainDialog
import com.cb.buzzimkit.dialog.MessageMoreFuncDialog
import com.cb.buzzimkit.dialog.MoreChatDialog
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.UserService
import com.library.common.user.CommonDataStore
import com.library.common.user.StatusManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import user.UserManager

/** The Message tab's "more" sheet (do-not-disturb, clearing old conversations), the chat's per-peer sheet and its intimacy explanation. */
@RunWith(RobolectricTestRunner::class)
class ChatDialogsTest {
    private lateinit var server: StubServer

    @Before
    fun loggedInUser() {
        // The server must be the app's server before login, since login goes through the app's
        // repositories.
        server = StubServer().start().useForApp()
        ChatUser.login(server)
    }

    @After
    fun stop() {
        server.shutdown()
    }

    /**
     * Returns the first fragment of type T that is added and not being removed, or null when there
     * is none, including when the manager holds only dismissed copies.
     */
    private inline fun <reified T : Fragment> AppCompatActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isAdded && !it.isRemoving }

    private inline fun <reified T : Fragment> AppCompatActivity.waitShown(): T {
        // The wait is named after T's simple class name, so a timeout says which dialog never
        // appeared; waitFor returns nothing, so the lookup runs again after it.
        waitFor(T::class.java.simpleName) { shown<T>() != null }
        return shown<T>()!!
    }

    /**
     * Reads the local store by the current uid and peer; null means the conversation does not
     * exist locally.
     */
    private fun conversation(peer: String) = IMCore.getService(ConversationService::class.java).getConversation(UserManager.instance().uid, peer)

    @Test
    fun doNotDisturbIsSwitchedOnTheServerAndCached() {
        val (main, tab) = ChatUser.messageTab()
        // This button opens the more sheet; it does not clear anything by itself.
        tab.viewBinding!!.clearHistoryBtn.performClick()
        val sheet = main.waitShown<MessageMoreFuncDialog>()
        // The sheet asks the server for the switch state, and the views are checked only after
        // that request is made.
        waitFor("the switch state") { server.requests("/v1/message/switch/list").isNotEmpty() }
        val view = sheet.requireView()
        // Run.unsized must report nothing for the switch and both buttons.
        assertEquals(emptyList<String>(), Run.unsized(view.requireViewById(R.id.iv_top_switch), view.requireViewById(R.id.delete_history_btn), view.requireViewById(R.id.cancel_btn)))
        view.requireViewById<View>(R.id.iv_top_switch).performClick()
        // Turning it on asks first.
        main.waitShown<DoNotDisturbDialog>().requireView().requireViewById<View>(R.id.confirm_btn).performClick()
        // 20000 in the server's disturb set shows the confirmation reached the server; the
        // disturb_status preference checked next is the app's cached copy.
        waitFor("the switch on the server") { server.chats().disturb.contains(20000) }
        waitFor("the cached state") { CommonDataStore.getInstance().prefs.getBoolean("disturb_status", false) }
    }

    @Test
    fun clearingRemovesConversationsIdleForAWeekAndKeepsTheSwitch() {
        // Two conversations are made, and only the one with 10003 is aged below.
        ChatUser.textFrom(server, 10003, "Long ago")
        ChatUser.textFrom(server, 10004, "Just now")
        waitFor("both conversations") { conversation("10003") != null && conversation("10004") != null }
        conversation("10003")!!.let {
            // 8 × 24 × 3600 × 1000 = 691,200,000 ms, eight days back, which is more than the week
            // the clearing keeps.
            it.time_stamp = System.currentTimeMillis() - 8L * 24 * 3600 * 1000
            // The aged timestamp only counts once it is written back to the store.
            IMCore.getService(ConversationService::class.java).updateConversation(it)
        }
        val (main, tab) = ChatUser.messageTab()
        // The clearing keeps a peer the user cache does not know yet; the All page's rows, laid out, load both.
        waitFor("the All page") { tab.childFragmentManager.findFragmentByTag("f0")?.view != null }
        val list = tab.childFragmentManager.findFragmentByTag("f0")!!.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        waitFor("both peers known") {
            // rows is called only for its layout, which binds the rows and so loads both peers
            // into the user cache; its result is not used.
            ChatUser.rows(list)
            listOf("10003", "10004").all { IMCore.getService(UserService::class.java).getUser(it) != null }
        }
        tab.viewBinding!!.clearHistoryBtn.performClick()
        main.waitShown<MessageMoreFuncDialog>().requireView().requireViewById<View>(R.id.delete_history_btn).performClick()
        val clear = main.waitShown<ClearConversationDialog>()
        // Ticking the box stores auto_clear_conversation at once, before the confirmation.
        clear.requireView().requireViewById<View>(R.id.iv_check).performClick()
        assertTrue(StatusManager.getInstance().prefs.getBoolean("auto_clear_conversation", false))
        clear.requireView().requireViewById<View>(R.id.confirm_btn).performClick()
        // Only 10003, idle for longer than a week, is cleared; 10004 remains.
        waitFor("the old conversation to go") { conversation("10003") == null }
        assertTrue(conversation("10004") != null)
    }

    /**
     * Opens the chat and rests until the profile and account requests have both reached the
     * server, so later taps act on a loaded screen.
     */
    private fun chat(peer: String): AppCompatActivity {
        val app = RuntimeEnvironment.getApplication()
        val chat = Run.open(Intent(app, ChattingActivity::class.java).putExtra("peerId", peer)) as AppCompatActivity
        Run.rest(server) { server.requests("/v1/user/profile").isNotEmpty() && server.requests("/v1/user/account").isNotEmpty() }
        return chat
    }

    @Test
    fun thePeerSheetBlocksAndUnblocksAndDeletesTheConversation() {
        ChatUser.textFrom(server, 10001, "Hello")
        waitFor("the conversation") { conversation("10001") != null }
        val chat = chat("10001")
        chat.requireViewById<View>(R.id.btn_more).performClick()
        var sheet = chat.waitShown<MoreChatDialog>()
        // The block/unblock label depends on this check, so the tap waits for it.
        waitFor("the block state") { server.requests("/v1/user/block/check").isNotEmpty() }
        sheet.requireView().requireViewById<View>(R.id.add_black).performClick()
        // Blocking asks first (the block tip), then goes to the server.
        val tip = chat.supportFragmentManager.fragments.last { it.javaClass.simpleName == "BlockTipDialog" }
        // The confirm button's id comes from the buzzugcui module's R.
        tip.requireView().requireViewById<View>(com.cb.buzzugcui.R.id.tv_confirm).performClick()
        waitFor("the block on the server") { server.user(20000).blocked.contains(10001) }

        chat.requireViewById<View>(R.id.btn_more).performClick()
        // The type argument is inferred from sheet, so this waits for a new MoreChatDialog.
        sheet = chat.waitShown()
        val label = sheet.requireView().requireViewById<TextView>(R.id.add_black)
        // The label changes to remove_blacklist once the sheet knows the peer is blocked; the same
        // view then unblocks.
        waitFor("the unblock label") { label.text.toString() == chat.getString(R.string.remove_blacklist) }
        label.performClick()
        waitFor("the unblock on the server") { !server.user(20000).blocked.contains(10001) }

        // Report opens the report dialog for a user (type 2).
        chat.requireViewById<View>(R.id.btn_more).performClick()
        chat.waitShown<MoreChatDialog>().requireView().requireViewById<View>(R.id.tv_report).performClick()
        waitFor("the report dialog") { chat.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ReportDialog" && it.arguments?.getInt("type") == 2 } }

        chat.requireViewById<View>(R.id.btn_more).performClick()
        chat.waitShown<MoreChatDialog>().requireView().requireViewById<View>(R.id.tv_delete).performClick()
        // Deleting removes the local conversation and also finishes the chat screen, which the
        // next assertion checks.
        waitFor("the conversation to go") { conversation("10001") == null }
        assertTrue(chat.isFinishing)
    }

    @Test
    fun theIntimacyExplanationShowsThisPeersValueAndLevels() {
        val chat = chat("10001")
        // Tapping the header's intimacy value opens the explanation dialog.
        chat.requireViewById<View>(R.id.intimate_value_view).performClick()
        val dialog = chat.waitShown<IntimacyExplainDialog>()
        waitFor("the explanation") { server.requests("/v1/user/intimacy_explain").isNotEmpty() }
        // The explanation request names this chat's peer.
        assertEquals("10001", server.requests("/v1/user/intimacy_explain").last().param("peer_id"))
        val v = dialog.requireView()
        // The state lambda adds the value text to the timeout message; level 4 reads "100℃"
        // without a space, and the peer's value reads "40 ℃" with one.
        waitFor("the levels and this peer's value", { v.requireViewById<TextView>(R.id.tvIntimacyValue).text }) {
            v.requireViewById<TextView>(R.id.tvIntimacyLevel4).text.toString() == "100℃" && v.requireViewById<TextView>(R.id.tvIntimacyValue).text.toString() == "40 ℃"
        }
    }
}

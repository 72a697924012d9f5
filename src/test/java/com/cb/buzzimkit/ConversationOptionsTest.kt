/*
 * Drives the All page of the Message tab under Robolectric against a StubServer. An incoming text
 * creates a conversation, and the page's banner appears. A long-press on the conversation's row
 * opens a BottomOptionDialog, and its delete entry removes the conversation from the local store
 * and from the list. After that, the list header's likes entry starts LikeActivity. Each test
 * first starts a fresh server, makes the app use it and logs the user in (loggedInUser), and stop
 * shuts that server down afterwards.
 */
package com.cb.buzzimkit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.cb.base.dialog.BottomOptionDialog
import com.cb.buzzimkit.ChatUser.row
import com.cb.buzzimkit.ChatUser.waitFor
import com.cb.buzzimkit.ui.ConversationFragment
import com.cb.buzzimkit.ui.LikeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The All page's banner ad, its header and a conversation's long-press options. */
@RunWith(RobolectricTestRunner::class)
class ConversationOptionsTest {
    /**
     * Set in loggedInUser before each test body runs, so every use after setup sees a live server.
     */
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

    /**
     * Collects every TextView under v, depth first and including v itself, so the dialog's entries
     * can be found by their text at any nesting depth.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theAllPageShowsTheBannerAdOpensMyLikesAndDeletesALongPressedConversation() {
        ChatUser.textFrom(server, 10003, "Delete me")
        // Waiting on the local store first proves the message was handled before the list is
        // searched; the row itself may appear later.
        waitFor("the conversation") { ChatUser.conversationWith("10003") != null }
        val (main, tab) = ChatUser.messageTab()
        // f0 is the pager's tag for page 0; the safe cast makes the wait keep polling while that
        // fragment is missing or has no view yet.
        waitFor("the All page") { (tab.childFragmentManager.findFragmentByTag("f0") as? ConversationFragment)?.view != null }
        val page = tab.childFragmentManager.findFragmentByTag("f0")!!.requireView()
        waitFor("the banner ad") { page.requireViewById<View>(R.id.rl_banner).visibility == View.VISIBLE }

        val list = page.requireViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the conversation row") { row(list, R.id.tv_message, "Delete me") != null }
        // The row is found by its tv_message text, and the long-press goes to the whole row.
        row(list, R.id.tv_message, "Delete me")!!.performLongClick()
        waitFor("the options") { main.supportFragmentManager.fragments.any { it is BottomOptionDialog } }
        // first throws if no dialog matches, but the wait above has already seen one.
        val options = main.supportFragmentManager.fragments.first { it is BottomOptionDialog }.requireView()
        // The label is matched through getString, so the entry is found under whatever text the
        // delete resource resolves to.
        texts(options).first { it.text.toString() == main.getString(R.string.delete) }.performClick()
        // Both the store and the visible row must be empty of the conversation; checking only one
        // would pass while the other still held it.
        waitFor("the conversation to go") { ChatUser.conversationWith("10003") == null && row(list, R.id.tv_message, "Delete me") == null }

        // The header's "likes" entry opens My likes; it and the official row have room.
        val header = ChatUser.rows(list).first { it.findViewById<View>(R.id.like_layout) != null }
        // An empty list from Run.unsized is the passing result for the two header entries.
        assertEquals(emptyList<String>(), Run.unsized(header.requireViewById(R.id.like_layout), header.requireViewById(R.id.office_layout)))
        header.requireViewById<View>(R.id.like_layout).performClick()
        // Run.nextStarted gives the intent the click started, and its component must be
        // LikeActivity.
        assertEquals(LikeActivity::class.java.name, Run.nextStarted()!!.component!!.className)
    }
}

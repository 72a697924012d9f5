/*
 * Covers how a text from an anchor surfaces while the user is not in that chat. In the foreground,
 * a MessageInApp banner is found by walking the main window's views, and clicking it starts
 * ChattingActivity for the sender. During a call, no banner is attached, though the banner logic
 * still records its time. In the background, after the main screen is paused and stopped, a
 * notification on the message channel carries two intents, main screen then chat. Each
 * notification names its own sender's peerId.
 */
package com.cb.buzzimkit

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.Run
import com.cb.buzzimkit.ChatUser.waitFor
import com.cb.buzzimkit.notification.MessageInApp
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.router.provider.CallingServiceProvider
import com.library.common.user.CommonDataStore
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

/** A message that comes in while the user is elsewhere: a top banner in the foreground, a notification in the background. */
@RunWith(RobolectricTestRunner::class)
class IncomingMessageTest {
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
     * Depth-first search for the first MessageInApp under root; it returns null when none is
     * attached, which the call test asserts.
     */
    private fun banner(root: View): MessageInApp? = when (root) {
        is MessageInApp -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { banner(root.getChildAt(it)) }
        else -> null
    }

    @Test
    fun inTheForegroundABannerShowsTheMessageAndOpensTheChat() {
        // Only the first component of the triple, the main activity, is needed here.
        val (main) = ChatUser.messageTab()
        ChatUser.textFrom(server, 10001, "Are you there?")
        waitFor("the banner") { banner(main.window.decorView) != null }
        val shown = banner(main.window.decorView)!!
        // The banner can be attached before its text is filled in, so the text is waited on
        // separately.
        waitFor("the banner's text") { shown.requireViewById<android.widget.TextView>(R.id.content_tv).text.toString() == "Are you there?" }
        shown.performClick()
        val chat = Run.nextStarted()!!
        assertEquals(ChattingActivity::class.java.name, chat.component!!.className)
        assertEquals("10001", chat.getStringExtra("peerId"))
    }

    @Test
    fun noBannerDuringACall() {
        val (main) = ChatUser.messageTab()
        server.user(20000).diamonds = 600
        // Starts a call to 10002 from the double_list_page source; the wait below holds until the
        // calling service reports it active.
        CallingServiceProvider.call("double_list_page", "10002")
        waitFor("the call") { CallingServiceProvider.isCalling() }
        ChatUser.textFrom(server, 10001, "Call me later")
        // The store check shows the message was processed, so a missing banner afterwards is a
        // decision and not a delay.
        waitFor("the message in the local store") { ChatUser.conversationWith("10001") != null }
        // The banner's window starts even for a message it drops.
        waitFor("the banner's decision") { CommonDataStore.getInstance().prefs.getLong("notification_time", 0L) != 0L }
        assertEquals(null, banner(main.window.decorView))
        // The anchor declines: the call ends.
        assertTrue(server.rtm().answerInvite(server.rtm().invites().values.first { it.callee == "10002" }.id, false, ""))
        waitFor("the call to end") { !CallingServiceProvider.isCalling() }
    }

    @Test
    fun inTheBackgroundANotificationOpensMainThenTheChat() {
        // The third component is the main screen's controller; pausing and stopping it puts the
        // app in the background before the message arrives.
        val (_, _, screen) = ChatUser.messageTab()
        screen.pause().stop()
        ChatUser.textFrom(server, 10001, "Miss you")
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        waitFor("the notification") { shadowOf(manager).allNotifications.isNotEmpty() }
        // single() also checks that exactly one notification was posted.
        val n = shadowOf(manager).allNotifications.single()
        assertEquals("message", n.channelId)
        val opens = shadowOf(n.contentIntent).savedIntents
        // savedIntents keeps the pending intent's intents in order, so the chat is opened on top
        // of the main screen.
        assertEquals(listOf("com.cb.homeui.main", "com.cb.imkit.chat"), opens.map { it.action })
        assertEquals("10001", opens[1].getStringExtra("peerId"))
        // android.text is the standard extra holding the notification's body text.
        assertTrue(n.extras.getCharSequence("android.text").toString().contains("Miss you"))
    }

    @Test
    fun eachNotificationOpensTheChatOfItsOwnSender() {
        val (_, _, screen) = ChatUser.messageTab()
        screen.pause().stop()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        ChatUser.textFrom(server, 10001, "Miss you")
        // The first notification must exist before the second message is sent, so the two arrive
        // in a known order.
        waitFor("the first notification") { shadowOf(manager).allNotifications.isNotEmpty() }
        ChatUser.textFrom(server, 10002, "Where are you?")
        waitFor("the second notification") {
            shadowOf(manager).allNotifications.any { it.extras.getCharSequence("android.text").toString().contains("Where are you?") }
        }
        // Picked by body text rather than position, so the check does not depend on the order in
        // which notifications are listed.
        val n = shadowOf(manager).allNotifications.first { it.extras.getCharSequence("android.text").toString().contains("Where are you?") }
        // Index 1 is the chat intent, and it must carry the second sender, not the first.
        assertEquals("10002", shadowOf(n.contentIntent).savedIntents[1].getStringExtra("peerId"))
    }
}

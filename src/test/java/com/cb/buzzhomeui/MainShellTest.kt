/*
 * Drives the main activity's own prompts against a StubServer: the back-to-exit toast, the unread
 * badge fed by realtime messages, the timed rate dialog, the other-girls offer, consent and the
 * update prompt. Each test signs a visitor in, shapes the server's user or settings, opens the
 * main screen and waits for the dialog or record it expects. The @After step closes opened screens
 * while the server runs, undoes any RxJava scheduler swap, then shuts the server down.
 */
package com.cb.buzzhomeui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.Run
import app.action.getPrivacyPolicyUrl
import app.action.getTermsUrl
import com.cb.buzzcallkit.CommonCallManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.service.ConversationService
import org.json.JSONObject
import androidx.recyclerview.widget.RecyclerView
import com.cb.buzzhomeui.adapter.RecommondAnchorAdapter
import com.cb.buzzhomeui.dialog.RecommondDialog
import com.cb.buzzhomeui.dialog.ServicePrivacyDialog
import com.cb.buzzhomeui.update.UpdateDialog
import com.cb.buzzmineui.dialog.RateAppDialog
import event.EventMessage
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import user.UserManager
import java.util.concurrent.TimeUnit

/** The main screen's own prompts: back to exit, the unread badge, rate, other girls, consent, update. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer().start().useForApp()
        Run.boot()
    }

    @After
    fun stop() {
        Home.closeMain(server)
        // Resetting the plugins undoes the TestScheduler installed by
        // rateDialogComesAfterFiveMinutes, so later tests get real computation timing.
        RxJavaPlugins.reset()
        server.shutdown()
    }

    @Test
    fun backTwiceExitsAndTheBadgeCapsAt99() {
        val uid = Home.login("shell-test")
        val main = Home.openMain().get()
        main.onBackPressed()
        Home.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == main.getString(R.string.press_again_exit) } }
        // The first press only warns; the activity stays open until the second press below.
        assertFalse(main.isFinishing)

        // 100 messages from an anchor arrive through RTM: the Message tab's badge shows 99+.
        Home.waitFor { server.rtm().isOnline(uid).takeIf { it } }
        // Each of the hundred messages has its own message id and text, so they count as separate
        // unread messages, and sending starts only once the user is online on RTM.
        repeat(100) {
            server.rtm().sendFromAnchor(10005, uid, JSONObject()
                .put("message_id", "m-10005-$it").put("channel_id", MessageUtils.buildConversationId("10005", "$uid")).put("app_id", 1)
                .put("message_type", 1).put("sender_id", "10005").put("receiver_id", "$uid")
                .put("sender_name", "Joy").put("receiver_name", "User").put("strategy_type", "normal")
                .put("message_content", "Hello $it").toString())
        }
        val badge = main.findViewById<TextView>(R.id.tv_new_message_count)!!
        // With 100 unread the count passes the two-digit cap, so the badge shows 99+ instead of
        // the number.
        Home.waitFor { badge.takeIf { it.text == "99+" } }
        assertEquals(View.VISIBLE, badge.visibility)
        // None is lost on the way: the conversation counts all 100 unread.
        val conversations = IMCore.getService(ConversationService::class.java)
        Home.waitFor { conversations.getConversation("$uid", "10005")?.takeIf { it.unreadCount == 100 } }

        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun rateDialogComesAfterFiveMinutes() {
        val clock = TestScheduler()
        // Timers on the computation scheduler now run on this TestScheduler, so the five-minute
        // delay passes only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        Home.login("rate-test")
        val main = Home.openMain().get()
        // The list is waited for first, so the screen has finished opening before the clock moves.
        Home.list<com.cb.buzzhomeui.fragment.HotFragment>(main)
        // 299 seconds stays one second short of five minutes; the next advance of 1 second reaches
        // 300.
        clock.advanceTimeBy(299, TimeUnit.SECONDS)
        // A later startup request is waited for, so the screen has worked through its queue before
        // the check that no rate dialog shows yet.
        Home.waitFor { server.requests("/v1/user/broadcast/list").firstOrNull() }
        assertNull(Home.dialog<RateAppDialog>(main))
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        Home.waitFor { Home.dialog<RateAppDialog>(main) }
    }

    @Test
    fun afterACallOtherGirlsAreOfferedAndCalled() {
        val uid = Home.login("other-girls-test")
        val main = Home.openMain().get()
        Home.waitFor { server.rtm().isOnline(uid).takeIf { it } }
        // The call event is posted only once RTM is online and the call manager's initState is no
        // longer -1.
        Home.waitFor { CommonCallManager.getInstance().takeIf { it.initState != -1 } }
        EventBus.getDefault().post(EventMessage(9018))
        val dialog = Home.waitFor { Home.dialog<RecommondDialog>(main) }
        val view = dialog.requireView()
        val anchors = view.findViewById<RecyclerView>(R.id.rv_anchor)!!.adapter as RecommondAnchorAdapter
        Home.waitFor { anchors.list?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Asha", "Priya", "Maria", "Joy", "Valentina"), anchors.list!!.map { it.nickname })
        assertEquals("5", view.findViewById<TextView>(R.id.tv_new_subtitle_num)!!.text.toString())

        view.findViewById<View>(R.id.tv_say_hi)!!.performClick()
        val invited = Home.waitFor { server.requests("/v2/call/invited").lastOrNull() }
        assertEquals("other_girls_video_call", invited.param("page_location"))
        assertEquals("10002", invited.param("remote_id"))
    }

    @Test
    fun consentLinksOpenTheWebAndAcceptingIsKept() {
        val uid = Home.login("consent-test")
        // Role 4 on the account is what makes the consent dialog appear in this test and the next.
        server.user(uid).role = 4
        val main = Home.openMain().get()
        val dialog = Home.waitFor { Home.dialog<ServicePrivacyDialog>(main) }
        val view = dialog.requireView()
        val links = view.findViewById<TextView>(R.id.tvService)!!
        // The two clickable spans are read in text order: the first opens the terms page, the
        // second the privacy policy, each checked through the webUrl extra of the started intent.
        val spans = (links.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        spans[0].onClick(links)
        assertEquals(getTermsUrl(), Home.started().getStringExtra("webUrl"))
        spans[1].onClick(links)
        assertEquals(getPrivacyPolicyUrl(), Home.started().getStringExtra("webUrl"))

        // Confirming needs the box ticked; then it is kept and the next main screen does not ask again.
        view.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Confirming with the box unticked leaves the kept flag false; only after ticking does the
        // same confirm set it.
        assertFalse(UserManager.getInstance().prefs.getBoolean("show_service_privacy", false))
        view.findViewById<View>(R.id.iv_check)!!.performClick()
        view.findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertTrue(UserManager.getInstance().prefs.getBoolean("show_service_privacy", false))
        Home.waitFor { main.supportFragmentManager.fragments.filterIsInstance<ServicePrivacyDialog>().takeIf { it.isEmpty() } }

        // Counting user-info requests beforehand lets the wait tell the second screen's request
        // from the first's.
        val before = server.requests("/v1/user/info").size
        val again = Home.openMain().get()
        Home.waitFor { server.requests("/v1/user/info").takeIf { it.size > before } }
        // A second language request means the new screen has run its startup, so the absent dialog
        // is not merely not shown yet.
        Home.waitFor { server.requests("/v1/user/language/getNew").takeIf { it.size > 1 } }
        assertNull(Home.dialog<ServicePrivacyDialog>(again))
        assertFalse(again.isFinishing)
    }

    @Test
    fun cancellingConsentClosesTheMainScreen() {
        val uid = Home.login("consent-cancel-test")
        server.user(uid).role = 4
        val main = Home.openMain().get()
        Home.waitFor { Home.dialog<ServicePrivacyDialog>(main) }.requireView().findViewById<View>(R.id.tv_cancel)!!.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun newerVersionPromptsTheUpdate() {
        // A server version of 9.0.0 with its tip text makes the update dialog appear and show that
        // tip.
        server.settings().addProperty("version", "9.0.0")
        server.settings().addProperty("version_tips", "Version 9 is out")
        Home.login("update-test")
        val app = RuntimeEnvironment.getApplication()
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName)).setPackage("com.android.vending")
        // The Play Store package is registered to handle the market intent, so the update click
        // can resolve it and start it.
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
        val main = Home.openMain().get()
        val dialog = Home.waitFor { Home.dialog<UpdateDialog>(main) }
        val view = dialog.requireView()
        assertEquals("Version 9 is out", view.findViewById<TextView>(R.id.tv_update_tip)!!.text.toString())

        view.findViewById<View>(R.id.btn_update)!!.performClick()
        // The update button starts the store page for this app's package; cancel then finishes the
        // main screen.
        assertEquals(market.data, shadowOf(main).nextStartedActivity.data)
        view.findViewById<View>(R.id.btn_cancel)!!.performClick()
        assertTrue(main.isFinishing)
    }
}

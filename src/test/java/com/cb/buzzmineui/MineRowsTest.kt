/*
 * Exercises the Mine tab's rows against the stub server, with the seed user logged in during
 * setUp. It covers the about screen's logo taps, the level screen and its rules, and paged call
 * logs, including a page that fails. It also covers logs produced by real calls through the app's
 * call stack, and the chat cards row. Screens are opened with Session.clickOpens and Run.open.
 * Waits go through Session.waitFor, which idles the main looper. Several tests change the server's
 * seeded user before the screen loads it.
 */
package com.cb.buzzmineui

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Run
import appinfo.AppInfo
import account.AdInfo
import com.cb.buzzcallkit.CallRig
import com.cb.buzzmineui.activity.CallLogsActivity
import com.cb.buzzstoreui.card.PayInsufficientDialog
import com.cb.router.provider.CallingServiceProvider
import com.cb.rtc.RtcManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import user.UserManager
import java.util.concurrent.TimeUnit

/** The Mine tab's rows: about, level, call logs (paged; the app's own calls), chat cards. */
@RunWith(RobolectricTestRunner::class)
class MineRowsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().start().useForApp()
        Run.boot()
        // Every test here starts logged in as the seed user.
        Session.logIn()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun aboutShowsTheVersionAndFiveQuickTapsOnTheLogoToggleDebugMode() {
        val about = Run.open(Session.clickOpens(Session.mineTab(server), R.id.rl_about, "AboutActivity"))
        assertEquals(about.getString(R.string.mine_version, AppInfo.getVersionName()), about.findViewById<TextView>(R.id.tv_version)!!.text.toString())
        val logo = about.findViewById<View>(R.id.iv_logo)!!
        val debug = { UserManager.getInstance().storage.getBoolean("debug_model", false) }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(5, TimeUnit.SECONDS) // a device's clock has run for a while

        // Four quick taps leave debug mode off. The fifth switches it on and stores the
        // attribution as Non-Organic.
        repeat(4) { logo.performClick() }
        assertEquals(false, debug())
        logo.performClick()
        assertEquals(true, debug())
        assertEquals("Non-Organic", AdInfo.prefs.getString("attribution", ""))

        // Five taps spread over more than 2 s change nothing.
        repeat(5) {
            // Each tap comes 600 ms after the last, so the five taps span 2400 ms, more than the 2
            // s window.
            looper.idleFor(600, TimeUnit.MILLISECONDS)
            logo.performClick()
        }
        assertEquals(true, debug())
        // A 3 s pause clears the earlier taps. Five quick taps then switch debug mode off and set
        // attribution back to Organic.
        looper.idleFor(3, TimeUnit.SECONDS)
        repeat(5) { logo.performClick() }
        assertEquals(false, debug())
        assertEquals("Organic", AdInfo.prefs.getString("attribution", ""))
    }

    @Test
    fun levelShowsTheServersLevelExperienceAndRules() {
        server.user(20000).experience = 450 // level 2 (300), the next at 600
        val main = Session.mineTab(server)
        val level = Run.open(Session.clickOpens(main, R.id.ll_level_top, "LevelActivity"))
        val exp = level.findViewById<TextView>(R.id.tv_exp)!!
        Session.waitFor("the level") { exp.text.isNotEmpty() }
        assertEquals("Lv.2", level.findViewById<TextView>(R.id.tv_cur_level)!!.text.toString())
        assertEquals("Lv.3", level.findViewById<TextView>(R.id.tv_next_level)!!.text.toString())
        // 450 of 600 gives the progress bar 75.
        assertEquals("450/600", exp.text.toString())
        assertEquals(75, level.findViewById<ProgressBar>(R.id.pb_level)!!.progress)
        val rules = level.findViewById<LinearLayout>(R.id.level_empirical_layout)!!
        // The rules arrive from the server later; there are 11 rows, with 15000 in the ninth
        // (index 8).
        Session.waitFor("the level rules") { rules.childCount == 11 }
        assertEquals("15000", (rules.getChildAt(8) as TextView).text.toString())

        val store = Session.clickOpens(level, R.id.tv_top_up, "DiamondsActivity")
        // The store is told it was opened from the level screen.
        assertEquals("level", store.getStringExtra("source"))
    }

    @Test
    fun callLogsArePagedFromTheServer() {
        val records = server.user(20000).callRecords
        for (i in 1..6) {
            // Six records; caller i gets i*10 diamonds, so the first row shows 10.
            records.add(mapOf("src_avatar" to "", "src_name" to "Caller $i", "deduction" to 60 * i, "created_at" to "2026-12-0$i 10:00", "diamonds" to i * 10))
        }
        val logs = Run.open(Session.clickOpens(Session.mineTab(server), R.id.rl_call_logs, "CallLogsActivity")) as CallLogsActivity
        val list = logs.findViewById<RecyclerView>(R.id.recyclerView)!!
        // tick 50 lets the looper clock run while polling; the first page holds 4 of the 6
        // records.
        Session.waitFor("the first page", tick = 50) { list.adapter!!.itemCount == 4 } // the list's pull-to-refresh animation runs first
        Session.waitFor("the rows") { list.childCount > 0 }
        assertEquals("Caller 1", list.getChildAt(0).findViewById<TextView>(R.id.tv_name)!!.text.toString())
        assertEquals("10", list.getChildAt(0).findViewById<TextView>(R.id.tv_earned)!!.text.toString())

        // onLoadMore is called directly rather than by a pull. The second page adds the remaining
        // 2, for 6, and the server sees page 1 and then page 2.
        logs.onLoadMore(logs.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!)
        Session.waitFor("the second page") { list.adapter!!.itemCount == 6 }
        assertEquals(listOf("1", "2"), server.requests("/v1/user/profit").map { it.param("page") })
    }

    @Test
    fun aFailedCallLogsPageIsAskedForAgain() {
        val records = server.user(20000).callRecords
        for (i in 1..6) {
            records.add(mapOf("src_avatar" to "", "src_name" to "Caller $i", "deduction" to 60, "created_at" to "2026-12-0$i 10:00", "diamonds" to 10))
        }
        val logs = Run.open(Session.clickOpens(Session.mineTab(server), R.id.rl_call_logs, "CallLogsActivity")) as CallLogsActivity
        val list = logs.findViewById<RecyclerView>(R.id.recyclerView)!!
        val layout = logs.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        Session.waitFor("the first page", tick = 50) { list.adapter!!.itemCount == 4 }

        // With the server down, loading more fails and shows the net_error toast.
        server.shutdown()
        logs.onLoadMore(layout)
        Session.waitFor("the network error") { ShadowToast.getTextOfLatestToast() == logs.getString(R.string.net_error) }
        server.restart()
        logs.onLoadMore(layout)
        // The two recorded requests are page 1 and page 2, so the page that failed is the one
        // asked for again.
        Session.waitFor("the page asked again") { server.requests("/v1/user/profit").size == 2 }
        assertEquals(listOf("1", "2"), server.requests("/v1/user/profit").map { it.param("page") })
        Session.waitFor("the second page") { list.adapter!!.itemCount == 6 }
    }

    @Test
    fun aRechargeReadsTheLevelRulesAgainWithoutRepeatingThem() {
        val level = Run.open(Session.clickOpens(Session.mineTab(server), R.id.ll_level_top, "LevelActivity"))
        val rules = level.findViewById<LinearLayout>(R.id.level_empirical_layout)!!
        val images = level.findViewById<LinearLayout>(R.id.level_img_layout)!!
        Session.waitFor("the level rules") { rules.childCount == 11 }

        server.user(20000).experience = 700 // level 3
        EventBus.getDefault().post(EventMessage(9001))
        // The new rules light level 3, the eighth row from the end.
        Session.waitFor("the rules for level 3") { images.childCount >= 11 && (images.getChildAt(images.childCount - 8) as FrameLayout).getChildAt(0).alpha == 1F }
        // Still 11 rows and 11 images, so the reload replaced the rows rather than appending.
        assertEquals(11, rules.childCount)
        assertEquals(11, images.childCount)
    }

    @Test
    fun callLogsListTheAppsCallsNewestFirstWithTheirCost() {
        server.user(20000).diamonds = 600
        val main = Session.mineTab(server)
        // The main screen's initializers start RTC, log in to RTM and then set up the call manager.
        Run.waitFor("calls set up") { (RtcManager.instance.initialized && server.rtm().isOnline(20000) && CallRig.manager.initState == 0).takeIf { it } }
        // CallRig.stop in finally runs whether or not the calls and checks succeed.
        try {
            // Asha (60 a minute), then Maria (50 a minute), each answered and hung up after its first minute began.
            for (anchor in listOf("10001", "10004")) {
                // Each call starts through the calling service. The test waits until the server
                // records a sent invitation to that anchor, then answers it.
                CallingServiceProvider.call("double_list_page", anchor)
                val invite = Run.waitFor("the invitation") { server.rtm().invites().values.firstOrNull { it.callee == anchor && it.state == "sent" } }
                val screen = CallRig.callScreen()
                server.rtm().answerInvite(invite.id, true, "")
                CallRig.waitFor("the running call") { screen.callingHolder.binding.callTimeTv.text.isNotEmpty() }
                // Hanging up needs a confirmation, which CallRig.confirm gives. The loop waits for
                // callState 0 before the next call.
                screen.callingHolder.binding.ivCallClose.performClick()
                CallRig.confirm(screen)
                CallRig.waitFor("the call to end") { CallRig.manager.callState == 0 }
            }
            // Both calls must be closed at the server before the logs are read.
            CallRig.waitFor("both calls to close") { server.requests("/v2/call/close").size == 2 }

            val logs = Run.open(Session.clickOpens(main, R.id.rl_call_logs, "CallLogsActivity"))
            val list = logs.findViewById<RecyclerView>(R.id.recyclerView)!!
            Session.waitFor("both calls", tick = 50) { list.adapter!!.itemCount == 2 && list.childCount == 2 }
            fun row(i: Int, id: Int) = list.getChildAt(i).findViewById<TextView>(id)!!.text.toString()
            // Newest first: the second call is row 0, and each row's cost is that anchor's
            // per-minute price.
            assertEquals(listOf("Maria", "50", "Asha", "60"), listOf(row(0, R.id.tv_name), row(0, R.id.tv_earned), row(1, R.id.tv_name), row(1, R.id.tv_earned)))
        } finally {
            CallRig.stop(server)
        }
    }

    @Test
    fun chatCardsShowTheCountAndSendOpensThePaywallOf8205() {
        // Three cards on the server; the row only becomes visible once the card data arrives.
        server.user(20000).cardNum = 3
        val main = Session.mineTab(server)
        Session.waitFor("the cards row") { main.findViewById<View>(R.id.rl_my_cards)!!.visibility == View.VISIBLE }
        val cards = Run.open(Session.clickOpens(main, R.id.rl_my_cards, "ChatCardActivity"))
        assertEquals("3", cards.findViewById<TextView>(R.id.tvChatCardNum)!!.text.toString())
        assertEquals(emptyList<String>(), Run.unsized(cards.findViewById(R.id.btnSend)!!))
        cards.findViewById<View>(R.id.btnSend)!!.performClick()
        // Sending opens the insufficient-pay dialog with 8205 in its code argument.
        assertEquals("8205", Session.dialog<PayInsufficientDialog>(cards).requireArguments().getString("code"))
    }
}

/*
 * Exercises the safety features against a stub server: the blacklist reached from settings, with
 * paging, unblocking and a retry after a failed page, blocking and unblocking from the pre-report
 * sheet, the block tip's text during a call, the reasons that reports send, and the album consent
 * dialog. setUp leaves each test on the Mine tab of a logged-in session backed by a fresh server.
 * Assertions read the server's own state for user 20000, such as its blocked ids, reports and
 * request log, and do not stop at the UI. Because the server answers asynchronously, each step
 * polls with Session.waitFor, and Session.dialog finds the dialog that opened. Events gathers
 * posted codes so the tests can wait for code 9015 after a block or an unblock.
 */
package com.cb.buzzugcui

import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.cb.buzzcallkit.CommonCallManager
import com.cb.buzzmineui.Events
import com.cb.buzzmineui.Session
import com.cb.router.provider.UGCServiceProvider
import com.cb.router.service.ugc.AlbumTipBtnCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.concurrent.atomic.AtomicInteger

/** Blacklist, pre-report sheet, report, block confirm and album consent, as /ugc/service offers them. */
@RunWith(RobolectricTestRunner::class)
class SafetyTest {
    private lateinit var server: StubServer
    private lateinit var main: Activity

    @Before
    fun setUp() {
        // The order is server, boot, login, then the Mine tab, which needs the server to load.
        server = StubServer().start().useForApp()
        Run.boot()
        Session.logIn()
        main = Session.mineTab(server)
    }

    @After
    fun tearDown() {
        // Each test gets its own server, so blocked ids and reports never carry over to the next
        // setUp.
        server.shutdown()
    }

    /**
     * This getter reads the server on every access, so it reflects the blocks and unblocks the app
     * has posted.
     */
    private val blocked get() = server.user(20000).blocked

    /** Six anchors blocked, the blacklist opened from the settings. */
    private fun openBlacklist(): BlackListActivity {
        // There are six ids. The first page shows four of them and the second page adds the
        // remaining two, as the waits below expect.
        blocked.addAll(listOf(10001, 10002, 10003, 10004, 10005, 10006))
        // The blacklist is reached by clicking through the settings screen's row and not by a
        // direct intent, so the routing is covered too.
        val settings = Run.open(Session.clickOpens(main, com.cb.buzzmineui.R.id.iv_settings, "SettingActivity"))
        return Run.open(Session.clickOpens(settings, com.cb.buzzmineui.R.id.rl_blacklist, "BlackListActivity")) as BlackListActivity
    }

    @Test
    fun blacklistIsPagedFromTheServerAndUnblockingPosts9015() {
        val black = openBlacklist()
        val list = black.findViewById<RecyclerView>(R.id.recyclerView)!!
        // After the first page the list holds only 4 of the 6 ids until more are loaded.
        Session.waitFor("the first page") { list.adapter!!.itemCount == 4 }
        // onLoadMore is called directly, which needs no drag gesture on the refresh layout.
        black.onLoadMore(black.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!)
        Session.waitFor("the second page") { list.adapter!!.itemCount == 6 }
        // Exactly two requests were made, in order: page 1, then page 2.
        assertEquals(listOf("1", "2"), server.requests("/v1/user/block/list").map { it.param("page") })

        Session.waitFor("the rows") { list.childCount > 0 }
        // The first row is 10001, the first id blocked, so removing it leaves 10002 to 10006 and
        // the count goes from 6 to 5.
        val first = list.getChildAt(0)
        assertTrue(first.findViewById<TextView>(R.id.tv_name)!!.text.isNotEmpty())
        Events().use { events ->
            first.findViewById<View>(R.id.remove_btn)!!.performClick()
            // The wait stays inside use, so events are still being collected when 9015 arrives.
            Session.waitFor("the unblock to be posted") { 9015 in events.codes }
        }
        // The server dropped only 10001 and kept the other ids in order.
        assertEquals(listOf(10002, 10003, 10004, 10005, 10006), blocked.toList())
        assertEquals(5, list.adapter!!.itemCount)
    }

    @Test
    fun pullingUpTheBlacklistAsksTheNextPageAgainAfterItFailed() {
        val black = openBlacklist()
        val list = black.findViewById<RecyclerView>(R.id.recyclerView)!!
        val layout = black.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
        Session.waitFor("the first page") { list.adapter!!.itemCount == 4 }
        val answers = AtomicInteger()
        // LiveData delivers its current value when the observer attaches, so answers is 1 at once.
        // The failed page brings it to 2.
        black.presenter!!.blackListData.observeForever { answers.incrementAndGet() }

        // With the server down, the next page request fails.
        server.shutdown()
        // autoLoadMore returns true only when it actually starts a load.
        assertTrue(layout.autoLoadMore())
        // The wait also needs the layout back in RefreshState.None; otherwise the second
        // autoLoadMore below would not start.
        Session.waitFor("the failed page", tick = 50) { answers.get() == 2 && layout.state == RefreshState.None }
        server.restart()
        assertTrue(layout.autoLoadMore())
        // The failed attempt never reached the server, so two logged requests means the retry has
        // been made.
        Session.waitFor("the page asked again", tick = 50) { server.requests("/v1/user/block/list").size == 2 }
        // The retry asks for page 2 again, so the failure did not advance the page counter.
        assertEquals(listOf("1", "2"), server.requests("/v1/user/block/list").map { it.param("page") })
        Session.waitFor("the second page") { list.adapter!!.itemCount == 6 }
    }

    @Test
    fun preReportSheetBlocksThroughTheTipAndUnblocks() {
        // Events stays open across the tip confirmation so that 9015 from the block is caught.
        Events().use { events ->
            UGCServiceProvider.showPreReportDia(main, 1, "10002")
            // The button's text depends on the sheet's block check. Waiting for add_to_blacklist
            // ensures the check has answered "not blocked" before the click.
            val add = Session.dialog<PreReportDialog>(main).requireView().findViewById<TextView>(R.id.add_black)!!
            Session.waitFor("the block check to offer blocking") { add.text.toString() == main.getString(R.string.add_to_blacklist) }
            add.performClick()

            // Clicking add opens a BlockTipDialog; nothing is blocked until its confirm is
            // pressed.
            val tip = Session.dialog<BlockTipDialog>(main).requireView()
            assertTrue(tip.findViewById<TextView>(R.id.content_tv)!!.text.contains("SETTING"))
            tip.findViewById<View>(R.id.tv_confirm)!!.performClick()
            // Both the server's blocked set and the posted code must show the block.
            Session.waitFor("the block") { 10002 in blocked && 9015 in events.codes }
        }

        UGCServiceProvider.showPreReportDia(main, 1, "10002")
        // For the same anchor, now blocked, the same add_black view offers removal.
        val remove = Session.dialog<PreReportDialog>(main).requireView().findViewById<TextView>(R.id.add_black)!!
        Session.waitFor("the sheet to offer removal") { remove.text.toString() == main.getString(R.string.remove_blacklist) }
        remove.performClick()
        // Removal needs no tip confirmation; one click unblocks.
        Session.waitFor("the unblock") { 10002 !in blocked }
    }

    @Test
    fun blockTipDuringACallHasItsOwnText() {
        val calls = CommonCallManager.getInstance()
        // callState is on a shared singleton. Setting it to 2 selects the in-call text, and the
        // finally block sets it to -1 so later tests are not affected.
        calls.callState = 2
        try {
            UGCServiceProvider.showBlockDialog(main, "10004")
            val tip = Session.dialog<BlockTipDialog>(main).requireView()
            // The string resource holds HTML, so both sides are compared as plain text.
            assertEquals(Html.fromHtml(main.getString(R.string.blacklist_tip_2)).toString(), tip.findViewById<TextView>(R.id.content_tv)!!.text.toString())
        } finally {
            calls.callState = -1
        }
    }

    @Test
    fun reportSendsTheChosenReasonOrTheFirstWhenNoneIsChosen() {
        // The 2 passed here is the report type that the server records below, and the anchor is
        // 10003.
        UGCServiceProvider.showPreReportDia(main, 2, "10003")
        Session.dialog<PreReportDialog>(main).requireView().findViewById<View>(R.id.tv_report)!!.performClick()
        val report = Session.dialog<ReportDialog>(main).requireView()
        val reasons = report.findViewById<RecyclerView>(R.id.mRecyclerView)!!
        // Waiting for more than one child ensures child 1 has been laid out before it is measured
        // and clicked.
        Session.waitFor("the reasons") { reasons.adapter!!.itemCount == 6 && reasons.childCount > 1 }
        // Run.unsized returns the views that have no size on screen, so an empty list means the
        // reason row and both buttons can be seen.
        assertEquals(emptyList<String>(), Run.unsized(reasons.getChildAt(1), report.findViewById(R.id.tv_cancel)!!, report.findViewById(R.id.tv_confirm)!!))
        reasons.getChildAt(1).performClick()
        report.findViewById<View>(R.id.tv_confirm)!!.performClick()
        val reports = server.user(20000).reports
        Session.waitFor("the report") { reports.size == 1 }
        // Choosing child 1 sends "Harass me" together with the sheet's type 2.
        assertEquals(listOf(10003, 2, "Harass me"), listOf(reports[0]["anchor_id"], reports[0]["type"], reports[0]["content"]))
        Session.waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "Report success" }

        // This opens the report dialog directly with type 1. Confirming without picking a reason
        // sends the first one, "Advertising".
        UGCServiceProvider.showReportDialog(main, 1, "10003")
        Session.dialog<ReportDialog>(main).requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        Session.waitFor("the second report") { reports.size == 2 }
        assertEquals("Advertising", reports[1]["content"])
    }

    @Test
    fun albumConsentRefusesConfirmWithoutTheTickAndCancelReachesTheCaller() {
        // answer stays empty unless one of the callbacks runs.
        var answer = ""
        UGCServiceProvider.showAlbumTipDialog(main, object : AlbumTipBtnCallback {
            override fun onConfirm(view: View) {
                answer = "confirm"
            }

            override fun onCancel(view: View) {
                answer = "cancel"
            }
        })
        val tip = Session.dialog<OpenAlbumTipDialog>(main)
        // Confirm is pressed without ticking the rule, so the dialog shows a toast and does not
        // call onConfirm.
        tip.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        Session.waitFor("the toast") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.str_please_check_rule) }
        assertEquals("", answer)
        tip.requireView().findViewById<View>(R.id.tv_cancel)!!.performClick()
        assertEquals("cancel", answer)
        // After cancel the dialog is either gone or no longer showing.
        assertTrue(tip.dialog == null || !tip.dialog!!.isShowing)
    }
}

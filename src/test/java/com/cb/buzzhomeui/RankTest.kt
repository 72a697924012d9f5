/*
 * Opens the rank screen from the Home tab's rank button and checks the Charm and Fortune pages
 * against the stub server's ranking replies, both by week and by month. Pages are told apart by
 * their rank_type argument, and every switch is waited on until the shown names and the refresh
 * layout's state settle, since a period button pressed during a refresh behaves differently from
 * one pressed when idle. A one-shot latch lets the switching test hold the app's background work
 * until the month is chosen.
 */
package com.cb.buzzhomeui

import android.view.View
import app.Run
import com.cb.buzzhomeui.activity.AnchorHomeActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.cb.buzzhomeui.activity.RankActivity
import com.cb.buzzhomeui.fragment.HotFragment
import com.cb.buzzhomeui.fragment.RankFragment
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.util.concurrent.CountDownLatch

/** The rank button opens the Charm and Fortune lists of the server, by week and month; a charm entry opens that anchor. */
@RunWith(RobolectricTestRunner::class)
class RankTest {
    private lateinit var server: StubServer
    /**
     * Counted down in stop as well, so background work held by a test that ends early is released;
     * a second countDown at zero changes nothing.
     */
    private val held = CountDownLatch(1)

    @Before
    fun start() {
        server = StubServer().start().useForApp()
        Run.boot()
    }

    @After
    fun stop() {
        Home.closeMain(server)
        RxJavaPlugins.reset()
        held.countDown()
        server.shutdown()
    }

    @Test
    fun rankTabsShowTheServersListsAndOpenTheAnchor() {
        Home.login("rank-test")
        val main = Home.openMain().get()
        Home.list<HotFragment>(main).requireView().findViewById<View>(R.id.rank_btn)!!.performClick()
        val rank = Home.openNext() as RankActivity
        val pages = Home.waitFor { rank.supportFragmentManager.fragments.filterIsInstance<RankFragment>().takeIf { it.size == 2 } }
        val charm = pages.first { it.requireArguments().getInt("rank_type") == RankActivity.CHARM }.requireView()
        val fortune = pages.first { it.requireArguments().getInt("rank_type") == RankActivity.FORTUNE }.requireView()

        // Week first: the top three in the header, the rest in the list below.
        Home.waitFor { Home.texts(charm).takeIf { it.containsAll(listOf("Maria", "Asha", "Valentina", "Priya")) } }
        // The last ranking request names the period, which confirms the shown week list was asked
        // for by week.
        assertEquals("week", server.requests("/v1/anchor/list/income_ranking").last().param("time_type"))
        // Month, once the week's refresh has closed.
        Home.waitFor { charm.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.state.takeIf { it == RefreshState.None } }
        // The click comes only once the refresh state is None, so choosing the month starts its
        // own refresh and request.
        charm.findViewById<View>(R.id.month_btn)!!.performClick()
        Home.waitFor { Home.texts(charm).takeIf { it.containsAll(listOf("Valentina", "Meera", "Joy")) } }
        assertEquals("month", server.requests("/v1/anchor/list/income_ranking").last().param("time_type"))
        // name_tv_1 is first place in the header, here the month's leader.
        assertEquals("Valentina", charm.findViewById<android.widget.TextView>(R.id.name_tv_1)!!.text.toString())

        // Switching the pager to item 1 brings up the Fortune page, which then loads its week
        // list.
        rank.viewBinding!!.viewPager.currentItem = 1
        Home.waitFor { Home.texts(fortune).takeIf { it.containsAll(listOf("Rahul", "Paolo")) } }
        assertEquals("week", server.requests("/v1/user/recharge/list").last().param("time_type"))

        // The month's first anchor opens her profile.
        charm.findViewById<View>(R.id.avatar_img_1)!!.performClick()
        val profile = Home.started()
        assertEquals(AnchorHomeActivity::class.java.name, profile.component!!.className)
        // The profile intent carries that anchor's id, with rank as its source.
        assertEquals(10006, profile.getIntExtra("anchorId", 0))
        assertEquals("rank", profile.getStringExtra("source"))
    }

    @Test
    fun switchingToMonthWhileTheWeekLoadsShowsTheMonth() {
        Home.login("rank-switch-test")
        val main = Home.openMain().get()
        // The app's background work waits until the month is chosen, so the week's reply comes after it.
        Run.holdBackground(held)
        Home.list<HotFragment>(main).requireView().findViewById<View>(R.id.rank_btn)!!.performClick()
        val rank = Home.openNext() as RankActivity
        // Month is chosen while the week's refresh is still open, so no new refresh starts.
        val charm = Home.waitFor {
            rank.supportFragmentManager.fragments.filterIsInstance<RankFragment>()
                .firstOrNull { it.requireArguments().getInt("rank_type") == RankActivity.CHARM }?.view
                ?.takeIf { it.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.state == RefreshState.Refreshing }
        }
        charm.findViewById<View>(R.id.month_btn)!!.performClick()
        // Releasing the latch after the click lets the stalled week reply arrive after the month
        // was chosen.
        held.countDown()
        Home.waitFor { Home.texts(charm).takeIf { it.containsAll(listOf("Valentina", "Meera", "Joy")) } }
        // Exactly two requests, week then month, together with the month's names still on screen,
        // show the late week reply did not replace them.
        assertEquals(listOf("week", "month"), server.requests("/v1/anchor/list/income_ranking").map { it.param("time_type") })
        assertEquals("Valentina", charm.findViewById<android.widget.TextView>(R.id.name_tv_1)!!.text.toString())
        Home.waitFor { charm.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!.state.takeIf { it == RefreshState.None } }
    }

    @Test
    fun aShorterRankingLeavesNoEntryOfTheLongerOne() {
        Home.login("rank-short-test")
        val main = Home.openMain().get()
        Home.list<HotFragment>(main).requireView().findViewById<View>(R.id.rank_btn)!!.performClick()
        val rank = Home.openNext() as RankActivity
        rank.viewBinding!!.viewPager.currentItem = 1
        val fortune = Home.waitFor {
            rank.supportFragmentManager.fragments.filterIsInstance<RankFragment>()
                .firstOrNull { it.requireArguments().getInt("rank_type") == RankActivity.FORTUNE }?.view
        }
        val refresh = fortune.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
        // Week holds two users, month three; back on the week, the third place is empty again.
        Home.waitFor { Home.texts(fortune).takeIf { it.containsAll(listOf("Rahul", "Paolo")) && refresh.state == RefreshState.None } }
        fortune.findViewById<View>(R.id.month_btn)!!.performClick()
        Home.waitFor { Home.texts(fortune).takeIf { "Andres" in it && refresh.state == RefreshState.None } }
        assertEquals("Paolo", fortune.findViewById<android.widget.TextView>(R.id.name_tv_3)!!.text.toString())
        fortune.findViewById<View>(R.id.week_btn)!!.performClick()
        Home.waitFor { Home.texts(fortune).takeIf { "Andres" !in it && refresh.state == RefreshState.None } }
        assertEquals("Paolo", fortune.findViewById<android.widget.TextView>(R.id.name_tv_2)!!.text.toString())
        // After returning to the two-user week, the third place is cleared to empty text rather
        // than keeping the month's entry.
        assertEquals("", fortune.findViewById<android.widget.TextView>(R.id.name_tv_3)!!.text.toString())
    }
}

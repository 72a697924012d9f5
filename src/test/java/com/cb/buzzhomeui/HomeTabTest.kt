/*
 * Opens the main screen through its route for a signed-in visitor and checks which anchor list the
 * Home tab builds from the stub server's replies: paging, the country filter and the realtime
 * login in one test, the single-column list in the other. Both tests open the activity with
 * Run.open directly, so Home's list of opened screens does not hold it, and stopServer only shuts
 * the server down.
 */
package com.cb.buzzhomeui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.buzzhomeui.activity.MainActivity
import com.cb.buzzhomeui.adapter.HotAnchorAdapter
import com.cb.buzzhomeui.adapter.HotAnchorAdapterB
import com.cb.buzzhomeui.fragment.BHotFragment
import com.cb.buzzhomeui.fragment.HotFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** H: the main screen opens on its Home tab with the server's anchors; choosing a country narrows the list. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer().start().useForApp()
        Run.boot()
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    @Test
    fun homeTabListsAnchorsAndCountryNarrowsThem() {
        val uid = Home.login("home-tab-test")

        ARouter.getInstance().build("/home/main/activity").navigation()
        // ARouter only starts the route; Run.open builds the activity from the intent that
        // Run.nextStarted returns.
        val activity = Run.open(Run.nextStarted()!!) as MainActivity
        val hot = Home.list<HotFragment>(activity)
        val anchors = hot.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as HotAnchorAdapter
        Home.waitFor { anchors.list.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Asha", "Priya", "Maria", "Joy"), anchors.list.map { it.nickname })

        // Pulling the list up (the refresh layout calls the fragment back) loads the next page.
        hot.onLoadMore(hot.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!)
        // The first page holds four anchors and the second adds three, so seven entries mean page
        // 2 was appended after page 1.
        Home.waitFor { anchors.list.takeIf { it.size == 7 } }
        assertEquals("2", server.requests("/v1/anchor/list/v3").last().param("page"))

        val countries = hot.requireView().findViewById<RecyclerView>(R.id.country_recyclerview)!!
        // Country rows are matched by their visible code and waited for, as the rows exist only
        // once the list has been filled and laid out.
        val india = Home.waitFor {
            (0 until countries.childCount).map { countries.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_country_name)?.text == "IN" }
        }
        india.performClick()
        Home.waitFor { anchors.list.takeIf { list -> list.map { it.nickname } == listOf("Asha", "Priya", "Meera") } }
        // The request parameter shows that the narrowing was done by the server, filtered by the
        // chosen code.
        assertEquals("IN", server.requests("/v1/anchor/list/v3").last().param("user_country_code"))
        // MainPresenter's websocket logged in at stubs/server's /ws.
        Home.waitFor { server.push().isOnline(uid).takeIf { it } }
        assertTrue(server.requests("/v1/token/rtm").isNotEmpty())
    }

    @Test
    fun singleListModeShowsTheOneColumnList() {
        // Setting index_list to single_list before the screen opens makes the Home tab use
        // BHotFragment and its one-column adapter.
        server.settings().addProperty("index_list", "single_list")
        Home.login("home-tab-test-b")

        ARouter.getInstance().build("/home/main/activity").navigation()
        val activity = Run.open(Run.nextStarted()!!) as MainActivity
        val list = Home.list<BHotFragment>(activity)
        val anchors = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as HotAnchorAdapterB
        Home.waitFor { anchors.list?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Asha", "Priya", "Maria", "Joy"), anchors.list!!.map { it.nickname })
    }
}

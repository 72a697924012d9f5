package com.cb.buzzhomeui

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Run
import billing.BillingLogPayload
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.buzzhomeui.activity.MainActivity
import com.cb.buzzhomeui.adapter.HotAnchorAdapter
import com.cb.buzzhomeui.adapter.HotAnchorAdapterB
import com.cb.buzzhomeui.fragment.BHotFragment
import com.cb.buzzhomeui.fragment.HomeFragment
import com.cb.buzzhomeui.fragment.HotFragment
import com.net.httpworker.repository.UserRepo
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import user.UserManager
import java.time.Duration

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
        val login = BillingLogPayload().apply {
            putField("type_id", 3)
            putField("third_token", "home-tab-test")
        }
        val user = UserRepo.userService.socialLogin(login.toRequestBody())!!.blockingFirst().data!!
        UserManager.instance().setToken(user.token)
        UserManager.instance().setUid(user.user.id.toString())

        ARouter.getInstance().build("/home/main/activity").navigation()
        val activity = Run.open(Run.nextStarted()!!) as MainActivity
        val hot = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<HotFragment>()?.firstOrNull()?.takeIf { it.view != null }
        }
        val anchors = hot.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as HotAnchorAdapter
        waitFor { anchors.list.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Asha", "Priya", "Maria", "Joy"), anchors.list.map { it.nickname })

        // Pulling the list up (the refresh layout calls the fragment back) loads the next page.
        hot.onLoadMore(hot.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!)
        waitFor { anchors.list.takeIf { it.size == 7 } }
        assertEquals("2", server.requests("/v1/anchor/list/v3").last().param("page"))

        val countries = hot.requireView().findViewById<RecyclerView>(R.id.country_recyclerview)!!
        val india = waitFor {
            (0 until countries.childCount).map { countries.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_country_name)?.text == "IN" }
        }
        india.performClick()
        waitFor { anchors.list.takeIf { list -> list.map { it.nickname } == listOf("Asha", "Priya", "Meera") } }
        assertEquals("IN", server.requests("/v1/anchor/list/v3").last().param("user_country_code"))
        // MainPresenter's websocket logged in at stubs/server's /ws.
        waitFor { server.push().isOnline(user.user.id).takeIf { it } }
        assertTrue(server.requests("/v1/token/rtm").isNotEmpty())
    }

    @Test
    fun singleListModeShowsTheOneColumnList() {
        server.settings().addProperty("index_list", "single_list")
        val user = UserRepo.userService.socialLogin(BillingLogPayload().apply {
            putField("type_id", 3)
            putField("third_token", "home-tab-test-b")
        }.toRequestBody())!!.blockingFirst().data!!
        UserManager.instance().setToken(user.token)
        UserManager.instance().setUid(user.user.id.toString())

        ARouter.getInstance().build("/home/main/activity").navigation()
        val activity = Run.open(Run.nextStarted()!!) as MainActivity
        val list = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<BHotFragment>()?.firstOrNull()?.takeIf { it.view != null }
        }
        val anchors = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as HotAnchorAdapterB
        waitFor { anchors.list?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Asha", "Priya", "Maria", "Joy"), anchors.list!!.map { it.nickname })
    }

    private fun <T : Any> waitFor(check: () -> T?): T {
        val end = System.currentTimeMillis() + Run.BOUND_MS
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            check()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}

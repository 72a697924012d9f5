/*
 * The Home tab's anchor grid is tested against the stub server. hotList logs in a visitor,
 * navigates by route to the main screen, opens the intent that was started and waits for the
 * server's first page of four anchors. Every test begins there. listAsked returns all list
 * requests recorded so far, and each test notes its size before an action so that only the
 * requests that action caused are checked. The tests cover refresh and load-more by drag, a card
 * opening the profile with its album, and a country chosen in the filter popup.
 */
package com.cb.buzzhomeui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.buzzhomeui.activity.AnchorHomeActivity
import com.cb.buzzhomeui.activity.MainActivity
import com.cb.buzzhomeui.adapter.AnchorImgAdapter
import com.cb.buzzhomeui.adapter.HotAnchorAdapter
import com.cb.buzzhomeui.dialog.LanguageFilterPopupA
import com.cb.buzzhomeui.fragment.HotFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The anchor grid of the Home tab refreshes and pages by a drag, lists a country picked in the filter popup, and a card opens the anchor's profile with her album. */
@RunWith(RobolectricTestRunner::class)
class AnchorListTest {
    /**
     * Replaced in each test by a freshly started server.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // The server is started and set for the app before Run.boot, the same order every class
        // here keeps.
        server = StubServer().start().useForApp()
        Run.boot()
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    /** A visitor on the main screen, its Home tab's grid listing the server's first page. */
    private fun hotList(): HotFragment {
        Home.login("anchor-list-test")
        // Routing only records the start under Robolectric; Run.nextStarted takes that intent, and
        // Run.open builds the activity from it.
        ARouter.getInstance().build("/home/main/activity").navigation()
        val activity = Run.open(Run.nextStarted()!!) as MainActivity
        val hot = Home.list<HotFragment>(activity)
        // Four is the server's first page; the list is read from the adapter instead of from the
        // laid-out views.
        Home.waitFor { anchors(hot).list.takeIf { it.size == 4 } }
        return hot
    }

    /**
     * The grid's adapter holds the loaded anchors in list, so tests read ids and nicknames without
     * binding views.
     */
    private fun anchors(hot: HotFragment) = hot.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as HotAnchorAdapter

    /**
     * A growing record, so callers slice it with drop(size taken earlier).
     */
    private fun listAsked() = server.requests("/v1/anchor/list/v3")

    @Test
    fun dragDownAsksPageOneAgainAndDragUpTheNextPage() {
        val hot = hotList()
        val layout = hot.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!

        // Counted before the refresh so drop(before) yields only the refresh's request.
        val before = listAsked().size
        assertTrue(layout.autoRefresh())
        // A refresh asks for page 1 again, not the next page.
        assertEquals("1", Home.waitFor { listAsked().drop(before).firstOrNull() }.param("page"))
        // The refresh has to finish before load-more starts, or the two requests would overlap in
        // the record.
        Home.waitFor { layout.state.takeIf { it == RefreshState.None } }

        val refreshed = listAsked().size
        assertTrue(layout.autoLoadMore())
        assertEquals("2", Home.waitFor { listAsked().drop(refreshed).firstOrNull() }.param("page"))
        // Page two adds three anchors to the four: 4 + 3 = 7.
        Home.waitFor { anchors(hot).list.takeIf { it.size == 7 } }
        // The next page keeps the server's order: the last online anchor, then the offline ones.
        assertEquals(listOf(10006, 10003, 10007), anchors(hot).list.drop(4).map { it.id })
    }

    @Test
    fun aCardOpensTheAnchorsProfileWithHerAlbum() {
        val hot = hotList()
        val grid = hot.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // The first card, waited for until the grid has bound it.
        Home.waitFor { grid.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val intent = Run.next(server)!!
        assertEquals(AnchorHomeActivity::class.java.name, intent.component!!.className)

        val profile = Run.open(intent)
        val album = profile.findViewById<RecyclerView>(R.id.rc_anchor_img)!!
        Home.waitFor { album.takeIf { it.childCount > 0 } }
        // be_like carries the tapped card's anchor id, 10001.
        assertEquals("10001", server.requests("/v1/user/profile").last().param("be_like"))
        val shown = (album.adapter as AnchorImgAdapter).list.map { it.img }
        // Only the part after "/static/" is compared, so the server's host and port do not matter.
        assertEquals(listOf("album/10001-1.png", "album/10001-2.png"), shown.map { it.substringAfter("/static/") })
    }

    @Test
    fun aCountryPickedInTheFilterPopupListsItsAnchors() {
        val hot = hotList()
        hot.requireView().findViewById<View>(R.id.iv_filter)!!.performClick()
        // The popup is looked up as a dialog on the hosting activity.
        val popup = Home.waitFor { Home.dialog<LanguageFilterPopupA>(hot.requireActivity()) }
        val countries = popup.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The fifth country, past the four chips: Vietnam, whose one anchor is Linh.
        val before = listAsked().size
        Home.waitFor { countries.findViewHolderForAdapterPosition(4) }.itemView.performClick()
        // The filtered request carries the chosen country's code.
        assertEquals("VN", Home.waitFor { listAsked().drop(before).firstOrNull() }.param("user_country_code"))
        // The grid is replaced, not extended: only Linh remains.
        Home.waitFor { anchors(hot).list.takeIf { list -> list.map { it.nickname } == listOf("Linh") } }
    }
}

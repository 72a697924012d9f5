/*
 * Drives the Message tab's pages after All under Robolectric: Friends (1), Super (2), Like (3) and
 * Like me (4). Their titles are read through the CommonNavigator's title views, and their pages
 * through the pager's f-tagged fragments. pick clicks a title and waits for the pager to move, and
 * pull calls a page's OnRefreshListener directly. One test works on LikeActivity instead: it stops
 * the server and holds background work so that a load-more fails, then checks that the next
 * load-more asks for page 2. stop resets RxJava plugins, releases the latch and shuts the server
 * down after each test.
 */
package com.cb.buzzimkit

import android.content.Intent
import android.view.View
import com.cb.buzzstoreui.vip.VipChargeDialog
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.cb.buzzimkit.ChatUser.row
import com.cb.buzzimkit.ChatUser.rows
import com.cb.buzzimkit.ChatUser.waitFor
import com.cb.buzzimkit.ui.ChattingActivity
import com.cb.buzzimkit.ui.LikeActivity
import com.cb.buzzimkit.ui.MessageFragment
import com.ui.view.ScaleTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import threads.ThreadPools
import java.util.concurrent.CountDownLatch

/** The Message tab's Friends, Super, Like and Like-me pages, as the seed user 20000 sees them. */
@RunWith(RobolectricTestRunner::class)
class MessageSubTabsTest {
    private lateinit var server: StubServer
    /**
     * Passed to Run.holdBackground in the load-more test; counting it down lets the held request
     * go on.
     */
    private val held = CountDownLatch(1)

    @Before
    fun loggedInUser() {
        server = StubServer().start().useForApp()
        ChatUser.login(server)
    }

    @After
    fun stop() {
        // Removes RxJava plugin hooks so none carries into the next test.
        RxJavaPlugins.reset()
        // Also released here in case a test ended before its own countDown; counting down a latch
        // already at zero does nothing.
        held.countDown()
        server.shutdown()
    }

    /**
     * Reads a page title, whose text carries the count, as in Friends(1).
     */
    private fun title(tab: MessageFragment, index: Int) =
        ((tab.viewBinding!!.magicIndicator.navigator as CommonNavigator).getPagerTitleView(index) as ScaleTitleView).text.toString()

    /** Taps the tab's title, as a user picks a page. */
    private fun pick(tab: MessageFragment, index: Int) {
        (tab.viewBinding!!.magicIndicator.navigator as CommonNavigator).getPagerTitleView(index).let { it as View }.performClick()
        // The click does not change the page at once, so the pager's current item is waited on.
        waitFor("page $index") { tab.viewBinding!!.viewPager2.currentItem == index }
    }

    /** Pulls the page's list down: the refresh layout calls its listener, the page. */
    private fun pull(tab: MessageFragment, index: Int) {
        // The fragment is looked up twice by tag: once cast to the listener, and once to reach the
        // refreshLayout passed to onRefresh.
        val page = tab.childFragmentManager.findFragmentByTag("f$index") as OnRefreshListener
        page.onRefresh(tab.childFragmentManager.findFragmentByTag("f$index")!!.requireView().requireViewById(R.id.refreshLayout))
    }

    /**
     * Null while the pager has not yet created that page or its view.
     */
    private fun page(tab: MessageFragment, index: Int): View? = tab.childFragmentManager.findFragmentByTag("f$index")?.view

    @Test
    fun friendsAndSuperListTheConversationsOfUsersWithIntimacyAndOpenTheChat() {
        // Seeded intimacy: 10001 has 40 (a friend), 10002 has 120 (super).
        ChatUser.textFrom(server, 10001, "Hi friend")
        ChatUser.textFrom(server, 10002, "Hi super")
        val (_, tab, screen) = ChatUser.messageTab()
        pick(tab, 1)
        // Coming back to the screen refreshes the Friends and Super lists (MessageFragment.onResume).
        screen.pause().resume()
        waitFor("the Friends and Super counts") { title(tab, 1) == "Friends(1)" && title(tab, 2) == "Super(1)" }
        // At least one intimacy request must have asked for request_type friends.
        assertTrue(server.requests("/v1/user/all_intimacy_user_v2").any { it.param("request_type") == "friends" })

        val friends = page(tab, 1)!!.requireViewById<RecyclerView>(R.id.recycler_view)
        val supers = page(tab, 2)!!.requireViewById<RecyclerView>(R.id.recycler_view)
        // The super conversation must not be listed among friends.
        assertEquals(null, row(friends, R.id.tv_message, "Hi super"))
        assertTrue(row(supers, R.id.tv_message, "Hi super") != null)
        row(friends, R.id.tv_message, "Hi friend")!!.performClick()
        val chat = Run.nextStarted()!!
        assertEquals(ChattingActivity::class.java.name, chat.component!!.className)
        assertEquals("10001", chat.getStringExtra("peerId"))
    }

    @Test
    fun myLikesListTheAnchorsTheUserLikes() {
        server.user(20000).likes.add(10003)
        val (_, tab) = ChatUser.messageTab()
        pick(tab, 3)
        // Pulling makes the Like page load its list now.
        pull(tab, 3)
        waitFor("the Like count") { title(tab, 3) == "Like(1)" }
        val likes = page(tab, 3)!!.requireViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the liked anchor") { rows(likes).size == 1 }
        rows(likes)[0].performClick()
        val profile = Run.nextStarted()!!
        // 0 is the default for a missing extra, so 10003 shows the row passed on the liked
        // anchor's id.
        assertEquals(10003, profile.getIntExtra("anchorId", 0))
    }

    @Test
    fun aLoadMoreOfMyLikesThatFailsIsAskedAgain() {
        server.user(20000).likes.add(10003)
        // Cast to LikeActivity so its onLoadMore can be called directly later.
        val screen = Run.open(Intent(RuntimeEnvironment.getApplication(), LikeActivity::class.java)) as LikeActivity
        val likes = screen.requireViewById<RecyclerView>(R.id.recyclerView)
        val layout = screen.requireViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // The first page is asked at the start and again by the refresh of the resume; both replies are in (a late one would close the load-more).
        waitFor("the liked anchor") { rows(likes).size == 1 && server.requests("/v1/anchor/list/like").size == 2 && ThreadPools.executor.activeCount == 0 }
        waitFor("the refresh to close") { layout.state == RefreshState.None }
        // With the server down, the next page request fails.
        server.shutdown()
        // The refused request waits until the footer is seen loading; its failure then finishes it.
        Run.holdBackground(held)
        // autoLoadMore returns true when it has started a load-more.
        assertTrue(layout.autoLoadMore())
        waitFor("the load-more") { layout.state == RefreshState.Loading }
        held.countDown()
        // After the failure the layout returns to None, ready for another load-more.
        waitFor("the failed load-more") { layout.state == RefreshState.None }
        server.restart()
        // Cleared so that single() below sees only the retried request.
        server.clearRequests()
        screen.onLoadMore(layout)
        waitFor("the next load-more") { server.requests("/v1/anchor/list/like").isNotEmpty() }
        // The first page was loaded and the failed page 2 is asked for again, so the page number
        // did not move past the failure.
        assertEquals("2", server.requests("/v1/anchor/list/like").single().param("page"))
    }

    @Test
    fun whoLikedMeIsBlurredForAUserWhoIsNoVipAndItsButtonOpensTheVipPaywall() {
        val (main, tab) = ChatUser.messageTab()
        pick(tab, 4)
        pull(tab, 4)
        waitFor("the Like me count") { title(tab, 4) == "Like me(3)" }
        val button = page(tab, 4)!!.requireViewById<View>(R.id.tvSeeWhoLikeU)
        // isShown is true only when the view and all its ancestors are visible and attached.
        waitFor("the see-who-likes-you button") { button.isShown }
        button.performClick()
        // The server refuses (8001): the VIP paywall opens.
        waitFor("the VIP paywall") { main.supportFragmentManager.fragments.any { it is VipChargeDialog } }
        // Exactly one paid-view request, the refused one.
        assertEquals(1, server.requests("/v1/user/view/pay").size)
    }

    @Test
    fun whoLikedMeIsPlainForAVip() {
        // Marks 20000 as VIP on the server before the tab opens.
        server.user(20000).vipState = 1
        val (_, tab) = ChatUser.messageTab()
        pick(tab, 4)
        pull(tab, 4)
        waitFor("the Like me count") { title(tab, 4) == "Like me(3)" }
        val button = page(tab, 4)!!.requireViewById<View>(R.id.tvSeeWhoLikeU)
        // For a VIP the button stays hidden even after the page has loaded its count.
        assertTrue(!button.isShown)
    }
}

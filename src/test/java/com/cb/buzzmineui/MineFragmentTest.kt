/*
 * Checks the home screen's Mine tab against a stub server: the seeded user's name, id and coins,
 * the token sent with the info request, and the VIP badge. The first test opens the main screen
 * itself, so it can also check the pager page and the fragment; the second test uses
 * Session.mineTab.
 */
package com.cb.buzzmineui

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.Run
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import user.UserManager

/** The main screen's Mine tab, chosen in the bottom bar, shows the logged-in user's name, id and coins from the backend. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().start().useForApp()
        Run.boot()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun showsTheUsersNameIdAndCoins() {
        server.user(20000).diamonds = 120
        Session.logIn(20000, "123456")

        ARouter.getInstance().build("/home/main/activity").navigation()
        val activity = Run.open(Run.nextStarted()!!)
        activity.findViewById<View>(com.cb.buzzhomeui.R.id.rl_mine)!!.performClick()
        // FragmentStateAdapter tags page fragments with f followed by the item id. With position
        // ids, f2 is the page at index 2, the same index currentItem is checked against.
        val fragment = (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("f2")
        assertEquals(2, activity.findViewById<ViewPager2>(com.cb.buzzhomeui.R.id.view_pager)!!.currentItem)

        val coins = activity.findViewById<TextView>(R.id.tv_coins)!!
        // Non-empty coins mean the info reply has been applied.
        Session.waitFor("the coins") { coins.text.isNotEmpty() }

        assertTrue(fragment is MineFragment)
        assertEquals("Tester", activity.findViewById<TextView>(R.id.tv_user_name)!!.text.toString())
        assertEquals("ID: 20000", activity.findViewById<TextView>(R.id.tv_user_id)!!.text.toString())
        // The main screen's daily box may add its reward to the 120 on the way: the tab shows the server's balance.
        Session.waitFor("the server's balance") { coins.text.toString() == "${server.user(20000).diamonds}" }
        // Read after the wait, so the value includes any daily reward the server added.
        val balance = server.user(20000).diamonds
        assertEquals("$balance", coins.text.toString())
        assertEquals("My coins:$balance", activity.findViewById<TextView>(R.id.tv_coin_num)!!.text.toString())
        val info = server.requests("/v1/user/info")
        assertTrue(info.isNotEmpty())
        // The latest info request carried the current login token.
        assertEquals(UserManager.getInstance().getToken(), info.last().token())
    }

    @Test
    fun aLifetimeVipSeesTheVipBadge() {
        // Set on the server before login; the tab is expected to show the life-VIP text and a
        // visible badge.
        server.user(20000).vipState = 1
        Session.logIn(20000, "123456")
        val main = Session.mineTab(server)
        val state = main.findViewById<TextView>(R.id.tv_ex_des)!!
        Session.waitFor("the VIP state") { state.text.toString() == main.getString(R.string.str_life_vip) }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_vip_state)!!.visibility)
    }
}

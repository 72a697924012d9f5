package com.cb.buzzmineui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.Run
import billing.BillingLogPayload
import com.alibaba.android.arouter.launcher.ARouter
import com.net.httpworker.entity.UserData
import com.net.httpworker.repository.UserRepo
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

/** M1: the main screen's Mine tab, chosen in the bottom bar, shows the logged-in user's name, id and coins from the backend. */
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

    /** Logs in with the seed's account through the app's own API, keeping token and profile as the login screen does. */
    private fun logIn(id: Int, pwd: String) {
        val body = BillingLogPayload().apply {
            putField("id", id)
            putField("pwd", pwd)
        }.toRequestBody()
        val user = UserRepo.userService.accountLogin(body)!!.blockingFirst().data!!
        UserManager.getInstance().setToken(user.token)
        UserData.saveUser(user)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + Run.BOUND_MS
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun showsTheUsersNameIdAndCoins() {
        server.user(20000).diamonds = 120
        logIn(20000, "123456")

        ARouter.getInstance().build("/home/main/activity").navigation()
        val activity = Run.open(Run.nextStarted()!!)
        activity.findViewById<View>(com.cb.buzzhomeui.R.id.rl_mine)!!.performClick()
        val fragment = (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("f2")
        assertEquals(2, activity.findViewById<ViewPager2>(com.cb.buzzhomeui.R.id.view_pager)!!.currentItem)

        val coins = activity.findViewById<TextView>(R.id.tv_coins)!!
        waitFor { coins.text.isNotEmpty() }

        assertTrue(fragment is MineFragment)
        assertEquals("Tester", activity.findViewById<TextView>(R.id.tv_user_name)!!.text.toString())
        assertEquals("ID: 20000", activity.findViewById<TextView>(R.id.tv_user_id)!!.text.toString())
        // The main screen's daily box may add its reward to the 120 on the way: the tab shows the server's balance.
        waitFor { coins.text.toString() == "${server.user(20000).diamonds}" }
        val balance = server.user(20000).diamonds
        assertEquals("$balance", coins.text.toString())
        assertEquals("My coins:$balance", activity.findViewById<TextView>(R.id.tv_coin_num)!!.text.toString())
        val info = server.requests("/v1/user/info")
        assertTrue(info.isNotEmpty())
        assertEquals(UserManager.getInstance().getToken(), info.last().token())
    }
}

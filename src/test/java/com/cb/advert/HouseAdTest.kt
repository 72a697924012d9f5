/*
 * Logs a user in through the service directly in setup, without going through the login screens.
 * It then opens the main screen by route and switches to the Message tab. The test waits for the
 * tab and its conversation list to attach and for the banner to become visible. It checks the
 * banner adapter's single entry against the server's image path and the ad types the main screen
 * asked /v1/adverts/list for.
 */
package com.cb.advert

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.Run
import app.Run.waitFor
import billing.BillingLogPayload
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.buzzimkit.adapter.BannerMsgAdAdapter
import com.cb.buzzimkit.ui.ConversationFragment
import com.cb.buzzimkit.ui.MessageFragment
import com.net.httpworker.repository.UserRepo
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import user.UserManager

/**
 * The main screen asks /v1/adverts/list for its house ads (2 float and 3 popup on Home, 4 the
 * message banner), and the Message tab shows the server's banner.
 */
@RunWith(RobolectricTestRunner::class)
class HouseAdTest {
    private lateinit var server: StubServer

    @Before
    fun loggedIn() {
        server = StubServer().start().useForApp()
        Run.boot()
        // blockingFirst makes the login call synchronous. The token and id are then stored the way
        // the app keeps them after a login.
        val data = UserRepo.userService.socialLogin(BillingLogPayload().apply {
            putField("type_id", 3)
            putField("third_token", "house-ad-test")
        }.toRequestBody())!!.blockingFirst().data!!
        UserManager.instance().setToken(data.token)
        UserManager.instance().setUid(data.user.id.toString())
    }

    @After
    fun stop() {
        server.shutdown()
    }

    @Test
    fun theMessageTabShowsTheServersBanner() {
        ARouter.getInstance().build("/home/main/activity").navigation()
        val main = Run.open(Run.nextStarted()!!) as AppCompatActivity
        main.requireViewById<View>(com.cb.buzzhomeui.R.id.rl_message).performClick()
        // The safe casts give null until a fragment with tag f1 (and below, f0) is attached, so
        // waitFor keeps polling.
        val tab = waitFor("the message tab") { main.supportFragmentManager.findFragmentByTag("f1") as? MessageFragment }
        val banner = waitFor("the banner") {
            (tab.childFragmentManager.findFragmentByTag("f0") as? ConversationFragment)?.view
                ?.takeIf { it.requireViewById<View>(com.cb.buzzimkit.R.id.rl_banner).visibility == View.VISIBLE }
                ?.requireViewById<Banner<*, *>>(com.cb.buzzimkit.R.id.banner)
        }
        val ads = banner.adapter as BannerMsgAdAdapter
        assertEquals(1, ads.realCount)
        // The expected URL is built from this server's own base URL, so the banner must show the
        // address the server sent.
        assertEquals(server.url() + "/static/ad/banner.png", ads.getRealData(0).wide_pic)
        waitFor("the home's house ads") {
            // containsAll ignores order and extra requests; these requests may arrive after the
            // banner has been shown.
            server.requests("/v1/adverts/list").map { it.param("type") }.takeIf { it.containsAll(listOf("2", "3", "4")) }
        }
    }
}

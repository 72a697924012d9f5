package com.cb.buzzhomeui

import android.view.View
import app.Run
import com.cb.buzzhomeui.fragment.HomeFragment
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.cb.router.provider.StoreServiceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import user.UserManager

/** The new-user pack banner of the Home tab, its countdown, and the coin store it opens. */
@RunWith(RobolectricTestRunner::class)
class NewUserPackTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer().start().useForApp()
        Run.boot()
    }

    @After
    fun stop() {
        Home.closeMain(server)
        server.shutdown()
    }

    @Test
    fun newUserPackCountsDownAndOpensTheCoinStore() {
        val uid = Home.login("new-pack-test")
        // The store loads its offers (/newUserProductList first) once the main screen is created; the Home tab shows
        // the pack the store holds when the tab first shows, so the test lets the store's answer in before that.
        val main = Home.openMain { Run.waitFor<Any>("the store's new-user pack") { StoreServiceProvider.getNewPackProduct() } }.get()
        val home = Home.waitFor { Home.dialog<HomeFragment>(main) }
        val banner = home.viewBinding
        assertEquals(View.VISIBLE, banner.llNewPack.visibility)
        assertEquals("75%\noff", banner.tvNewPackOff.text.toString())
        // It counts down from a day and keeps the time left for this user and pack (sign "1").
        Home.waitFor { UserManager.getInstance().preferences.getLong("count_time_${uid}1", 0).takeIf { it in 1 until 86_400_000 } }
        assertTrue(Home.texts(banner.countDownView).joinToString("").matches(Regex("23:59:\\d\\d")))

        banner.llNewPack.performClick()
        val store = Home.waitFor { Home.dialog<CoinChargeDialog>(main) }
        assertEquals("coin_home", store.requireArguments().getString("source"))
    }
}

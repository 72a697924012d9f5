/*
 * Checks the photo preview's unlock against a stub server. After login and the Mine tab, the test
 * waits for the album price of 50 from the config, then opens the preview on three anchor photos
 * at the last one. An unlock with too few diamonds opens the coin dialog and sends nothing. One
 * with enough pays the price, records the album as unlocked and hides the button, and leaving the
 * preview sets result code 8989.
 */
package com.cb.buzzugcui

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.Run
import com.cb.buzzmineui.Session
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.library.common.user.ConfigCenter
import com.net.httpworker.entity.AlbumBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The photo preview's unlock pays the album price from the diamond balance, or opens the coin dialog (source 8). */
@RunWith(RobolectricTestRunner::class)
class PhotoPreviewTest {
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
    fun unlockPaysTheAlbumPriceOrOpensTheCoinDialog() {
        Session.logIn()
        val main = Session.mineTab(server)
        // 10 is only the default returned before the config lands; the test goes on once the
        // stored price is 50.
        Session.waitFor("the album price from the config") { ConfigCenter.getInstance().prefs.getInt("lock_album_price", 10) == 50 }
        val photos = ArrayList((1..3).map { n -> AlbumBean().apply { user_id = 10001; resource = "${server.url()}/static/album/10001-$n.png"; state = 1 } })
        val preview = Run.open(Intent(main, PhotoPreviewActivity::class.java).putParcelableArrayListExtra("album", photos)
            .putExtra("anchorId", 10001).putExtra("position", 2))
        val unlock = preview.findViewById<TextView>(R.id.tv_unlock)!!
        assertEquals(View.VISIBLE, unlock.visibility)
        assertEquals("3/3", preview.findViewById<TextView>(R.id.tv_indicator)!!.text.toString())

        // 20 diamonds is under the 50 price, so no unlock request is made.
        server.user(20000).diamonds = 20
        unlock.performClick()
        val coins = Session.dialog<CoinChargeDialog>(preview)
        assertEquals("coin_album_purchase", coins.requireArguments().getString("source"))
        assertTrue(server.requests("/v1/user/album/unlock").isEmpty())
        coins.dismiss()

        // 80 covers the price: 80 - 50 leaves the 30 asserted below.
        server.user(20000).diamonds = 80
        unlock.performClick()
        Session.waitFor("the unlock") { unlock.visibility == View.GONE }
        assertEquals(30, server.user(20000).diamonds)
        assertTrue(10001 in server.user(20000).unlockedAlbums)
        preview.onBackPressed()
        assertEquals(8989, shadowOf(preview).resultCode)
    }
}

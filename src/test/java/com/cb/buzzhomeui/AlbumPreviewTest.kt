package com.cb.buzzhomeui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.cb.buzzhomeui.activity.ImgPreviewActivity
import com.cb.buzzhomeui.fragment.HotFragment
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.ui.view.video.AnchorHomeVideo
import com.youth.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubserver.StubServer

/**
 * An album item of the profile opens the preview on that item, photos swipe, a video plays; a locked album
 * (the preview's albums_unlock false) is bought with diamonds when the balance covers the
 * config's album price, else the coin dialog opens and nothing is taken.
 */
@RunWith(RobolectricTestRunner::class)
class AlbumPreviewTest {
    private lateinit var server: StubServer
    private var uid = 0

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

    /** Signs in, opens the profile of the list's [card] (0: Asha) and taps an item of her album; the preview's intent. */
    private fun tapAlbumItem(item: Int, card: Int = 0): Intent {
        uid = Home.login("album-test")
        val main = Home.openMain().get()
        val cards = Home.list<HotFragment>(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        Home.waitFor { cards.getChildAt(card) }.performClick()
        val profile = Home.openNext()
        val album = profile.findViewById<RecyclerView>(R.id.rc_anchor_img)!!
        Home.waitFor { album.getChildAt(item) }.performClick()
        return Home.started()
    }

    /** Taps the third item of Maria's album and opens its preview as a locked album, the user holding [diamonds]. */
    private fun lockedPreview(diamonds: Int): ImgPreviewActivity {
        val intent = tapAlbumItem(2, card = 2).putExtra("albums_unlock", false)
        server.user(uid).diamonds = diamonds
        return Run.open(intent) as ImgPreviewActivity
    }

    private fun indicator(preview: ImgPreviewActivity) = preview.findViewById<TextView>(R.id.tv_indicator)!!.text.toString()

    @Test
    fun albumOpensOnTheTappedItemAndSwipes() {
        // Asha's album holds her two photos, each once.
        val preview = Run.open(tapAlbumItem(1)) as ImgPreviewActivity
        val pager = preview.findViewById<Banner<*, *>>(R.id.banner)!!.viewPager2
        assertEquals("2/2", indicator(preview))
        assertEquals(1, pager.currentItem)
        assertEquals("Asha", preview.findViewById<TextView>(R.id.tv_content1)!!.text.toString())
        // A swipe to the right shows the one before.
        pager.beginFakeDrag()
        pager.fakeDragBy(0.7f * pager.width)
        pager.endFakeDrag()
        Home.waitFor { indicator(preview).takeIf { it == "1/2" } }
        assertEquals(0, pager.currentItem)
        assertEquals(View.GONE, preview.findViewById<View>(R.id.tv_unlock)!!.visibility)
    }

    /** Priya's album: her video (shown by its cover image) first, then her photo. */
    @Test
    fun aSwipeToTheVideoPlaysIt() {
        val preview = Run.open(tapAlbumItem(1, card = 1)) as ImgPreviewActivity
        val pager = preview.findViewById<Banner<*, *>>(R.id.banner)!!.viewPager2
        assertEquals("2/2", indicator(preview))
        val photo = Home.waitFor { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) }.itemView
        assertEquals(View.GONE, photo.findViewById<View>(R.id.iv_play)!!.visibility)
        // A swipe to the right shows the video.
        pager.beginFakeDrag()
        pager.fakeDragBy(0.7f * pager.width)
        pager.endFakeDrag()
        Home.waitFor { indicator(preview).takeIf { it == "1/2" } }
        val page = Home.waitFor { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) }.itemView
        val video = server.url() + "/static/video/10002-1.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val play = page.findViewById<View>(R.id.iv_play)!!
        assertEquals(View.VISIBLE, play.visibility)
        play.performClick()
        val player = page.findViewById<AnchorHomeVideo>(R.id.video_player_main)!!
        Home.waitFor { player.takeIf { it.currentState == GSYVideoView.CURRENT_STATE_PLAYING } }
        assertEquals(video, player.mUrl)
        assertEquals(View.VISIBLE, player.visibility)
    }

    @Test
    fun enoughDiamondsUnlockTheAlbum() {
        val preview = lockedPreview(80)
        val unlock = preview.findViewById<TextView>(R.id.tv_unlock)!!
        assertEquals(View.VISIBLE, unlock.visibility)
        assertTrue(unlock.text.contains("50"))

        unlock.performClick()
        Home.waitFor { unlock.takeIf { it.visibility == View.GONE } }
        assertEquals(30, server.user(uid).diamonds)
        assertTrue(10004 in server.user(uid).unlockedAlbums)
        preview.findViewById<View>(R.id.btn_back)!!.performClick()
        assertTrue(preview.isFinishing)
        assertEquals(8989, shadowOf(preview).resultCode)
    }

    @Test
    fun tooFewDiamondsOpenTheCoinDialog() {
        val preview = lockedPreview(10)
        val unlock = preview.findViewById<View>(R.id.tv_unlock)!!
        assertEquals(View.VISIBLE, unlock.visibility)
        unlock.performClick()
        val store = Home.waitFor { Home.dialog<CoinChargeDialog>(preview) }
        assertEquals("coin_album_purchase", store.requireArguments().getString("source"))
        assertTrue(server.requests("/v1/user/album/unlock").isEmpty())
        assertEquals(10, server.user(uid).diamonds)
        assertEquals(View.VISIBLE, unlock.visibility)
    }
}

/*
 * A single test walks one anchor profile, opened from the first card, from top to bottom. It
 * checks the shown fields and album, folds and unfolds the comments, toggles the like, and follows
 * the message, video-call and report buttons before leaving by back. The steps share one profile
 * screen and one user on the server, so their order matters: the unlike brings the count back to
 * its start, and the coin dialog is closed before the report button is tapped. After the test, the
 * main screen is closed through Home.closeMain and the server is shut down.
 */
package com.cb.buzzhomeui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.cb.buzzhomeui.activity.AnchorHomeActivity
import com.cb.buzzhomeui.fragment.HotFragment
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.cb.buzzstoreui.databinding.DialogChargeCoinBinding
import com.cb.buzzugcui.PreReportDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** A card of the anchor list opens her profile with album, marks and comments; like, message, call, report and close. */
@RunWith(RobolectricTestRunner::class)
class AnchorProfileTest {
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
    fun profileShowsTheAnchorAndItsActionsReachTheServer() {
        // The id login returns is used to read this user's record on the server.
        val uid = Home.login("profile-test")
        val main = Home.openMain().get()
        val cards = Home.list<HotFragment>(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        Home.waitFor { cards.getChildAt(0) }.performClick()
        val profile = Home.openNext() as AnchorHomeActivity
        // The profile loads asynchronously, so the test waits until all four texts appear among
        // the screen's texts.
        Home.waitFor { Run.texts(profile).takeIf { it.containsAll(listOf("Asha", "4.5", "Sweet (2)", "Lovely voice, great talk")) } }
        // Asha's two album photos.
        assertEquals(2, profile.findViewById<RecyclerView>(R.id.rc_anchor_img)!!.adapter!!.itemCount)

        // Three comments folded, all four unfolded, and back.
        val comments = profile.findViewById<RecyclerView>(R.id.rvCommentList)!!.adapter!!
        val foldDesc = profile.findViewById<TextView>(R.id.tvFoldDesc)!!
        // Folded, three of the four comments show.
        assertEquals(3, comments.itemCount)
        profile.findViewById<View>(R.id.llAllComments)!!.performClick()
        assertEquals(4, comments.itemCount)
        // Unfolded, the toggle offers to fold up again.
        assertEquals(profile.getString(R.string.str_fold_up), foldDesc.text.toString())
        profile.findViewById<View>(R.id.ivTopUnfold)!!.performClick()
        assertEquals(3, comments.itemCount)
        // Folding again restores the three comments and the original label.
        assertEquals(profile.getString(R.string.str_all_comments), foldDesc.text.toString())

        // Like, then unlike: the server keeps both.
        val like = profile.findViewById<View>(R.id.ll_like_view)!!
        val likes = profile.findViewById<TextView>(R.id.tvLikeCount)!!
        like.performClick()
        // The server is checked first, then the count: 120 becomes 121.
        Home.waitFor { server.user(uid).likes.takeIf { 10001 in it } }
        Home.waitFor { likes.text.takeIf { it == "121" } }
        like.performClick()
        Home.waitFor { server.user(uid).likes.takeIf { 10001 !in it } }
        // The unlike takes the count back from 121 to 120.
        Home.waitFor { likes.text.takeIf { it == "120" } }

        profile.findViewById<View>(R.id.btnStartMessage)!!.performClick()
        // Only the started intent is checked; the chat is never opened.
        val chat = Home.started()
        assertEquals("com.cb.buzzimkit.ui.ChattingActivity", chat.component!!.className)
        assertEquals("10001", chat.getStringExtra("peerId"))

        profile.findViewById<View>(R.id.btnStartVideo)!!.performClick()
        // The call button's invitation, the last one recorded.
        val invited = Home.waitFor { server.requests("/v2/call/invited").lastOrNull() }
        assertEquals("10001", invited.param("remote_id"))
        // The page location records that the call came from the profile.
        assertEquals("anchor_profile_page", invited.param("page_location"))
        // With no diamonds the store's coin dialog comes; closing it ends the call that never started.
        val store = Home.waitFor { Home.dialog<CoinChargeDialog>(profile) }
        // The dialog's close button is reached through its view binding.
        DialogChargeCoinBinding.bind(store.requireView()).closeBtn.performClick()

        profile.findViewById<View>(R.id.iv_report)!!.performClick()
        // The report button opens PreReportDialog over the profile.
        Home.waitFor { Home.dialog<PreReportDialog>(profile) }

        // The server allows an interstitial on the profile; the advert stand-in has none ready, so the page closes.
        assertEquals("profile", server.requests("/v1/user/ad/view").last().param("page_type"))
        // The page is still open right before back is tapped.
        assertFalse(profile.isFinishing)
        profile.findViewById<View>(R.id.iv_back)!!.performClick()
        // A single tap on back finishes the page.
        assertTrue(profile.isFinishing)
    }
}

package com.cb.buzzsignui

import account.CachePrefs
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Run
import app.Run.waitFor
import com.cb.buzzcallkit.CommonCallManager
import billing.BillingLogPayload
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.provider.SignServiceProvider
import com.net.httpworker.repository.UserRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Backend
import stubserver.StubServer
import user.UserManager

/**
 * The anchor list's box button opens the daily box over the main screen; a ready box opens for the
 * server's coins and offers a free call (box_call), a box not yet due shows its countdown, which ticks and
 * opens the box at zero, and the double reward, with no ad ready, is asked for without one.
 */
@RunWith(RobolectricTestRunner::class)
class DailyBoxTest {
    private lateinit var server: StubServer
    private lateinit var user: Backend.User

    @Before
    fun loggedIn() {
        server = StubServer().start().useForApp()
        Run.boot()
        endWhatIsLeft()
        val data = UserRepo.userService.socialLogin(BillingLogPayload().apply {
            putField("type_id", 3)
            putField("third_token", "daily-box-test")
        }.toRequestBody())!!.blockingFirst().data!!
        UserManager.instance().setToken(data.token)
        UserManager.instance().setUid(data.user.id.toString())
        user = server.user(data.user.id)
        // The box opened by itself once already; from now on the button opens it.
        CachePrefs.prefs.put("day_box_show", true)
    }

    @After
    fun stop() {
        endWhatIsLeft()
        server.shutdown()
    }

    /**
     * A fresh process has no call and no box, but this JVM's call manager and sign service outlive a test's
     * screens: the call is ended and the box dismissed as the main screen's HotFragment does when its view goes.
     */
    private fun endWhatIsLeft() {
        CommonCallManager.getInstance().takeIf { it.hasActiveCall() }?.finishCall("left by a test", false)
        SignServiceProvider.dismissDayBoxDialog()
    }

    private fun box(activity: Activity): DayBoxDialog? {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<DayBoxDialog>().firstOrNull()
    }

    /** Opens the main screen and taps the box button once the box config has come. */
    private fun tapTheBox(): Activity {
        ARouter.getInstance().build("/home/main/activity").navigation()
        val main = Run.open(Run.nextStarted()!!)
        val button = waitFor("the box button") { main.findViewById<View>(com.cb.buzzhomeui.R.id.day_box_btn) }
        waitFor("the box config") { server.requests("/v1/user/task/box_config").firstOrNull() }
        waitFor("the box status") { main.requireViewById<TextView>(com.cb.buzzhomeui.R.id.day_box_status_tv).text.takeIf { it.isNotEmpty() } }
        button.performClick()
        return main
    }

    @Test
    fun aReadyBoxGivesTheCoinsAndAFreeCall() {
        val main = tapTheBox()
        val dialog = waitFor("the opened box") { box(main)?.findViewById<TextView>(R.id.coin_num_tv)?.takeIf { it.text == "20" }?.let { box(main) } }
        assertEquals("1", server.requests("/v1/user/task/open_box").single().param("ad_type"))
        assertEquals(20, user.diamonds)
        val anchors = dialog.requireViewById<RecyclerView>(R.id.recycler_view).adapter as DayBoxAnchorAdapter
        assertEquals(3, anchors.itemCount)

        // The free call goes to the anchor chosen by default (the second).
        dialog.requireViewById<View>(R.id.free_call_btn).performClick()
        val invited = waitFor("the call invitation") { server.requests("/v2/call/invited").lastOrNull() }
        assertEquals("box_call", invited.param("page_location"))
        assertEquals(anchors.mList[1].id.toString(), invited.param("remote_id"))
        assertNull(box(main))
    }

    @Test
    fun aBoxNotYetDueShowsItsCountdownAndStaysShut() {
        user.boxOpenedAt = System.currentTimeMillis() - 3_600_000
        val main = tapTheBox()
        val dialog = waitFor("the waiting box") { box(main) }
        // 1 h of the 18 h wait has passed.
        assertEquals("5%", dialog.requireViewById<TextView>(R.id.progress_bar_tv).text.toString())
        assertTrue(dialog.requireViewById<TextView>(R.id.left_time_tv).text.startsWith("1"))
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.ll_play_ad).visibility)
        assertTrue(server.requests("/v1/user/task/open_box").isEmpty())
        assertEquals(0, user.diamonds)
    }

    @Test
    fun aBoxDueInSecondsCountsDownAndOpensAtZero() {
        // A 20 s wait of which 12 s have passed: the box is due in 8 s.
        server.settings().addProperty("box_total_seconds", 20)
        user.boxOpenedAt = System.currentTimeMillis() - 12_000
        val main = tapTheBox()
        val dialog = waitFor("the waiting box") { box(main) }
        val percent = dialog.requireViewById<TextView>(R.id.progress_bar_tv)
        val left = dialog.requireViewById<TextView>(R.id.left_time_tv)
        val first = percent.text.toString().removeSuffix("%").toInt() to left.text.toString()
        waitFor("a second off the wait") {
            true.takeIf { percent.text.toString().removeSuffix("%").toInt() > first.first && left.text.toString() < first.second }
        }
        waitFor("the box opened at zero") { box(main)?.findViewById<TextView>(R.id.coin_num_tv)?.takeIf { it.text == "20" } }
        assertNull(dialog.findViewById<View>(R.id.progress_bar_tv))
        assertEquals("1", server.requests("/v1/user/task/open_box").single().param("ad_type"))
        assertEquals(20, user.diamonds)
    }

    @Test
    fun theDoubleRewardWithNoAdReadyIsAskedForWithoutOne() {
        server.settings().addProperty("box_offer_ad", true)
        val main = tapTheBox()
        val play = waitFor("the ad offer") { box(main)?.findViewById<View>(R.id.ll_play_ad)?.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(0, user.diamonds)
        play.performClick()
        waitFor("the doubled box") { box(main)?.findViewById<TextView>(R.id.coin_num_tv)?.takeIf { it.text == "+40" } }
        assertEquals("2", server.requests("/v1/user/task/open_box").last().param("ad_type"))
        assertEquals(40, user.diamonds)
    }

    @Test
    fun aDoubleRewardTheServerRefusesShowsNoReward() {
        server.settings().addProperty("box_offer_ad", true)
        val main = tapTheBox()
        val play = waitFor("the ad offer") { box(main)?.findViewById<View>(R.id.ll_play_ad)?.takeIf { it.visibility == View.VISIBLE } }
        // Meanwhile the box was opened and doubled elsewhere: the server refuses another double.
        user.boxOpenedAt = System.currentTimeMillis()
        user.boxDoubled = true
        val configs = server.requests("/v1/user/task/box_config").size
        play.performClick()
        // The failure has the main screen ask for the box config again.
        waitFor("the box config again") { server.requests("/v1/user/task/box_config").takeIf { it.size > configs } }
        assertEquals("2", server.requests("/v1/user/task/open_box").last().param("ad_type"))
        // The offer stays as it was; no reward is shown.
        assertEquals(View.VISIBLE, box(main)!!.findViewById<View>(R.id.ll_play_ad)!!.visibility)
        assertNull(box(main)?.findViewById<TextView>(R.id.coin_num_tv))
        assertEquals(0, user.diamonds)
    }
}

/*
 * Each test gets a new server, an emptied install and a logged-in session, then opens a screen. It
 * polls with a private waitFor that moves the main looper's clock forward in steps. openHome
 * reaches the Hot list, which sits two fragment managers below HomeFragment. The tests tap the
 * broadcast bar through to its dialog and receive on the free-seconds dialog, checking that each
 * dialog leaves the fragment manager. They also open the blacklist while the server is down, then
 * again after it restarts.
 */
package com.cb.buzzbaseres

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.Run
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.base.dialog.Reward60sDialog
import com.cb.buzzmineui.Session
import com.cb.buzzmineui.activity.SettingActivity
import com.cb.buzzugcui.BlackListActivity
import com.cb.buzzhomeui.fragment.HomeFragment
import com.cb.buzzhomeui.fragment.HotFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import user.UserManager
import java.time.Duration

/** The broadcast explanation and the free-seconds dialog on the Home tab, and a list's MultipleView error state. */
@RunWith(RobolectricTestRunner::class)
class SharedWidgetsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().start().useForApp()
        Run.boot()
        Session.logIn()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun openHome(): Pair<AppCompatActivity, HotFragment> {
        ARouter.getInstance().build("/home/main/activity").navigation()
        val activity = Run.open(Run.nextStarted()!!) as AppCompatActivity
        // The chain yields null until each nested level exists and the Hot fragment has a view.
        // Until then, waitFor keeps trying.
        val hot = waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<HotFragment>()?.firstOrNull()?.takeIf { it.view != null }
        }
        return activity to hot
    }

    @Test
    fun broadcastBarExplainsTheBroadcastUntilConfirmed() {
        val (activity, hot) = openHome()
        val bar = hot.requireView().findViewById<View>(com.cb.buzzhomeui.R.id.broadcast_view)!!
        // The bar is returned only once it is visible, so the click lands on a shown view.
        waitFor { bar.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val dialog = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<SuperLikeDialogBuzz>().firstOrNull()?.view }
        dialog.findViewById<View>(R.id.confirm_btn)!!.performClick()
        // takeIf { it } turns false into null, so polling goes on until no such dialog is left.
        waitFor { activity.supportFragmentManager.fragments.none { it is SuperLikeDialogBuzz }.takeIf { it } }
    }

    @Test
    fun freeSecondsDialogShowsOnceAndReceiveCloses() {
        // This is set on the server before the home screen opens, so the first load sees it.
        server.user(20000).seconds = 60
        val (activity, _) = openHome()
        val dialog = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<Reward60sDialog>().firstOrNull()?.view }
        // The key is already stored true while the dialog is up.
        assertTrue(UserManager.getInstance().preferences.getBoolean("user_is_reward_", false))
        dialog.findViewById<View>(R.id.tv_receive_reward)!!.performClick()
        waitFor { activity.supportFragmentManager.fragments.none { it is Reward60sDialog }.takeIf { it } }
    }

    @Test
    fun blacklistShowsTheErrorStateWhileTheServerIsDownAndRefillsWhenItIsBack() {
        // The entry is added before the shutdown. After the restart, the list expects this one
        // row.
        server.user(20000).blocked.add(10001)
        server.shutdown()
        val settings = Run.open(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java))
        settings.findViewById<View>(com.cb.buzzmineui.R.id.rl_blacklist)!!.performClick()
        // The click starts the blacklist screen; waitFor takes that intent once it appears among
        // the started activities.
        val list = Run.open(waitFor { Run.nextStarted() }) as BlackListActivity
        val state = list.findViewById<MultipleView>(com.cb.buzzugcui.R.id.multipleView)!!
        waitFor { state.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(list.getString(R.string.refresh_error), state.noticeText.text.toString())

        server.restart()
        // autoRefresh starts the same reload a pull-down gesture would. It only runs once the
        // restarted server can answer.
        list.findViewById<SmartRefreshLayout>(com.cb.buzzugcui.R.id.refreshLayout)!!.autoRefresh()
        val rows = list.findViewById<RecyclerView>(com.cb.buzzugcui.R.id.recyclerView)!!
        waitFor { rows.adapter!!.itemCount.takeIf { it == 1 } }
        // The error state must hide again once rows arrive.
        assertEquals(View.GONE, state.visibility)
    }

    /**
     * Polls up to 500 times. Each turn advances looper time 20 ms and sleeps 10 ms, so about 10 s
     * of posted delays can elapse. It fails without naming what it waited for.
     */
    private fun <T : Any> waitFor(check: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            check()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}

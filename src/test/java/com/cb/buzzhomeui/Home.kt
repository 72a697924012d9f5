package com.cb.buzzhomeui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.Run
import billing.BillingLogPayload
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.buzzhomeui.activity.MainActivity
import com.cb.buzzhomeui.fragment.HomeFragment
import com.net.httpworker.repository.UserRepo
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import user.UserManager
import java.time.Duration

/** What the Home tests share: a visitor signed in, the main screen opened through its route, bounded waits. */
object Home {
    /** Signs a new visitor in as the splash does (socialLogin type 3) and returns the server's user id. */
    fun login(device: String): Int {
        val user = UserRepo.userService.socialLogin(BillingLogPayload().apply {
            putField("type_id", 3)
            putField("third_token", device)
        }.toRequestBody())!!.blockingFirst().data!!
        UserManager.instance().setToken(user.token)
        UserManager.instance().setUid(user.user.id.toString())
        return user.user.id
    }

    private val opened = ArrayList<ActivityController<MainActivity>>()

    /** The main screen as /home/main/activity starts it ([created] runs once it is created, before it shows); its controller pauses and resumes it. */
    fun openMain(created: () -> Unit = {}): ActivityController<MainActivity> {
        ARouter.getInstance().build("/home/main/activity").navigation()
        return Robolectric.buildActivity(MainActivity::class.java, Run.nextStarted()!!).also { opened.add(it) }
            .create().also { created() }.start().postCreate(null).resume().visible().topActivityResumed(true)
    }

    /**
     * Ends the main screens a test opened (their presenters close the realtime socket) while its server runs: the
     * Home tab's end reloads the store's offers, which must reach this server, not the next test's (whose users differ).
     */
    fun closeMain(server: StubServer) {
        val asked = server.requests("/v1/payment/product/ways").size
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        val end = System.currentTimeMillis() + Run.BOUND_MS
        while (opened.isNotEmpty() && server.requests("/v1/payment/product/ways").size < asked + opened.size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        opened.clear()
    }

    /** The anchor list fragment (HotFragment or BHotFragment) inside the Home tab, once its view is made. */
    inline fun <reified T : Fragment> list(main: MainActivity): T = waitFor {
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.firstOrNull()?.childFragmentManager?.fragments
            ?.filterIsInstance<T>()?.firstOrNull()?.takeIf { it.view != null }
    }

    /** A dialog fragment of [activity] once its view is made, or null. */
    inline fun <reified T : Fragment> dialog(activity: FragmentActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }

    /** Waits for the next activity of this app to be started and opens it. */
    fun openNext(): Activity = Run.open(started())

    fun started(): Intent = waitFor { Run.nextStarted() }

    /** Every text under [view], shown or not (pages of a pager that are off screen too). */
    fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main thread, its clock moving on (animations, delayed posts), until [check] gives a value; fails after [Run.BOUND_MS]. */
    fun <T : Any> waitFor(check: () -> T?): T {
        val end = System.currentTimeMillis() + Run.BOUND_MS
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            check()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}

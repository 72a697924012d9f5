package com.cb.buzzmineui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.Run
import billing.BillingLogPayload
import com.alibaba.android.arouter.launcher.ARouter
import com.net.httpworker.entity.UserData
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.net.httpworker.repository.UserRepo
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import user.UserManager
import java.util.concurrent.TimeUnit

/** What the Mine and profile tests share: the seed's user logged in (which the store, web and widget tests use too), bounded waits, the Mine tab and what a click opens. */
object Session {
    /** Logs in with the seed's account through the app's own API, keeping token and profile as the login screen does. */
    fun logIn(id: Int = 20000, pwd: String = "123456"): UserData {
        val body = BillingLogPayload().apply {
            putField("id", id)
            putField("pwd", pwd)
        }.toRequestBody()
        val user = UserRepo.userService.accountLogin(body)!!.blockingFirst().data!!
        UserManager.getInstance().setToken(user.token)
        UserData.saveUser(user)
        return user
    }

    /** Idles the main thread until [condition] holds, letting its clock run [tick] ms a round (for animations); fails after [Run.BOUND_MS]. */
    fun waitFor(what: String, tick: Long = 0, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + Run.BOUND_MS
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(tick, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** The main screen with the Mine tab chosen, once the tab shows the user from the server. */
    fun mineTab(server: StubServer): Activity {
        ARouter.getInstance().build("/home/main/activity").navigation()
        val main = Run.open(Run.nextStarted()!!)
        main.findViewById<View>(com.cb.buzzhomeui.R.id.rl_mine)!!.performClick()
        waitFor("the Mine tab") { main.findViewById<TextView>(R.id.tv_coins)?.text?.isNotEmpty() == true }
        return main
    }

    /** Clicks view [id] of [activity] (or of [root]) and takes the activity of class [name] that this starts. */
    fun clickOpens(activity: Activity, id: Int, name: String, root: View = activity.window.decorView): Intent {
        root.findViewById<View>(id)!!.performClick()
        return started(name)
    }

    /** The next started activity of class [name], passing over others that the screens behind start. */
    fun started(name: String): Intent {
        var found: Intent? = null
        waitFor("$name to start") {
            var next = Run.nextStarted()
            while (next != null && found == null) {
                if (next.component!!.className.endsWith(name)) found = next
                next = Run.nextStarted()
            }
            found != null
        }
        return found!!
    }

    /** The dialog fragment of type [T] that [activity] shows, once its view is up. */
    inline fun <reified T : DialogFragment> dialog(activity: Activity): T {
        var dialog: T? = null
        waitFor("${T::class.java.simpleName} to show") {
            dialog = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>()
                .lastOrNull { it.dialog?.isShowing == true && it.view != null }
            dialog != null
        }
        return dialog!!
    }
}

/** The codes of the app's EventMessages posted while this is registered. */
class Events : AutoCloseable {
    val codes: MutableList<Int> = java.util.Collections.synchronizedList(ArrayList())

    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun on(message: EventMessage) {
        codes.add(message.code)
    }

    override fun close() = EventBus.getDefault().unregister(this)
}

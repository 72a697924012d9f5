package com.cb.store

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.Run
import app.action.ActivityHolder
import com.cb.buzzmineui.Session
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The store tests' start: the stand-in server, the process start and the seed user 20000 logged in. */
object Shop {
    fun start(): StubServer {
        val server = StubServer().start().useForApp()
        Run.boot()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityHolder.instance)
        Session.logIn() // UserData.saveUser keeps the user id too
        return server
    }

    /** Idles the main thread until [condition] holds (failing after [Run.BOUND_MS]), then once more. */
    fun waitFor(what: String, condition: () -> Boolean) {
        Run.waitFor(what) { condition().takeIf { it } }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Clicks as a user does again when the first tap came before the screen had its data (a screen
     * drops taps until its payment channels arrive), until [done]; one second between taps.
     */
    fun clickUntil(what: String, click: () -> Unit, done: () -> Boolean) {
        val end = System.currentTimeMillis() + Run.BOUND_MS
        while (System.currentTimeMillis() < end) {
            click()
            val next = System.currentTimeMillis() + 1_000
            while (System.currentTimeMillis() < next) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The shown dialog fragment of type [T] on [activity], once its view is made. */
    inline fun <reified T : Fragment> dialog(activity: Activity): T {
        var found: T? = null
        waitFor("a ${T::class.java.simpleName}") {
            found = (activity as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
            found != null
        }
        return found!!
    }
}

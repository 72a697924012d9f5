package com.cb.store

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.Run
import app.action.ActivityHolder
import billing.BillingLogPayload
import com.net.httpworker.entity.UserData
import com.net.httpworker.repository.UserRepo
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import user.UserManager

/** The store tests' start: the stand-in server, the process start and the seed user 20000 logged in. */
object Shop {
    fun start(): StubServer {
        val server = StubServer().start().useForApp()
        Run.boot()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityHolder.instance)
        val body = BillingLogPayload().apply { putField("id", 20000); putField("pwd", "123456") }.toRequestBody()
        val user = UserRepo.userService.accountLogin(body)!!.blockingFirst().data!!
        UserManager.getInstance().setToken(user.token)
        UserManager.getInstance().setUserId(user.user.id.toString())
        UserData.saveUser(user)
        return server
    }

    /** Idles the main thread until [condition] holds, failing after 10 s. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + Run.BOUND_MS
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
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

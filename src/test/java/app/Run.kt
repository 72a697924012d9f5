package app

import account.AdInfo
import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import user.UserManager
import java.util.concurrent.CountDownLatch

/** Runs the app as a user would: from an intent, screen by screen, waiting (with a bound) for what comes next. */
object Run {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A fresh install's process start: Robolectric makes a new Application per test but keeps the
     * app's process-wide statics, so ARouter is pointed at this test's Application and the kept
     * preference files are emptied. Then the manifest's content providers are created as Android
     * does (androidx.startup's runs the initializers).
     */
    @Suppress("UNCHECKED_CAST")
    fun boot() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        UserManager.getInstance().prefs.sharedPreferences.edit().clear().commit()
        AdInfo.prefs.sharedPreferences.edit().clear().commit()
        for (p in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
        }
    }

    /** The launcher activity's intent, as the manifest's MAIN/LAUNCHER filter gives it. */
    fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** How long a wait gives a step of the app before it gives up: a busy machine runs the app many times slower. */
    const val BOUND_MS = 30_000L

    /** Lets the main thread run until [done] holds; fails when it does not within [BOUND_MS]. */
    fun rest(server: StubServer?, done: () -> Boolean) {
        if (!within(BOUND_MS, done)) {
            val asked = server?.requests()?.takeLast(5)?.joinToString { it.path() }
            throw AssertionError("not done within ${BOUND_MS / 1000} s; the server was last asked: $asked")
        }
    }

    /** Lets the main thread run until [check] gives a value, and returns it; fails naming [what] after [BOUND_MS]. */
    fun <T : Any> waitFor(what: String, check: () -> T?): T {
        var found: T? = null
        if (!within(BOUND_MS) { found = check(); found != null }) throw AssertionError("timed out waiting for $what")
        return found!!
    }

    private fun within(ms: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Holds the app's background work (its Rx tasks off the main thread) until [released] opens; RxJavaPlugins.reset() drops the hold. */
    fun holdBackground(released: CountDownLatch) = RxJavaPlugins.setScheduleHandler { task ->
        Runnable { if (Looper.myLooper() != Looper.getMainLooper()) released.await(); task.run() }
    }

    /** The next activity of this app that was started; the system's (a permission request) are printed and passed over. */
    fun nextStarted(): Intent? {
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return null
            if (intent.component?.packageName == app.packageName) return intent
            println("  (the system is asked: ${intent.action})")
        }
    }

    /** Runs the screen until it starts an activity of this app, and takes it; null when it starts none within [BOUND_MS]. */
    fun next(server: StubServer?): Intent? {
        var next: Intent? = null
        within(BOUND_MS) { next = nextStarted(); next != null }
        return next
    }

    /** The texts a user sees: the screen's, an open dialog's and the last toast. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        collect(activity.window.decorView, out)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) collect(dialog.window!!.decorView, out)
        ShadowToast.getTextOfLatestToast()?.let { out.add("toast: $it") }
        return out
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is EditText && view.text.isEmpty()) {
            if (!view.hint.isNullOrEmpty()) out.add("[${view.hint}]")
        } else if (view is TextView && view.text.isNotEmpty()) {
            out.add(view.text.toString())
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** Those of [views] that the main thread's layout pass left without room (not laid out, 0 px wide or high), by id: a user cannot see or tap them. */
    fun unsized(vararg views: View): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return views.filter { !it.isLaidOut || it.width == 0 || it.height == 0 }
            .map { "${it.resources.getResourceEntryName(it.id)} ${it.width}x${it.height}" }
    }

    fun print(activity: Activity) {
        println("Screen: ${activity.javaClass.simpleName}")
        texts(activity).forEach { println("  $it") }
    }

    /** Starts from [intent] and follows each activity started, printing every screen; returns their names. A screen that starts none within [BOUND_MS] is the last. */
    fun follow(server: StubServer?, intent: Intent): List<String> {
        boot()
        val seen = ArrayList<String>()
        var next: Intent? = intent
        while (next != null) {
            val asked = server?.requests()?.size ?: 0
            val activity = open(next)
            seen.add(activity.javaClass.simpleName)
            next = next(server)
            print(activity)
            server?.requests()?.drop(asked)?.let { calls -> if (calls.isNotEmpty()) println("  (asked the server: ${calls.joinToString { it.path() }})") }
            if (activity.isFinishing) println("  (finished)")
            if (next != null && runCatching { Class.forName(next.component!!.className) }.isFailure) {
                println("Started ${next.component!!.className}, which is not in the build yet")
                break
            }
        }
        return seen
    }
}

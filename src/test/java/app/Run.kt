package app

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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Runs the app as a user would: from an intent, screen by screen, waiting out its network calls. */
object Run {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Creates the manifest's content providers (androidx.startup's runs the initializers), as Android does at process start. */
    @Suppress("UNCHECKED_CAST")
    fun boot() {
        for (p in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
        }
    }

    /** The launcher activity's intent, as the manifest's MAIN/LAUNCHER filter gives it. */
    fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Lets the main thread run until [done], or until nothing new reached the server for 1.5 s (at most 20 s). */
    fun rest(server: StubServer?, done: () -> Boolean = { false }) {
        var count = -1
        var quietSince = System.currentTimeMillis()
        val end = quietSince + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            val now = server?.requests()?.size ?: 0
            if (now != count) {
                count = now
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince > 1500) return
            Thread.sleep(20)
        }
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Rests, then takes the activity the screen started, if any. */
    fun next(server: StubServer?): Intent? {
        rest(server) { shadowOf(app).peekNextStartedActivity() != null }
        return nextStarted()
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

    fun print(activity: Activity) {
        println("Screen: ${activity.javaClass.simpleName}")
        texts(activity).forEach { println("  $it") }
    }

    /** Starts from [intent] and follows each activity started, printing every screen; returns their names. */
    fun follow(server: StubServer?, intent: Intent): List<String> {
        boot()
        val seen = ArrayList<String>()
        var next: Intent? = intent
        while (next != null) {
            val activity = open(next)
            seen.add(activity.javaClass.simpleName)
            next = next(server)
            print(activity)
            if (next != null && runCatching { Class.forName(next.component!!.className) }.isFailure) {
                println("Started ${next.component!!.className}, which is not in the build yet")
                break
            }
        }
        return seen
    }
}

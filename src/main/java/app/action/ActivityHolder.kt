package app.action

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the open activities (the last one is on top) and whether any of them is started, and
 * tells the registered listeners when the app comes to the foreground or goes to the
 * background. The Application registers [instance] with registerActivityLifecycleCallbacks.
 */
class ActivityHolder : Application.ActivityLifecycleCallbacks {

    interface StateListener {
        fun onBecameForeground()
        fun onBecameBackground()
    }

    interface ForegroundListener : StateListener

    interface VisibilityListener : StateListener

    /** Lifecycle events passed on to modules that registered in [lifecycleCallbacks]. */
    interface ActivityLifecycleCallback {
        fun onCreate()
        fun onStart()
        fun onActivityResumed(activity: Activity?)
        fun onPause()
        fun onStop()
        fun onActivityDestroyed(activity: Activity?)
    }

    /** Guards [activities]. */
    val lock = Any()

    val activities: MutableList<Activity> = ArrayList()

    /** Guarded by the list itself. */
    val listeners: MutableList<StateListener> = ArrayList()

    /** Guarded by the list itself. */
    val lifecycleCallbacks: MutableList<ActivityLifecycleCallback> = ArrayList()

    private var startedCount = 0

    val isForeground: Boolean get() = startedCount > 0

    val isInBackground: Boolean get() = startedCount == 0

    val currentActivity: Activity? get() = synchronized(lock) { activities.lastOrNull() }

    fun addListener(listener: StateListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun register(listener: StateListener) = addListener(listener)

    private fun callbacks(): List<ActivityLifecycleCallback> = synchronized(lifecycleCallbacks) { ArrayList(lifecycleCallbacks) }

    private fun notifyListeners(foreground: Boolean) {
        val copy = synchronized(listeners) { ArrayList(listeners) }
        for (listener in copy) {
            if (foreground) listener.onBecameForeground() else listener.onBecameBackground()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(lock) { activities.add(activity) }
        callbacks().forEach { it.onCreate() }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) notifyListeners(true)
        callbacks().forEach { it.onStart() }
    }

    override fun onActivityResumed(activity: Activity) {
        // The resumed activity becomes the top one.
        synchronized(lock) {
            if (activities.remove(activity)) activities.add(activity)
        }
        callbacks().forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks().forEach { it.onPause() }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
        if (startedCount == 0) notifyListeners(false)
        callbacks().forEach { it.onStop() }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(lock) { activities.remove(activity) }
        callbacks().forEach { it.onActivityDestroyed(activity) }
    }

    companion object {
        @JvmField
        val instance = ActivityHolder()

        @JvmStatic
        fun getInstance(): ActivityHolder = instance

        @JvmStatic
        fun currentActivity(): Activity? = instance.currentActivity

        val activity: Activity? get() = instance.currentActivity

        val isBackground: Boolean get() = instance.isInBackground
    }
}

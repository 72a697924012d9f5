/*
 * Decides whether an incoming conversation should pop up an in-app banner in the resumed activity,
 * and routes it there. Activity callbacks keep currentActivity and a map of one banner per
 * activity, and a destroyed activity has its banner removed. onConversation checks a user setting,
 * a stored throttle time, an existing visible banner, a call or payment in progress, and the
 * presence of an activity, in that order. It then hands the conversation to an Rx subscriber that
 * either updates the visible banner or adds a new one. playAlert plays the ringtone and vibrates
 * when those are set.
 */
package com.cb.buzzimkit.notification

import android.app.Activity
import android.media.Ringtone
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.support.v4.media.RxSchedulers
import android.view.ViewGroup
import app.action.ActivityHolder
import chat.Conversation
import com.cb.im.ReceiveMsgManager
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.provider.StoreServiceProvider
import com.library.common.user.CommonDataStore
import com.library.common.user.ConfigCenter
import com.library.common.user.StatusManager
import io.reactivex.Observable
import subscriber.AddMessageSubscriber
import subscriber.UpdateMessageSubscriber
import threads.ThreadPools

class MessageInAppManager : ActivityHolder.ActivityLifecycleCallback, ReceiveMsgManager.ConversationListener {

    companion object {
        /**
         * A single shared instance, created on first access under a lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageInAppManager()
        }
    }

    var currentActivity: Activity? = null
    var vibrator: Vibrator? = null
    var ringtone: Ringtone? = null

    /**
     * Keyed by activity. An entry is replaced when a new banner is made and removed only when its
     * activity is destroyed.
     */
    var messageViews = HashMap<Activity?, MessageInApp>()

    override fun onCreate() {}

    override fun onStart() {}

    override fun onActivityResumed(activity: Activity?) {
        // Only resume updates the current activity. Pause and stop leave it set, so a paused
        // activity keeps receiving banners until it is destroyed or another activity resumes.
        currentActivity = activity
    }

    override fun onPause() {}

    override fun onStop() {}

    override fun onActivityDestroyed(activity: Activity?) {
        // Both branches drop the map entry; only a banner that was found is first detached from
        // the decor view.
        val messageInApp = messageViews.get(activity)
        if (messageInApp == null) {
            messageViews.remove(activity)
        } else {
            val view = activity?.window?.decorView as ViewGroup?
            view?.removeView(messageInApp)
            messageViews.remove(activity)
        }
        // Clears the reference so no banner is added to a destroyed activity.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onConversation(conversation: Conversation) {
        // Banners are on by default; a stored false turns them off entirely.
        if (!StatusManager.getInstance().prefs.getBoolean("message_top_up", true)) {
            return
        }
        val maxTime = System.currentTimeMillis()
        val lastTime = CommonDataStore.getInstance().prefs.getLong("notification_time", 0L)
        // The stored time is the earliest moment the next banner may appear, and zero means none
        // was stored.
        if (lastTime != 0L && maxTime < lastTime) {
            return
        }
        val during = ConfigCenter.getInstance().prefs.getInt("msg_notice_duration", 10)
        // For example, at time 1,000,000 with the default of 10, the next allowed time is
        // 1,010,000, so a message at 1,005,000 is dropped. The time is written before the checks
        // below, so a message skipped for a call, a payment or a missing activity still starts a
        // new window.
        CommonDataStore.getInstance().prefs.putLong("notification_time", maxTime + (during * 1000))
        val messageInApp = messageViews.get(currentActivity)
        // A visible banner is refreshed in place rather than stacked. A dismissed one, even while
        // still sliding out, leads to a new banner.
        if (messageInApp != null && !messageInApp.isDismissed) {
            // touches the shared thread pool so that it is initialised
            ThreadPools.executor
            RxSchedulers.applySchedulers(Observable.just(conversation))
                .subscribe(UpdateMessageSubscriber(messageInApp, this))
            return
        }
        if (CallingServiceProvider.isCalling() || StoreServiceProvider.isInPayment()) {
            return
        }
        if (currentActivity == null) {
            return
        }
        // The non-null cast relies on the null check of currentActivity just above.
        val decorView = currentActivity?.window?.decorView as ViewGroup
        val view = MessageInApp(currentActivity!!)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The banner is registered before the subscriber adds it to the decor view, so a later
        // message can find it.
        messageViews[currentActivity] = view
        // touches the shared thread pool so that it is initialised
        ThreadPools.executor
        RxSchedulers.applySchedulers(Observable.just(conversation))
            .subscribe(AddMessageSubscriber(decorView, view, layoutParams, this))
    }


    fun playAlert() {
        ringtone?.stop()
        // Stopping first restarts a ringtone that is still playing.
        ringtone?.play()
        if (Build.VERSION.SDK_INT >= 26) {
            // Vibrates for one second at the default amplitude (-1) on API 26 and later; older
            // devices get a plain 200 ms vibration.
            val createOneShot = VibrationEffect.createOneShot(1000, -1)
            vibrator?.vibrate(createOneShot)
        } else {
            vibrator?.vibrate(200)
        }
    }

}

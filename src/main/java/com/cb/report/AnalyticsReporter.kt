package com.cb.report

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.net.httpworker.entity.UserData
import org.json.JSONObject

/**
 * Sends analytics events to ThinkingData, Firebase Analytics and Facebook's AppEventsLogger (AppsFlyer
 * gets the extra data). Each SDK is held nullable; none is set up in this build, so they stay null and
 * every report does nothing. Reporting never throws into the caller's job.
 */
object AnalyticsReporter {

    @JvmStatic
    var thinkingAnalytics: ThinkingAnalyticsSDK? = null

    @JvmStatic
    var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmStatic
    var appEventsLogger: AppEventsLogger? = null

    @JvmStatic
    var appsFlyer: AppsFlyerLib? = null

    /** The same ThinkingData instance as [thinkingAnalytics]. */
    val thinkingAnalyticsSDK: ThinkingAnalyticsSDK?
        get() = thinkingAnalytics

    /** The same Facebook logger as [appEventsLogger]. */
    val facebookLogger: AppEventsLogger?
        get() = appEventsLogger

    /** One event with its properties to every SDK that is present. */
    @JvmStatic
    fun trackEvent(eventName: String, params: Map<*, *>?) {
        try {
            thinkingAnalytics?.track(eventName, params?.let { JSONObject(it) })
            if (firebaseAnalytics != null || appEventsLogger != null) {
                val bundle = params?.let { toBundle(it) }
                firebaseAnalytics?.logEvent(eventName, bundle)
                appEventsLogger?.logEvent(eventName, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** One event whose properties [fill] puts into a fresh map. */
    fun trackEvent(eventName: String, fill: (MutableMap<String, Any?>) -> Unit) =
        trackEvent(eventName, LinkedHashMap<String, Any?>().also(fill))

    @JvmStatic
    fun track(eventName: String, params: Map<*, *>?) = trackEvent(eventName, params)

    @JvmStatic
    fun logEvent(eventName: String, params: Map<*, *>?) = trackEvent(eventName, params)

    @JvmStatic
    fun onEvent(eventName: String, params: Map<*, *>?) = trackEvent(eventName, params)

    @JvmStatic
    fun report(eventName: String, params: Map<*, *>?) = trackEvent(eventName, params)

    /** The official account's chat page was opened. */
    @JvmStatic
    fun reportOfficialPage() = trackEvent("officia_msg_page", null)

    /** One step of a call, logged under [logKey] (the channel followed by the user id). */
    @JvmStatic
    fun trackCallLog(logKey: String, params: Map<String, String>) {
        trackEvent("call_log", LinkedHashMap<String, String>(params).apply { put("log_key", logKey) })
    }

    /** Ties later events to the logged-in user. */
    @JvmStatic
    fun login(userId: String?) {
        if (userId.isNullOrEmpty()) return
        thinkingAnalytics?.login(userId)
        firebaseAnalytics?.setUserId(userId)
    }

    /** The signed-in user's profile (id, gender, VIP state, diamonds, level) as user properties. */
    @JvmStatic
    fun setUserProfile(userData: UserData) {
        val user = userData.user ?: return
        login(user.id.toString())
        firebaseAnalytics?.apply {
            setUserProperty("gender", user.gender.toString())
            setUserProperty("vip_state", user.vip_state.toString())
            setUserProperty("diamonds", userData.diamonds.toString())
            setUserProperty("user_level", userData.user_levels_info?.user_levels?.toString())
        }
    }

    /**
     * The items of [list] whose rows are completely visible in [recyclerView], by adapter position.
     * Empty when the layout manager is not a LinearLayoutManager or nothing is fully visible.
     */
    @JvmStatic
    fun <T> getCompletelyVisibleItems(recyclerView: RecyclerView, list: List<T>): List<T> {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return emptyList()
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (first < 0 || last < first) return emptyList()
        return (first..minOf(last, list.size - 1)).map { list[it] }
    }

    private fun toBundle(params: Map<*, *>): Bundle {
        val bundle = Bundle()
        for ((key, value) in params) {
            bundle.putString(key.toString(), value?.toString())
        }
        return bundle
    }
}

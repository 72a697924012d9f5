/*
 * Holds a selector k and two untyped values, and when run() is called it casts v and extra to the
 * types the chosen branch expects and passes them to one static helper. Each branch is a fixed
 * pairing. Callers must build the runnable with the k that matches the objects they pass, or the
 * cast throws ClassCastException at run time. Most branches only forward the values. Case 5 does
 * its own work: it opens a URL in an external app and shows a toast if that fails.
 */
package com.applovin.exoplayer2.b

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.action.AppContext
import app.action.Logger
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.buzzhomeui.fragment.HotFragment
import com.cb.im.presenter.RecentConversationPresenter
import com.cb.pay.WebviewPayActivity
import com.cb.rtm.im.service.impl.ConversationServiceImpl
import com.google.android.exoplayer2.offline.DownloadHelper
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.controllers.`a_2$e`
import com.inmobi.media.s7_2
import com.inmobi.media.w6_2
import com.net.httpworker.entity.AnchorData
import com.ui.view.RecyclerViewAtViewPager2
import callback.ConversationCallback
import chat.Conversation
import java.io.IOException
import java.util.Objects

/**
 * Runs one of several deferred calls, chosen by [k], on the captured [v] and [extra].
 */
class TaskDispatchRunnable: Runnable{
    @JvmField val k: Int
    @JvmField val v: Any?
    @JvmField val extra: Any?
    constructor(v: Any?, extra: Any?, k: Int) {
        this.k = k
        this.v = v
        this.extra = extra
    }

    /**
     * Stores the same three fields as the other constructor, with the String argument placed
     * first. Assignment order does not matter, since run() reads the fields only later.
     */
    constructor(extra: String?, v: Any?, k: Int) {
        this.k = k
        this.extra = extra
        this.v = v
    }

    override fun run() {
        // Any k outside 0 to 10, including a negative one, falls to the else branch, which expects
        // an s7_2 receiver and AdMetaInfo.
        when(k){
            0 ->{g_2.a_2.g(v as g_2.a_2, extra as String)}
            1 ->{com.applovin.exoplayer2.d.g_2.a_2.c(v as com.applovin.exoplayer2.d.g_2.a_2, extra as com.applovin.exoplayer2.d.g_2)}
            2 ->{CallActivity.handleUpdateUserInfo(v as CallActivity, extra as AnchorData)}
            3 ->{HotFragment.countShowDataOnPager(v as HotFragment, extra as RecyclerViewAtViewPager2)}
            4 ->{RecentConversationPresenter.postConversationChange(v as RecentConversationPresenter, extra as Conversation)}
            5 ->{
                val url: String? = extra as String?
                val activity: WebviewPayActivity = v as WebviewPayActivity
                val defaultStatus: Int = WebviewPayActivity.defaultStatus
                // An exception from building or launching the view intent lands in the catch
                // block, for example when no installed app can handle the URL.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // NEW_TASK launches the handling app in its own task, and RESET_TASK_IF_NEEDED
                    // allows an existing task for it to be brought back to its root.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Objects.requireNonNull(Logger.getInstance())
                    // The fallback toast has its own try, so a failure while showing it is only
                    // printed and does not escape run().
                    try {
                        val item: android.widget.Toast = Toast.makeText(
                            AppContext.instance,
                            "No related app found", Toast.LENGTH_LONG
                        )
                        Logger.prepare(item)
                        item.show()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }
            6 ->{ConversationServiceImpl.invokeGetConversationInChannelResult(v as ConversationCallback, extra as List<Conversation>)}
            7 ->{ConversationServiceImpl.invokeGetAllConversation(extra as String, v as ConversationCallback)}
            8 ->{DownloadHelper.c(v as DownloadHelper, extra as IOException)}
            9 ->{`a_2$e`.a(v as w6_2, extra as com.inmobi.ads.controllers.a_2)}
            10 ->{com.inmobi.ads.controllers.c_2.z(v as com.inmobi.ads.controllers.c_2, extra as AdMetaInfo)}
            else -> {s7_2.B(v as s7_2, extra as AdMetaInfo)}
        }

    }
}

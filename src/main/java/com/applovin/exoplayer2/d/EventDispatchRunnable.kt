/*
 * A third selector runnable of the same shape: run() casts v and extra according to k and calls
 * one helper. Cases 1 and 2 are the exceptions and do their own work. Case 1 builds and posts a
 * high-priority call notification. Tapping it opens a main-screen activity with the call screen
 * stacked on top, and v serves as the numeric notification id. Case 2 passes a payment result
 * string to the pay client and then finishes the activity held by the bridge, if there still is
 * one. As in the other runnables, a mismatch between k and the object types fails with
 * ClassCastException.
 */
package com.applovin.exoplayer2.d

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cb.buzzcallkit.CallNotificationUtils
import com.cb.buzzcallkit.CommonCallManager
import com.cb.buzzcallkit.R
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.pay.PayClient
import com.cb.rtm.im.service.impl.ConversationServiceImpl
import com.cb.rtm.im.service.impl.UserServiceImpl
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.ServerSideInsertedAdsMediaSource
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.n9_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import app.action.AppContext
import appinfo.AppInfo
import pay.webview.WebPayBridge
import callback.ConversationCallback
import callback.UserCallback
import chat.Conversation
import chat.IMUser

/**
 * Runs one of several deferred calls, chosen by [k], on the captured [v] and [extra].
 */
class EventDispatchRunnable(v: Any?, extra: Any?, k: Int): Runnable {
    @JvmField val v: Any?
    @JvmField val extra: Any?
    @JvmField val k: Int

    init {
        this.k = k
        this.v = v
        this.extra = extra
    }

    override fun run() {
        when(k){
            0 -> {g_2.a_2.d(v as g_2.a_2, extra as g_2)}
            1 -> {
                val uuid: String? = (v as String?)
                val callManager = extra as CommonCallManager
                val inComeCall = callManager.isOutgoingCall()
                // When the manager reports an outgoing call, the body text is the calling string;
                // otherwise it is the receive-call string.
                val title =
                    if (inComeCall) AppContext.instance.getString(R.string.calling)
                    else AppContext.instance.getString(R.string.receive_call)
                val text = AppInfo.getNotificationTitle()
                val smallIcon: Int = AppInfo.getNotificationIcon()
                val callNotificationUtils = CallNotificationUtils.instance.value

                val builder =
                    androidx.core.app.NotificationCompat.Builder(AppContext.instance, "call")
                builder.setSmallIcon(smallIcon)
                // The app-wide notification title goes in the title slot, and the calling or
                // receive-call text goes in the body.
                builder.setContentTitle(text)
                builder.setContentText(title)
                // getActivities starts these intents in order, so the main screen sits beneath the
                // call screen in the back stack.
                val intentList: MutableList<Intent> = mutableListOf()
                val context = AppContext.instance
                val intent: Intent = Intent("com.cb.homeui.main")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intentList.add(intent)
                val targetIntent = Intent(AppContext.instance, CallActivity::class.java)
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intentList.add(targetIntent)

                // FLAG_IMMUTABLE only exists from API 23, so older releases fall back to
                // FLAG_UPDATE_CURRENT.
                val fillInt: Int =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE
                    else PendingIntent.FLAG_UPDATE_CURRENT

                // The request code 1001 is fixed, so every call notification built here ends up
                // with the same PendingIntent identity.
                val pendingIntent = PendingIntent.getActivities(
                    context, 1001, intentList.toTypedArray(), fillInt
                )
                builder.setContentIntent(pendingIntent)
                builder.setAutoCancel(true)
                builder.setSound(callNotificationUtils.soundUri.value)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setCategory(NotificationCompat.CATEGORY_CALL)
                val androidCallNotification = builder.build()
                try {
                    // The call id doubles as the notification id, so it must be numeric
                    if ((!uuid.isNullOrEmpty() && androidCallNotification != null) && TextUtils.isDigitsOnly(uuid)){
                        // For example, uuid "12345" posts with id 12345, while "abc", "" or null
                        // only logs and skips. A digit string beyond Int range, such as
                        // "99999999999", makes toInt() throw, and the catch prints the error.
                        NotificationManagerCompat.from(AppContext.instance)
                            .notify(uuid.toInt(), androidCallNotification)
                    }else{
                        Log.i(callNotificationUtils.TAG, "通知发送失败:$uuid")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                // The result is passed on before the activity is finished. If the reference
                // returns null, the finish call is skipped.
                PayClient.Companion.getInstance().handleResult(v as String)
                (extra as WebPayBridge).activityRef.get()?.finish()
            }
            3 -> ConversationServiceImpl.invokeGetConversationInChannel(v as Array<String>, extra as ConversationCallback)
            4 -> ConversationServiceImpl.invokeGetAllConversationResult(v as ConversationCallback, extra as List<Conversation>)
            5 -> UserServiceImpl.notifyFetchedUser(v as UserCallback, extra as IMUser)
            6 -> AudioRendererEventListener.EventDispatcher.c(v as AudioRendererEventListener.EventDispatcher, extra as Exception)
            7 -> ServerSideInsertedAdsMediaSource.a(v as ServerSideInsertedAdsMediaSource, extra as AdPlaybackState)
            8 -> VideoRendererEventListener.EventDispatcher.b(v as VideoRendererEventListener.EventDispatcher, extra as String)
            9 -> com.inmobi.ads.controllers.a_2.b(v as com.inmobi.ads.controllers.a_2, extra as n9_2)
            10 -> com.inmobi.ads.controllers.e.o(v as com.inmobi.ads.controllers.e, extra as AdMetaInfo)
            else -> {
                // Every k above 10 or below 0 ends here, and extra may be null.
                InMobiSdk.c(v as SdkInitializationListener, extra as String?)
            }
        }
    }
}

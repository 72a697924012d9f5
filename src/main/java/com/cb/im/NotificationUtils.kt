/*
 * Shows a system notification for an IM conversation. The singleton instance creates the "message"
 * channel once, when it is first built on API 26 or later. showNotification builds a notification
 * on that channel, titled with the peer's nickname. Tapping it opens the main screen with the chat
 * for that peer on top. The notification id comes from the conversation's notifyId, which must be
 * all digits.
 */
package com.cb.im

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.action.AppContext
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.service.UserService
import kotlin.LazyThreadSafetyMode
import appinfo.AppInfo
import chat.Conversation

class NotificationUtils {

    val tag ="[ NotificationUtils ]"

    init {
        // Create the NotificationChannel, but only on API 26+

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val name = "Message"

            val importance = NotificationManager.IMPORTANCE_DEFAULT

            // The id "message" must match the channel id that the builder uses in
            // showNotification.
            val channel = NotificationChannel("message", name, importance)

            // Register the channel with the system

            val notificationManager: NotificationManager =
                AppContext.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannels(mutableListOf(channel))

        }
    }

    /**
     * The main screen goes under the chat screen in the back stack, so Back from the chat returns
     * to the main screen. The request code is derived from the peer id, so each peer gets its own intent.
     */
    private fun openActivities(uid: String): PendingIntent {
        val context = AppContext.context
        val intents = ArrayList<Intent>()
        val mainIntent = Intent("com.cb.homeui.main").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intents.add(mainIntent)
        val intent = Intent("com.cb.imkit.chat").apply {
            putExtra("peerId", uid)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intents.add(intent)

        // FLAG_IMMUTABLE is available from API 23. FLAG_UPDATE_CURRENT reuses an existing intent
        // with the same request code and replaces its extras, so repeat notifications from one
        // peer share that intent.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getActivities(context, uid.hashCode(), intents.toTypedArray(), flag)
    }

    fun showNotification(cr: Conversation?) {
        val context = AppContext.context
        val builder = NotificationCompat.Builder(context, "message").apply {

            // cr must not be null here. The application label becomes the title when getUser
            // yields no nickname for the peer.
            var name = IMCore.imComponentService(UserService::class.java).getUser(cr!!.peer_id)?.nickname
            if(name == null){
                name = AppInfo.getApplicationLabel()
            }
            setSmallIcon(AppInfo.getApplicationIcon())
            setContentTitle(name)
            setContentText(cr.content)
            val pendingIntent: PendingIntent =
                openActivities(cr.peer_id)
            setContentIntent(pendingIntent)
            // Auto-cancel removes the notification from the bar once it is tapped.
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setCategory("msg")

        }
        val notification = builder.build()
        try {
            // notifyId is used as the notification id, so a later message with the same notifyId
            // replaces the earlier notification instead of adding another. Example: "42" notifies
            // with id 42, while null, "" or "4a" only logs.
            val id = cr!!.notifyId
            if (!id.isNullOrEmpty() && notification != null &&
                TextUtils.isDigitsOnly(id)
            ) {
                NotificationManagerCompat.from(AppContext.context).notify(id.toInt(), notification)
            } else {
                Log.i(tag, "通知发送失败:" +id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object{
        /**
         * Synchronized lazy initialization runs the channel-creating constructor once, even when
         * several threads ask for the instance first.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            NotificationUtils()
        }
    }
}

/*
 * A singleton that, on first access to instance, registers a high-importance "call" notification
 * channel on Android O and later, using a custom sound from a raw resource. Below O no channel is
 * created. Android keeps an existing channel's sound and importance, so changing them here does
 * not affect devices where "call" already exists.
 */
package com.cb.buzzcallkit

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import app.action.AppContext

/**
 * 通知
 *
 */
class CallNotificationUtils {

    val tag = "[ NotificationUtils ]"

    val soundUri by lazy {
        val localSoundUri =
            Uri.parse("android.resource://" + AppContext.context.packageName + "/" + R.raw.call_notification_sound)
        localSoundUri
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                AppContext.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannels(
                mutableListOf(
                    NotificationChannel(
                        "call",
                        "Call",
                        NotificationManager.IMPORTANCE_HIGH
                    ).apply {
                        val audioAttributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                        setSound(soundUri, audioAttributes)
                    }
                )
            )
        }
    }

    companion object {

        /**
         * SYNCHRONIZED lazy ensures concurrent first callers share one instance, so channel
         * creation runs once per process.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CallNotificationUtils()
        }
    }
}

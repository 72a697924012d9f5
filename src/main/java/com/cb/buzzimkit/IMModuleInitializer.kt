/*
 * Startup initializer for the IM module. It lists RouterInitializer as a dependency, so the router
 * is set up before MainServiceProvider.onInit registers the observer. When the observer gets
 * ON_CREATE, it adds MessageInAppManager to the activity lifecycle callbacks and makes it the
 * incoming-message listener. It also gives the manager the system vibrator and the default
 * notification ringtone; every other event is ignored.
 */
package com.cb.buzzimkit

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Vibrator
import androidx.lifecycle.Observer
import androidx.startup.Initializer
import app.action.ActivityHolder
import app.action.AppContext
import com.cb.buzzimkit.notification.MessageInAppManager
import com.cb.im.ReceiveMsgManager
import com.cb.router.RouterInitializer
import com.cb.router.provider.MainServiceProvider
import com.net.httpworker.entity.LifeEvent

class IMModuleInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        MainServiceProvider.onInit(Observer<LifeEvent> { event ->
            when (event) {
                LifeEvent.ON_CREATE -> {
                    MessageInAppManager.instance.apply {
                        // The add runs while holding the list's own monitor, so it stays in step
                        // with any other code that synchronizes on that same list.
                        synchronized(ActivityHolder.getInstance().lifecycleCallbacks) {
                            ActivityHolder.getInstance().lifecycleCallbacks.add(this)
                        }
                        // Plain assignment, so any listener set earlier is replaced.
                        ReceiveMsgManager.ins.listener = this
                        AppContext.application.getSystemService(Context.VIBRATOR_SERVICE)
                            .let {
                                // vibrator is set only when the service is a Vibrator; a null or
                                // other result leaves the field as it was.
                                if (it is Vibrator) {
                                    vibrator = it
                                }
                            }
                        var notification: Uri? = null
                        // If the lookup throws, the error is logged and notification stays null.
                        try {
                            notification = RingtoneManager.getActualDefaultRingtoneUri(
                                AppContext.application,
                                RingtoneManager.TYPE_NOTIFICATION
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // A null notification URI makes ringtone null.
                        ringtone =
                            notification?.let {
                                RingtoneManager.getRingtone(
                                    AppContext.application,
                                    notification
                                )
                            }
                    }
                }
                else -> {
                }
            }
        })
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Declares that this initializer must run after RouterInitializer.
        return mutableListOf(RouterInitializer::class.java)
    }
}

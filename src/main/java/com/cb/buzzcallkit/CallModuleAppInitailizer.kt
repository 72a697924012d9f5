/*
 * Hooks call-module setup into app startup. androidx.startup runs create after RouterInitializer,
 * and create registers a MainServiceProvider callback that calls initCallManager on ON_CREATE.
 * initCallManager waits for a logged-in user by retrying every second on the main handler. It then
 * wires the shared CommonCallManager into activity, RTC, IM message, websocket, RTM signaling and
 * EventBus sources so the manager receives their events. An initState guard keeps this wiring from
 * running twice.
 */
package com.cb.buzzcallkit

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import app.action.ActivityHolder
import app.call.AnswerCallFilter
import app.call.StrategyCallFilter
import com.cb.router.RouterInitializer
import com.cb.router.provider.MainServiceProvider
import com.cb.rtc.RtcManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.call.RtmCallSignalManager
import com.cb.rtm.im.service.MsgServiceObserver
import com.cb.rtm.im.service.UserService
import com.app.websocket.WebscoketManager
import com.library.common.handler.ThreadPool
import com.net.httpworker.entity.LifeEvent
import org.greenrobot.eventbus.EventBus

class CallModuleAppInitailizer : Initializer<Unit> {

    override fun create(context: Context) {
        MainServiceProvider.onInit {
            // Other lifecycle events are ignored.
            if (it == LifeEvent.ON_CREATE) {
                initCallManager()
            }
        }
    }

    private fun initCallManager() {
        Log.i("Initializer", "CallModuleAppIntializer initCallManager")
        val userService =
            IMCore.instance.getService(UserService::class.java)
        // With no logged-in user, the method reschedules itself with no attempt limit until login
        // succeeds.
        if (userService.isLogin()) {
            Log.i("Initializer", "CallModuleAppIntializer initCallManager success")
            val rtcManager = CommonCallManager.getInstance()
            try {
                // -1 means the call manager has not been initialized yet
                if (rtcManager.initState == -1) {
                    Log.i("[ CallManager ]", "init")
                    // Set before any registration, so a repeat call skips the block. If a later
                    // step throws, the state stays 0 and the wiring is not retried.
                    rtcManager.initState = 0
                    ActivityHolder.instance.addListener(rtcManager)
                    val signalDispatcher = rtcManager.eventDispatcher
                    // The manager receives both local and remote signal events from its own
                    // dispatcher.
                    signalDispatcher.localListener = rtcManager
                    signalDispatcher.remoteListener = rtcManager
                    val rtcListener = RtcManager.instance.listener
                    if (rtcListener != null) {
                        // Locks the same list it mutates, so this add is serialized with any other
                        // code that synchronizes on that list.
                        synchronized(rtcListener.getListeners()) {
                            rtcListener.getListeners().add(rtcManager)
                        }
                    }
                    IMCore.instance.getService(MsgServiceObserver::class.java)
                        .observerReceiveMessage(rtcManager, true)
                    synchronized(WebscoketManager.listeners) {
                        WebscoketManager.listeners.add(rtcManager)
                    }
                    val rtmCallManager = RtmCallSignalManager.instance
                    // Assigned even when null; the event handler and listener are attached only
                    // for a non-null RTM manager.
                    rtcManager.rtmSignalManager = rtmCallManager
                    if (rtmCallManager != null) {
                        rtmCallManager.callEventHandler = rtcManager.eventDispatcher
                        rtmCallManager.addEventListener()
                    }
                    rtcManager.calleeInterceptors.add(AnswerCallFilter())
                    rtcManager.interceptors.add(StrategyCallFilter())
                    // EventBus throws if a subscriber is registered twice, so registration happens
                    // only when the manager is not already registered.
                    if (!EventBus.getDefault().isRegistered(rtcManager)) {
                        EventBus.getDefault().register(rtcManager)
                    }
                    Log.i("[ CallManager ]", "init rtmCallManager:" + rtcManager.rtmSignalManager)
                }
            } catch (e: Exception) {
                // The exception is logged rather than rethrown, so startup continues with the call
                // manager partly wired.
                e.printStackTrace()
                Log.i("[ CallManager ]", "ex===" + e.message)
            }
        } else {
            Log.i("Initializer", "CallModuleAppIntializer initCallManager await")
            ThreadPool.mainHandler.postDelayed({
                initCallManager()
            }, 1000)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Makes androidx.startup create RouterInitializer before this initializer.
        return mutableListOf(RouterInitializer::class.java)
    }
}

package com.cb.buzzcallkit

import android.content.Intent
import app.Run
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.action.ActivityHolder
import app.call.AnswerCallFilter
import app.call.StrategyCallFilter
import billing.BillingLogPayload
import com.app.websocket.WebscoketManager
import com.cb.buzzbaseres.AppAlertDialog
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.call.AppConfigCallback
import com.cb.rtc.RtcManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.call.RtmCallSignalManager
import com.cb.rtm.im.service.MsgServiceObserver
import com.cb.rtm.im.service.UserService
import com.net.httpworker.model.UserModel
import com.net.httpworker.repository.RtmRepo
import com.net.httpworker.repository.UserRepo
import config.AppConfig
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import user.UserManager

/**
 * What the call tests share: a stand-in server for each test with the seed user 20000 logged in
 * (HTTP, RTM and the websocket), the call manager wired as CallModuleAppInitailizer does it once
 * the main screen exists, a screen of the app in the foreground, and bounded waits.
 */
object CallRig {
    val manager: CommonCallManager get() = CommonCallManager.getInstance()
    private val screens = ArrayList<ActivityController<out android.app.Activity>>()

    fun waitFor(what: String, seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A process start with user 20000 logged in; rtm: logged in to RTM; screen: the anchor list in the foreground. */
    fun start(rtm: Boolean = true, screen: Boolean = true): StubServer {
        val server = StubServer().start().useForApp()
        Run.boot()
        logIn()
        if (!RtcManager.instance.initialized) {
            UserModel().loadAppConfig(AppConfigCallback(RuntimeEnvironment.getApplication()))
            waitFor("RTC") { RtcManager.instance.initialized }
        }
        IMCore.init("local-agora-app-id")
        if (rtm) {
            val token = rtmToken()
            waitFor("RTM login") {
                if (!server.rtm().isOnline(20000)) IMCore.getService(UserService::class.java).login("20000", token)
                server.rtm().isOnline(20000)
            }
        }
        synchronized(WebscoketManager.lock) {
            WebscoketManager.enabled = true
            WebscoketManager.connect(AppConfig.WEBSOCKET_URL)
        }
        waitFor("the websocket login") { server.push().isOnline(20000) }

        wire()
        synchronized(WebscoketManager.listeners) { WebscoketManager.listeners.add(manager) }
        if (screen) {
            // The screen the user is on (the anchor list).
            val list = Robolectric.buildActivity(AppCompatActivity::class.java)
            list.get().setTheme(com.cb.buzz.R.style.AppTheme)
            screens.add(list.setup())
        }
        return server
    }

    /** The seed user 20000 logs in as the login screen does it (accountLogin); the app keeps the token and the id. */
    fun logIn() {
        val login = BillingLogPayload().apply { putField("id", 20000); putField("pwd", "123456") }
        val data = UserRepo.userService.accountLogin(login.toRequestBody())!!.blockingFirst().data!!
        UserManager.getInstance().setToken(data.token)
        UserManager.getInstance().setUserId(data.user.id.toString())
    }

    /**
     * RTM as IMAppInitializer starts it, then the logged-in user's RTM login with the token
     * /v1/token/rtm gives; waits (at most Run.BOUND_MS) until the app counts itself logged in.
     * (start's own RTM step instead retries the login until the relay has 20000 online.)
     */
    fun rtmLogIn() {
        IMCore.init("local-agora-app-id")
        val token = rtmToken()
        IMCore.getService(UserService::class.java).login("20000", token)
        Run.waitFor("RTM login") { IMCore.getService(UserService::class.java).isLogin().takeIf { it } }
    }

    /**
     * The call manager's wiring as CallModuleAppInitailizer does it once the main screen is created;
     * unless a main screen of an earlier test in this JVM had CallModuleAppInitailizer do it already.
     */
    fun wire() {
        val manager = manager
        if (manager.initState == -1) {
            manager.initState = 0
            ActivityHolder.instance.addListener(manager)
            manager.eventDispatcher.localListener = manager
            manager.eventDispatcher.remoteListener = manager
            RtcManager.instance.listener!!.getListeners().add(manager)
            IMCore.getService(MsgServiceObserver::class.java).observerReceiveMessage(manager, true)
            manager.rtmSignalManager = RtmCallSignalManager.instance
            RtmCallSignalManager.instance.callEventHandler = manager.eventDispatcher
            RtmCallSignalManager.instance.addEventListener()
            manager.calleeInterceptors.add(AnswerCallFilter())
            manager.interceptors.add(StrategyCallFilter())
            EventBus.getDefault().register(manager)
        }
    }

    /** The user's RTM token, as /v1/token/rtm gives it. */
    fun rtmToken(): String = RtmRepo.rtmService.getRtmToken(BillingLogPayload().toRequestBody()).blockingFirst().data!!.rtm

    /** A screen a test opened, closed with the others at the end. */
    fun <T : android.app.Activity> opened(controller: ActivityController<T>): T {
        screens.add(controller)
        return controller.get()
    }

    /** Ends what a test left running, closes its screens and the server. */
    fun stop(server: StubServer) {
        shadowOf(Looper.getMainLooper()).idle()
        if (manager.hasActiveCall() || manager.callInfo != null) manager.finishCall("test over", false)
        for (it in screens.reversed()) {
            runCatching { it.pause() }
            runCatching { it.stop() }
            runCatching { it.destroy() }
        }
        screens.clear()
        // What MainPresenter.onDetach does with the websocket, and an RTM logout: the next test starts clean.
        synchronized(WebscoketManager.lock) {
            WebscoketManager.enabled = false
            WebscoketManager.connected = false
            WebscoketManager.socket?.cancel()
        }
        synchronized(WebscoketManager.listeners) { WebscoketManager.listeners.remove(manager) }
        IMCore.getService(UserService::class.java).logout()
        waitFor("the RTM logout") { !server.rtm().isOnline(20000) }
        server.shutdown()
    }

    /** The app in the background: its screens stop. */
    fun toBackground() {
        screens.forEach { if (!it.get().isFinishing) it.pause().stop() }
        // Screens of earlier test classes in this JVM that never stopped.
        while (ActivityHolder.instance.isForeground) ActivityHolder.instance.onActivityStopped(ActivityHolder.instance.currentActivity!!)
    }

    /** The call screen the app started (it opens in the foreground as Android would). */
    fun callScreen(): CallActivity {
        val app = RuntimeEnvironment.getApplication()
        var started: Intent? = null
        waitFor("the call screen") {
            started = shadowOf(app).nextStartedActivity
            started?.component?.className == CallActivity::class.java.name
        }
        val controller = Robolectric.buildActivity(CallActivity::class.java, started)
        controller.get().setTheme(com.cb.buzz.R.style.AppTheme)
        screens.add(controller.setup())
        return controller.get()
    }

    /** Confirms the open AppAlertDialog (hang up, decline). */
    fun confirm(screen: FragmentActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.last() as AppAlertDialog
        dialog.dialog!!.findViewById<TextView>(com.cb.buzzbaseres.R.id.tv_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The anchor calls the user through the relay; returns the invitation's id. */
    fun anchorCalls(server: StubServer, anchorId: Int, channel: String): String =
        server.rtm().inviteFromAnchor(anchorId, 20000, channel, channel)

    /** A call from anchor 10001, picked up: the running call's screen. */
    fun runningIncomingCall(server: StubServer, channel: String): CallActivity {
        anchorCalls(server, 10001, channel)
        val screen = callScreen()
        screen.makeCallHolder.binding.pickupBtn.performClick()
        waitFor("the running call") { screen.callingHolder.binding.callTimeTv.text.isNotEmpty() }
        return screen
    }
}

package com.cb.buzzimkit

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.Run
import app.action.ActivityHolder
import billing.BillingLogPayload
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.buzzimkit.ui.MessageFragment
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.db.ConversationDbManager
import com.cb.rtm.im.db.IMMessageDbManager
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.UserService
import com.net.httpworker.repository.RtmRepo
import com.net.httpworker.repository.UserRepo
import com.library.common.ext.ViewExtKt
import com.library.common.user.CommonDataStore
import com.library.common.user.StatusManager
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import user.UserManager

/** The chat tests' user: 20000 logged in and on RTM, as MessageTabTest begins; and their bounded waits. */
object ChatUser {
    fun login(server: StubServer, id: Int = 20000) {
        Run.boot()
        // A fresh install: the app's other kept preference files start empty too.
        CommonDataStore.getInstance().prefs.sharedPreferences.edit().clear().commit()
        StatusManager.getInstance().prefs.sharedPreferences.edit().clear().commit()
        val login = BillingLogPayload().apply { putField("id", id); putField("pwd", "123456") }
        val data = UserRepo.userService.accountLogin(login.toRequestBody())!!.blockingFirst().data!!
        UserManager.getInstance().setToken(data.token)
        UserManager.getInstance().setUserId(data.user.id.toString())
        noScreensLeft()
        // Nor click times: each test's clock starts again, so an earlier test's tap would swallow this one's.
        ViewExtKt.lastClickTimeMap.value.clear()
        // A fresh install's IM store is empty; the DAOs kept from this JVM's first test hold earlier tests' rows.
        ConversationDbManager.getInstance().getConversationDao().deleteAll()
        IMMessageDbManager.getInstance().getIMMessageDao().deleteAll()
        IMCore.init("local-agora-app-id")
        val rtm = RtmRepo.rtmService.getRtmToken(BillingLogPayload().toRequestBody()).blockingFirst().data!!.rtm
        IMCore.getService(UserService::class.java).login(id.toString(), rtm)
        waitFor("RTM login") { IMCore.getService(UserService::class.java).isLogin() && server.rtm().isOnline(id) }
    }

    /**
     * A fresh process has no screen open or started and no chat open; this JVM keeps the app's statics of
     * earlier tests, whose screens stay started (so the app would count as in the foreground, in those chats).
     */
    private fun noScreensLeft() {
        val holder = ActivityHolder.getInstance()
        holder.activities.clear()
        ActivityHolder::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.setInt(holder, 0)
        val conversations = IMCore.getService(ConversationService::class.java)
        (conversations.javaClass.getDeclaredField("chatingUsers").apply { isAccessible = true }.get(conversations) as MutableSet<*>).clear()
    }

    /** Waits (at most Run.BOUND_MS) for [condition]; the main looper's clock moves on with the wait, so animations and delayed posts run. */
    fun waitFor(what: String, state: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + Run.BOUND_MS
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; ${state()}")
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The rows of [list] laid out on a phone-sized screen. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun row(list: RecyclerView, id: Int, text: String): View? =
        rows(list).firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }

    /** A text message from [anchor] to 20000 over the RTM relay. */
    fun textFrom(server: StubServer, anchor: Int, text: String, type: Int = 1, fields: JSONObject = JSONObject(), id: String = "m-$anchor-${System.nanoTime()}") {
        val msg = JSONObject()
            .put("message_id", id).put("channel_id", "${anchor}20000").put("app_id", 1)
            .put("message_type", type).put("sender_id", "$anchor").put("receiver_id", "20000")
            .put("sender_name", "Anchor").put("receiver_name", "User").put("strategy_type", "normal")
            .put("message_content", text)
        fields.keys().forEach { msg.put(it, fields.get(it)) }
        if (!server.rtm().sendFromAnchor(anchor, 20000, msg.toString())) throw AssertionError("20000 is not on RTM")
    }

    fun conversationWith(peer: String) =
        IMCore.getService(ConversationService::class.java).getConversation(UserManager.instance().uid, peer)

    /** The main screen with its Message tab chosen in the bottom bar; the screen's controller lets a test leave and come back. */
    fun messageTab(): Triple<AppCompatActivity, MessageFragment, ActivityController<*>> {
        ARouter.getInstance().build("/home/main/activity").navigation()
        val intent = Run.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup()
        val main = controller.get()
        main.findViewById<View>(com.cb.buzzhomeui.R.id.rl_message)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(main, main.supportFragmentManager.findFragmentByTag("f1") as MessageFragment, controller)
    }
}

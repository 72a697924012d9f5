package com.cb.buzzcallkit

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.Run
import app.action.ActivityHolder
import app.action.AppContext
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.buzzbaseres.AppAlertDialog
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.cb.buzzstoreui.databinding.DialogChargeCoinBinding
import com.cb.call.AppConfigCallback
import com.cb.router.RouterInitializer
import com.cb.router.provider.CallingServiceProvider
import com.cb.rtc.RtcManager
import com.net.httpworker.entity.payEventValue
import com.net.httpworker.model.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The outgoing call against the stand-in backend: the seed user 20000 calls the anchor 10001 (60 diamonds a
 * minute) through CallingServiceProvider; with diamonds the anchor answers through the RTM relay and
 * the call runs; with too few the store's diamond dialog comes instead.
 */
@RunWith(RobolectricTestRunner::class)
class OutgoingCallTest {

    companion object {
        private var server: StubServer? = null

        /** Frees this JVM's server port for the next test class. */
        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.shutdown()
        }
    }

    private lateinit var app: Application
    private val user get() = server!!.user(20000)

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + Run.BOUND_MS
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * What the Application and the initializers do at start, once per test JVM: the router, the
     * user's login, RTC (CallAppInitializer), RTM (IMAppInitializer), and the call manager's wiring
     * as CallModuleAppInitailizer does it once the main screen is created; no main screen opens here.
     */
    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppContext.context = app
        if (server == null) {
            server = StubServer().start().useForApp()
            app.registerActivityLifecycleCallbacks(ActivityHolder.instance)
            RouterInitializer().create(app)
            CallRig.logIn()

            UserModel().loadAppConfig(AppConfigCallback(app))
            waitFor("RTC") { RtcManager.instance.initialized }
            CallRig.rtmLogIn()
            CallRig.wire()
        }
        // The anchor list the user calls from.
        val list = Robolectric.buildActivity(AppCompatActivity::class.java)
        list.get().setTheme(com.cb.buzz.R.style.AppTheme)
        list.setup()
    }

    @Test
    fun theAnchorAnswersAndTheCallRuns() {
        user.diamonds = 600
        CallingServiceProvider.call("double_list_page", "10001")

        waitFor("the invitation at the relay") { server!!.rtm().invites().values.any { it.callee == "10001" && it.state == "sent" } }
        val invited = server!!.requests("/v2/call/invited").last()
        assertEquals("10001", invited.param("remote_id"))
        assertEquals("double_list_page", invited.param("page_location"))
        val call = server!!.calls().all().last()
        val invite = server!!.rtm().invites().values.first { it.channel == call.channel }

        // The invitation went out, so the call screen opens, ringing.
        var started: android.content.Intent? = null
        waitFor("the call screen") { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(CallActivity::class.java.name, started!!.component!!.className)
        val controller = Robolectric.buildActivity(CallActivity::class.java, started)
        controller.get().setTheme(com.cb.buzz.R.style.AppTheme)
        val screen = controller.setup().get()
        assertEquals(View.VISIBLE, screen.makeCallHolder.binding.root.visibility)
        assertEquals(app.getString(R.string.calling), screen.makeCallHolder.binding.callStateTv.text.toString())
        assertEquals(View.GONE, screen.makeCallHolder.binding.pickupBtn.visibility)

        // The anchor picks up: the app joins the RTC channel, she is there, the call runs and costs.
        assertTrue(server!!.rtm().answerInvite(invite.id, true, ""))
        waitFor("the running call") { screen.callingHolder.binding.callTimeTv.text.isNotEmpty() }
        assertEquals(2, CommonCallManager.getInstance().callState)
        assertEquals(View.VISIBLE, screen.callingHolder.binding.root.visibility)
        assertEquals(View.GONE, screen.makeCallHolder.binding.root.visibility)
        assertEquals(1, screen.callingHolder.binding.flRemoteView.childCount)
        assertEquals("connected", call.state)
        assertEquals(540, user.diamonds)
        assertEquals("20000", server!!.requests("/rtc/join").last().param("uid"))

        // Hanging up closes the call at the server and shows the summary.
        screen.callingHolder.binding.ivCallClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.last() as AppAlertDialog
        dialog.dialog!!.findViewById<TextView>(com.cb.buzzbaseres.R.id.tv_confirm)!!.performClick()
        waitFor("the call to end") { CommonCallManager.getInstance().callState == 0 && call.state == "ended" }
        assertEquals("ended", call.state)
        assertEquals(call.channel, server!!.requests("/v2/call/close").last().param("channel_name"))
        assertTrue(screen.isFinishing)
        assertEquals("com.cb.buzzcallkit.ui.VideoFinishActivity", shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun tooFewDiamondsGetTheDiamondStore() {
        user.diamonds = 10
        user.seconds = 0
        val callsBefore = server!!.calls().all().size
        val invitesBefore = server!!.rtm().invites().size
        CallingServiceProvider.call("anchor_profile_page", "10001")

        fun storeDialog() = (ActivityHolder.instance.currentActivity as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<CoinChargeDialog>().firstOrNull()
        waitFor("the store dialog") { storeDialog()?.view != null }
        val store = storeDialog()!!
        assertEquals("10001", server!!.requests("/v2/call/invited").last().param("remote_id"))
        assertEquals(callsBefore, server!!.calls().all().size)
        assertEquals(invitesBefore, server!!.rtm().invites().size)
        assertEquals("coin_call", store.requireArguments().getString("source"))
        assertEquals("video_init", payEventValue.order_source)
        assertNull(shadowOf(app).nextStartedActivity)

        // Closing the store without buying ends the call that never started.
        DialogChargeCoinBinding.bind(store.requireView()).closeBtn.performClick()
        assertEquals(0, CommonCallManager.getInstance().callState)
        assertEquals(10, user.diamonds)
    }
}

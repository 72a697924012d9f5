package com.cb.buzzgiftkit

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.Run
import app.Run.waitFor
import com.cb.buzzbaseres.AppAlertDialog
import com.cb.buzzcallkit.CallRig
import com.cb.buzzcallkit.CommonCallManager
import com.cb.buzzcallkit.ui.CallActivity
import com.cb.buzzstoreui.coin.CoinChargeDialog
import com.cb.call.AppConfigCallback
import com.cb.router.provider.CallingServiceProvider
import com.cb.rtc.RtcManager
import com.net.httpworker.model.UserModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The gift drawer from the call: while the seed user 20000 is in a call with the anchor 10001, the call's gift
 * button opens the drawer with the balance; a Rose is charged and shows on the call; the server's
 * non-paying answer (6020) opens the coin store, as the call maps it.
 */
@RunWith(RobolectricTestRunner::class)
class GiftInCallTest {
    private lateinit var server: StubServer
    private val user get() = server.user(20000)

    private inline fun <reified T : Fragment> AppCompatActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    /** The process start, the login, then RTC, RTM and the call manager's wiring as the main screen's initializers do them. */
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = StubServer().start().useForApp()
        Run.boot()
        CallRig.logIn()
        UserModel().loadAppConfig(AppConfigCallback(app))
        waitFor("RTC") { RtcManager.instance.initialized.takeIf { it } }
        CallRig.rtmLogIn()
        CallRig.wire()
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.cb.buzz.R.style.AppTheme) }.setup()
    }

    @After
    fun stop() {
        server.shutdown()
    }

    /** The drawer over the call, once the balance and the gifts are in. */
    private fun openDrawer(screen: CallActivity): GiftDialog {
        screen.callingHolder.binding.ivVideoGift.performClick()
        return waitFor("the gift drawer") {
            screen.shown<GiftDialog>()?.takeIf {
                it.requireView().requireViewById<TextView>(R.id.tv_balance_diamonds).text == "${user.diamonds}" && cell(it, "Sports car") != null
            }
        }
    }

    @Test
    fun aGiftInTheCallIsChargedAndShownAndTheNonPayingAnswerOpensTheStore() {
        user.diamonds = 600
        CallingServiceProvider.call("anchor_profile_page", "10001")
        val call = waitFor("the call at the server") { server.calls().all().lastOrNull() }
        val invite = waitFor("the invitation") { server.rtm().invites().values.firstOrNull { it.channel == call.channel } }
        val started = waitFor("the call screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val screen = Robolectric.buildActivity(CallActivity::class.java, started).also { it.get().setTheme(com.cb.buzz.R.style.AppTheme) }.setup().get()
        assertTrue(server.rtm().answerInvite(invite.id, true, ""))
        waitFor("the running call") { screen.callingHolder.binding.callTimeTv.text.takeIf { it.isNotEmpty() } }

        openDrawer(screen).requireView().requireViewById<View>(R.id.tv_send_gift).performClick()
        val sent = waitFor("the gift at the server") { user.giftsSent.firstOrNull() }
        assertEquals(10001, sent["dst_id"])
        assertEquals(10, sent["cost"])
        waitFor("the gift on the call") { screen.callingHolder.binding.giftLayout.takeIf { it.childCount == 1 } }

        // The Sports car is for users who have paid once; the call shows the coin store for it.
        user.diamonds = 2000
        val drawer = openDrawer(screen)
        cell(drawer, "Sports car")!!.performClick()
        drawer.requireView().requireViewById<View>(R.id.tv_send_gift).performClick()
        val store = waitFor("the coin store") { screen.shown<CoinChargeDialog>() }
        assertEquals("coin_call", store.requireArguments().getString("source"))
        assertEquals(1, user.giftsSent.size)

        // Hanging up leaves the call manager free for the next test.
        store.dismiss()
        screen.callingHolder.binding.ivCallClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (screen.supportFragmentManager.fragments.last { it is AppAlertDialog } as AppAlertDialog)
            .dialog!!.findViewById<TextView>(com.cb.buzzbaseres.R.id.tv_confirm)!!.performClick()
        waitFor("the call to end") { (CommonCallManager.getInstance().callState == 0).takeIf { it } }
    }
}

/*
 * Drives the sign service's two watch-an-ad dialogs against a stub server. Setup logs a fresh user
 * in by social login, and the test seeds that user's ad counts for each type. Each dialog is
 * opened through SignServiceProvider on a plain themed activity and waited for until its progress
 * text reflects the counts read from /v1/user/ad/viewConfig. Its watch button is then tapped with
 * no ad available. Afterwards the server's request log and the user record show that nothing was
 * reported or credited.
 */
package com.cb.buzzsignui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.Run
import app.Run.waitFor
import billing.BillingLogPayload
import com.cb.router.provider.SignServiceProvider
import com.cb.router.service.sign.ILookAdDialogCallback
import com.net.httpworker.repository.UserRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Backend
import stubserver.StubServer
import user.UserManager

/**
 * The sign service's watch-an-ad dialogs show the user's progress from
 * /v1/user/ad/viewConfig; with no ad ready a tap on "watch" shows none and credits nothing.
 */
@RunWith(RobolectricTestRunner::class)
class WatchAdDialogTest {
    private lateinit var server: StubServer
    private lateinit var user: Backend.User

    /**
     * Social login (type_id 3) returns a token and a user id. Both go into UserManager so later
     * calls are made as this user, and user is the stub server's record for that id, which the
     * test reads and writes directly.
     */
    @Before
    fun loggedIn() {
        server = StubServer().start().useForApp()
        Run.boot()
        val data = UserRepo.userService.socialLogin(BillingLogPayload().apply {
            putField("type_id", 3)
            putField("third_token", "watch-ad-test")
        }.toRequestBody())!!.blockingFirst().data!!
        UserManager.instance().setToken(data.token)
        UserManager.instance().setUid(data.user.id.toString())
        user = server.user(data.user.id)
    }

    @After
    fun stop() {
        server.shutdown()
    }

    private inline fun <reified T : Fragment> AppCompatActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    private fun Fragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

    @Test
    fun theDialogsShowTheServersProgressAndCreditNothingWithoutAnAd() {
        // Seeded counts: 1 of 3 coin ads gives 1/3, shown as 33.33%, and 2 of 5 VIP ads gives 40%.
        user.adCounts["coins"] = 1
        user.adCounts["vip"] = 2
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            it.get().setTheme(com.cb.buzz.R.style.AppTheme)
        }.setup().get()
        var closed = 0
        val onClose = object : ILookAdDialogCallback {
            override fun onCloseDialog() {
                closed++
            }
        }

        SignServiceProvider.showViewAdCoinDialog(screen, onClose)
        // Polls until the dialog is attached and its progress text has been filled from the
        // config.
        val coins = waitFor("the coin task") { screen.shown<LookAdGetCoinDialog>()?.takeIf { it.text(R.id.progress_tv) == "Progress 33.33%" } }
        assertEquals("3 ads to get the reward", coins.text(R.id.total_count_tv))
        coins.requireView().requireViewById<View>(R.id.look_ad_btn).performClick()
        coins.requireView().requireViewById<View>(R.id.close_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // One close is counted across the watch tap and the close tap of this dialog.
        assertEquals(1, closed)

        SignServiceProvider.showViewAdVipDialog(screen, onClose)
        val vip = waitFor("the VIP task") { screen.shown<LookAdGetVipDialog>()?.takeIf { it.text(R.id.progress_tv) == "Progress 40%" } }
        assertEquals("5 ads to get the reward", vip.text(R.id.total_count_tv))
        vip.requireView().requireViewById<View>(R.id.look_ad_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // No ad was shown, so no view was reported and nothing was credited.
        assertTrue(server.requests("/v1/user/ad/report").isEmpty())
        assertEquals(0, user.diamonds)
        assertEquals(0, user.vipState)
        // Each dialog asked for its own config once, coins first.
        assertEquals(listOf("coins", "vip"), server.requests("/v1/user/ad/viewConfig").map { it.param("type") })
    }
}

/*
 * Checks the settings screen and the rate-app dialog against the stub server. It covers which rows
 * show for the seed account and for a role-4 account, and where each row leads. It also checks
 * that the message-banner switch is kept across screens, and the favourite-language screen when
 * the server accepts or refuses a language. settings() logs in, opens the Mine tab and clicks
 * through to SettingActivity. Events collects EventBus codes while it is open, and the language
 * tests check those codes for 9014.
 */
package com.cb.buzzmineui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView
import app.Run
import app.action.getPrivacyPolicyUrl
import account.AdInfo
import app.action.getTermsUrl
import com.cb.buzzfavlanui.FavLanguageActivity
import com.cb.buzzmineui.dialog.RateAppDialog
import com.google.gson.JsonParser
import com.net.httpworker.entity.FavLanguage
import com.library.common.user.ConfigCenter
import com.library.common.user.StatusManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import user.UserManager

/** Settings and rate app, reached from the Mine tab's settings icon. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer().start().useForApp()
        Run.boot()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Logs in here, so any change to the server's user must come before the call; the login reads
     * the account that decides which rows show.
     */
    private fun settings(): Activity {
        Session.logIn()
        val main = Session.mineTab(server)
        return Run.open(Session.clickOpens(main, R.id.iv_settings, "SettingActivity"))
    }

    /**
     * True only for VISIBLE; GONE and INVISIBLE both count as not shown.
     */
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun rowsOpenTheWebPagesLanguagesAndBlacklist() {
        val settings = settings()
        assertTrue(shown(settings, R.id.rl_rate_app) && shown(settings, R.id.logout))
        assertTrue(!shown(settings, R.id.rl_account_cancel)) // the seed's account has login_type 3

        // Privacy, terms and the share row each open WebActivity with the page in the webUrl
        // extra.
        assertEquals(getPrivacyPolicyUrl(), Session.clickOpens(settings, R.id.rl_privacy_policy, "WebActivity").getStringExtra("webUrl"))
        assertEquals(getTermsUrl(), Session.clickOpens(settings, R.id.rl_terms_service, "WebActivity").getStringExtra("webUrl"))
        val share = Session.clickOpens(settings, R.id.rl_options, "WebActivity")
        val token = UserManager.getInstance().getToken()
        // The share URL carries the uid and the login token as query parameters.
        assertTrue(share.getStringExtra("webUrl")!!.startsWith("https://s.showcrm.com/SHOWCRM_LINK_ID?utm_source=${UserManager.getInstance().uid}&utm_content=$token&"))
        assertTrue(share.getBooleanExtra("loadMethod", false))
        // These two rows only need to start their screens.
        Session.clickOpens(settings, R.id.rl_language, "LanguageActivity")
        Session.clickOpens(settings, R.id.rl_blacklist, "BlackListActivity")

        // The language screen of type 2: the favourite language is saved on the server, 9014 is posted and the screen closes.
        val intent = Session.clickOpens(settings, R.id.rl_fav_language, "FavLanguageActivity")
        assertEquals(2, intent.getIntExtra("type", 0))
        // Registered before the language screen opens, so the 9014 posted on save is caught.
        Events().use { events ->
            val fav = Run.open(intent)
            val list = fav.findViewById<RecyclerView>(com.cb.buzzfavlanui.R.id.recyclerView)!!
            Session.waitFor("the languages") { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
            // Picks the first language and saves; the screen finishes only after the server has
            // stored it.
            list.getChildAt(0).performClick()
            fav.findViewById<View>(com.cb.buzzfavlanui.R.id.btn_save)!!.performClick()
            Session.waitFor("the language to be saved") { fav.isFinishing }
            assertTrue(server.user(20000).language.isNotEmpty())
            assertTrue(9014 in events.codes)
        }
    }

    @Test
    fun aLanguageTheServerRefusesIsNotKept() {
        Session.logIn()
        // A made-up language that the test expects the server to refuse.
        val offer = FavLanguage.FavLanguageBean().apply { code = "xx"; name = "Xx" }
        // The favourite before the attempt, which must be unchanged afterwards.
        val kept = AdInfo.instance.getFavLanguage()
        // As FavLanguageActivity.startThis hands over a list of languages to choose from.
        val intent = Intent(RuntimeEnvironment.getApplication(), FavLanguageActivity::class.java)
            .putExtra("type", 2).putParcelableArrayListExtra("data", arrayListOf(offer))
        Events().use { events ->
            val fav = Run.open(intent) as FavLanguageActivity
            val list = fav.findViewById<RecyclerView>(com.cb.buzzfavlanui.R.id.recyclerView)!!
            Session.waitFor("the language") { list.childCount > 0 }
            list.getChildAt(0).performClick()
            fav.findViewById<View>(com.cb.buzzfavlanui.R.id.btn_save)!!.performClick()
            // The presenter's result stays null until the reply arrives, then reads false for a
            // refusal.
            Session.waitFor("the reply") { fav.presenter!!.result.value != null }
            assertEquals(false, fav.presenter!!.result.value)
            // A refused save leaves the screen open and posts no 9014.
            assertTrue(!fav.isFinishing && 9014 !in events.codes)
            assertEquals(kept, AdInfo.instance.getFavLanguage())
        }
    }

    @Test
    fun messageBannerSwitchIsKept() {
        val settings = settings()
        val status = settings.findViewById<TextView>(R.id.switch_status_tv)!!
        // The switch starts open. One click closes it and stores false under message_top_up.
        assertEquals(settings.getString(R.string.open), status.text.toString())
        settings.findViewById<View>(R.id.iv_top_switch)!!.performClick()
        assertEquals(settings.getString(R.string.close), status.text.toString())
        assertEquals(false, StatusManager.getInstance().storage.getBoolean("message_top_up", true))

        // A new SettingActivity reads the stored value and shows the switch closed again.
        val again = Run.open(Intent(settings, SettingActivityClass))
        assertEquals(settings.getString(R.string.close), again.findViewById<TextView>(R.id.switch_status_tv)!!.text.toString())
    }

    @Test
    fun typeFourModeHidesRateAndLogout() {
        // Role 4 on the server hides rate and logout but keeps the blacklist row.
        server.user(20000).role = 4
        val settings = settings()
        assertTrue(!shown(settings, R.id.rl_rate_app))
        assertTrue(!shown(settings, R.id.logout))
        assertTrue(shown(settings, R.id.rl_blacklist))
    }

    /** Five stars open the store page; fewer open the WhatsApp link that the server's config gives. */
    @Test
    fun rateAppSendsFiveStarsToTheStoreAndFewerToWhatsApp() {
        val settings = settings()
        val app = RuntimeEnvironment.getApplication()
        // The expected WhatsApp link comes from the stub server's seed file on the classpath, so
        // it is not repeated here.
        val seed = javaClass.getResourceAsStream("/stubserver/seed.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
        val link = seed.getAsJsonObject("config").get("whatsapp").asString
        // The main screen stores the config link, and the low-rating path is expected to use it,
        // so the test waits until it is kept.
        Session.waitFor("the main screen to keep the config's WhatsApp link") {
            ConfigCenter.getInstance().prefs.getString("whats_app_url", "") == link
        }
        settings.findViewById<View>(R.id.rl_rate_app)!!.performClick()
        var dialog = Session.dialog<RateAppDialog>(settings)
        dialog.requireView().findViewById<AppCompatRatingBar>(R.id.ratingBar)!!.rating = 5f
        dialog.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Five stars start a market: view of this package aimed at the Play Store app.
        val store = shadowOf(app).nextStartedActivity
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        assertEquals("com.android.vending", store.`package`)

        settings.findViewById<View>(R.id.rl_rate_app)!!.performClick()
        // The same dialog fragment shows again; Session.dialog then returns the one that is
        // showing.
        Session.waitFor("the dialog again") { dialog.dialog?.isShowing == true }
        dialog = Session.dialog(settings)
        dialog.requireView().findViewById<AppCompatRatingBar>(R.id.ratingBar)!!.rating = 3f
        dialog.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Three stars start a view of the config link in WhatsApp's package.
        val whatsApp = shadowOf(app).nextStartedActivity
        assertEquals(link, whatsApp.dataString)
        assertEquals("com.whatsapp", whatsApp.`package`)
    }

    /**
     * Used by messageBannerSwitchIsKept to open a second settings screen.
     */
    private val SettingActivityClass = com.cb.buzzmineui.activity.SettingActivity::class.java
}

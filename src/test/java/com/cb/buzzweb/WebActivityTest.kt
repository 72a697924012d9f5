/*
 * Tests the in-app browser. Customer service on the Mine tab fetches its link from
 * /v1/config/help, caches it and loads it. The login screen's privacy link opens WebActivity,
 * whose "Bak" bridge hands out the token, whose file input goes through a pick intent, and whose
 * market links open the store and close the page. A last test covers the game route. Every wait
 * uses the private waitFor, which advances the main looper step by step and returns the first
 * non-null value the check produces.
 */
package com.cb.buzzweb

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import app.Run
import app.action.getPrivacyPolicyUrl
import bridge.JsBridge
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.buzzmineui.Session
import com.net.httpworker.entity.UserData
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import user.UserManager
import java.time.Duration

/** The in-app browser, opened with a page's link or as customer service from the Mine tab; the game page. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private lateinit var server: StubServer
    private lateinit var user: UserData

    @Before
    fun setUp() {
        server = StubServer().start().useForApp()
        Run.boot()
        user = Session.logIn()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun customerServiceFetchesTheHelpLinkAndLoadsIt() {
        ARouter.getInstance().build("/home/main/activity").navigation()
        // Run.nextStarted yields the intent that ARouter started, and Run.open launches that
        // activity.
        val main = Run.open(Run.nextStarted()!!)
        main.findViewById<View>(com.cb.buzzhomeui.R.id.rl_mine)!!.performClick()
        // The service row only exists after the Mine tab has been inflated, so waitFor returns it
        // once findViewById stops returning null.
        waitFor { main.findViewById<View>(com.cb.buzzmineui.R.id.rl_service) }.performClick()
        // takeIf skips any other started intents and keeps polling until a WebActivity intent
        // turns up.
        val web = Run.open(waitFor { Run.nextStarted()?.takeIf { it.component!!.className == WebActivity::class.java.name } })
        val webView = web.findViewById<WebView>(R.id.webView)!!
        // lastLoadedUrl stays null until the fetched link has been loaded.
        val link = waitFor { shadowOf(webView).lastLoadedUrl }
        assertEquals(server.url() + "/h5/customer_service", link)
        // The fetched link is also cached in the user prefs under service_url.
        assertEquals(link, UserManager.getInstance().prefs.getString("service_url", ""))
        // single fails unless exactly one help request was made; that request carries the session
        // token.
        assertEquals(user.token, server.requests("/v1/config/help").single().token())
    }

    @Test
    fun policyPageOpensTheStoreForMarketLinksTakesAFileAndAnswersTheBridge() {
        ARouter.getInstance().build("/login/activity").navigation()
        val login = Run.open(Run.nextStarted()!!)
        val policy = login.findViewById<TextView>(com.cb.buzzloginui.R.id.tv_policy)!!
        val text = policy.text as Spanned
        // single picks the one clickable span whose text is the privacy_policy string, and fails
        // if there are none or several.
        val privacy = text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == login.getString(com.cb.buzzloginui.R.string.privacy_policy) }
        privacy.onClick(policy)
        val web = Run.open(waitFor { Run.nextStarted()?.takeIf { it.component!!.className == WebActivity::class.java.name } })
        val webView = web.findViewById<WebView>(R.id.webView)!!
        assertEquals(getPrivacyPolicyUrl(), shadowOf(webView).lastLoadedUrl)

        // The page's script reads the session through the "Bak" bridge.
        assertEquals(user.token, (shadowOf(webView).getJavascriptInterface("Bak") as JsBridge).getToken())

        // The page's file input: the picker's choice goes back to the page.
        var chosen: Array<Uri>? = null
        // These are minimal chooser params. The app does not use createIntent's GET_CONTENT
        // intent; it starts its own ACTION_PICK intent, as asserted below.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, ValueCallback { chosen = it }, params)
        val pick = shadowOf(web).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = Uri.parse("content://media/external/images/1")
        // The result is delivered to the activity, which passes the picked uri on to the page's
        // callback.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertArrayEquals(arrayOf(photo), chosen)

        // A store link leaves for the store app and closes the page.
        shadowOf(webView).webViewClient!!.shouldOverrideUrlLoading(webView, "market://details?id=com.cb.buzz")
        // The store intent targets the com.android.vending package and carries the market link
        // unchanged.
        val store = shadowOf(web).nextStartedActivity
        assertEquals("com.android.vending", store.`package`)
        assertEquals("market://details?id=com.cb.buzz", store.dataString)
        assertTrue(web.isFinishing)
    }

    /** The game route opens its page full screen with the link it is given. */
    @Test
    fun gameRouteLoadsItsLink() {
        val link = server.url() + "/h5/game"
        ARouter.getInstance().build("/web/game/activity").withString("webUrl", link).navigation()
        val game = Run.open(waitFor { Run.nextStarted() }) as GameWebActivity
        val webView = game.findViewById<WebView>(R.id.webView)!!
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
        // The game page's WebView has JavaScript enabled.
        assertTrue(webView.settings.javaScriptEnabled)
    }

    /**
     * This polls up to 500 rounds. Each round advances the main looper by 20 ms of virtual time
     * and then sleeps 10 ms of real time so background threads can answer. The checks get about 10
     * virtual seconds before an AssertionError is thrown.
     */
    private fun <T : Any> waitFor(check: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            check()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}

/*
 * Checks account flows in the Mine area against a stub server, with the seed user 20000 logged in
 * through Session. It covers the account dialog and its copy buttons, the cancellation dialog,
 * logout from settings, and two paths that force the user back to login. Screens are reached by
 * clicking and taking the started intent from Session. Each test then checks both the UI and the
 * server's records. The forced-logout tests expect LoginActivity to start and the stored token to
 * become empty.
 */
package com.cb.buzzmineui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.Run
import com.cb.buzzmineui.dialog.AccountCancelDialog
import com.cb.buzzmineui.dialog.AccountDialog
import billing.BillingLogPayload
import com.google.protobuf.Any
import com.net.httpworker.repository.UserRepo
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import toheart.pb.Basic
import user.UserManager

/** Account info, account cancellation and the account service's logout, token error and device offline. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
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

    @Test
    fun accountInfoShowsAndCopiesTheIdAndPassword() {
        Session.logIn()
        val main = Session.mineTab(server)
        main.findViewById<View>(R.id.rl_account_info)!!.performClick()
        val view = Session.dialog<AccountDialog>(main).requireView()
        val id = view.findViewById<TextView>(R.id.tv_user_id)!!
        // The id text stays empty until the dialog has the account, so the check waits for it
        // first.
        Session.waitFor("the account") { id.text.isNotEmpty() }
        // The seed account's id 20000 and password 123456 are shown through formatted string
        // resources.
        assertEquals(main.getString(R.string.user_id, "20000"), id.text.toString())
        assertEquals(main.getString(R.string.password, "123456"), view.findViewById<TextView>(R.id.tv_user_pwd)!!.text.toString())

        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Each copy button replaces the primary clip, so item 0 holds only the value copied last.
        view.findViewById<View>(R.id.tv_copy_uid)!!.performClick()
        assertEquals("20000", clipboard.primaryClip!!.getItemAt(0).text.toString())
        view.findViewById<View>(R.id.tv_copy_pwd)!!.performClick()
        assertEquals("123456", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun accountCancelIsRefusedUntilTheRulesAreTickedThenDeletesTheAccountAndLogsOut() {
        // Set on the server before login; the test relies on the cancel row being usable with this
        // login type.
        server.user(20000).loginType = 5
        Session.logIn()
        val settings = Run.open(Session.clickOpens(Session.mineTab(server), R.id.iv_settings, "SettingActivity"))
        settings.findViewById<View>(R.id.rl_account_cancel)!!.performClick()
        val view = Session.dialog<AccountCancelDialog>(settings).requireView()

        // Confirming before the rule box is ticked must only show the please-check-rule toast and
        // send no destroy request.
        view.findViewById<View>(R.id.tv_confirm)!!.performClick()
        Session.waitFor("the toast") { ShadowToast.getTextOfLatestToast() == settings.getString(R.string.str_please_check_rule) }
        assertTrue(server.requests("/v1/user/destroy").isEmpty())

        // With the box ticked, confirming deletes the server's user, opens login and empties the
        // stored token.
        view.findViewById<View>(R.id.iv_check)!!.performClick()
        view.findViewById<View>(R.id.tv_confirm)!!.performClick()
        Session.started("LoginActivity")
        assertNull(server.user(20000))
        assertEquals("", UserManager.getInstance().getToken())
    }

    @Test
    fun logoutClearsTheLoginKeepsTheCalledAnchorsAndTheVisitorLoginWorksAgain() {
        Session.logIn()
        // A stored called-anchors value that logout is expected to leave untouched.
        UserManager.getInstance().prefs.putString("called_anchor_ids", "1000120000#")
        val main = Session.mineTab(server)
        // Waits for the main screen's RTM login, so the later logout can be seen taking the user
        // offline.
        Session.waitFor("the RTM login") { server.rtm().isOnline(20000) }
        val settings = Run.open(Session.clickOpens(main, R.id.iv_settings, "SettingActivity"))

        val login = Session.clickOpens(settings, R.id.logout, "LoginActivity")
        // Tested with a bitwise and, so other flags may be set as well.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("", UserManager.getInstance().getToken())
        assertEquals("1000120000#", UserManager.getInstance().getCalledAnchorIds())
        // The server's FCM token is blanked to a single space, not emptied.
        Session.waitFor("the FCM token to be blanked") { server.user(20000).fcmToken == " " }
        Session.waitFor("the RTM logout") { !server.rtm().isOnline(20000) }

        val screen = Run.open(login)
        screen.findViewById<View>(com.cb.buzzloginui.R.id.iv_visitor_login)!!.performClick()
        Session.waitFor("the visitor login") { UserManager.getInstance().getToken().isNotEmpty() }
        // The visitor login must yield a different account from the one just logged out.
        assertNotEquals(20000, server.userByToken(UserManager.getInstance().getToken())!!.id)
    }

    @Test
    fun anInvalidTokenFromTheApiSendsTheUserToLogin() {
        Session.logIn()
        val main = Session.mineTab(server)
        // A token the server does not know, so the level screen's next API call meets the token
        // error.
        UserManager.getInstance().setToken("revoked")
        Run.open(Session.clickOpens(main, R.id.ll_level_top, "LevelActivity"))
        Session.started("LoginActivity")
        assertEquals("", UserManager.getInstance().getToken())
    }

    @Test
    fun theSameAccountOnAnotherDeviceTakesThisOneOffline() {
        Session.logIn()
        val token = UserManager.getInstance().getToken()
        Session.mineTab(server)
        Session.waitFor("the realtime socket") { server.push().isOnline(20000) }

        // Another device logs in to the same account and opens its socket with its own token.
        val body = BillingLogPayload().apply {
            putField("id", 20000)
            putField("pwd", "123456")
        }.toRequestBody()
        val otherToken = UserRepo.userService.accountLogin(body)!!.blockingFirst().data!!.token
        assertNotEquals(token, otherToken)
        // A second socket on the server's /ws path, opened with plain OkHttp after swapping the
        // http scheme for ws.
        val other = OkHttpClient().newWebSocket(Request.Builder().url(server.url().replace("http://", "ws://") + "/ws").build(), object : WebSocketListener() {})
        val login = Basic.LoginRequest.newBuilder().setToken(otherToken).build()
        // The login request with the other token, packed in an Any inside a Basic.Message and sent
        // as bytes.
        other.send(ByteString.of(*Basic.Message.newBuilder().setPn(Basic.PbNum.Login).setMsg(Any.pack(login)).build().toByteArray()))
        Session.started("LoginActivity")
        assertEquals("", UserManager.getInstance().getToken())
        // Closes the second socket with the normal closure code 1000.
        other.close(1000, null)
    }
}

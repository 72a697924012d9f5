/*
 * Drives the login screen under Robolectric against a stub backend. Each test clicks a social
 * button, checks that the SDK's sign-in activity was started for a result, and then hands that
 * activity a hand-built result. It then checks the backend request and the next screen.
 * startedSignIn and assertLoggedIn read the same started-activity queue from Run, so startedSignIn
 * must drain that queue before assertLoggedIn takes the next start. waitFor advances the main
 * looper in 20 ms steps until its check yields a value.
 */
package com.cb.buzzloginui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.Run
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.buzzbaseres.LoadingDialog
import com.cb.buzzfavlanui.FavLanguageActivity
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import user.UserManager
import java.time.Duration
import java.util.Date

/** The login screen's Google and Facebook buttons start the SDKs' sign-in and end logged in at the backend. */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {
    /**
     * Created and started in setUp before Run.boot, and shut down after every test in tearDown.
     */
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

    private fun openLogin(): LoginActivity {
        // Navigating only records a start: Run.nextStarted takes that intent, and Run.open creates
        // the activity, which must be a LoginActivity or the cast fails.
        ARouter.getInstance().build("/login/activity").navigation()
        return Run.open(Run.nextStarted()!!) as LoginActivity
    }

    /** The sign-in screen the button started (the SDK's own activity, which cannot run here). */
    private fun startedSignIn(login: Activity, className: String): Intent {
        // The button starts the SDK's activity for a result, so it appears in the shadow's
        // result-start list; waitFor idles the looper until it does.
        val started = waitFor { shadowOf(login).nextStartedActivityForResult }
        assertEquals(className, started.intent.component!!.className)
        while (Run.nextStarted() != null) Unit // the same start, as the plain list holds it too
        // The returned intent is the request that receiveResult later matches the hand-built
        // result to.
        return started.intent
    }

    /** After a sign-in the app logs in at the backend and routes a new user to the language choice. */
    private fun assertLoggedIn(login: LoginActivity, type: String, token: String) {
        // startedSignIn drained the queue, so this is the first activity started after the sign-in
        // result.
        val next = waitFor { Run.nextStarted() }
        // The loading dialog shown while the backend is asked is gone again.
        assertTrue(login.supportFragmentManager.fragments.none { it is LoadingDialog })
        assertEquals(FavLanguageActivity::class.java.name, next.component!!.className)
        // single() fails if the app sent the social login zero times or more than once. From here
        // on this local name hides the login parameter.
        val login = server.requests("/v1/user/socialLogin").single()
        assertEquals(type, login.param("type_id"))
        assertEquals(token, login.param("third_token"))
        // The stub server finds the user by the token the app stored, so this checks that the
        // token was kept and that the login type and uid match the server's record.
        val user = server.userByToken(UserManager.getInstance().token)
        assertEquals(type.toInt(), user.loginType)
        assertEquals(user.id.toString(), UserManager.getInstance().uid)
    }

    @Test
    fun googleButtonSignsInWithTheAccountsIdToken() {
        val login = openLogin()
        login.requireViewById<View>(R.id.iv_google_login).performClick()
        val signIn = startedSignIn(login, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity")
        // What Google's sign-in screen returns: the chosen account with its id token.
        val account = GoogleSignInAccount.zab("""{"id":"g-1","tokenId":"google-id-token-1","email":"a@example.com","expirationTime":${Long.MAX_VALUE / 2000},"obfuscatedIdentifier":"g-1","grantedScopes":[]}""")
        // The result is matched to the sign-in request by its intent and carries the account with
        // a success status.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        assertLoggedIn(login, "1", "google-id-token-1")
    }

    @Test
    fun cancelledGoogleSignInShowsTheMessageAndStaysOnLogin() {
        val login = openLogin()
        login.requireViewById<View>(R.id.iv_google_login).performClick()
        val signIn = startedSignIn(login, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity")
        // A cancelled result that carries a non-success status and no account.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, Intent().putExtra("googleSignInStatus", Status(12501)))
        // takeIf turns any other toast text into null, so waitFor keeps idling until the
        // login_cancel text is the latest toast.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == login.getString(R.string.login_cancel) } }
        // A cancelled sign-in sends no backend login and starts no further screen.
        assertEquals(0, server.requests("/v1/user/socialLogin").size)
        assertEquals(null, Run.nextStarted())
    }

    @Test
    fun facebookButtonSignsInWithTheAccessToken() {
        val login = openLogin()
        login.requireViewById<View>(R.id.iv_fb_login).performClick()
        val signIn = startedSignIn(login, "com.facebook.FacebookActivity")
        // What Facebook's login screen returns: its request answered with an access token.
        val request = signIn.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // Expires 3,600,000 ms, one hour, from now.
        val token = AccessToken("fb-access-token-1", request.applicationId, "fb-user-1", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(System.currentTimeMillis() + 3_600_000), null, null)
        val result = LoginClient.Result.createTokenResult(request, token)
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, result))
        assertLoggedIn(login, "2", "fb-access-token-1")
    }

    /**
     * Up to 500 rounds, each advancing the looper clock by 20 ms and sleeping 10 ms. That gives 10
     * s of looper time and at least 5 s of wall time before it throws.
     */
    private fun <T : Any> waitFor(check: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The non-local return leaves waitFor with the first non-null value.
            check()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}

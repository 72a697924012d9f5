/*
 * Each test starts from an emptied install made by Run.boot, against a new StubServer. It opens a
 * screen through the launcher or an ARouter route and waits with Run.rest until the app reaches a
 * checkpoint. It then checks the requests the server recorded, by path and parameter, and what the
 * app kept in UserManager or AdInfo. The server's request log is the record the tests share. One
 * test clears it between two starts, so only the second start's calls count.
 */
package app

import account.AdInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.buzz.R
import com.cb.buzzfavlanui.FavLanguageActivity
import com.cb.buzzloginui.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import user.UserManager
import locale.LocaleHelper
import java.util.Locale

/** The start from the launcher against stubs/server, and the app language. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * serverDownLands... replaces this with a second server after shutting the first one down, and
     * stop() shuts down whichever server is current at the end.
     */
    private lateinit var server: StubServer

    /**
     * A new server and Run.boot before each test give the test an empty user and ad store and a
     * request log with no earlier calls.
     */
    @Before
    fun freshInstall() {
        server = StubServer().start().useForApp()
        Run.boot()
    }

    @After
    fun stop() {
        server.shutdown()
    }

    /**
     * Reads the stored id through getUid. The default is an empty string, so toInt throws
     * NumberFormatException if no id was stored.
     */
    private fun uid() = UserManager.getInstance().uid.toInt()

    @Test
    fun firstStartLogsInAsVisitorAndSetsThePhoneLanguage() {
        val splash = Run.open(Run.launcher())
        // The splash finishing is the checkpoint for the whole first start. The single() calls
        // below fail on zero or on duplicate requests, so each call must have been made exactly
        // once by then.
        Run.rest(server) { splash.isFinishing }
        assertEquals("3", server.requests("/v1/user/socialLogin").single().param("type_id"))
        assertEquals("en", server.requests("/v1/user/language/set").single().param("favorite_language"))
        // The server side is checked too: the language the app sent is saved on the user whose id
        // the app stored.
        assertEquals("en", server.user(uid()).language)
        // The stored token must lead back, on the server, to the same id the app stored.
        assertEquals(uid(), server.userByToken(UserManager.getInstance().token).id)
        assertTrue(splash.isFinishing)
    }

    /**
     * The fr qualifier sets the device locale. The app still reports it to the server, but its
     * favourite language stays empty.
     */
    @Test
    @Config(qualifiers = "fr")
    fun aPhoneLanguageTheServerDoesNotOfferIsNotKept() {
        val splash = Run.open(Run.launcher())
        Run.rest(server) { splash.isFinishing }
        assertEquals("fr", server.requests("/v1/user/language/set").single().param("favorite_language"))
        assertEquals("", AdInfo.instance.getFavLanguage())
    }

    /**
     * Both launches share the preference files, so the second one runs as a returning user.
     */
    @Test
    fun secondStartRefreshesTheToken() {
        val first = Run.open(Run.launcher())
        Run.rest(server) { first.isFinishing }
        val firstToken = UserManager.getInstance().token
        // Clearing the log makes the isEmpty and size checks below count only the second start's
        // requests.
        server.clearRequests()
        Run.open(Run.launcher())
        Run.rest(server) { server.requests("/v1/user/token").isNotEmpty() && server.requests("/v1/user/language/getNew").isNotEmpty() }
        assertTrue(server.requests("/v1/user/socialLogin").isEmpty())
        assertEquals(1, server.requests("/v1/user/system_setting").size)
        // The new token may be stored after its request is seen, so this waits until the stored
        // token differs from the first start's.
        Run.rest(server) { UserManager.getInstance().token != firstToken }
        assertEquals(uid(), server.userByToken(UserManager.getInstance().token).id)
    }

    @Test
    fun serverDownLandsOnLoginWhereVisitorLoginAndLanguageChoiceWork() {
        // Shutting the server down before launch makes the start fail over to the login screen.
        // Run.next gets null because there is no server to report requests from.
        server.shutdown()
        Run.open(Run.launcher())
        val toLogin = Run.next(null)!!
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        // Assigning the field lets stop() shut this new server down.
        server = StubServer().start().useForApp()
        val login = Run.open(toLogin)
        login.requireViewById<View>(R.id.iv_visitor_login).performClick()
        val toLanguage = Run.next(server)!!
        assertEquals(FavLanguageActivity::class.java.name, toLanguage.component!!.className)
        val language = Run.open(toLanguage)
        val list = language.requireViewById<RecyclerView>(R.id.recyclerView)
        // The wait covers the list being filled before a holder exists at position 2. The assert
        // below expects that row to send hi.
        Run.rest(server) { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        language.requireViewById<View>(R.id.btn_save).performClick()
        Run.rest(server) { server.requests("/v1/user/language/set").isNotEmpty() }
        assertEquals("hi", server.requests("/v1/user/language/set").single().param("favorite_language"))
        assertEquals("hi", server.user(uid()).language)
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        // Opening the login screen by route skips the launcher's visitor login, so no token is
        // stored before the attempt.
        ARouter.getInstance().build("/login/activity").navigation()
        val login = Run.open(Run.nextStarted()!!)
        login.requireViewById<View>(R.id.tv_password_login).performClick()
        Run.rest(null) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()!!
        dialog.requireViewById<EditText>(R.id.et_user_id).setText("20000")
        dialog.requireViewById<EditText>(R.id.et_password).setText("654321")
        dialog.requireViewById<View>(R.id.btn_login).performClick()
        Run.rest(server) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Incorrect ID or password", ShadowToast.getTextOfLatestToast())
        assertEquals("654321", server.requests("/v1/user/accountLogin").single().param("pwd"))
        // A refused login must leave the stored token empty.
        assertEquals("", UserManager.getInstance().token)
    }

    @Test
    fun appLanguageIsSwitchedAndKept() {
        ARouter.getInstance().build("/langu/set/activity").navigation()
        val page = Run.open(Run.nextStarted()!!)
        assertEquals("App language", page.requireViewById<TextView>(R.id.toolBarTitle).text.toString())
        // More than one child means position 1 exists to be tapped.
        Run.rest(null) { page.requireViewById<RecyclerView>(R.id.recyclerView).childCount > 1 }
        page.requireViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.requireViewById<View>(R.id.btn_save).performClick()
        // The choice is read back through LocaleHelper from the page itself.
        assertEquals(Locale("hi", "IN"), LocaleHelper.getAppLocale(page))
    }
}

package app

import android.app.Application
import android.content.Context
import app.action.ActivityHolder
import app.action.AppContext
import com.cb.buzzbaseres.RotateHeader
import com.cb.buzzbaseres.RotatePagerFooter
import com.cb.router.provider.AccountServiceProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.ios.IosEmojiProvider
import rx.SessionListener
import session.SessionManager
import user.UserManager

/**
 * The Application (manifest android:name). It holds the application context for [AppContext],
 * tracks the open activities through [ActivityHolder], and sends the user back to login when a
 * response says the login expired (7001) or the token is invalid. It installs the emoji set that
 * the chat's emoji text views and keyboard use, and gives every SmartRefreshLayout the app's
 * spinner header and footer, so a drag refreshes a list or loads its next page.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.context = this
        registerActivityLifecycleCallbacks(ActivityHolder.instance)
        EmojiManager.install(IosEmojiProvider())
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> RotateHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> RotatePagerFooter(context) }
        SessionManager.listeners.add(object : SessionListener() {
            override fun onTokenInvalid() = loginEnded()

            override fun onLoginExpired() = loginEnded()
        })
    }

    /** Only a login can end: what is sent without one (after a logout, or the logout's own requests) is refused and ignored. */
    private fun loginEnded() {
        if (UserManager.getInstance().getToken().isNotEmpty()) {
            AccountServiceProvider.tokenError(this)
        }
    }

    companion object {
        @JvmStatic
        fun getContext(): Context = AppContext.context
    }
}

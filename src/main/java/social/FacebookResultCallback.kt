package social

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/** Passes the Facebook SDK's login result on to a [FacebookLoginListener] as the access token's text. */
class FacebookResultCallback(private val listener: FacebookLoginListener) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        listener.onSuccess(result.accessToken.token)
    }

    override fun onCancel() {
        listener.onCancel()
    }

    override fun onError(error: FacebookException) {
        listener.onError(error.message)
    }
}

// The app's Google sign-in helper (not in the first commit): it makes play-services-auth's sign-in
// client, asking for an id token for the server client id that config.AppConfig reads.
package social

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import config.AppConfig

class GoogleHelper private constructor(context: Context) {

    val signInClient: GoogleSignInClient = GoogleSignIn.getClient(
        context.applicationContext,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(AppConfig.googleServerClientId)
            .requestEmail()
            .build()
    )

    companion object {
        private var instance: GoogleHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GoogleHelper {
            return instance ?: GoogleHelper(context).also { instance = it }
        }
    }
}

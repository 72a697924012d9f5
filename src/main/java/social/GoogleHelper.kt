// Stands in for the app's Google sign-in helper (not in the first commit). Google sign-in is not
// available here, so there is no sign-in client: the login screen then starts nothing, as its code
// does for a missing client.
package social

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInClient

class GoogleHelper private constructor() {

    val signInClient: GoogleSignInClient? = null

    companion object {
        private var instance: GoogleHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GoogleHelper {
            return instance ?: GoogleHelper().also { instance = it }
        }
    }
}

// Stands in for the app's Facebook sign-in helper (not in the first commit): it only holds the
// CallbackManager that the login screen hands activity results to. The Facebook SDK is not set up
// here (no Facebook app id), so the Facebook button gets no sign-in.
package social

import android.content.Context
import com.facebook.CallbackManager

class FacebookHelper private constructor() {

    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    companion object {
        private var instance: FacebookHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FacebookHelper {
            return instance ?: FacebookHelper().also { instance = it }
        }
    }
}

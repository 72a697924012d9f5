// The app's Facebook sign-in helper (not in the first commit): it sets the Facebook SDK up with the
// app id and client token that config.AppConfig reads, and holds the CallbackManager that the
// login screen hands activity results to.
package social

import android.content.Context
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import config.AppConfig

class FacebookHelper private constructor(context: Context) {

    init {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(AppConfig.facebookAppId)
            FacebookSdk.setClientToken(AppConfig.facebookClientToken)
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(context.applicationContext)
        }
    }

    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    companion object {
        private var instance: FacebookHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FacebookHelper {
            return instance ?: FacebookHelper(context).also { instance = it }
        }
    }
}

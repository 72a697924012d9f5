/*
 * Runs as an AndroidX Startup initializer after the router and IM initializers, and registers a
 * lifecycle callback with MainServiceProvider. On ON_CREATE it loads the app config, and
 * AppConfigCallback uses the result to set up RTC.
 */
package com.cb.call

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.cb.im.IMAppInitializer
import com.cb.router.RouterInitializer
import com.cb.router.provider.MainServiceProvider
import com.net.httpworker.entity.LifeEvent
import com.net.httpworker.model.UserModel

class CallAppInitializer : Initializer<Unit> {
    private val userModel by lazy { UserModel(null) }

    override fun create(context: Context) {
        Log.i("Initializer","CallAppInitializer create =====");
        MainServiceProvider.onInit { lifeEvent: LifeEvent? ->
            Log.i("Initializer","CallAppInitializer==onInit=====");
            // Other lifecycle events are ignored, so the config is loaded only on ON_CREATE
            // events.
            if (LifeEvent.ON_CREATE == lifeEvent) {

                init(context)
            }
        }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(RouterInitializer::class.java, IMAppInitializer::class.java)
    }

    private fun init(context: Context) {
        userModel.loadAppConfig(AppConfigCallback(context))
    }
}

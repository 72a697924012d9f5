/*
 * Runs once at app startup through androidx.startup to set up routing. It copies the holder's
 * helper into ARouterHelper. While locked on the AppRouterHolder class, it initializes
 * LogisticsCenter with the holder's log config and marks the holder ready with a main-looper
 * Handler. Only after ARouterHelper.initialized is set does it resolve the interceptor service by
 * route and store it in the holder. Later calls skip all of this.
 */
package com.cb.router

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.startup.Initializer
import com.alibaba.android.arouter.core.LogisticsCenter
import routing.ARouterHelper
import routing.AppRouterHolder
import com.alibaba.android.arouter.facade.service.InterceptorService

class RouterInitializer : Initializer<Boolean> {

    override fun create(context: Context): Boolean {
        // Throws ClassCastException if the given context is not an Application.
        val application = context as Application
        if (!ARouterHelper.initialized) {
            val tempHelper = AppRouterHolder.routerHelper
            ARouterHelper.routerHelper = tempHelper
            tempHelper.info("ARouter::", "ARouter init start.")
            synchronized(AppRouterHolder::class.java) {
                AppRouterHolder.application = application
                LogisticsCenter.init(application, AppRouterHolder.logConfig)
                tempHelper.info("ARouter::", "ARouter init success!")
                AppRouterHolder.ready = true
                AppRouterHolder.mainHandler = Handler(Looper.getMainLooper())
            }
            ARouterHelper.initialized = true
            if (ARouterHelper.initialized) {
                // Load the interceptor service.
                AppRouterHolder.interceptorService =
                    ARouterHelper.getInstance().build("/arouter/service/interceptor").navigation() as InterceptorService
            }
            tempHelper.info("ARouter::", "ARouter init over.")
        }
        return true
    }


    /**
     * An empty list means no other initializer has to run first.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }
}

/*
 * Hooks the store into app start-up. androidx.startup runs create after RouterInitializer, as
 * dependencies requires, and create registers a lifecycle listener with MainServiceProvider. On
 * each ON_CREATE event the listener subscribes ProductLoader to the default EventBus and restarts
 * a repeating timer that feeds TickConsumer. Every other event is ignored.
 */
package com.cb.store

import android.content.Context
import androidx.startup.Initializer
import app.store.ProductLoader
import app.store.TickConsumer
import com.cb.router.RouterInitializer
import com.cb.router.provider.MainServiceProvider
import com.net.httpworker.entity.LifeEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class StoreModuleInitializer : Initializer<Unit> {

    private var tickDisposable: Disposable? = null

    override fun create(context: Context) {
        MainServiceProvider.onInit { event ->
            when (event) {
                LifeEvent.ON_CREATE -> {
                    with(ProductLoader) {
                        // The isRegistered check stops repeated ON_CREATE events from registering
                        // ProductLoader twice, which EventBus rejects with an exception.
                        if (!EventBus.getDefault().isRegistered(this)) {
                            EventBus.getDefault().register(this)
                        }
                    }
                    // The first tick fires immediately, then every 15 seconds. A later ON_CREATE
                    // disposes the previous timer before starting a new one.
                    tickDisposable?.dispose()
                    tickDisposable = Observable.interval(0, 15, TimeUnit.SECONDS).subscribe(TickConsumer)
                }
                else -> {

                }
            }
        }
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf<Class<out Initializer<*>>>(RouterInitializer::class.java)
    }
}

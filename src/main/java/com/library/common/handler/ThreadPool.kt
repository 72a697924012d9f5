/*
 * Offers a lazily created main-thread Handler for UI work and a shared cached thread pool for
 * background work. The pools share one thread factory that logs each thread it creates.
 */
package com.library.common.handler

import android.os.Handler
import android.os.Looper
import android.util.Log

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object ThreadPool {
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun runOnUiThread(runnable: Runnable) {
        // On the main thread the runnable finishes before this returns. From any other thread it
        // is queued and runs later.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    private val threadFactory = NamedThreadFactory()

    private val cachedExecutor = Executors.newCachedThreadPool(threadFactory)

    private val singleExecutor = Executors.newSingleThreadExecutor(threadFactory)

    fun execute(runnable: Runnable) {
        cachedExecutor.execute(runnable)
    }

    private class NamedThreadFactory : ThreadFactory {

        private val threadCounter = AtomicInteger(0)

        /**
         * The counter only feeds the log line, and each thread keeps the default name that Thread
         * gives it.
         */
        override fun newThread(r: Runnable?): Thread {
            return Thread(r).apply {
                Log.i("ThreadPool", "ThreadFactoryImpl: ${name}-${threadCounter.getAndIncrement()}")
            }
        }
    }

}

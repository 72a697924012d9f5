/*
 * Runs one of two deferred jobs, chosen by the type code. For 0 it passes a translation result to
 * a chat adapter; for any other value it drives a translation task on a scheduler. The constructor
 * arguments are untyped and are cast inside run, so their meaning depends on type, and a mismatch
 * throws ClassCastException before any work starts.
 */
package app.chat.listener

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.constraintlayout.core.state.h_2
import com.applovin.exoplayer2.dispatch.c0_2
import com.cb.buzzimkit.adapter.ChattingAdapter
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import chat.ChatMessage
import scheduling.TranslationScheduler
import tasks.TranslationTask

class ChatRunnable(
    private val `object`: Any?,
    private val extra: Any?,
    private val position: Int,
    private val callback: Any?,
    private val type: Int
) : Runnable {
        override fun run() {
            when (type) {
                0 -> {
                    val adapter = `object` as ChattingAdapter
                    val language = extra as String?
                    val message = callback as ChatMessage
                    adapter.translateResult(language, position, message)
                }
                else -> {
                    val scheduler = `object` as TranslationScheduler
                    val task = extra as TranslationTask
                    val listener = callback as Runnable

                    // Only SynchronizationException is caught. Any other exception still
                    // propagates, but the finally block runs the listener first. If a cast above
                    // fails, this try is never entered and the listener does not run.
                    try {
                        scheduler.executor.execute(h_2(scheduler.queue, 3))

                        // 无网络连接时交由同步执行器处理，否则直接执行
                        val connectivityManager = scheduler.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                        // A null active network counts as disconnected, because the safe call
                        // yields null and null == true is false.
                        val isConnected: Boolean = activeNetwork?.isConnected == true
                        if (!isConnected) {
                            scheduler.executor.execute(c0_2(scheduler, task, position))
                        } else {
                            scheduler.translate(task, position)
                        }
                    } catch (exception: SynchronizationException) {
                        // The retry gets the next position, so a failure at position 2 is retried
                        // with 3.
                        scheduler.retryListener.onRetry(task, position + 1)
                    } finally {
                        listener.run()
                    }
                }
            }
        }
    }

package threads

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The shared pool that background work of the Rx requests runs on. It is built on first use.
 */
object ThreadPools {

    @JvmStatic
    val executor: ThreadPoolExecutor by lazy {
        val cores = Runtime.getRuntime().availableProcessors()
        ThreadPoolExecutor(
            cores, cores * 2 + 1, 30L, TimeUnit.SECONDS, LinkedBlockingQueue()
        ).apply { allowCoreThreadTimeOut(true) }
    }
}

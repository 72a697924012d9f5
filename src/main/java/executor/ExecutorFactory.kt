package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Background executors by type: 0 runs tasks one after another (database and login work), 1 runs
 * each task at once on a cached pool (recording loops, translation).
 */
object ExecutorFactory {

    private val serialExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    private val cachedExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun getExecutor(type: Int): ExecutorService = if (type == 0) serialExecutor else cachedExecutor
}

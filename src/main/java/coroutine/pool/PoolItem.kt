package coroutine.pool

import kotlin.coroutines.Continuation

/**
 * Item kept in an [ItemPool]; it can be taken into use with [tryAcquire]
 * and given back with [release], which returns the waiting [Continuation]s if any.
 */

abstract class PoolItem<F> {


    /**
     * Tries to take this item into use for [owner].
     * Returns `true` if acquired successfully.
     */
    abstract fun tryAcquire(owner: F): Boolean

    /**
     * Gives this item back.
     * Returns array of continuations to resume, potentially empty; `null` entries are skipped.
     */
    abstract fun release(owner: F): Array<Continuation<Unit>?>
}

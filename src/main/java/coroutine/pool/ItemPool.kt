/*
 * Hands out reusable items under the pool's own lock and takes them back, growing the backing
 * array when needed. take scans round-robin from nextIndex, creates items for empty slots, and
 * stops at the first item that accepts tryAcquire. recycle releases the item and then resumes,
 * outside the lock, the continuations that release returns.
 */
package coroutine.pool

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class ItemPool<S : PoolItem<*>> {

    @JvmField
    var items: Array<S?>? = null

    /**
     *  number of items in use
     */
    @JvmField
    var acquiredCount: Int = 0

    @JvmField
    var nextIndex: Int = 0

    @Suppress("UNCHECKED_CAST")
    fun take(): S {
        return synchronized(this) {
            var items = items
            if (items == null) {
                items = createItemArray() as Array<S?>
                this.items = items
            } else if (acquiredCount >= items.size) {
                val newItems = items.copyOf(2 * items.size)
                this.items = newItems
                items = newItems
            }
            // take the next free item, creating missing ones
            val size = items.size
            var i = nextIndex
            var item: S
            do {
                item = items[i] ?: createItem().also { items[i] = it }
                i++
                if (i >= size) i = 0
            } while (!(item as PoolItem<Any?>).tryAcquire(this))
            nextIndex = i
            acquiredCount++
            item
        }
    }


    @Suppress("UNCHECKED_CAST")
    fun recycle(item: S) {
        val continuations: Array<Continuation<Unit>?> = synchronized(this) {
            if (--acquiredCount == 0) {
                nextIndex = 0
            }
            (item as PoolItem<Any?>).release(this)
        }
        // Resuming after the synchronized block means no resumed code runs while the pool lock is
        // held.
        continuations.forEach { it?.resume(Unit) }
    }

    abstract fun createItemArray(): Array<PoolItem<*>?>

    abstract fun createItem(): S

}

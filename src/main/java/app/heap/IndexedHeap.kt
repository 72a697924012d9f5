/*
 * Array-backed binary min-heap ordered by compareTo that keeps each element's index field in step
 * with its slot, so an element knows where it sits. Children of slot i sit at 2i+1 and 2i+2. add
 * appends and sifts up, removeAt fills the hole with the last element and sifts it up or down, and
 * poll takes the root under the heap's monitor.
 */
package app.heap

open class IndexedHeap<T> where T : HeapIndexed, T : Comparable<T> {
    var items: Array<T?>? = null
    @Volatile
    private var _size = 0

    @PublishedApi
    internal fun add(v: T) {
        v.attachHeap(this)
        var arr = items
        if (arr == null) {
            @Suppress("UNCHECKED_CAST")
            arr = arrayOfNulls<HeapIndexed>(4) as Array<T?>
            items = arr
        } else if (_size >= arr.size) {
            // Grows by doubling, so the fifth add copies the 4-slot array into 8 slots.
            arr = arr.copyOf(_size * 2)
            items = arr
        }
        arr[_size] = v
        v.index = _size
        _size++
        siftUp(_size - 1)
    }

    fun poll(): T? {
        synchronized(this) {
            return if (_size > 0) removeAt(0) else null
        }
    }

    @PublishedApi
    internal fun removeAt(idx: Int): T {
        var i = idx
        val a = items!!
        _size--
        if (i < _size) {
            swap(i, _size)
            // For i = 4 the parent is slot 1; if the moved element is smaller than its parent, it
            // can only need to rise, so sifting down is skipped.
            val parent = (i - 1) / 2
            if (i > 0 && a[i]!!.compareTo(a[parent]!!) < 0) {
                swap(i, parent)
                siftUp(parent)
            } else {
                // sift down
                while (true) {
                    val left = 2 * i + 1
                    if (left >= _size) break
                    var j = left
                    if (j + 1 < _size && a[j + 1]!!
                            .compareTo(a[j]!!) < 0
                    ) {
                        j++
                    }
                    if (a[i]!!.compareTo(a[j]!!) <= 0) break
                    swap(i, j)
                    i = j
                }
            }
        }
        // After the swap the removed element sits in the old last slot; it is detached, its index
        // is set to -1 and the slot is cleared.
        val res = a[_size]!!
        res.attachHeap(null)
        res.index = -1
        a[_size] = null
        return res
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val p = (i - 1) / 2
            // Using <= stops at equal keys, so equal elements are not swapped.
            if (items!![p]!!.compareTo(items!![i]!!) <= 0) return
            swap(i, p)
            i = p
        }
    }

    fun swap(i: Int, j: Int) {
        val a = items!!
        val vi = a[i]!!
        val vj = a[j]!!
        a[i] = vj
        a[j] = vi
        vj.index = i
        vi.index = j
    }

    @PublishedApi
    internal fun peek(): T? {
        // Returns slot 0 without removing it; this slot is null before the first add and after
        // every item has been removed, since removeAt clears vacated slots.
        return items?.first()
    }

    val isEmpty: Boolean get() = _size == 0
}

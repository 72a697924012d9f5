/*
 * Element contract for IndexedHeap, which stores each item's array position and owning heap here.
 */
package app.heap

 interface HeapIndexed {
    var index: Int
    fun getHeap(): IndexedHeap<*>?
    fun attachHeap(heap: IndexedHeap<*>?)
}

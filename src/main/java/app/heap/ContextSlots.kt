/*
 * Fixed-size parallel arrays of values and context elements for one coroutine context, with a
 * mutable count starting at zero.
 */
package app.heap

import app.core.ContextElement
import kotlin.coroutines.CoroutineContext

class ContextSlots(@JvmField val context: CoroutineContext, size: Int) {
    val values = arrayOfNulls<Any>(size)
    val continuations = arrayOfNulls<ContextElement<Any?>>(size)
    var count: Int = 0
}

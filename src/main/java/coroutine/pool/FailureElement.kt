/*
 * Coroutine context element that carries a Throwable and is always looked up under the single
 * shared KEY.
 */
package coroutine.pool

import kotlin.coroutines.CoroutineContext

class FailureElement(@JvmField val cause: Throwable) : CoroutineContext.Element {


    override val key: CoroutineContext.Key<*>
        get() = KEY


    class FailureKey : CoroutineContext.Key<FailureElement>


    companion object {
        @JvmField
        val KEY = FailureKey()
    }
}

/*
 * A continuation that does nothing: its context is always the empty coroutine context, and any
 * result passed to resumeWith is ignored.
 */
package coroutine.pool

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContinuation : Continuation<Any?> {


    @JvmField
    val EMPTY_CONTEXT: EmptyCoroutineContext = EmptyCoroutineContext


    override val context: CoroutineContext
        get() = EMPTY_CONTEXT


    override fun resumeWith(result: Result<Any?>) {
        // nothing
    }
}

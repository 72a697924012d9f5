/*
 * Starts a suspend block on a receiver directly within cont, turning a thrown exception into a
 * FailedResult, then resolves the outcome through cont.tryComplete.
 */
package app.coroutine

import app.core.BoxedState
import app.core.CompletionMarkers
import app.core.FailedResult
import app.heap.ScopedCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

fun <T, R> runSafely(
    cont: ScopedCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = runCatching { block.startCoroutineUninterceptedOrReturn(receiver, cont) }.getOrElse { FailedResult(it) }
    // A suspension is returned as is, before tryComplete is reached.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val stateValue = cont.tryComplete(result)
    // WAITING maps to suspended, a FailedResult rethrows its cause, a BoxedState is unwrapped, and
    // anything else is returned as the value.
    return when {
        stateValue === CompletionMarkers.WAITING -> COROUTINE_SUSPENDED
        stateValue is FailedResult -> throw stateValue.cause
        stateValue is BoxedState -> stateValue.state
        else -> stateValue
    }
}

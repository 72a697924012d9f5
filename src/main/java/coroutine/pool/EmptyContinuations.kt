package coroutine.pool

import kotlin.coroutines.Continuation

/**
 * An empty array of continuations
 */
object EmptyContinuations {


    /**
     * One shared zero-length array; it has no elements to change.
     */
    @JvmField
    val EMPTY_ARRAY: Array<Continuation<Unit>?> = arrayOfNulls<Continuation<Unit>>(0)

}

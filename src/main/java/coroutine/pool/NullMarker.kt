package coroutine.pool

import app.heap.Sentinel

/**
 * Marker that stands for `null`.
 */
object NullMarker {
    /**
     * One shared instance, so it can be recognised by identity (===).
     */
    @JvmField
    val NULL_MARKER = Sentinel("NULL")
}

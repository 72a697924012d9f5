/*
 * Runs the click action only if more than interval milliseconds have passed since the last
 * accepted click on any view with the same id.
 */
package app.ui

import android.view.View
import com.library.common.ext.ViewExtKt

class DebouncedClickListener(
    private val interval: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        val id = v.id
        val now = System.currentTimeMillis()
        // Last click time per view id, shared across listeners
        val lastClickedTime = ViewExtKt.lastClickTimeMap.value[id] ?: 0L
        if (now - lastClickedTime > interval) {
            // Only accepted clicks update the stored time, so rapid taps do not extend the wait.
            ViewExtKt.lastClickTimeMap.value[id] = now
            action(v)
        }
    }
}

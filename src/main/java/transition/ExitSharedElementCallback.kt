package transition

import android.app.SharedElementCallback
import android.view.View

/**
 * MainActivity's exit shared-element callback: a shared element that is no longer on screen when
 * the transition returns is dropped, so the return runs without it.
 */
class ExitSharedElementCallback : SharedElementCallback() {

    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        val gone = sharedElements.filterValues { !it.isAttachedToWindow }.keys
        names.removeAll(gone)
        gone.forEach { sharedElements.remove(it) }
    }
}

package marqueeview

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Rows of a MarqueeView: how many there are and the view of each.
 */
interface ItemViewProvider {
    fun createView(context: Context, position: Int, parent: ViewGroup): View

    fun getCount(): Int
}

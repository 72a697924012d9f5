package refresh

import androidx.recyclerview.widget.RecyclerView

/** Redraws one row of a list on the thread it runs on (posted to the UI thread). */
class NotifyItemRunnable(private val adapter: RecyclerView.Adapter<*>, private val position: Int) : Runnable {
    override fun run() {
        adapter.notifyItemChanged(position)
    }
}

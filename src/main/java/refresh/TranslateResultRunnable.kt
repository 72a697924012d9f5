package refresh

import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a finished translation: redraws the message's row. kind is the slot the adapter passes
 * (0: a text message row).
 */
class TranslateResultRunnable(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        adapter.notifyItemChanged(position)
    }
}

/*
 * Runnable that forwards a stored position and message to the adapter's translateResult, passing
 * an empty language argument.
 */
package app.chat.listener

import com.cb.buzzimkit.adapter.ChattingAdapter
import chat.ChatMessage

class TranslateResultRunnable(adapter: ChattingAdapter?, position: Int, model: ChatMessage?) : Runnable {
    private val adapter: ChattingAdapter?
    private val position: Int
    private val model: ChatMessage?

    init {
        this.adapter = adapter
        this.position = position
        this.model = model
    }

    override fun run() {
        // Both `!!` throw NullPointerException here, at run time rather than at construction, if
        // the adapter or model was null.
        adapter!!.translateResult("", position, model!!)
    }
}

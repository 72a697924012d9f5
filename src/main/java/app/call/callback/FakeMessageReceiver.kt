/*
 * When its timer fires, hands the preset chat message to the call view for display. Nothing
 * happens if no view is attached.
 */
package app.call.callback

import chat.ChatMessage
import com.cb.call.CallManager
import io.reactivex.functions.Consumer

class FakeMessageReceiver(private val callManager: CallManager,
                          private val fakeMessage: ChatMessage) : Consumer<Long> {

    @Throws(Exception::class)
    override fun accept(aLong: Long) {
        callManager.callView?.receiveFakeMessage(fakeMessage)
    }
}

package subscriber

import chat.Conversation
import com.cb.buzzimkit.notification.MessageInApp
import com.cb.buzzimkit.notification.MessageInAppManager
import io.reactivex.functions.Consumer

/** Shows the newer conversation in the banner already on screen and plays the alert again. */
class UpdateMessageSubscriber(
    private val view: MessageInApp,
    private val manager: MessageInAppManager
) : Consumer<Conversation> {
    override fun accept(conversation: Conversation) {
        view.show(conversation)
        manager.playAlert()
    }
}

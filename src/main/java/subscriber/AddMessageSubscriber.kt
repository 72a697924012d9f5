package subscriber

import android.view.ViewGroup
import chat.Conversation
import com.cb.buzzimkit.notification.MessageInApp
import com.cb.buzzimkit.notification.MessageInAppManager
import io.reactivex.functions.Consumer

/** Puts a new message banner on top of the activity's window, fills it and plays the alert. */
class AddMessageSubscriber(
    private val decorView: ViewGroup,
    private val view: MessageInApp,
    private val layoutParams: ViewGroup.LayoutParams,
    private val manager: MessageInAppManager
) : Consumer<Conversation> {
    override fun accept(conversation: Conversation) {
        decorView.addView(view, layoutParams)
        view.setData(conversation)
        manager.playAlert()
    }
}

package callback;

import com.cb.rtm.im.MessageListener;

import chat.ChatMessage;

/** A receiver of IM messages registered through MsgServiceObserver.observerReceiveMessage. */
public interface MessageReceiver extends MessageListener {
    void onReceiveMsg(ChatMessage message);

    @Override
    default void onMessageReceived(ChatMessage message) {
        onReceiveMsg(message);
    }
}

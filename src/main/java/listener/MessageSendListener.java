/*
 * Splits the IM library's single sendResult callback into the three callbacks that implementers
 * write. The message status is checked before the result code, so a message still in the SENDING
 * state reports onSending whatever the code is.
 */
package listener;

import com.cb.rtm.im.MessageSendResultListener;
import com.cb.rtm.im.entity.Status;

import chat.ChatMessage;

/** Send states of IM messages, registered through MsgServiceObserver.observerMsgSendStatus. */
public interface MessageSendListener extends MessageSendResultListener {
    void onSending(ChatMessage message);

    void onSendFailure(int code, String error, ChatMessage message);

    void onSendSuccess(ChatMessage message);

    @Override
    default void sendResult(int resultCode, String resultMessage, ChatMessage message) {
        if (message.getStatus() == Status.SENDING) {
            onSending(message);
        } else if (resultCode == 0) {
            onSendSuccess(message);
        } else {
            // Any non-zero code, for example 3, goes here with the library's text.
            onSendFailure(resultCode, resultMessage, message);
        }
    }
}

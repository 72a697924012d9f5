package callback;

import java.util.List;

import chat.ChatMessage;

/** The result of a message list query (null for an empty channel), on the UI thread. */
public interface MessageListCallback {
    void onMessageList(List<ChatMessage> list);
}

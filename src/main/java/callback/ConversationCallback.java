package callback;

import java.util.List;

import chat.Conversation;

/** The result of a conversation query, on the UI thread. */
public interface ConversationCallback {
    void onResult(List<Conversation> list);
}

/*
 * Implementers write onConversationChange and onConversationDelete. The default onConversation
 * passes each updated conversation on to onConversationChange unchanged.
 */
package observer;

import com.cb.rtm.im.ConversationListener;

import java.util.List;

import chat.Conversation;

/** A view of conversation changes, registered through MsgServiceObserver.observerConversationChange. */
public interface ConversationListView extends ConversationListener {
    void onConversationChange(Conversation conversation);

    @Override
    void onConversationDelete(List<Conversation> list);

    @Override
    default void onConversation(Conversation conversation) {
        onConversationChange(conversation);
    }
}

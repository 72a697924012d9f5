package com.cb.rtm.im;

import java.util.List;

import chat.Conversation;

/** Gets each changed conversation and each batch of deleted ones, on the UI thread. */
public interface ConversationListener {
    void onConversation(Conversation conversation);

    void onConversationDelete(List<Conversation> list);
}

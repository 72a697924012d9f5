package com.cb.rtm.im;

import chat.ChatMessage;

/** Gets each message MessageObserver dispatches (received peer and channel messages), on the UI thread. */
public interface MessageListener {
    void onMessageReceived(ChatMessage message);
}

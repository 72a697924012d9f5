package com.cb.rtm.im;

import chat.ChatMessage;

/** Gets the outcome of each send (resultCode 0 = sent), on the UI thread. */
public interface MessageSendResultListener {
    void sendResult(int resultCode, String resultMessage, ChatMessage message);
}

/*
 * Passes IM events to registered listeners, and each dispatch method posts its work to the UI
 * thread through ThreadPool. Callers add and remove listeners directly on the public lists.
 * Because the lists are copy-on-write, each dispatch loops over a snapshot, so a listener can
 * unregister itself during its callback without breaking the loop. Null or empty input is dropped
 * before anything is posted.
 */
package com.cb.rtm.im

import chat.ChatMessage
import chat.Conversation
import com.library.common.handler.ThreadPool
import java.util.concurrent.CopyOnWriteArrayList

object MessageObserver {
    val messageListeners by lazy { CopyOnWriteArrayList<MessageListener>() }
    val sendResultListener by lazy { CopyOnWriteArrayList<MessageSendResultListener>() }
    val conversationListeners by lazy { CopyOnWriteArrayList<ConversationListener>() }
    val statusListeners by lazy { CopyOnWriteArrayList<StatusListener>() }
    private val imEventListener by lazy { CopyOnWriteArrayList<IMEventListener>() }

    fun dispatchMessages(messages: List<ChatMessage>?) {
        if (messages.isNullOrEmpty()) return
        // dispatchMessage posts each message again, so listeners run in a later UI-thread pass, in
        // list order.
        ThreadPool.runOnUiThread {
            messages.forEach { dispatchMessage(it) }
        }
    }

    fun dispatchConversation(conversation: Conversation?) {
        if (conversation == null) return
        ThreadPool.runOnUiThread {
            conversationListeners.forEach {
                it.onConversation(conversation)
            }
        }
    }

    fun dispatchMessage(message: ChatMessage?) {
        if (message == null) return
        ThreadPool.runOnUiThread {
            messageListeners.forEach {
                it.onMessageReceived(message)
            }
        }
    }

    fun dispatchSendResult(resultCode: Int, resultMessage: String?, message: ChatMessage?) {
        if (message == null) return
        ThreadPool.runOnUiThread {
            sendResultListener.forEach {
                it.sendResult(resultCode, resultMessage, message)
            }
        }
    }

}

/*
 * Each of the four methods passes one of MessageObserver's listener lists to update, so they
 * differ only in the list and listener type.
 */
package com.cb.rtm.im.service.impl

import callback.MessageReceiver
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.StatusListener
import com.cb.rtm.im.service.MsgServiceObserver
import listener.MessageSendListener
import observer.ConversationListView
import java.util.concurrent.CopyOnWriteArrayList

/** Adds listeners to (register true) or removes them from MessageObserver's lists. */
class MsgServiceObserverImpl : MsgServiceObserver {
    override fun observerReceiveMessage(listener: MessageReceiver?, register: Boolean) {
        update(MessageObserver.messageListeners, listener, register)
    }

    override fun observerMsgSendStatus(listener: MessageSendListener?, register: Boolean) {
        update(MessageObserver.sendResultListener, listener, register)
    }

    override fun observerConversationChange(listener: ConversationListView?, register: Boolean) {
        update(MessageObserver.conversationListeners, listener, register)
    }

    override fun observerIMStatus(listener: StatusListener?, register: Boolean) {
        update(MessageObserver.statusListeners, listener, register)
    }

    /**
     * A null listener is ignored. addIfAbsent keeps each listener in a list at most once, so one
     * unregister undoes any number of registers. The in T bound lets a list typed to a supertype
     * take the listener.
     */
    private fun <T> update(listeners: CopyOnWriteArrayList<in T>, listener: T?, register: Boolean) {
        if (listener == null) return
        if (register) listeners.addIfAbsent(listener) else listeners.remove(listener)
    }
}

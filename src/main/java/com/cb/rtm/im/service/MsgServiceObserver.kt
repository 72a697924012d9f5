/*
 * Declares listener registration for received messages, send status, conversation list changes and
 * IM status. Each method takes a listener and a register flag, which per the comment chooses
 * between observing and unregistering.
 */
package com.cb.rtm.im.service

import com.cb.rtm.im.service.impl.MsgServiceObserverImpl
import com.cb.rtm.im.ImplementedBy
import observer.ConversationListView
import com.cb.rtm.im.StatusListener
import callback.MessageReceiver
import listener.MessageSendListener

@ImplementedBy(impl = MsgServiceObserverImpl::class)
interface MsgServiceObserver {
    //观察and注销收到消息监听
    fun observerReceiveMessage(listener: MessageReceiver?, register: Boolean)

    fun observerMsgSendStatus(
        listener: MessageSendListener?,
        register: Boolean
    )

    fun observerConversationChange(
        listener: ConversationListView?,
        register: Boolean
    )

    fun observerIMStatus(listener: StatusListener?, register: Boolean)
}

package com.cb.rtm.im.service

import com.cb.rtm.im.service.impl.MsgServiceObserverImpl
import u3.ImplementedBy
import z3.ConversationListView
import z3.IMStatusListener
import z3.MessageReceiveListener
import z3.MessageSendStatusListener

@ImplementedBy(impl = MsgServiceObserverImpl::class)
interface MsgServiceObserver {
    //观察and注销收到消息监听
    fun observerReceiveMessage(listener: MessageReceiveListener?, register: Boolean)

    /**
     * As with the others, register true adds the listener and false removes it.
     */
    fun observerMsgSendStatus(
        listener: MessageSendStatusListener?,
        register: Boolean
    )

    fun observerConversationChange(
        listener: ConversationListView?,
        register: Boolean
    )

    /**
     * Pass the same listener with register false to stop status updates.
     */
    fun observerIMStatus(listener: IMStatusListener?, register: Boolean)
}

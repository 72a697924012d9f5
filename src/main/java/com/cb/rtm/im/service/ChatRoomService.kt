/*
 * Declares joining, leaving and sending messages in a chat room by channel name, with outcomes
 * reported through an optional SendCallback. The ImplementedBy annotation names
 * ChatRoomServiceImpl as its implementation.
 */
package com.cb.rtm.im.service

import com.cb.rtm.im.service.impl.ChatRoomServiceImpl
import com.cb.rtm.im.ImplementedBy
import callback.SendCallback
import chat.MessageContent

@ImplementedBy(impl = ChatRoomServiceImpl::class)
interface ChatRoomService {
    /**
     * 加入聊天室
     */
    fun joinChatRoom(channel: String?, callback: SendCallback?)

    /**
     * 离开聊天室
     */
    fun leaveChatRoom(channel: String?, callback: SendCallback?)

    // 发送消息
    fun sendMessage(channel: String?, customMessage: MessageContent, callback: SendCallback?)
}

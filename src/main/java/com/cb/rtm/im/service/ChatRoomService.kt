package com.cb.rtm.im.service

import com.cb.rtm.im.service.impl.ChatRoomServiceImpl
import u3.ImplementedBy
import w3.ChatRoomCallback
import y3.MessageContent

/**
 * The annotation names ChatRoomServiceImpl as the implementation.
 */
@ImplementedBy(impl = ChatRoomServiceImpl::class)
interface ChatRoomService {
    /**
     * 加入聊天室
     */
    fun joinChatRoom(channel: String?, callback: ChatRoomCallback?)

    /**
     * 离开聊天室
     */
    fun leaveChatRoom(channel: String?, callback: ChatRoomCallback?)

    // 发送消息
    fun sendMessage(channel: String?, customMessage: MessageContent, callback: ChatRoomCallback?)
}

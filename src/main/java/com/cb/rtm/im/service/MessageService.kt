/*
 * Contract for one-to-one chat messages: building a ChatMessage from content, saving it, paging it
 * from storage, updating, deleting and sending it. @ImplementedBy names MessageServiceImpl as its
 * implementation, and the other services reach it through IMCore.getService.
 */
package com.cb.rtm.im.service

import callback.MessageListCallback
import chat.ChatMessage
import chat.MessageContent
import com.cb.rtm.im.ImplementedBy
import com.cb.rtm.im.service.impl.MessageServiceImpl

/**
 * Builds, stores, loads and sends one-to-one chat messages.
 */
@ImplementedBy(impl = MessageServiceImpl::class)
interface MessageService {
    // 发送消息
    fun sendMessage(peerId: String?, message: MessageContent)

    /**
     * ChatRoomServiceImpl also calls this for channel messages, passing the channel name as peerId
     * and setting channelId on the result itself.
     */
    fun generateIMMessage(senderId: String?, peerId: String?, message: MessageContent): ChatMessage

    // 插入聊天消息；notify 时分发给收消息的监听
    fun insertMessage(message: ChatMessage?, notify: Boolean = true)

    fun insertMessage(senderId: String?, peerId: String?, message: MessageContent, notify: Boolean = true)

    fun queryMessageList(count: Long, channel: String?, callback: MessageListCallback?)

    fun queryMessageByMessageId(messageId: String?): ChatMessage?

    fun queryMessageList(count: Long, message: ChatMessage?, callback: MessageListCallback?)

    fun queryMessageList(count: Long, userId: String?, peerId: String?, callback: MessageListCallback?)

    fun updateMessage(message: ChatMessage?)

    fun deleteMessage(message: ChatMessage?)

    fun deleteMessageByChannel(channel: String?)
}

/*
 * Declares the conversation list operations: adding or updating entries from chat messages, and
 * looking them up by channel, user and peer. It also covers loading entries through
 * ConversationCallback, unread counts, deletion, and tracking the peer currently chatted with.
 * addOrUpdateConversation defaults notify to true. Overrides cannot change that default, so
 * callers that omit it always get true.
 */
package com.cb.rtm.im.service

import com.cb.rtm.im.service.impl.ConversationServiceImpl
import com.cb.rtm.im.ImplementedBy
import callback.ConversationCallback
import imcallback.CountCallback
import chat.ChatMessage
import chat.Conversation

@ImplementedBy(impl = ConversationServiceImpl::class)
interface ConversationService {
    // 更新或者添加一条最近联系人
    fun addOrUpdateConversation(msg: ChatMessage?, notify: Boolean = true)
    fun addConversation(conversation: Conversation?)
    fun updateConversation(conversation: Conversation?)
    fun getConversation(channel: String?): Conversation?
    fun getConversation(uid: String?, peerId: String?): Conversation?
    fun getAllConversation(userId: String, listener: ConversationCallback?)
    /**
     * Count-limited lookups hand their results to the listener instead of returning them.
     */
    fun getConversation(count: Long, userId: String, listener: ConversationCallback?)
    fun getConversation(count: Long, conversation: Conversation, listener: ConversationCallback?)


    //通过peerId 加载话题信息
    fun getConversationInPeerIds(
        userId: String?,
        peerId: Collection<String>?,
        listener: ConversationCallback?
    )

    fun getConversationInChannel(
        channels: Array<String?>?,
        listener: ConversationCallback?
    )

    // 未读数计算
    fun getUnReadCount(uid: String?, listener: CountCallback?)
    fun clearAllUnReadCount()
    fun clearUnReadCountByPeer(peerId: String?)
    fun deleteConversation(channel: String?)
    fun deleteConversations(list: List<Conversation?>?)
    fun getChannelId(uid: String?, peerId: String?): String?
    fun deleteConversation(userId: String, peerId: String?)
    /**
     * The overloads build a Conversation either from a user and peer pair or from a ChatMessage,
     * and the result may be null.
     */
    fun generateConversation(userId: String?, peerId: String?): Conversation?
    fun generateConversation(record: ChatMessage?): Conversation?

    fun isChating(peerId: String?): Boolean
    fun setChatingUser(peerId: String?)
    fun removeChatingUser(peerId: String?)
}

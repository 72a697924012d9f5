/*
 * Conversation rows are keyed by the channel id that MessageUtils.buildConversationId makes from
 * the user and peer ids. addOrUpdateConversation, run for each message, loads or builds the row,
 * writes the last message text and time, and raises the unread count unless the message is the
 * user's own or its sender is marked by setChatingUser. Writes, unread clearing and deletion run
 * on the caller's thread, and deleting a conversation also deletes its channel's messages through
 * MessageService. The results of the ThreadPool list queries pass through
 * invokeGetConversationResult.
 */
package com.cb.rtm.im.service.impl

import callback.ConversationCallback
import chat.ChatMessage
import chat.Conversation
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.db.ConversationDbManager
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.database.im.ConversationDao
import com.library.common.handler.ThreadPool
import imcallback.CountCallback
import user.UserManager
import java.util.Collections

/**
 * Keeps the conversation list of the logged-in user in the IM database: one row per channel with
 * the last message, its time and the unread count. List queries run on ThreadPool and answer on
 * the UI thread; changes and deletions go to MessageObserver's conversation listeners.
 */
class ConversationServiceImpl : ConversationService {
    /** Peers whose chat screen is open: their messages do not count as unread. */
    private val chatingUsers = Collections.synchronizedSet(HashSet<String>())

    private fun dao(): ConversationDao = ConversationDbManager.getInstance().getConversationDao()

    override fun addOrUpdateConversation(msg: ChatMessage?, notify: Boolean) {
        // A message with no channelId gets no conversation. When no row exists, one is built from
        // the message, and if that fails nothing is saved.
        if (msg == null || msg.channelId.isNullOrEmpty()) return
        // A query on another thread may have put an older copy back in the session's cache: the row is read again
        // before its count is added to.
        val conversation = getConversation(msg.channelId)?.also { dao().refresh(it) } ?: generateConversation(msg) ?: return
        // Only the short form is kept, e.g. "[ Call ]" for a CallRecordMessage; a message without
        // content leaves it empty.
        conversation.last_message = msg.content?.short_content() ?: ""
        conversation.time_stamp = msg.timestamp
        conversation.isRemoved = false
        // E.g. with the user "a": a message from "b" while b's chat is not open takes unreadCount
        // from 2 to 3 and sets unread. Messages from "a", or from "b" while setChatingUser("b")
        // holds, leave both unchanged.
        if (msg.senderId != UserManager.getInstance().uid && !isChating(msg.senderId)) {
            conversation.unreadCount = conversation.unreadCount + 1
            conversation.unread = true
        }
        ConversationDbManager.getInstance().saveConversation(conversation)
        // With notify false the row is saved, but no conversation listener hears of it.
        if (notify) MessageObserver.dispatchConversation(conversation)
    }

    override fun addConversation(conversation: Conversation?) {
        ConversationDbManager.getInstance().saveConversation(conversation)
    }

    override fun updateConversation(conversation: Conversation?) {
        ConversationDbManager.getInstance().saveConversation(conversation)
    }

    override fun getConversation(channel: String?): Conversation? {
        // A null or empty channel returns null without touching the database.
        if (channel.isNullOrEmpty()) return null
        return ConversationDbManager.getInstance().queryConversation(channel)
    }

    override fun getConversation(uid: String?, peerId: String?): Conversation? {
        return getConversation(getChannelId(uid, peerId))
    }

    override fun getAllConversation(userId: String, listener: ConversationCallback?) {
        ThreadPool.execute {
            invokeGetConversationResult(listener, ConversationDbManager.getInstance().queryConversations(userId))
        }
    }

    override fun getConversation(count: Long, userId: String, listener: ConversationCallback?) {
        ThreadPool.execute {
            // Returns the count newest conversations of userId, by time_stamp.
            val list = dao().queryBuilder()
                .where(ConversationDao.Properties.User_id.eq(userId))
                .orderDesc(ConversationDao.Properties.Time_stamp)
                .limit(count.toInt())
                .list()
            invokeGetConversationResult(listener, list)
        }
    }

    override fun getConversation(count: Long, conversation: Conversation, listener: ConversationCallback?) {
        ThreadPool.execute {
            // Next page after a given conversation: its user's rows with time_stamp strictly below
            // its own, newest first. Passing the last row of one page yields the following page.
            val list = dao().queryBuilder()
                .where(
                    ConversationDao.Properties.User_id.eq(conversation.user_id),
                    ConversationDao.Properties.Time_stamp.lt(conversation.time_stamp)
                )
                .orderDesc(ConversationDao.Properties.Time_stamp)
                .limit(count.toInt())
                .list()
            invokeGetConversationResult(listener, list)
        }
    }

    override fun getConversationInPeerIds(userId: String?, peerId: Collection<String>?, listener: ConversationCallback?) {
        ThreadPool.execute { invokeGetConversationInPeerIds(userId, peerId, listener) }
    }

    override fun getConversationInChannel(channels: Array<String?>?, listener: ConversationCallback?) {
        ThreadPool.execute {
            // Null names are dropped, and an empty set answers with an empty list without a query.
            val ids = channels?.filterNotNull().orEmpty()
            val list = if (ids.isEmpty()) mutableListOf() else dao().queryBuilder()
                .where(ConversationDao.Properties.Channel_id.`in`(ids))
                .orderDesc(ConversationDao.Properties.Time_stamp)
                .list()
            invokeGetConversationResult(listener, list)
        }
    }

    override fun getUnReadCount(uid: String?, listener: CountCallback?) {
        ThreadPool.execute {
            // Sum of unreadCount over the user's rows, e.g. 2, 0 and 5 give 7; no rows give 0.
            val count = ConversationDbManager.getInstance().queryConversations(uid)?.sumOf { it.unreadCount } ?: 0
            ThreadPool.runOnUiThread { listener?.onCount(count) }
        }
    }

    override fun clearAllUnReadCount() {
        // Only rows with a count or the unread flag set are changed, and each is saved and
        // dispatched on its own.
        ConversationDbManager.getInstance().queryConversations(UserManager.getInstance().uid)
            ?.filter { it.unreadCount > 0 || it.unread }
            ?.forEach {
                it.unreadCount = 0
                it.unread = false
                ConversationDbManager.getInstance().saveConversation(it)
                MessageObserver.dispatchConversation(it)
            }
    }

    override fun clearUnReadCountByPeer(peerId: String?) {
        val channel = getChannelId(UserManager.getInstance().uid, peerId)
        if (channel.isNullOrEmpty()) return
        // The row is read again after clearing so listeners get its new state; with no row they
        // get null.
        ConversationDbManager.getInstance().clearUnreadCount(channel)
        MessageObserver.dispatchConversation(getConversation(channel))
    }

    override fun deleteConversation(channel: String?) {
        val conversation = getConversation(channel) ?: return
        deleteConversations(listOf(conversation))
    }

    // 删除会话及其聊天记录
    override fun deleteConversations(list: List<Conversation?>?) {
        // Null entries are dropped; with nothing left, nothing is deleted and no listener is
        // called.
        val deleted = list?.filterNotNull().orEmpty()
        if (deleted.isEmpty()) return
        val messageService = IMCore.getService(MessageService::class.java)
        deleted.forEach {
            dao().delete(it)
            messageService.deleteMessageByChannel(it.channel_id)
        }
        // Listeners get one call on the UI thread, with all deleted rows, after the deletion loop.
        ThreadPool.runOnUiThread {
            MessageObserver.conversationListeners.forEach { it.onConversationDelete(deleted) }
        }
    }

    override fun getChannelId(uid: String?, peerId: String?): String? {
        return MessageUtils.buildConversationId(uid, peerId)
    }

    override fun deleteConversation(userId: String, peerId: String?) {
        deleteConversation(getChannelId(userId, peerId))
    }

    /**
     * The conversation is built but not saved; its time_stamp is now.
     */
    override fun generateConversation(userId: String?, peerId: String?): Conversation? {
        val channel = getChannelId(userId, peerId)
        if (channel.isNullOrEmpty()) return null
        return Conversation().apply {
            channel_id = channel
            user_id = userId
            peer_id = peerId
            time_stamp = System.currentTimeMillis()
        }
    }

    // 由消息生成会话：对端是消息里不是自己的那一方
    override fun generateConversation(record: ChatMessage?): Conversation? {
        if (record == null || record.channelId.isNullOrEmpty()) return null
        val uid = UserManager.getInstance().uid
        return Conversation().apply {
            channel_id = record.channelId
            user_id = uid
            // The peer is whichever side is not the current user: with uid "a", a message a→b and
            // one b→a both give peer "b".
            peer_id = if (record.senderId == uid) record.receiverId else record.senderId
            time_stamp = record.timestamp
            last_message = record.content?.short_content() ?: ""
        }
    }

    override fun isChating(peerId: String?): Boolean {
        // Null never counts as chatting.
        return peerId != null && chatingUsers.contains(peerId)
    }

    override fun setChatingUser(peerId: String?) {
        if (peerId != null) chatingUsers.add(peerId)
    }

    override fun removeChatingUser(peerId: String?) {
        chatingUsers.remove(peerId)
    }

    companion object {
        @JvmStatic
        fun invokeGetConversationInPeerIds(userId: String?, peerIds: Collection<String>?, listener: ConversationCallback?) {
            // Null or empty peerIds answer with an empty list without a query.
            val list = if (peerIds.isNullOrEmpty()) mutableListOf() else ConversationDbManager.getInstance()
                .getConversationDao().queryBuilder()
                .where(
                    ConversationDao.Properties.User_id.eq(userId),
                    ConversationDao.Properties.Peer_id.`in`(peerIds)
                )
                .orderDesc(ConversationDao.Properties.Time_stamp)
                .list()
            invokeGetConversationResult(listener, list)
        }

        @JvmStatic
        fun invokeGetConversationResult(listener: ConversationCallback?, list: List<Conversation>?) {
            // Posts the result to the UI thread; with a null listener the posted task does
            // nothing.
            ThreadPool.runOnUiThread { listener?.onResult(list) }
        }
    }
}

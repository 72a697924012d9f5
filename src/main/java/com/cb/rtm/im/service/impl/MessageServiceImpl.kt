/*
 * Builds outgoing chat messages, stores them through IMMessageDbManager, sends them to a peer over
 * the RTM client, and reads or deletes stored messages. sendMessage saves a message as SENDING
 * first. Its send callback then sets SUCCESS or FAIL, saves the message again, dispatches the
 * result through MessageObserver and updates the conversation. List queries run on ThreadPool.
 * They load up to count rows newest-first, re-sort them ascending by timestamp, parse their
 * content and deliver the list on the UI thread. Deletes and single-message lookups clear the DAO
 * session, so later reads do not get entities the session cached earlier.
 */
package com.cb.rtm.im.service.impl

import callback.MessageListCallback
import com.cb.rtm.RtmManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.db.IMMessageDbManager
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import com.cb.rtm.im.service.UserService
import com.database.im.IMMessageDao
import com.library.common.handler.ThreadPool
import io.agora.rtm.SendMessageOptions
import chat.ChatMessage
import chat.MessageContent
import app.rtm.RtmSendCallback
import java.util.UUID

class MessageServiceImpl : MessageService {
    override fun sendMessage(peerId: String?, message: MessageContent) {
        val userServer = IMCore.getService(UserService::class.java)
        val userId = userServer.getLoginUserId()
        // 聊天会话ID
        val channel = MessageUtils.buildConversationId(userId, peerId)
        // If no conversation id can be built from the two user ids, nothing is stored or sent.
        if (channel.isNullOrEmpty()) return
        // 组装发送内容
        val rtmMessage = RtmManager.getInstance().client?.createMessage()
        val chatMessage = generateIMMessage(userId, peerId, message)
        rtmMessage?.text = chatMessage.toMessageText()
        // 发送配置
        SendMessageOptions()
        chatMessage.status = Status.SENDING
        // 消息入库
        insertMessage(chatMessage)

        val rtmManager = RtmManager.getInstance()
        // A result code of 0 means SUCCESS and any other value means FAIL. The status name, not
        // the code, is what observers get as the status text.
        val onSendResult: (Int) -> Unit = { i ->
            chatMessage.status = if (i == 0) Status.SUCCESS else Status.FAIL
            updateMessage(chatMessage)
            // 发送结果通知
            MessageObserver.dispatchSendResult(
                i,
                chatMessage.status.name,
                chatMessage
            )
            //更新会话
            val conversationService = IMCore.getService(ConversationService::class.java)
            conversationService.addOrUpdateConversation(chatMessage, true)
        }

        // The target passed here is the conversation id built from both user ids, not peerId
        // itself. The send uses the manager's shared sendOptions.
        rtmManager.client?.sendMessageToPeer(
            channel,
            rtmMessage,
            rtmManager.sendOptions,
            RtmSendCallback(onSendResult, rtmManager)
        )
    }

    /**
     * Each call gives a new random UUID as the message id and the current time in milliseconds as
     * the timestamp. It also marks the message unread and SENDING. contentText is derived last,
     * after content and the other fields are set.
     */
    override fun generateIMMessage(
        senderId: String?,
        peerId: String?,
        message: MessageContent
    ): ChatMessage {
        val imMessage = ChatMessage()
        imMessage.messageId = UUID.randomUUID().toString()
        imMessage.channelId = MessageUtils.buildConversationId(senderId, peerId)
        imMessage.senderId = senderId
        imMessage.peerId = peerId
        imMessage.timestamp = System.currentTimeMillis()
        imMessage.read = false
        imMessage.identity = message.identity()
        imMessage.appId = message.appId()
        imMessage.content = message
        imMessage.contentText = imMessage.toMessageText()
        imMessage.status = Status.SENDING
        return imMessage
    }

    //插入聊天消息
    override fun insertMessage(message: ChatMessage?, notify: Boolean) {
        // A null message is ignored. Otherwise content is parsed, contentText is refreshed, the
        // message is saved, and observers are told only when notify is true.
        if (message == null) return
        //消息入库
        MessageUtils.parseContent(message)
        message.contentText = message.toMessageText()
        IMMessageDbManager.getInstance().saveMessage(message)
        if (notify) MessageObserver.dispatchMessage(message)
    }

    //消息入库
    override fun insertMessage(
        senderId: String?,
        peerId: String?,
        message: MessageContent,
        notify: Boolean
    ) {
        val chatMessage = generateIMMessage(senderId, peerId, message)
        // This path never sends anything; the message is stored as already SUCCESS.
        chatMessage.status = Status.SUCCESS
        MessageUtils.parseContent(chatMessage)
        chatMessage.toMessageText()
        IMMessageDbManager.getInstance().saveMessage(chatMessage)
        if (notify) MessageObserver.dispatchMessage(chatMessage)
    }


    //查询会话消息列表
    override fun queryMessageList(
        count: Long,
        channel: String?,
        callback: MessageListCallback?
    ) {
        // An empty channel answers the callback with null right away, on the caller's thread.
        if (channel.isNullOrEmpty()) {
            callback?.onMessageList(null)
            return
        }
        // The database read runs on ThreadPool, and the result comes back later on the UI thread.
        ThreadPool.execute { invokeQueryByChannel(count, channel, callback) }
    }

    override fun queryMessageByMessageId(messageId: String?): ChatMessage? {
        val messageDbManager: IMMessageDbManager = IMMessageDbManager.getInstance()
        // The session is cleared first, so the query loads the row from the database instead of a
        // cached entity.
        messageDbManager.session.clear()
        var messageData: ChatMessage? = null
        // Returns null when messageId is null or empty, or when no row matches.
        if (!messageId.isNullOrEmpty()) {
            val messageDao: IMMessageDao = messageDbManager.getIMMessageDao()
            val qb = messageDao.queryBuilder()
                .where(IMMessageDao.Properties.Message_id.eq(messageId))
                .limit(1)
            val chatMessages = qb.list()
            if (chatMessages != null && chatMessages.isNotEmpty()) {
                messageData = chatMessages[0]
            }
        }
        MessageUtils.parseContent(messageData)
        return messageData
    }


    override fun queryMessageList(
        count: Long,
        message: ChatMessage?,
        callback: MessageListCallback?
    ) {
        // With no anchor message, the callback gets null at once and no query runs.
        if (message == null) {
            callback?.onMessageList(null)
            return
        }
        ThreadPool.execute { invokeQueryByMessage(count, message, callback) }
    }

    override fun queryMessageList(
        count: Long,
        userId: String?,
        peerId: String?,
        callback: MessageListCallback?
    ) {
        // A null or empty channel built here falls into the same empty check in the channel
        // overload.
        val channel = MessageUtils.buildConversationId(userId, peerId)
        queryMessageList(count, channel, callback)
    }

    override fun updateMessage(message: ChatMessage?) {
        //消息入库
        if (message == null) return
        // contentText is re-derived before saving, so the stored text matches the current content.
        message.contentText = message.toMessageText()
        IMMessageDbManager.getInstance().saveMessage(message)
    }

    override fun deleteMessage(message: ChatMessage?) {
        //删除消息
        if (message == null) return
        val messageDbManager = IMMessageDbManager.getInstance()
        // The delete is a bulk query by message id that leaves loaded entities in place. Clearing
        // the session afterwards drops any cached copies of the deleted rows.
        messageDbManager.session.queryBuilder(ChatMessage::class.java)
            .where(IMMessageDao.Properties.Message_id.eq(message.messageId))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
        messageDbManager.session.clear()
    }


    override fun deleteMessageByChannel(channel: String?) {
        //删除某个聊天的所有消息
        if (channel.isNullOrEmpty()) return
        val messageDbManager = IMMessageDbManager.getInstance()
        // Every row with this channel id is removed in one delete statement, and the session is
        // then cleared for the same reason as in deleteMessage.
        messageDbManager.session.queryBuilder(ChatMessage::class.java)
            .where(IMMessageDao.Properties.Channel_id.eq(channel))
            .buildDelete()
            .executeDeleteWithoutDetachingEntities()
        messageDbManager.session.clear()
    }


    companion object {


        /**
         * Selects rows in the channel with a timestamp at or before now, newest first, from offset
         * 0 (0 * count), up to count rows. For example, with count 20 and 50 stored messages it
         * returns the 20 most recent ones.
         */
        @JvmStatic
        private fun invokeQueryByChannel(
            count: Long,
            channelId: String?,
            callback: MessageListCallback?
        ) {
            val messageDbManager = IMMessageDbManager.getInstance()
            var list: MutableList<ChatMessage>? = null
            if (!channelId.isNullOrEmpty()) {
                val now = System.currentTimeMillis()
                val qb = messageDbManager.getIMMessageDao().queryBuilder()
                    .where(
                        IMMessageDao.Properties.Channel_id.eq(channelId),
                        IMMessageDao.Properties.Time_stamp.le(now)
                    )
                    .orderDesc(IMMessageDao.Properties.Time_stamp)
                    .offset((0 * count).toInt())
                    .limit(count.toInt())
                list = qb.list()
            }
            // The rows are re-sorted ascending, so the oldest of the loaded messages comes first.
            list?.sortBy { message -> message.timestamp }

            list?.forEach { message -> MessageUtils.parseContent(message) }
            // The callback runs on the UI thread. A null list is passed through unchanged.
            ThreadPool.runOnUiThread {
                notifyMessageListCallback(
                    callback,
                    list
                )
            }
        }


        @JvmStatic
        private fun notifyMessageListCallbackById(
            listener: MessageListCallback?,
            chatMessages: List<ChatMessage>?
        ) {
            listener?.onMessageList(chatMessages)
        }

        @JvmStatic
        private fun notifyMessageListCallback(
            callback: MessageListCallback?,
            chatMessageList: List<ChatMessage>?
        ) {
            callback?.onMessageList(chatMessageList)
        }


        /**
         * Loads the page before an anchor message: same channel, timestamp at or before the
         * anchor's, with the anchor itself excluded by id. Other messages with exactly the
         * anchor's timestamp are still included. It takes up to count rows newest-first, then
         * orders them ascending.
         */
        @JvmStatic
        private fun invokeQueryByMessage(
            count: Long,
            message: ChatMessage,
            callback: MessageListCallback?,
        ) {
            val imMessageDbManager = IMMessageDbManager.getInstance()
            var list = imMessageDbManager.getIMMessageDao()
                .queryBuilder()
                .where(IMMessageDao.Properties.Channel_id.eq(message.channelId),
                    IMMessageDao.Properties.Time_stamp.le(message.timestamp),
                    IMMessageDao.Properties.Message_id.notEq(message.messageId),
                )
                .orderDesc(IMMessageDao.Properties.Time_stamp)
                .limit(count.toInt()).list()
            list?.sortBy { message -> message.timestamp }

            list?.forEach { message -> MessageUtils.parseContent(message) }
            // Delivery to the UI thread matches the channel query, so callers get both kinds of
            // page the same way.
            ThreadPool.runOnUiThread {
                notifyMessageListCallbackById(
                    callback,
                    list
                )
            }
        }

    }

}

/*
 * Turns incoming Agora RTM text messages into ChatMessage objects and attaches typed content to
 * them. parseMessage reads the JSON fields, then parseContent chooses a MessageContent type from
 * those added through registerMessage. Content types must be registered before messages arrive, or
 * the content stays null. buildConversationId derives one id that both participants share.
 */
package com.cb.rtm.im

import android.text.TextUtils
import chat.ChatMessage
import chat.MessageContent
import com.cb.rtm.im.entity.Status
import io.agora.rtm.RtmMessage
import org.json.JSONException
import org.json.JSONObject

object MessageUtils {
    /**
     * Holds sample instances that are only compared by identity() and used as the class to
     * instantiate; they are never filled with data.
     */
    private val registerMessages by lazy {
        mutableListOf<MessageContent>()
    }

    fun registerMessage(vararg messages: MessageContent) {
        registerMessages.addAll(messages)
    }

    // Orders both ids numerically so that both sides build the same id
    fun buildConversationId(senderId: String?, receiverId: String?): String {
        // Missing, empty or non-digit ids return an empty result instead of making toBigInteger
        // throw.
        if ((senderId.isNullOrEmpty() || receiverId.isNullOrEmpty()) ||
            (!TextUtils.isDigitsOnly(senderId) || !TextUtils.isDigitsOnly(receiverId))
        ) {
            return ""
        }
        // E.g. "10" and "7": 7 < 10, so "710". Digit strings of any length are
        // compared by numeric value.
        return if (senderId.toBigInteger() < receiverId.toBigInteger()) {
            senderId + receiverId
        } else {
            receiverId + senderId
        }
    }

    // Creates a fresh instance of the first registered content type matching the message type
    fun parseContent(message: ChatMessage?) {
        if (message == null) return
        var messageContent: MessageContent? = null
        // If two registered types report the same identity, the one registered first wins.
        for (registered in registerMessages) {
            if (registered.identity() == message.messageType) {
                // The registered class needs a public no-argument constructor. When nothing
                // matches, parseJson is skipped and any existing content is replaced with null.
                messageContent = registered.javaClass.newInstance()
                break
            }
        }
        messageContent?.parseJson(message.rawJson)
        message.content = messageContent
    }

    fun parseMessage(rtmMessage: RtmMessage): ChatMessage? {
        val rawJson = rtmMessage.text
        if (rawJson.isNullOrEmpty()) return null
        try {
            val jsonObject = JSONObject(rawJson)
            val chatMessage = ChatMessage()
            chatMessage.rawJson = rawJson
            chatMessage.channelId = jsonObject.optString("channel_id")
            chatMessage.appId = jsonObject.optInt("app_id")
            chatMessage.messageId = jsonObject.optString("message_id", "")
            chatMessage.auto = jsonObject.optBoolean("auto", false)
            chatMessage.messageType = jsonObject.optInt("message_type", 1)
            // The timestamp is the local time of receipt; no time field is read from the JSON.
            chatMessage.timestamp = System.currentTimeMillis()
            chatMessage.senderId = jsonObject.optString("sender_id", "")
            chatMessage.receiverId = jsonObject.optString("receiver_id", "")
            chatMessage.senderName = jsonObject.optString("sender_name", "")
            chatMessage.receiverName = jsonObject.optString("receiver_name", "")
            chatMessage.extraId = jsonObject.optString("extra_id", "")
            chatMessage.strategyType = jsonObject.optString("strategy_type", "normal")
            chatMessage.scene = jsonObject.optString("scene", "")
            // Received messages are always marked SUCCESS.
            chatMessage.status = Status.SUCCESS
            chatMessage.strategyData = jsonObject.optString("strategy_data")
            parseContent(chatMessage)
            return chatMessage
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

}

/*
 * Handles each incoming chat message passed on by the IM layer. For messages addressed to the
 * current user it reports analytics and, for gift acknowledgements, marks the matching sent gift
 * as received. It then either posts a system notification when the app is in the background, or
 * tells the listener about the conversation when the app is in the foreground and that chat is not
 * open. Blocked conversations produce neither. The single shared instance ins is the one
 * registered by IMAppInitializer.
 */
package com.cb.im

import android.util.Log
import app.action.ActivityHolder
import app.ui.view.MessageView
import com.cb.report.AnalyticsReporter
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.AnchorContactMessage
import com.cb.rtm.im.entity.custom.AnchorReceivedGiftMessage
import com.cb.rtm.im.entity.custom.BlurImageMessage
import com.cb.rtm.im.entity.custom.BlurTextMessage
import com.cb.rtm.im.entity.custom.BlurVideoMessage
import com.cb.rtm.im.entity.custom.GiftSendMessage
import com.cb.rtm.im.service.ConversationService
import com.cb.rtm.im.service.MessageService
import analytics.EventParams
import analytics.EventReporter
import user.UserManager
import org.json.JSONException
import org.json.JSONObject
import chat.ChatMessage
import chat.Conversation
import callback.MessageReceiver
import java.util.LinkedHashMap

class ReceiveMsgManager : MessageReceiver {

    override fun onReceiveMsg(msg: ChatMessage) {
        try {
            // Messages for any other user id are ignored entirely, including analytics.
            if (msg.receiverId != UserManager.getInstance().uid) return
            val receiveParams = LinkedHashMap<String, String>()
            receiveParams["anchor_id"] = msg.sender_id
            receiveParams["msg_strategy_type"] = msg.strategy_type
            AnalyticsReporter.track("receive_msg", receiveParams)
                // Runs before the notification decision, so the gift state update is stored even
                // when the message ends in a notification.
                logAnchorReceivedGiftInfoBookRef(msg)
            reportStrategyMessage(msg)
            // Type 6 messages also report a story event, with the time given in whole seconds.
            if(msg.type == 6){
                val storyId = msg.storyId
                val params = EventParams()
                params.put("event", "event_story_call_received")
                params.put("story_id", storyId)
                params.put("time", System.currentTimeMillis() / 1000L)
                EventReporter.report(params)
            }
            val isBackground = ActivityHolder.isBackground
            val rtm = IMCore
            val cr = rtm.imComponentService(ConversationService::class.java)
                .getConversation(msg.channelId)
            val isChating =
                rtm.imComponentService(ConversationService::class.java)
                    .isChating(msg.sender_id)
            // In the background a message from an unblocked conversation becomes a system
            // notification and returns early, so the listener is not called.
            if(isBackground && cr != null && !cr.blocked){
                NotificationUtils.instance.showNotification(cr)
                val params = EventParams()
                params.put("event", "push_notification_bar_show")
                params.put("type", "message")
                params.put("senderId", cr.peer_id)
                EventReporter.report(params)
                return
            }
            // In the foreground the listener is told only when the sender's chat is not already
            // open; with no listener set, nothing happens.
            if (!isBackground && cr != null && !isChating && !cr.blocked) {
                listener?.onConversation(cr)
            }
        } catch (e: Exception) {
            // An exception from any step above is printed, and the rest of the handling for this
            // message is skipped.
            e.printStackTrace()
        }
    }

    /**
     * Looks up the original message by receive_message_id. If that message is a GiftSendMessage,
     * it is flagged as received, saved, and refreshed on screen when the current activity is a
     * MessageView.
     */
    private fun logAnchorReceivedGiftInfoBookRef(msg: ChatMessage) {
        val content = msg.content
        if (content is AnchorReceivedGiftMessage?) {
            val rec = IMCore.imComponentService(MessageService::class.java)
                .queryMessageByMessageId(content?.receive_message_id)
            if (rec != null) {
                val c = rec.content
                if (c is GiftSendMessage) {
                    c.is_receive_gift = true
                    IMCore.imComponentService(MessageService::class.java)
                        .updateMessage(rec)
                    val act = ActivityHolder.activity
                    if (act is MessageView) {
                        act.updateMessageStatus(rec)
                    }
                }
            }
        }
    }

    /**
     * Reports only strategy messages: it returns unless extra is non-empty and strategy_type is
     * idle_strategy, and then reads extra as JSON.
     */
    fun reportStrategyMessage(msg: ChatMessage) {
        val ext = msg.extra ?: return
        if (ext.isEmpty()) return

        // flag stays 0 for content other than the four icon-bearing types, and 0 maps to an empty
        // msg_flag.
        var flag: Int? = 0
        val c = msg.content
        when(c){
            is BlurTextMessage -> flag = c.icon
            is BlurImageMessage -> flag = c.icon
            is BlurVideoMessage -> flag = c.icon
            is AnchorContactMessage -> flag = c.icon
        }
        if (msg.strategy_type != "idle_strategy") return
        Log.i("ReceiveMsgManager", "track：${msg.messageId}")
        try {
            val json = JSONObject(ext)
            val storyId = json.optString("story_id", "")
            val photoId = json.optString("photo_id", "")
            val videoId = json.optString("video_id", "")
            val numberId = json.optString("number_id", "")
            val story_type = json.optString("story_type", "")
            val story_group_id = json.optString("story_group_id", "")
            val params = mutableMapOf(
                "anchor_id" to msg.sender_id,
                "story_id" to storyId,
                "number_id" to numberId,
                "story_type" to story_type,
                "story_group_id" to story_group_id
            )

            // Example: a BlurImageMessage with icon 2 gives msg_flag "coins", while an icon of
            // null or 5 gives "".
            val showNormal = when (flag) {
                1 -> "VIP"
                2 -> "coins"
                3 -> "card"
                4 -> "AD"
                else -> ""
            }

            params["msg_flag"] = showNormal
            // photo_id and video_id are added only when present, unlike the other keys, which are
            // sent even as empty strings.
            if(photoId.isNotEmpty()) {
                params["photo_id"] = photoId
            }
            if(videoId.isNotEmpty()){
                params["video_id"] = videoId
            }
            AnalyticsReporter.track("receive_strategy_message", params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object {

        val ins by lazy{
            ReceiveMsgManager()
        }
    }

    /**
     * Only one listener is held: setting a new one replaces the previous one, and null stops the
     * foreground conversation callbacks.
     */
    var listener: ConversationListener? = null

    interface ConversationListener {
        fun onConversation(cr: Conversation)
    }
}

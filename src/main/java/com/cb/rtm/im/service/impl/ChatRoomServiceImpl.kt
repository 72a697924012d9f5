/*
 * Joining creates an RTM channel bound to the shared channelListener and records it in channels by
 * name. sendMessage and leaveChatRoom only act on names found there, so a send before joinChatRoom
 * fails with "not in chat room". Every send result and received message goes through
 * MessageObserver, and each optional SendCallback also gets success or failure.
 */
package com.cb.rtm.im.service.impl

import callback.SendCallback
import chat.MessageContent
import com.cb.rtm.RtmManager
import com.cb.rtm.im.IMCore
import com.cb.rtm.im.MessageObserver
import com.cb.rtm.im.MessageUtils
import com.cb.rtm.im.entity.Status
import com.cb.rtm.im.service.ChatRoomService
import com.cb.rtm.im.service.MessageService
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmMessage
import user.UserManager
import java.util.concurrent.ConcurrentHashMap

/**
 * The in-call chat room: an RTM channel per call. Its messages are not stored; sent ones go to the
 * send-status listeners, received ones to the receive listeners, both with the channel name as
 * their channelId.
 */
class ChatRoomServiceImpl : ChatRoomService {
    /**
     * Maps a channel name to its channel. The entry is made before the join completes and is
     * removed on leave, on a failed join, or when the same name is joined again.
     */
    private val channels = ConcurrentHashMap<String, RtmChannel>()

    override fun joinChatRoom(channel: String?, callback: SendCallback?) {
        val client = RtmManager.getInstance().client
        if (channel.isNullOrEmpty() || client == null) {
            callback?.onFailure()
            return
        }
        // Rejoining a name first leaves and releases the old channel without reporting to any
        // callback, so the map holds one channel per name.
        channels.remove(channel)?.let {
            it.leave(RoomResult(null))
            it.release()
        }
        val rtmChannel = client.createChannel(channel, channelListener)
        channels[channel] = rtmChannel
        rtmChannel.join(object : ResultCallback<Void?> {
            override fun onSuccess(responseInfo: Void?) {
                callback?.onSuccess()
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                // The two-argument remove drops the entry only while it still holds this channel;
                // if a later join for the same name has replaced it, the newer channel stays.
                channels.remove(channel, rtmChannel)
                rtmChannel.release()
                callback?.onFailure()
            }
        })
    }

    override fun leaveChatRoom(channel: String?, callback: SendCallback?) {
        val rtmChannel = channel?.let { channels.remove(it) }
        if (rtmChannel == null) {
            callback?.onFailure()
            return
        }
        rtmChannel.leave(RoomResult(callback))
        // release is called right after leave is requested, not after its result arrives.
        rtmChannel.release()
    }

    override fun sendMessage(channel: String?, customMessage: MessageContent, callback: SendCallback?) {
        val chatMessage = IMCore.getService(MessageService::class.java)
            .generateIMMessage(UserManager.getInstance().uid, channel, customMessage)
        chatMessage.channelId = channel
        val rtmChannel = channel?.let { channels[it] }
        val rtmMessage = RtmManager.getInstance().client?.createMessage()
        if (rtmChannel == null || rtmMessage == null) {
            chatMessage.status = Status.FAIL
            // -1 marks a send that never reached RTM; the status is set to FAIL first so listeners
            // see it.
            MessageObserver.dispatchSendResult(-1, "not in chat room", chatMessage)
            callback?.onFailure()
            return
        }
        rtmMessage.text = chatMessage.toMessageText()
        rtmChannel.sendMessage(rtmMessage, object : ResultCallback<Void?> {
            override fun onSuccess(responseInfo: Void?) {
                chatMessage.status = Status.SUCCESS
                MessageObserver.dispatchSendResult(0, chatMessage.status.name, chatMessage)
                callback?.onSuccess()
            }

            override fun onFailure(errorInfo: ErrorInfo?) {
                chatMessage.status = Status.FAIL
                // RTM's error code, or -1 when no ErrorInfo is given.
                MessageObserver.dispatchSendResult(errorInfo?.errorCode ?: -1, errorInfo?.errorDescription, chatMessage)
                callback?.onFailure()
            }
        })
    }

    private val channelListener = object : RtmChannelListener {
        override fun onMessageReceived(message: RtmMessage, fromMember: RtmChannelMember?) {
            MessageObserver.dispatchMessage(MessageUtils.parseMessage(message))
        }
    }

    /**
     * Forwards an RTM result to an optional SendCallback; given null, as on rejoin, the result is
     * dropped.
     */
    private class RoomResult(private val callback: SendCallback?) : ResultCallback<Void?> {
        override fun onSuccess(responseInfo: Void?) {
            callback?.onSuccess()
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            callback?.onFailure()
        }
    }
}

/*
 * Runs when a message's media file is ready. It writes the local path into the audio, video, image
 * or blur video content of the message. It then saves the whole message through MessageService and
 * refreshes that message's row in ChattingAdapter.
 */
package com.cb.buzzimkit.adapter

import com.cb.rtm.im.IMCore
import com.cb.rtm.im.entity.custom.AudioMessage
import com.cb.rtm.im.entity.custom.BlurVideoMessage
import com.cb.rtm.im.entity.custom.ImageMessage
import com.cb.rtm.im.entity.custom.VideoMessage
import com.cb.rtm.im.service.MessageService
import media.FileCallback
import chat.ChatMessage

class MediaFileCallback(
    private val chat: ChatMessage, private val adapter: ChattingAdapter, private val position: Int
) : FileCallback {

    override fun onFileReady(filePath: String) {
        //缓存到数据库
        val messageContent = chat.content
        // Other content types get no path, but the message is still saved and its row is still
        // refreshed.
        when (messageContent) {
            is AudioMessage -> {
                messageContent.file_path = filePath
            }

            is VideoMessage -> {
                messageContent.file_path = filePath
            }

            is ImageMessage -> {
                messageContent.file_path = filePath
            }

            is BlurVideoMessage -> {
                messageContent.file_path = filePath
            }
        }
        IMCore.named(MessageService::class.java).updateMessage(chat)
        // Uses the position captured when this callback was created.
        adapter.notifyItemChanged(position)
    }
}

/*
 * Click handler for a blur text message: only when is_blur is true does it call the adapter's
 * onBlurMsgClickAction, passing true, "message", the icon, null and the chat; if that callback is
 * unset, the click does nothing.
 */
package com.cb.buzzimkit.adapter

import android.view.View
import com.cb.rtm.im.entity.custom.BlurTextMessage
import kotlin.jvm.functions.Function1
import chat.ChatMessage

class BlurTextClickListener(
    private val message: BlurTextMessage,
    private val adapter: ChattingAdapter, private val chat: ChatMessage
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (message.is_blur) {
            adapter.onBlurMsgClickAction?.invoke(
                true,
                "message",
                message.icon, null, chat
            )

        }
    }
}

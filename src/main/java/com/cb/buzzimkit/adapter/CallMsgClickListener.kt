/*
 * Click handler on a call message that places a call to the other side of the chat. The sender is
 * compared with the current user: if the current user sent it, toId is called, otherwise fromId.
 * The source tag passed is "im_msg_page_log".
 */
package com.cb.buzzimkit.adapter

import android.view.View
import com.cb.router.provider.CallingServiceProvider
import kotlin.jvm.functions.Function1
import user.UserManager
import chat.ChatMessage

class CallMsgClickListener(private val chat: ChatMessage) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val fromId = chat.fromId
        val toId = chat.toId
        val remoteId = if (fromId == UserManager.instance().userId()) toId else fromId

        CallingServiceProvider.call(
            "im_msg_page_log",
            remoteId
        )
    }
}

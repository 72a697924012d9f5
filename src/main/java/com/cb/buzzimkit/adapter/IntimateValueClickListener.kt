/*
 * Click handler on an intimacy card: it picks the other party the same way as CallMsgClickListener
 * and calls CallingServiceProvider with the source "click_intimacy_card".
 */
package com.cb.buzzimkit.adapter

import android.view.View
import com.cb.router.provider.CallingServiceProvider
import kotlin.jvm.functions.Function1
import user.UserManager
import chat.ChatMessage

class IntimateValueClickListener(private val chat: ChatMessage) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val fromId = chat.fromId
        val toId = chat.toId
        val remoteId = if (fromId == UserManager.instance().userId()) toId else fromId

        CallingServiceProvider.call("click_intimacy_card", remoteId)
    }
}

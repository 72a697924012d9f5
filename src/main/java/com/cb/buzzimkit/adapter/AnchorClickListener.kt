/*
 * Click listener that opens the anchor's page from a chat, unless the anchor is the office account
 * from ConfigCenter or the current user.
 */
package com.cb.buzzimkit.adapter

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.library.common.user.ConfigCenter
import com.net.httpworker.entity.AnchorBean
import user.UserManager

class AnchorClickListener(private val anchor: AnchorBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both checks compare ids as strings; appending "" does not change the string.
        val chatOwner: Boolean =
            ConfigCenter.getInstance().getOfficeAccount().equals(anchor.id.toString() + "") ||
                    anchor.id.toString().equals(
                        UserManager.instance().userId()
                    )
        if (!chatOwner) {
            val anchorId = anchor.id
            // The page is told that it was opened from chatting, with source "chat".
            ARouter.getInstance()
                .build("/home/anchor/activity")
                .withInt("anchorId", anchorId)
                .withString("source", "chat")
                .withBoolean("isFromChatting", true)
                .navigation()
        }
    }
}

/*
 * Handles a choice from the intimacy explanation dialog. It closes the dialog, records the chosen
 * type, then runs the matching action: open a program dialog, load gifts, or start a video call
 * with the chat peer. Choosing chat only records the click.
 */
package com.cb.buzzimkit.ui

import com.cb.buzzimkit.dialog.IntimacyExplainDialog
import com.cb.im.presenter.ChattingPresenter
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.provider.ProgramProvider

class IntimacyTypeHandler(
    private val dialog: IntimacyExplainDialog,
    private val activity: ChattingActivity
) : (String) -> Unit {
    override fun invoke(type: String) {
        dialog.dismissDialog()
        // Any other type string does nothing beyond closing the dialog.
        when (type) {
            "chat" -> {
                activity.trackIntimacyClickEvent("chat")
            }
            "program" -> {
                activity.trackIntimacyClickEvent("program")
                // If there is no presenter, the peer passed here is null.
                ProgramProvider.showProgramDialog(activity, (activity.presenter as ChattingPresenter?)?.peer, null, true, null)
            }

            "gift" -> {
                activity.trackIntimacyClickEvent("gift")
                activity.loadGiftList()
            }

            "video_call" -> {
                activity.trackIntimacyClickEvent("video_call")
                CallingServiceProvider.call("im_msg_page", (activity.presenter as ChattingPresenter?)?.peer)
            }
        }
    }
}

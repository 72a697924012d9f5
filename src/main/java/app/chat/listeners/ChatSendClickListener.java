/*
 * Click listener handing each tap to one of two static ChattingActivity handlers, selected by the
 * type code set in the constructor.
 */
package app.chat.listeners;

import android.view.View;

import com.cb.buzzimkit.ui.ChattingActivity;

public final class ChatSendClickListener implements View.OnClickListener {
    public final int type;
    public final ChattingActivity target;

    public ChatSendClickListener(ChattingActivity chattingActivity, int type) {
        this.type = type;
        this.target = chattingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to the emoji handler. Any other value, not only 1, goes to the anchor info
        // handler.
        switch (this.type) {
            case 0:
                ChattingActivity.onEmojiClicked(this.target, view);
                return;
            default:
                ChattingActivity.onAnchorInfoClicked(this.target, view);
                return;
        }
    }
}

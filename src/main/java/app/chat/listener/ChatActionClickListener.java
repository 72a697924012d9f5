/*
 * Forwards a click to one of two static handlers chosen by kind, casting the two untyped fields to
 * that handler's argument types.
 */
package app.chat.listener;

import android.view.View;

import com.cb.buzzimkit.adapter.ChattingAdapter;
import com.inmobi.media.c7_2;
import com.inmobi.media.q6_2;

import chat.ChatMessage;

public final class ChatActionClickListener implements View.OnClickListener {


    public final int kind;

    public final Object first, second;

    public ChatActionClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0:
                // kind 0 needs a ChattingAdapter in first and a ChatMessage in second.
                ChattingAdapter.onResendClick((ChattingAdapter) first, (ChatMessage) second, v);
                break;
            default:
                // Any other kind needs c7_2 and q6_2 operands; a wrong pairing throws
                // ClassCastException at click time, not at construction.
                c7_2.a((c7_2) first, (q6_2) second, v);
                break;
        }

    }
}

/*
 * Captures a message, its adapter, its list item and one extra target when the row is bound, then
 * on click hands them to a ChattingAdapter static handler chosen by kind. The message and target
 * are stored as general types, and each branch casts them to what its handler needs.
 */
package app.chat.listener;

import android.view.View;
import android.widget.TextView;

import com.cb.buzzimkit.adapter.ChattingAdapter;
import com.cb.rtm.im.entity.custom.AnchorContactMessage;
import com.cb.rtm.im.entity.custom.BlurImageMessage;
import com.luck.picture.lib.entity.LocalMedia;

import chat.ChatMessage;
import chat.MessageContent;

public final class ChatMessageClickListener implements View.OnClickListener {


    public final MessageContent message;

    public final  ChattingAdapter adapter;

    public final ChatMessage item;

    public final int kind;

    /**
     * Holds a TextView for kind 0 and a LocalMedia for every other kind.
     */
    public final Object target;

    public ChatMessageClickListener(MessageContent message, ChattingAdapter adapter, ChatMessage item, Object target, int kind) {

        this.kind = kind;
        this.message = message;
        this.adapter = adapter;
        this.item = item;
        this.target = target;

    }

    @Override
    public final void onClick(View v) {

        switch (this.kind) {
            case 0:
                // kind 0 needs an AnchorContactMessage and a TextView target; a wrong pairing at
                // construction fails only when the view is clicked.
                ChattingAdapter.onContactClick((AnchorContactMessage)this.message, adapter, this.item, (TextView)this.target, v);
                break;
            default:
                // Any other kind previews a blurred image and needs a BlurImageMessage with a
                // LocalMedia target.
                ChattingAdapter.previewBlurImage((BlurImageMessage)this.message, adapter, this.item, (LocalMedia)this.target, v);
                break;
        }


    }
}

/*
 * Binds a text-type chat message and the views of its row, then on click asks ChattingAdapter to
 * translate it, using the blurred-text routine or the official-message routine according to kind.
 * Both routines get the same seven captured values plus the clicked view, in the same order, so
 * only the cast of the message differs between branches. All fields are final and set once in the
 * constructor.
 */
package app.chat.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cb.buzzimkit.adapter.ChattingAdapter;
import com.cb.rtm.im.entity.custom.BlurTextMessage;
import com.cb.rtm.im.entity.custom.OfficialMessage;

import chat.ChatMessage;
import chat.MessageContent;

public final class ChatTextClickListener implements View.OnClickListener {


    public final MessageContent message;

    public final ChattingAdapter adapter;

    public final ChatMessage item;

    /**
     * kind picks the branch, and position is the item's row at construction time, passed through
     * unchanged.
     */
    public final int kind, position;

    public final ImageView imageView;

    /**
     * The row views are handed to the translate routine as they are; this listener never reads
     * them itself.
     */
    public final View contentView;

    public final TextView textView;

    public ChatTextClickListener(

            MessageContent message,
            ChattingAdapter adapter,
            ChatMessage item,
            int position,
            ImageView imageView,
            View contentView,
            TextView textView,
            int kind
    ) {

        this.kind = kind;
        this.message = message;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.imageView = imageView;
        this.contentView = contentView;
        this.textView = textView;

    }

    @Override
    public final void onClick(View v) {

        switch (this.kind) {
            // kind 0 needs a BlurTextMessage, and any other value needs an OfficialMessage; a
            // mismatch throws ClassCastException when the view is clicked.
            case 0:
                ChattingAdapter.translateBlurText(
                        (BlurTextMessage) this.message,
                        adapter,
                        this.item,
                        this.position,
                        this.imageView,
                        this.contentView,
                        this.textView,
                        v
                );
                break;
            default:
                ChattingAdapter.translateOfficialMessage(
                        (OfficialMessage) this.message,
                        adapter,
                        this.item,
                        this.position,
                        this.imageView,
                        this.contentView,
                        this.textView,
                        v
                );
                break;
        }

    }

}

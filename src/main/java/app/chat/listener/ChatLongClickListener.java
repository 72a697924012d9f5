/*
 * Handles a long press by passing the stored text view, the adapter and the pressed view to a
 * ChattingAdapter static handler chosen by kind. The handler's result is returned unchanged, so
 * the handler decides whether the long click is consumed.
 */
package app.chat.listener;

import android.view.View;
import android.widget.TextView;

import com.cb.buzzimkit.adapter.ChattingAdapter;

public final class ChatLongClickListener implements View.OnLongClickListener {

    public final int kind;

    public final TextView view;

    public final ChattingAdapter adapter;



    public ChatLongClickListener(TextView view,  ChattingAdapter adapter, int kind) {

        this.kind = kind;
        this.view = view;
        this.adapter = adapter;

    }


    @Override
    public final boolean onLongClick(View v) {

        boolean handled;

        switch(this.kind) {
            // kind 0 goes to the blurred-text handler, and any other value falls to the
            // official-text handler.
            case 0:
                handled = ChattingAdapter.onBlurTextLongClick(this.view, adapter, v);
                break;
            default:
                handled = ChattingAdapter.onOfficialTextLongClick(this.view, adapter, v);
                break;
        }

        return handled;

    }



}

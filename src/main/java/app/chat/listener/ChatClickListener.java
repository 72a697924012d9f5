/*
 * Routes a click to one of two ChattingAdapter static handlers, chosen by kind and given the
 * stored adapter plus the clicked view.
 */
package app.chat.listener;

import android.view.View;

import com.cb.buzzimkit.adapter.ChattingAdapter;

public final class ChatClickListener implements View.OnClickListener {

    public final int kind;

    public final ChattingAdapter adapter;


    public ChatClickListener(ChattingAdapter adapter, int kind) {

        this.kind = kind;
        this.adapter = adapter;

    }


    @Override
    public final void onClick(View v) {

        switch (kind) {
            // kind 0 reports an intimacy click, and every other value goes to the video-call
            // handler.
            case 0:
                ChattingAdapter.notifyIntimacyClicked(adapter, v);
                break;
            default:
                ChattingAdapter.onCallVideoClick(adapter, v);
                break;
        }
    }


}

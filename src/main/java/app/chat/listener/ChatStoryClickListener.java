/*
 * Records which story script options were offered at a list position and, on click, passes the
 * adapter, position, options, script, message item and clicked view to
 * ChattingAdapter.answerScriptOption. All values are fixed at construction.
 */
package app.chat.listener;

import android.view.View;

import com.cb.buzzimkit.adapter.ChattingAdapter;
import com.net.httpworker.entity.StoryScript;

import chat.ChatMessage;

public final class ChatStoryClickListener implements View.OnClickListener {

    public final ChattingAdapter adapter;

    /**
     * This is the row position at bind time; it is not refreshed if items move later.
     */
    public final int position;

    public final StoryScript.Options options;

    public final StoryScript story;

    public final ChatMessage item;


    public ChatStoryClickListener(

            ChattingAdapter adapter,
            int position,
            StoryScript.Options options,
           StoryScript story,
            ChatMessage item) {

        this.adapter = adapter;
        this.position = position;
        this.options = options;
        this.story = story;
        this.item = item;

    }

    @Override
    public final void onClick(View v) {
        ChattingAdapter.answerScriptOption(this.adapter, this.position, this.options, this.story, this.item, v);
    }

}

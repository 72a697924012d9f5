/*
 * A load-more footer that inflates a layout and shows a text message for each loading phase. While
 * the noMoreData flag is set, the footer keeps noMoreText on screen: onStateChanged and onFinish
 * leave the text alone. setNoMoreData is the only way to set or clear the flag. When the flag is
 * cleared, the text goes back to idleText.
 */
package com.library.common.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.library.common.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends SimpleComponent implements RefreshFooter {
    public String initialText = "Loading…";
    public String idleText = "Loading…";
    public String loadingText = "Loading…";
    public String successText = "Loading…";
    public String failureText = "Loading…";
    public String noMoreText = "No more";
    public TextView textView;
    public boolean noMoreData = false;
    public ClassicsFooter(Context context) {
        this(context, null);
    }
    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, R.layout.footer_load_layout, this);
        textView = findViewById(R.id.tv_loading);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        // The layout editor preview shows idleText; at runtime the footer starts with initialText.
        textView.setText(isInEditMode() ? idleText : initialText);
    }
    @Override
    public final boolean setNoMoreData(boolean noMoreData) {
        // The text changes only when the flag actually flips, so repeated calls do not overwrite a
        // result message. The method returns true either way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                textView.setText(noMoreText);
            } else {
                textView.setText(idleText);
            }
        }
        return true;
    }
    @Override
    public final int onFinish(RefreshLayout layout, boolean success) {
        super.onFinish(layout, success);
        if (!this.noMoreData) {
            textView.setText(success ? successText : failureText);
            // Returns 100 so the success or failure text stays up briefly before the layout
            // finishes. When there is no more data it returns 0, and noMoreText stays unchanged.
            return 100;
        } else {
            return 0;
        }
    }
    @Override
    public final void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (!noMoreData) {
            // switch on the ordinal of the new RefreshState
            switch (newState.ordinal()) {
                // These cases depend on the declaration order of RefreshState. The listed ordinals
                // show idleText, ordinal 11 shows loadingText, and any other state leaves the
                // current text as it is.
                case 0:
                case 2:
                case 6:
                case 10:
                case 12:
                    textView.setText(idleText);
                    break;
                case 11:
                    textView.setText(loadingText);
                    break;
            }
        }
    }
    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Colors are forwarded only when mSpinnerStyle is FixedBehind; otherwise they are ignored.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
}

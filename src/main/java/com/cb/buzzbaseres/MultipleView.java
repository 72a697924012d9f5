/*
 * Inflates a status panel with an image, a notice text and a refresh button into itself from every
 * constructor, and forwards refresh taps to an optional listener. Callers change the image, notice
 * and refresh visibility through the setters.
 */
package com.cb.buzzbaseres;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MultipleView extends RelativeLayout {

    public RefreshListener listener;

    public TextView refreshText;

    public ImageView imageView;

    public TextView noticeText;

    public MultipleView(Context context) {
        super(context);
        initView(context);
    }

    public MultipleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MultipleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.multi_view_layout, this, true);
        refreshText = findViewById(R.id.tv_refresh);
        // The listener is read at click time, so it may be set after construction; with none set,
        // the tap does nothing.
        refreshText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRefresh2();
                }
            }
        });
        imageView = findViewById(R.id.image);
        noticeText=findViewById(R.id.noticeText);
    }

    public final void setRefreshVisible(boolean visible) {
        if (visible) {
            refreshText.setVisibility(VISIBLE);
        } else {
            // GONE also removes the button from the layout, unlike INVISIBLE.
            refreshText.setVisibility(GONE);
        }
    }

    public void setImageViewResource(int imgId) {
        if (imageView != null) {
            // Sets the background, not the image source, so the drawable stretches to the view
            // bounds.
            imageView.setBackgroundResource(imgId);
        }
    }

    public void setNoticeText(String text) {
        if (noticeText != null) {
            noticeText.setText(text);
        }
    }

    public void setNoticeText(int text) {
        if (noticeText != null) {
            // The int overload treats the value as a string resource id, not as a number to print.
            noticeText.setText(text);
        }
    }

    public interface RefreshListener {
        void onRefresh2();
    }

    //getter

    public RefreshListener getListener() {
        return listener;
    }

    //setter
    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }
}

package com.ui.view.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import marqueeview.ItemViewProvider;

/**
 * Shows the rows of an ItemViewProvider one at a time, each sliding up out of view for the next
 * every three seconds.
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /** Replaces the rows with those of provider (none when it is null). */
    public void setAdapter(ItemViewProvider provider) {
        stopFlipping();
        removeAllViews();
        if (provider == null) return;
        for (int i = 0; i < provider.getCount(); i++) {
            addView(provider.createView(getContext(), i, this));
        }
    }

    /** Starts turning the rows; a single row just stays. */
    public void startScroll() {
        if (getChildCount() > 1) startFlipping();
    }
}

package com.ui.view.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Area of the call screen that holds the gift views shown during a call.
 */
public class GiftLayout extends FrameLayout {

    public GiftLayout(Context context) {
        super(context);
    }

    public GiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A centered horizontal row of dot views. dotWidth and dotSpacing start at 15 and 4 and are passed
 * through l_2.k in the constructor. setSelectedPage gives the dot at the chosen position the
 * presence_online drawable and gives every other dot presence_invisible.
 */
package com.ui.view.recyclepager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.appevents.l_2;

import java.util.ArrayList;

public class PageIndicatorView extends LinearLayout {
    public Context context;
    public int dotWidth = 15;
    public int dotSpacing = 4;
    /**
     * Starts null and this class never fills it, so it must be assigned before setSelectedPage is
     * called, or that call throws NullPointerException.
     */
    public ArrayList<View> dots = null;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);

        dotWidth = l_2.k(context, dotWidth);
        dotSpacing = l_2.k(context, dotSpacing);
    }

    public void setSelectedPage(int position) {
        // A position outside the list marks no dot as selected.
        for (int i = 0; i < dots.size(); i++) {
            if (i == position) {
                dots.get(i).setBackgroundResource(android.R.drawable.presence_online);
            } else {
                dots.get(i).setBackgroundResource(android.R.drawable.presence_invisible);
            }
        }
    }
}

package com.ui.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that grows and takes selectTypeface when its page is selected, and goes back to normal
 * size and normalTypeface otherwise.
 */
public class ScaleTitleView extends SimplePagerTitleView {
    public Typeface selectTypeface = Typeface.DEFAULT_BOLD;
    public Typeface normalTypeface = Typeface.DEFAULT;
    public float selectScale = 1.2f;

    public ScaleTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(selectTypeface);
        setScaleX(selectScale);
        setScaleY(selectScale);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(normalTypeface);
        setScaleX(1f);
        setScaleY(1f);
    }
}

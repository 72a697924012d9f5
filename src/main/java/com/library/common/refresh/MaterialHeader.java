/*
 * SmartRefreshLayout calls onMoving as the pull changes, onStartAnimator when refreshing starts
 * and onFinish when it ends. The header turns those calls into the position of circleView and the
 * state of its CircularProgressDrawable.
 */
package com.library.common.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.facebook.appevents.l_2;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Material pull-to-refresh header: a round CircleImageView with a circular progress arrow that
 * slides down over the content while pulling and spins while refreshing.
 */
public class MaterialHeader extends SimpleComponent implements RefreshHeader {
    public final CircleImageView circleView;
    public final CircularProgressDrawable progress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // FixedFront puts the header in front of the content.
        mSpinnerStyle = SpinnerStyle.FixedFront;
        setMinimumHeight(l_2.k(context, 100));
        progress = new CircularProgressDrawable(context);
        progress.setStyle(CircularProgressDrawable.DEFAULT);
        circleView = new CircleImageView(context);
        circleView.setImageDrawable(progress);
        int size = l_2.k(context, 40);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_HORIZONTAL);
        addView(circleView, params);
        // Starts one circle height above the top, out of sight until a pull moves it down.
        circleView.setTranslationY(-size);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            progress.setArrowEnabled(true);
            // The arc grows with the pull: percent 0.5 gives 0 to 0.4, and from percent 1 on it
            // stays at 0.8.
            progress.setStartEndTrim(0f, Math.min(0.8f, percent * 0.8f));
            progress.setProgressRotation(percent * 0.5f);
        }
        // E.g. a 40 dp circle at density 2 is 80 px: offset 50 gives translation -30, so the
        // circle is partly shown. Past height the offset counts as height, so the circle stops at
        // height minus 80.
        circleView.setTranslationY(Math.min(offset, height) - circleView.getLayoutParams().height);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progress.setArrowEnabled(false);
        progress.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progress.stop();
        return 0;
    }
}

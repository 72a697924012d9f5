/*
 * Supplies a load-more footer for SmartRefreshLayout made of one square indeterminate spinner
 * using loading_anim, centered horizontally with fixed top and bottom margins. All drag, state and
 * color callbacks are empty, and finish clears any view animation on the spinner with no delay.
 * SpinnerStyle.FixedBehind keeps the footer still behind the content while the list is pulled up.
 */
package com.cb.buzzbaseres;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.facebook.appevents.l_2;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class RotatePagerFooter extends RelativeLayout implements RefreshFooter {
    public ProgressBar progressBar;

    public RotatePagerFooter(Context context) {
        this(context, null);
    }

    public RotatePagerFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatePagerFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context);
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.loading_anim);
        progressBar.setIndeterminateDrawable(drawable);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.width = l_2.k(context, 24);
        params.height = l_2.k(context, 24);
        // The vertical offset comes from margins: l_2.k(context, 12) above and l_2.k(context, 76)
        // below. Since no minimum height is set, the footer's content height comes from the
        // spinner plus these margins.
        params.topMargin = l_2.k(context, 12);
        params.bottomMargin = l_2.k(context, 76);
        params.addRule(CENTER_HORIZONTAL);
        addView(progressBar, params);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public final void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public final void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public final void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public final void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public final int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returning 0 asks for no extra delay before the footer closes.
        progressBar.clearAnimation();
        return 0;
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public final boolean setNoMoreData(boolean noMoreData) {
        // Echoes the flag back unchanged; the footer has no separate no-more-data view, only the
        // spinner.
        return noMoreData;
    }
}

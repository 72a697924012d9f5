/*
 * Supplies a pull-to-refresh header for the SmartRefreshLayout library. The header is just a
 * fixed-size indeterminate spinner using the loading_anim drawable, centered and shifted down. It
 * ignores all drag, state and color callbacks, and on finish it clears any view animation on the
 * spinner and asks for no delay. With SpinnerStyle.Translate, the header moves along with the
 * dragged content.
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

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class RotateHeader extends RelativeLayout implements RefreshHeader {
    public ProgressBar progressBar;

    public RotateHeader(Context context) {
        this(context, null);
    }

    public RotateHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The header's minimum height is l_2.k(context, 40), so the layout always measures it at
        // least that tall.
        int height = l_2.k(context, 40);
        setMinimumHeight(height);
        progressBar = new ProgressBar(context);
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.loading_anim);
        progressBar.setIndeterminateDrawable(drawable);
        // The MATCH_PARENT and WRAP_CONTENT sizes are replaced just below by l_2.k(context, 24) on
        // both sides, so the spinner is square.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.width = l_2.k(context, 24);
        params.height = l_2.k(context, 24);
        params.addRule(CENTER_IN_PARENT);
        // Unlike the footer, this offset goes through a translation on the spinner rather than a
        // margin on the spinner.
        int top = l_2.k(context, 12);
        // Translation moves the drawn spinner without changing its measured position, so the
        // header's minimum height is unaffected.
        progressBar.setTranslationY(top);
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
        return SpinnerStyle.Translate;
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
        // Returning 0 tells the refresh layout to close the header with no extra delay after
        // finishing.
        progressBar.clearAnimation();
        return 0;
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        return false;
    }
}

/*
 * A pull-to-refresh header that holds a single Lottie animation, centered at a fixed size.
 * onStartAnimator starts the animation, which loops endlessly, and onFinish cancels it. Those are
 * the only two callbacks that act; the drag, move, release and state callbacks are empty.
 * setLottieAnimationFile chooses which animation plays, so it should be called before a refresh
 * starts.
 */
package com.library.common.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.appevents.l_2;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class LottieLoadingHeader extends RelativeLayout implements RefreshHeader {
    public LottieAnimationView animationView;
    public LottieLoadingHeader(Context context) {
        this(context, null);
    }
    public LottieLoadingHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public LottieLoadingHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight(l_2.k(context, 40));
        animationView = new LottieAnimationView(context);
        // -1 makes the animation loop until cancelAnimation is called in onFinish.
        animationView.setRepeatCount(-1);
        // The match-parent and wrap-content sizes given here are overwritten just below with a
        // fixed square size. The rule then centers the animation within the header.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.width = l_2.k(context, 45);
        params.height = l_2.k(context, 45);
        params.addRule(CENTER_IN_PARENT);
        setTop(l_2.k(context, 12));
        addView(animationView,params);
    }
    @Override
    public final void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) { }
    @Override
    public final void onHorizontalDrag(float percent, int offset, int height) {}
    @Override
    public final void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        animationView.playAnimation();
    }
    @Override
    public final void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {}
    @Override
    public final int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Stops the endless loop started in onStartAnimator.
        animationView.cancelAnimation();
        // Returning 0 asks the layout for no extra delay after the animation is cancelled.
        return 0;
    }
    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int headerWidth, int extendWidth) { }
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the header moves together with the content as it is pulled down.
        return SpinnerStyle.Translate;
    }
    @Override
    public void setPrimaryColors(int... colors) { }
    @NonNull
    @Override
    public View getView() {
        return this;
    }
    @Override
    public final boolean isSupportHorizontalDrag() {
        // Because this returns false, horizontal drags are never reported, which fits the empty
        // onHorizontalDrag.
        return false;
    }
    public void setLottieAnimationFile(String animaFile){
        // Lottie reads the named file from the app's assets.
        animationView.setAnimation(animaFile);
    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}

package com.library.common.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.appevents.l_2;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import ka.d_2;
import ka.e;
import ka.f_2;

import la.b_2;

public class LottieLoadingHeader extends RelativeLayout implements d_2 {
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
        // -1 makes the animation loop until cancelAnimation is called in e.
        animationView.setRepeatCount(-1);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // These override the MATCH_PARENT and WRAP_CONTENT given to the constructor, so the view
        // is a fixed 45 by 45 square.
        params.width = l_2.k(context, 45);
        params.height = l_2.k(context, 45);
        params.addRule(CENTER_IN_PARENT);
        setTop(l_2.k(context, 12));
        addView(animationView,params);
    }
    @Override
    public final void b(@NonNull e kernel, int height, int maxDragHeight) { }
    @Override
    public final void m(float percent, int offset, int height) {}
    @Override
    public final void h(@NonNull f_2 refreshLayout, int height, int maxDragHeight) {
        // Plays whatever was set through setLottieAnimationFile; nothing is shown if no file was
        // set first.
        animationView.playAnimation();
    }
    @Override
    public final void d(@NonNull f_2 layout, int height, int maxDragHeight) {}
    @Override
    public final int e(@NonNull f_2 refreshLayout, boolean success) {
        // Stops the endless loop started in h.
        animationView.cancelAnimation();
        return 0;
    }
    @Override
    public final void q(boolean isDragging, float percent, int offset, int headerWidth, int extendWidth) { }
    @NonNull
    @Override
    public b_2 getSpinnerStyle() {
        return b_2.d;
    }
    @Override
    public void setPrimaryColors(int... colors) { }
    @NonNull
    @Override
    public View getView() {
        return this;
    }
    @Override
    public final boolean n() {
        // Always false for this header.
        return false;
    }
    public void setLottieAnimationFile(String animaFile){
        // The argument is the name of an asset file.
        animationView.setAnimation(animaFile);
    }

    @Override
    public final void f(@NonNull f_2 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}

// Stand-in for Facebook Shimmer's ShimmerFrameLayout (com.facebook.shimmer:shimmer:0.5.0, served but not yet in the
// pom): a plain FrameLayout that keeps whether its shimmer runs. Drop this file once the pom has the library.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private boolean started;

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmer() {
        started = true;
    }

    public void stopShimmer() {
        started = false;
    }

    public boolean isShimmerStarted() {
        return started;
    }
}

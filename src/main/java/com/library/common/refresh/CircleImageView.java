/*
 * A round image view. The single-argument constructor gives the view an oval ShapeDrawable
 * background with a light fill, an elevation of 4 density units and a shadow radius scaled by
 * screen density. setBackgroundColor changes that oval's paint rather than replacing the
 * background. The three-argument constructor only stores the shadow radius it is given.
 */
package com.library.common.refresh;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class CircleImageView extends ImageView {
    public int shadowRadius;
    public CircleImageView(Context context) {
        super(context);
        final float density = getResources().getDisplayMetrics().density;
        // Scaled by density and truncated: at density 2.0, 3.5 × 2.0 gives 7 px.
        shadowRadius = (int) (3.5f * density);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        setElevation(density * 4);
        circle.getPaint().setColor(0xFFFAFAFA);
        setBackground(circle);
    }
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Without an oval background the call does nothing, because super is never called.
        if (getBackground() instanceof ShapeDrawable) {
            final Paint paint = ((ShapeDrawable) getBackground()).getPaint();
                paint.setColor(color);
        }
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    public CircleImageView(Context context, @Nullable AttributeSet attrs, int shadowRadius) {
        super(context, attrs);
        this.shadowRadius = shadowRadius;
    }
}

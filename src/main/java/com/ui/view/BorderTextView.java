/*
 * Draws a pill-shaped outline over the normal TextView output, recomputing its bounds and colour
 * on every draw.
 */
package com.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with a thin rounded border drawn in its own text colour (price and discount tags).
 */
public class BorderTextView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width equals the display density, that is one dp: 3 pixels on a density-3 screen.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2;
        // The rect is inset by half the stroke so the line, centred on the rect edge, stays inside
        // the view; with a 3 px stroke the rect runs from 1.5 to width minus 1.5.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(getCurrentTextColor());
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}

/*
 * A horizontal RadioGroup of indicator buttons whose size, margin, colors and shape come from
 * styled attributes or fall back to defaults. createDrawable builds the look for the normal or
 * selected state: a circular bitmap, or a plain colored rectangle. setSelectPosition checks a
 * child by index. The public listener field holds a SelectListener that CheckedChangeListener
 * reads when the checked button changes.
 */
package com.ui.view.gridpager.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.facebook.appevents.k_2;
import com.ui.view.R;

public class AndSelectCircleView extends RadioGroup {
    /**
     * Child width, height and margin are in pixels; each default comes from k_2.i with 8f.
     */
    public int childWidth = 0;
    public int childHeight = 0;
    public int childMargin = 0;
    public int normalColor = Color.GRAY;
    public int selectColor = Color.RED;
    public Drawable normalDrawable = null;
    public Drawable selectDrawable = null;
    public boolean isCircle = true;

    public AndSelectCircleView(Context context) {
        super(context);
        setOrientation(RadioGroup.HORIZONTAL);
        // Unlike the attribute constructor, this one leaves gravity at the RadioGroup default.
        childHeight = k_2.i(getContext(), 8f);
        childWidth = k_2.i(getContext(), 8f);
        childMargin = k_2.i(getContext(), 8f);
    }

    public AndSelectCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(RadioGroup.HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The TypedArray is recycled once every attribute has been read, so all reads must stay
        // before that call.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AndSelectCircleView);

        // Each dimension falls back to k_2.i(context, 8f) when the attribute is absent from the
        // layout.
        childWidth = attributes.getDimensionPixelSize(R.styleable.AndSelectCircleView_child_width, k_2.i(context, 8f));
        childHeight = attributes.getDimensionPixelSize(R.styleable.AndSelectCircleView_child_height, k_2.i(context, 8f));
        childMargin = attributes.getDimensionPixelSize(R.styleable.AndSelectCircleView_child_margin, k_2.i(context, 8f));
        isCircle = attributes.getBoolean(R.styleable.AndSelectCircleView_is_circle, true);

        normalColor = attributes.getColor(R.styleable.AndSelectCircleView_normal_color, Color.GRAY);
        selectColor = attributes.getColor(R.styleable.AndSelectCircleView_select_color, Color.RED);

        attributes.recycle();
    }

    public final Drawable createDrawable(boolean isNormal) {
        Drawable drawable = null;
        if (isCircle) {
            // The circle's diameter is the smaller side, so a 10x6 child gives a 6x6 bitmap and
            // stays round rather than oval.
            final int size = Math.min(childHeight, childWidth);
            Resources res = getResources();
            // RGB_565 stores no alpha, so any transparency in the colors is lost; the round shape
            // comes from setCircular, not from the bitmap.
            Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            android.graphics.Canvas canvas = new Canvas(bmp);
            canvas.drawColor(isNormal ? normalColor : selectColor);
            RoundedBitmapDrawable roundBitmapDrawable = RoundedBitmapDrawableFactory.create(res, bmp);
            roundBitmapDrawable.setCircular(true);
            drawable = roundBitmapDrawable;
        } else {
            drawable = new ColorDrawable(isNormal ? normalColor : selectColor);
            // ColorDrawable has no intrinsic size, so bounds are set to the child size here.
            drawable.setBounds(0,0,childWidth,childHeight);
        }
        return drawable;
    }

    public interface SelectListener {
    }

    public SelectListener listener;


    public void setSelectPosition(int index) {
        // Out-of-range indices are ignored; every child must be a RadioButton or the cast throws,
        // and checking it fires the group's OnCheckedChangeListener.
        if (index < getChildCount() && index >= 0) {
            RadioButton radioButton = (RadioButton) getChildAt(index);
            radioButton.setChecked(true);
        }
    }


}

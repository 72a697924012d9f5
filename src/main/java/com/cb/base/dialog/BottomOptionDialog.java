/*
 * Builds a bottom sheet of options when the view is created. Each entry in the string array from
 * the bundle becomes one full-width, fixed-height text row, with thin dividers between rows,
 * followed by a thicker divider and a cancel row. Tapping an option reports its index to the
 * listener set through setClick, while tapping cancel only dismisses. All rows and dividers share
 * one width, which is read once from the display and cached.
 */
package com.cb.base.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.appevents.l_2;
import com.library.common.R;

public class BottomOptionDialog extends BaseBottomDialog {
    /**
     * Must be set by parseBundle before initView runs, since addView iterates over it.
     */
    private String[] options;

    /**
     * A value of 0 means the width has not been read yet; getWidth fills it on first use.
     */
    private int width = 0;

    private ItemClickListener click;

    @Override
    public void parseBundle(@Nullable Bundle savedInstanceState) {
        //获取传递过来的参数
        options = savedInstanceState.getStringArray("options");
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_bottom_options, container, false);
    }

    @Override
    public void initView(@NonNull View v) {
        LinearLayout linearLayout = v.findViewById(R.id.linear_layout);
        addView(linearLayout);
    }

    @Override
    public void initData() {
    }

    /**
     * 添加自定义行
     */
    private void addView(ViewGroup viewGroup) {
        // Example with {"A","B"}: the container gets A, a 0.5 divider, B, a 6.0 divider, then
        // cancel, five children in all. An empty array adds only the cancel row.
        for (int i = 0; i < options.length; i++) {
            TextView itemText = generateTextView(i, options[i]);
            viewGroup.addView(itemText);
            View view = null;
            // The last option gets the 6.0 divider so the cancel row stands apart from the list.
            if (i == options.length - 1) {
                view = generateLine(6.0f);
            } else {
                view = generateLine(0.5f);
            }
            viewGroup.addView(view);
        }
        TextView cancelText = generateCancelTextView();
        viewGroup.addView(cancelText);
    }

    private TextView generateCancelTextView() {
        TextView textView = new TextView(getContext());
        int width = getWidth();
        int height = l_2.k(getContext(), 60);
        textView.setGravity(Gravity.CENTER);
        textView.setWidth(width);
        textView.setHeight(height);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(R.string.cancel);
        textView.setOnClickListener(v -> dismissDialog());
        return textView;
    }

    private TextView generateTextView(final int position, String text) {
        TextView textView = new TextView(getContext());
        int width = getWidth();
        int height = l_2.k(getContext(), 60);
        textView.setGravity(Gravity.CENTER);
        textView.setWidth(width);
        textView.setHeight(height);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(text);
        // position is the option's index in options. The listener is looked up at click time, so
        // setClick may be called after the views are built.
        textView.setOnClickListener(v -> {
            if (click != null) {
                click.onItemClick(v, position);
            }
        });
        return textView;
    }

    private View generateLine(float height) {
        int width = getWidth();
        int lineWidth = width;
        int lineHeight = l_2.k(getContext(), height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(lineWidth, lineHeight);
        View view = new View(getContext());
        view.setLayoutParams(params);
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        return view;
    }

    private int getWidth() {
        // Requires the dialog window to exist, which holds when this is called from initView.
        if (width == 0) {
            width = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        }
        return width;
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setClick(ItemClickListener click) {
        this.click = click;
    }
}

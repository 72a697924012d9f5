/*
 * Shows a date picker in a dialog that is centred and as wide as the display, then hands the
 * chosen year, month and day to a listener. The constructor grabs the default display so onCreate
 * can size the window. onCreate styles the picker and wires two buttons: confirm closes the dialog
 * and, only when dateListener is set, reads the three picker values and calls onSelect; the cancel
 * icon just closes it.
 */
package com.cb.buzzugcui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.facebook.appevents.l_2;
import com.ycuwq.datepicker.date.DatePicker;

public final class BirthdayDialog extends Dialog {
    /**
     * Captured once from the constructor's context; onCreate reads only its width.
     */
    public final Display display;
    /**
     * Public and nullable; assign it before confirm is tapped, otherwise confirm only closes the
     * dialog.
     */
    public DateSelectListener dateListener;

    public BirthdayDialog(@NonNull Context context) {
        super(context, R.style.BottomDialogAnimStyle);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_birthday_layout);
        /**
         * 设置可见条目数量
         */
        DatePicker datePicker = findViewById(R.id.datePicker1);
        // A half-visible count of 1 means one item on each side of the selected one, so each
        // column shows three rows.
        datePicker.setHalfVisibleItemCount(1);
        datePicker.setBackgroundColor(Color.TRANSPARENT);
        // 0x0000 is a colour int with zero alpha, so both the curtain border and the curtain below
        // draw fully transparent.
        datePicker.setCurtainBorderColor(0x0000);
        datePicker.setCurtainColor(0x0000);
        //点选的文字颜色
        datePicker.setSelectedItemTextColor(ContextCompat.getColor(getContext(), R.color.black1));//点
        datePicker.setTextColor(ContextCompat.getColor(getContext(), R.color.black4));//非点
        datePicker.setItemHeightSpace(l_2.k(getContext(), 20f));
        datePicker.setBackgroundColor(Color.TRANSPARENT);
        /*
          设置确定按钮点击监听
         */
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so onSelect runs while it is already closing and
                // should not rely on it being shown.
                dismiss();
                if (dateListener != null) {
                    int year = datePicker.getYear();
                    int month = datePicker.getMonth();
                    int day = datePicker.getDay();
                    dateListener.onSelect(year, month, day);
                }
            }
        });
        /*
          设置取消按钮点击监听
         */
        ImageView iv_cancel = findViewById(R.id.iv_cancel);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        /**
         * 设置dialog的显示位置
         */
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = display.getWidth(); //设置窗口宽度为充满全屏
        lp.gravity = Gravity.CENTER;//居中
        // The changed width and gravity only take effect once the attributes are written back
        // here.
        window.setAttributes(lp);
    }

    public interface DateSelectListener {
        void onSelect(int year, int month, int day);
    }
}

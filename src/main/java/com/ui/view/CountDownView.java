/*
 * Shows a countdown as hour, colon, minute, colon and second text views in a centered horizontal
 * row. The inner Ticker, a one-second CountDownTimer, rewrites the three digit views from
 * TimeFormatter.splitTime when it is constructed and on every tick. When a tick listener is set,
 * the Ticker casts it to NewPackTickListener and saves the remaining time through UserManager
 * under the listener's sign. On finish it shows 00:00:00, hides the fragment's countdown view and
 * saves zero. Detaching from the window clears the listener, forces a finish and cancels the
 * timer, in that order.
 */
package com.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cb.buzzhomeui.fragment.NewPackTickListener;

import user.UserManager;

import time.TimeFormatter;

public class CountDownView extends LinearLayout {


    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;
    public TextView colonView1;
    public TextView colonView2;
    public Ticker timer;//倒计时时间
    public OnTickListener tickListener;

    public CountDownView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The five children share one LayoutParams instance with center gravity. The colon views get
     * no text here, so they stay empty until a Ticker is constructed.
     */
    public final void initViews(Context context) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setGravity(Gravity.CENTER);
        hourView = new TextView(context);
        colonView1 = new TextView(context);
        minuteView = new TextView(context);
        colonView2 = new TextView(context);
        secondView = new TextView(context);
        hourView.setGravity(Gravity.CENTER);
        minuteView.setGravity(Gravity.CENTER);
        secondView.setGravity(Gravity.CENTER);
        addView(hourView, layoutParams);
        addView(colonView1, layoutParams);
        addView(minuteView, layoutParams);
        addView(colonView2, layoutParams);
        addView(secondView, layoutParams);
    }

    public void setOnTickListener(OnTickListener onTickListener) {
        this.tickListener = onTickListener;
    }

    /**
     * Only acts on the Ticker stored in timer; nulling the field afterwards makes repeat calls do
     * nothing.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The listener is cleared before onFinish runs, so this forced finish only resets the
        // digits to 00. It neither hides the fragment's view nor saves zero, so the saved time
        // keeps the last value written by onTick.
        setOnTickListener(null);
        if (timer != null) {
            timer.onFinish();
        }
        cancelTimer();
    }

    /**
     * Only the three digit views get the background; the colon views keep theirs.
     */
    public void setTextBg(int resId) {
        if (hourView != null) {
            hourView.setBackgroundResource(resId);
            minuteView.setBackgroundResource(resId);
            secondView.setBackgroundResource(resId);
        }
    }

    public void setTextColonColor(int color) {
        if (colonView1 != null) {
            colonView1.setTextColor(color);
            colonView2.setTextColor(color);
        }
    }

    public void setTextSize(float size) {
        if (hourView != null) {
            hourView.setTextSize(size);
            minuteView.setTextSize(size);
            secondView.setTextSize(size);
        }
    }

    public void setTextColonSize(float size) {
        if (colonView1 != null) {
            colonView1.setTextSize(size);
            colonView2.setTextSize(size);
        }
    }

    public void setTextColor(int color) {
        if (hourView != null) {
            hourView.setTextColor(color);
            minuteView.setTextColor(color);
            secondView.setTextColor(color);
        }
    }

    /**
     * 内部定时器
     */
    public final class Ticker extends CountDownTimer {

        /**
         * Constructing a Ticker only paints the starting time and the separators. Ticks arrive
         * once per second, from the 1000 ms CountDownTimer interval, and only after start() is
         * called on it.
         */
        public Ticker(long millisInFuture) {
            super(millisInFuture, 1000);
            if (hourView != null) {

                // Indexes 0, 1 and 2 of the returned array fill the hour, minute and second views.
                String[] splitFestival = TimeFormatter.splitTime(millisInFuture);
                hourView.setText(splitFestival[0]);
                minuteView.setText(splitFestival[1]);
                secondView.setText(splitFestival[2]);

                //时间分割符号
                colonView1.setText(":");
                colonView2.setText(":");
            }
        }

        @Override
        public final void onFinish() {
            if (hourView != null) {
                hourView.setText("00");
                minuteView.setText("00");
                secondView.setText("00");
            }
            if (tickListener != null) {
                // tickListener must be a NewPackTickListener. Any other implementation makes this cast
                // throw ClassCastException.
                NewPackTickListener listener = (NewPackTickListener) tickListener;
                listener.fragment.viewBinding.countDownView.setVisibility(View.INVISIBLE);
                // Overwrites the stored time for the listener's sign with zero.
                UserManager.getInstance().saveCountDownTime(0L, listener.sign);
            }
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (hourView != null) {
                String[] splitFestival = TimeFormatter.splitTime(millisUntilFinished);
                hourView.setText(splitFestival[0]);
                minuteView.setText(splitFestival[1]);
                secondView.setText(splitFestival[2]);
            }
            if (tickListener != null) {
                NewPackTickListener listener = (NewPackTickListener) tickListener;
                // less than one second left counts as finished
                long remaining = millisUntilFinished < 1000L ? 0L : millisUntilFinished;
                // Example: with 850 ms left, 0 is saved; with 1500 ms left, 1500 is saved.
                UserManager.getInstance().saveCountDownTime(remaining, listener.sign);
            }
        }
    }

    /**
     * Has no methods. The tick code only checks it for null and casts it to NewPackTickListener.
     */
    public interface OnTickListener {
    }
}

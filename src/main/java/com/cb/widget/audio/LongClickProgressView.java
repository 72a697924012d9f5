/*
 * Draws a round press button with an optional progress ring and drives a press-to-record gesture
 * against the shared IdealRecorderSession. The constructor reads the centre drawable, sets up
 * paints and rectangles, binds the shared session to this view with SilentAudioCallback as its
 * audio config, and creates the press and decay tasks. onTouchEvent posts those tasks on the
 * main-thread handler and moves state between 1, 2 and 3. MSG_AUDIO_PREPARED marks the press
 * active and starts progressRunnable, which adds 0.1 to elapsed every 100 ms and posts MSG_TIME.
 * On release, ready, elapsed and state decide between discarding and releasing the recording.
 */
package com.cb.widget.audio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.action.Logger;

import com.cb.audio.R;
import com.facebook.appevents.l_2;

import executor.ExecutorFactory;

public class LongClickProgressView extends View implements IdealRecorderSession.RecorderListener {
    public float viewWidth;   //View实际的宽度（px）
    public float viewHeight;  //View实际的高度（px）

    public Paint ringPaint;    //画笔
    public Paint centerPaint;
    public Context context;
    public int ringColor;

    public int centerColor;  //颜色
    public int centerImageRes; //资源
    public Bitmap centerBitmap;
    /**
     * 0 means unset; onSizeChanged then derives a default from the view size.
     */
    public float ringWidth = 0;  //环的宽度
    /**
     * Percentage of the ring to sweep; onDraw maps 0..100 to 0..360 degrees.
     */
    public float progress = 0; //进度
    public RectF bounds;
    public RectF centerRect;
    public RectF ringRect;

    public int maxProgress = 60;
    public float startAngle = 180;   //开始角度
    public LongClickStateListener stateListener;
    /**
     * Touch state, changed through setState: 1 idle, 2 pressing inside the view, 3 pressing in the
     * cancel zone.
     */
    public int state = 1;
    /**
     * Checked on release: unless it is true, the recorder is not touched and the view simply
     * resets.
     */
    public boolean ready = false;
    /**
     * Volatile because progressRunnable reads it on an executor thread while touches and the
     * handler write it on the main thread.
     */
    public volatile boolean pressing = false;
    /**
     * Seconds counted in steps of 0.1 by progressRunnable, reset on every release.
     */
    public volatile float elapsed = 0;
    public IdealRecorderSession recorder;
    public final SilentAudioCallback callback = new SilentAudioCallback();
    public ProgressStartTask pressRunnable;
    public ProgressDecayTask cancelRunnable;
    /**
     * Gesture callbacks: onReset, onPressed and onCancelPending follow state changes, onProgress
     * follows each tick, and onFinish follows a kept recording.
     */
    public interface LongClickStateListener {
        void onPrepare();
        void onReset();
        void onProgress();
        void onPressed();
        void onCancelPending();
        void onCancel();
        void onFinish();
        void onStart();
    }

    /**
     * Returns early on an unchanged state, so callbacks fire only on transitions. Entering state 2
     * reports onPressed only if pressing is already true; the MSG_AUDIO_PREPARED handler covers
     * the other order, so onPressed comes from whichever of the two happens second.
     */
    public final void setState(int i) {
        if (state == i) {
            return;
        }
        state = i;
        switch (i) {
            case 1:
                if (stateListener != null) {
                    stateListener.onReset();
                }
                break;
            case 2:
                if (pressing) {
                    if (stateListener != null) {
                        stateListener.onPressed();
                    }
                }
                break;
            case 3:
                if (stateListener != null) {
                    stateListener.onCancelPending();
                }
                break;
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED: // 长按后需要录音的回调处理
                    // Gives a haptic tick when the press becomes active, even if haptics are
                    // turned off in the system settings.
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    pressing = true;
                    if (state == 2 && stateListener != null) {
                        stateListener.onPressed();
                    }
                    // 设置计时
                    ExecutorFactory.getExecutor(1).submit(progressRunnable);
                    break;
                case MSG_TIME:
                    if (stateListener != null) {
                        stateListener.onProgress();
                    }
                    break;
            }
        }
    };
    private static final int MSG_AUDIO_PREPARED = 0x110;
    protected static final int MSG_TIME = MSG_AUDIO_PREPARED + 1;

    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Counts ticks, not measured time: each pass sleeps 100 ms, adds 0.1 to elapsed and
            // posts MSG_TIME.
            while (pressing) {
                try {
                    Thread.sleep(100);
                    elapsed += 0.1f;
                    handler.sendEmptyMessage(MSG_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public LongClickProgressView(Context context) {
        this(context, null);
    }

    public LongClickProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongClickProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The centre drawable must be a BitmapDrawable, since the result is cast; the TypedArray
        // is recycled once it has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LongClickProgressView);

        BitmapDrawable drawable = (BitmapDrawable) typedArray.getDrawable(R.styleable.LongClickProgressView_centerDrawable);
        if (drawable != null) {
            centerBitmap = drawable.getBitmap();
        }
        typedArray.recycle();
        // Ring and centre start with the same parsed colour; the setters below change them.
        ringColor = Color.parseColor("#FF3C4A");
        centerColor = Color.parseColor("#FF3C4A");

        //画笔初始化
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Round caps give the progress arc rounded ends.
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setFilterBitmap(true);

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setFilterBitmap(true);

        bounds = new RectF();
        centerRect = new RectF();
        ringRect = new RectF();

        // Double-checked locking creates the shared session only once; each new view then takes
        // over its listener and its audio config.
        if (IdealRecorderSession.instance == null) {
            synchronized (IdealRecorderSession.class) {
                if (IdealRecorderSession.instance == null) {
                    IdealRecorderSession.instance = new IdealRecorderSession();
                }
            }
        }
        recorder = IdealRecorderSession.instance;
        recorder.listener = this;
        recorder.audioConfig = callback;
        pressRunnable = new ProgressStartTask(this);
        cancelRunnable = new ProgressDecayTask(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //中心
        bounds.set(0, 0, viewWidth, viewHeight);
        ringPaint.setStrokeWidth(ringWidth);
        // centerRect always fills the view; ringRect, inset by half the stroke width so the stroke
        // stays inside the bounds, is refreshed only for non-zero progress.
        if (progress == 0) {
            centerRect.set(0, 0, viewWidth, viewHeight);
        } else {
            centerRect.set(0, 0, viewWidth, viewHeight);
            ringRect.set(ringWidth / 2, ringWidth / 2, viewWidth - ringWidth / 2, viewHeight - ringWidth / 2);
        }
        if (centerBitmap != null) {
            //图像绘制制定了一个显示的矩形区，这样可以对图像进行缩放处理
            canvas.drawBitmap(centerBitmap, null, centerRect, centerPaint);
        } else {
            centerPaint.setStyle(Paint.Style.FILL);
            //设置线头属性
            centerPaint.setStrokeCap(Paint.Cap.ROUND);
            //设置画笔的颜色
            centerPaint.setColor(centerColor);
            //绘制圆弧
            canvas.drawArc(centerRect,
                    0,
                    360,
                    true, centerPaint);
        }

        //progress 1.0-100.0

        final float sweepAngle = (progress / 100) * 360;
        // sweepAngle example: progress 25 gives 90 degrees. radius is half the width left after
        // removing two ring widths; with a 300 px view and a 10 px ring it is 140.
        float realViewWidth = viewWidth - ringWidth * 2;
        float centerX = viewWidth / 2;
        float centerY = viewHeight / 2;
        float radius = realViewWidth / 2;
        // For progress in (0, 1] a dot of radius ringWidth/4 is drawn at startAngle on the circle
        // instead of an arc; with the numbers above and startAngle 180, it lands at x = 150 - 140
        // = 10, y = centerY.
        if (progress > 0 && progress <= 1) {
            float progressRadian = (startAngle * 3.1415925f / 180);
            float x = (float) (centerX + radius * Math.cos(progressRadian));
            float y = (float) (centerY + radius * Math.sin(progressRadian));
            PointF startArcPoint = new PointF(x, y);
            canvas.drawCircle(startArcPoint.x, startArcPoint.y, ringWidth / 4, ringPaint);
        } else {
            // At progress 0 this draws an arc of 0 degrees.
            canvas.drawArc(ringRect, startAngle, sweepAngle, false, ringPaint);
        }


    }

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        Log.e("LongClickProgressView", "onKeyLongPress: ");
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        //如果没有设置圆环宽度，就取外径的1/30
        if (ringWidth == 0) {
            // The default ring width is 1/30 of the mean side, so a 300 x 300 view gives 10 px; a
            // non-zero width set earlier through setRingWidth is kept.
            ringWidth = (viewWidth + viewHeight) / 2 / 30;
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {


        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            // DOWN queues the press task and drops any pending decay task, then returns true so
            // the later events of this gesture reach the view.
            case MotionEvent.ACTION_DOWN:
                handler.post(pressRunnable);
                handler.removeCallbacks(cancelRunnable);
                setState(2);
                return true;

            case MotionEvent.ACTION_MOVE:
                // Returning false ends handling here while the press is not active, or while the
                // finger is in the cancel zone.
                if (!pressing) {
                    return false;
                }
                // Cancel zone: x outside 0..width, or y more than 50 px past the top or bottom.
                boolean wantToCancel = (x < 0 || x > getWidth() || y < -50 || y > getHeight() + 50);
                if (wantToCancel) {
                    setState(3);
                    return false;
                }
                setState(2);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Release and cancel both stop the press task and queue the decay task before the
                // outcome is decided.
                handler.removeCallbacks(pressRunnable);
                handler.post(cancelRunnable);
                Log.e("LongClickProgressView", "onTouchEvent: mReady = " + ready);
                // Without ready, the recorder is left untouched and the view resets.
                if (!ready) {
                    pressing = false;
                    setState(1);
                    ready = false;
                    elapsed = 0;

                    return super.onTouchEvent(event);
                }
                // Under 1.0 s (fewer than ten ticks) the recording is discarded; for example, a
                // release at an elapsed of about 0.7 drops it.
                if (!pressing || elapsed < 1.0f) {

                    Logger.getInstance().debug("time too short...");
                    recorder.discard();
                    elapsed = 0;
                    handler.sendEmptyMessageDelayed(MSG_STOP, 1000);

                } else if (state == 2) {
                    // Kept recording: released in state 2 after at least one second, so the
                    // session is released and onFinish is called.
                    recorder.release();
                    if (stateListener != null) {
                        String filePath = recorder.filePath;
                        stateListener.onFinish();
                    }
                } else if (state == 3) {
                    // Released in the cancel zone: the recording is discarded and no callback is
                    // made.
                    recorder.discard();
                }
                pressing = false;
                setState(1);
                ready = false;
                elapsed = 0;
                break;

        }
        // Returning false after MOVE and UP leaves those events unconsumed by this method.
        return false;
    }

    private static final int MSG_STOP = MSG_AUDIO_PREPARED + 2;

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
        invalidate();
    }

    public void setCenterImage(int centerImageRes) {
        this.centerImageRes = centerImageRes;
        // Decodes the resource into centerBitmap, replacing any bitmap that came from the layout
        // attribute.
        centerBitmap = BitmapFactory.decodeResource(context.getResources(), centerImageRes);
        invalidate();
    }

    /**
     * Expects 0..100; values in (0, 1] draw as a dot and larger ones as an arc.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
        ringPaint.setColor(this.ringColor);
        invalidate();
    }

    public void setRingWidth(float ringWidth) {
        // Stores the result of l_2.k rather than the raw argument.
        this.ringWidth = l_2.k(context, ringWidth);
        invalidate();
    }

    /**
     * In degrees; on an Android canvas 0 points right and angles grow clockwise, so the default of
     * 180 starts the ring at the left.
     */
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setOnLongClickStateListener(LongClickStateListener listener) {
        stateListener = listener;
    }

}

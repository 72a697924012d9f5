/*
 * Provides a hold-to-talk strip that records short clips through the shared MediaRecorderHelper
 * and shows progress in a dialog. initView inflates the layout, binds the shared recorder to this
 * view, installs a VoiceRecordStartListener as the long-click handler and wires up a keyboard
 * button. The handler reacts to MSG_AUDIO_PREPARED by building and showing the dialog and starting
 * recordRunnable, which advances duration every 100 ms and posts MSG_TIME so the dialog shows
 * elapsed time. onTouchEvent moves state between 1, 2 and 3. On release it discards or releases
 * the clip depending on cancelled, duration and state.
 */
package com.cb.widget.audio;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.audio.R;

import executor.ExecutorFactory;

import app.audio.LoadingDialogHolder;
import app.audio.VoiceRecordStartListener;

import time.TimeFormatter;

/***
 * 用于录轻量级音频
 */
public class BunchatAudioRecordView extends LinearLayout implements MediaRecorderHelper.RecorderListener {
    /**
     * Touch state, changed through setRecordState: 1 idle, 2 holding inside the view, 3 holding in
     * the cancel zone.
     */
    public int state = 1;
    public MediaRecorderHelper recorder;
    /**
     * Set by the MSG_AUDIO_PREPARED handler and cleared on release; the timer loop runs while it
     * is true.
     */
    public boolean recording = false;
    public float duration = 0.0f;
    public LoadingDialogHolder dialogManager;
    public TextView descView;
    /**
     * Read on release: the clip is processed only when this is true, and it is cleared again after
     * every release.
     */
    public boolean cancelled;
    public ImageView keyboardView;

    public BunchatAudioRecordView(Context context) {
        this(context, null);
    }

    public BunchatAudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BunchatAudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * ACTION_CANCEL falls through into ACTION_UP, and every path ends by handing the event to the
     * superclass, so the long-click handling still sees it.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // DOWN only marks state 2; the dialog and the timer start later, when
                // MSG_AUDIO_PREPARED arrives.
                setRecordState(2);
                if (listener != null) {
                    listener.onStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // Cancel zone: x outside 0..width, or y more than 50 px beyond the top or
                    // bottom; for example, with a height of 120, y = -51 or y = 171 cancels.
                    boolean wantToCancel = (x < 0 || x > getWidth() || y < -50 || y > getHeight() + 50);
                    if (wantToCancel) {
                        // 改变录音状态
                        setRecordState(3);
                    } else {
                        setRecordState(2);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A gesture taken over by a parent ends as a release in the cancel zone does.
                setRecordState(3);
            case MotionEvent.ACTION_UP:
                // When cancelled is false, no clip is touched: state and counters reset and the
                // event goes to the superclass.
                if (!cancelled) {
                    recording = false;
                    setRecordState(1);
                    cancelled = false;
                    duration = 0;
                    return super.onTouchEvent(event);
                }
                // A release under 1.0 s (fewer than ten 100 ms ticks) discards the clip and
                // switches the dialog to the too-short icon and text.
                if (!recording || duration < 1.0f) {
                    Dialog dialog = dialogManager.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialogManager.animationView.setVisibility(View.GONE);
                        dialogManager.iconView.setVisibility(View.VISIBLE);
                        dialogManager.iconView.setImageResource(R.drawable.icon_voice_short);
                        dialogManager.contentView.setText(R.string.recording_too_short);
                    }
                    recorder.discard();
                    duration = 0;
                    // Delaying MSG_STOP by 1000 ms keeps the too-short message on screen for a
                    // second before the dialog closes.
                    handler.sendEmptyMessageDelayed(MSG_STOP, 1000);
                } else if (state == 2) {
                    // Long enough and released inside the view: the dialog closes, the recorder is
                    // released and onFinished is sent.
                    dialogManager.dismissDialog();
                    recorder.release();
                    if (listener != null) {
                        String filePath = recorder.filePath;
                        listener.onFinished();
                    }
                } else if (state == 3) {
                    // Released in the cancel zone: the clip is discarded and no callback is sent.
                    recorder.discard();
                    dialogManager.dismissDialog();
                }
                recording = false;
                // 恢复状态
                setRecordState(1);
                cancelled = false;
                duration = 0;
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Does nothing when the state is unchanged. State 1 only stores the value; states 2 and 3
     * update the dialog only while it is showing, and state 2 only once recording has started.
     */
    public final void setRecordState(int i) {
        if (state == i) {
            return;
        }
        state = i;
        switch (i) {
            case 1: {

                break;
            }
            case 2:
                if (recording) {
                    Dialog dialog = dialogManager.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialogManager.animationView.setVisibility(View.VISIBLE);
                        dialogManager.iconView.setVisibility(View.GONE);
                        dialogManager.contentView.setText(R.string.slide_up_cancel);
                    }
                }
                break;
            case 3: {
                Dialog dialog = dialogManager.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialogManager.animationView.setVisibility(View.GONE);
                    dialogManager.iconView.setVisibility(View.VISIBLE);
                    dialogManager.iconView.setImageResource(R.drawable.icon_audio_cancel);
                    dialogManager.contentView.setText(R.string.release_to_cancel);
                }
                break;
            }
        }
    }

    public Runnable recordRunnable = new Runnable() {
        @Override
        public void run() {
            // Adds 0.1 per 100 ms sleep until recording is cleared, so duration counts ticks
            // rather than measured time.
            while (recording) {
                try {
                    Thread.sleep(100);
                    duration += 0.1f;
                    handler.sendEmptyMessage(MSG_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /************************************* option ************************************/
    public RecordEventListener listener;

    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_TIME = MSG_AUDIO_PREPARED + 1;
    private static final int MSG_STOP = MSG_TIME + 1;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, and the
     * dialog updates below run on that thread.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED: { // 长按后需要录音的回调处理
                    // A new Dialog is built on every MSG_AUDIO_PREPARED, and its child views are
                    // looked up again so the holder's fields point into this dialog.
                    dialogManager.dialog = new Dialog(dialogManager.context, R.style.Theme_audioDialog);
                    View view = LayoutInflater.from(dialogManager.context).inflate(R.layout.dialog_manager, null);
                    dialogManager.dialog.setContentView(view);
                    dialogManager.titleView = (TextView) dialogManager.dialog.findViewById(R.id.tv_duration);
                    dialogManager.animationView = (LottieAnimationView) dialogManager.dialog.findViewById(R.id.lottieView);
                    dialogManager.contentView = (TextView) dialogManager.dialog.findViewById(R.id.recorder_cancel);
                    dialogManager.iconView = (ImageView) dialogManager.dialog.findViewById(R.id.iv_recorder_img);
                    dialogManager.dialog.show();
                    descView.setText(R.string.str_release_send);
                    // recording is set before the timer is submitted, since the loop exits at once
                    // when it reads false.
                    recording = true;
                    // 设置计时
                    ExecutorFactory.getExecutor(1).submit(recordRunnable);
                    break;
                }
                case MSG_TIME: {
                    // Converts the tick count to milliseconds for the title; for example, about
                    // 3.2 s gives about 3200 ms.
                    long millis = (long) (duration * 1000);
                    Dialog dialog = dialogManager.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialogManager.titleView.setVisibility(View.VISIBLE);
                        dialogManager.titleView.setText(TimeFormatter.formatDuration(millis));
                    }
                    break;
                }
                case MSG_STOP:
                    // Restores the idle hint and closes the dialog; this runs after a release and
                    // after the too-short delay.
                    descView.setText(R.string.press_and_speak);
                    dialogManager.dismissDialog();
                    break;
            }
        }

    };

    public void setAudioFinishRecorderListener(RecordEventListener listener) {
        this.listener = listener;
    }


    /**
     * onStart fires on every DOWN, onFinished after a kept clip, and onKeyboardClick from the
     * keyboard icon.
     */
    public static interface RecordEventListener {
        void onStart();

        void onFinished();

        void onKeyboardClick();
    }


    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.audio_record_layout_bunchat, this, true);
        keyboardView = findViewById(R.id.iv_tokey_board);
        descView = findViewById(R.id.tv_audio_desc);//"按住录音"/"松手发送"
        dialogManager = new LoadingDialogHolder(getContext());
        // Double-checked locking creates the shared MediaRecorderHelper only once across views.
        if (MediaRecorderHelper.instance == null) {
            synchronized (MediaRecorderHelper.class) {
                if (MediaRecorderHelper.instance == null) {
                    MediaRecorderHelper.instance = new MediaRecorderHelper();
                }
            }
        }
        recorder = MediaRecorderHelper.instance;
        // Each new view overwrites the helper's listener, so the most recently built view receives
        // its callbacks.
        recorder.listener = this;

        setOnLongClickListener(new VoiceRecordStartListener(this));
        keyboardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onKeyboardClick();
                }
            }
        });
    }

}

/*
 * Records microphone audio into an AMR file while the view is held, and reports the result. On the
 * first press the touch listener builds and starts a MediaRecorder on the shared
 * AudioRecordManager. It then posts MSG_AUDIO_PREPARED to the listener view's main-thread handler,
 * which submits recordRunnable to an executor; that loop adds to duration every 100 ms and posts
 * MSG_TIME back. On release, recording, duration and state decide between cancelling the file,
 * finishing it through onFinish, or discarding it, and MSG_STOP restores the label. The touch
 * listener, the handler and the timer thread all share state, recording and duration.
 */
package com.cb.widget.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cb.audio.R;

import executor.ExecutorFactory;

import app.audio.BasePlayerController;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

public class AudioRecordView extends LinearLayout implements AudioRecordManager.RecorderListener {
    /**
     * Touch state, changed only through setRecordState: 1 after any release, 2 while recording
     * with the finger inside the accept area, 3 while the finger is in the cancel zone.
     */
    public int state = 1;
    public AudioRecordManager recorder;
    /**
     * The main thread writes this and the timer loop reads it on another thread, so it is
     * volatile; clearing it ends the loop at its next check.
     */
    public volatile boolean recording = false;
    /**
     * Seconds counted in steps of 0.1 by the timer loop, reset to 0 on every release or cancel.
     */
    public volatile float duration = 0.0f;
    /**
     * Thread that runs the current timer loop; a loop whose thread no longer matches exits, so a
     * second submit replaces the count rather than doubling it.
     */
    private volatile Thread timerThread;

    public AudioRecordView(Context context) {
        this(context, null);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Always returns true, so the view keeps receiving MOVE, UP and CANCEL for a gesture it
     * started.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    Log.i("AudioRecordView1", "ACTION_DOWN isRecording:" + recording);
                    // A second DOWN while recording is ignored, so one press creates one file.
                    if (!recording) {
                        recording = true;
                        // Fails fast with NullPointerException if no AudioRecordManager was
                        // assigned before the first press.
                        Objects.requireNonNull(recorder);
                        // 创建录音文件并开始录音
                        try {
                            // Creates the output directory, with any parents, when it does not
                            // exist yet.
                            File dir = new File(recorder.dirPath);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            // Removing the dashes leaves the 32 hex digits of a random UUID, so
                            // each press writes to a new file name.
                            String fileName = UUID.randomUUID().toString().replace("-", "") + ".amr";
                            File file = new File(dir, fileName);
                            recorder.filePath = file.getAbsolutePath();
                            // MediaRecorder needs this order: audio source, then output format,
                            // then output file and encoder, then prepare before start; reordering
                            // the calls throws IllegalStateException.
                            recorder.mediaRecorder = new MediaRecorder();
                            recorder.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                            recorder.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                            recorder.mediaRecorder.setOutputFile(file.getAbsolutePath());
                            recorder.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                            recorder.mediaRecorder.prepare();
                            recorder.mediaRecorder.start();
                            Log.i("AudioRecordView", "mListener:" + recorder.listener);
                            // The listener is cast to AudioRecordView, so it must be one; its
                            // handler then starts the timer on the main thread.
                            AudioRecordManager.RecorderListener sessionListener = recorder.listener;
                            if (sessionListener != null) {
                                ((AudioRecordView) sessionListener).handler.sendEmptyMessage(MSG_AUDIO_PREPARED);
                            }
                        } catch (Exception e) {
                            // A failed prepare or start is logged and the press ends here; the
                            // state stays idle and onStart does not fire.
                            e.printStackTrace();
                            Log.i("AudioRecordView", "catch:" + e.getMessage());
                            recording = false;
                            return true;
                        }
                        // Reached only after start succeeded; because recording is already true,
                        // entering state 2 also calls recordListener.stop().
                        setRecordState(2);
                        Log.i("AudioRecordView", "ACTION_DOWN isRecording:" + recording);
                        if (finishListener != null) {
                            finishListener.onStart();
                        }
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    Log.i("AudioRecordView1", "ACTION_DOWN isRecording:" + recording);
                    Log.i("AudioRecordView", "ACTION_MOVE isRecording:" + recording);
                    if (recording) {
                        // 根据x、y的坐标，判断是否想要取消
                        boolean wantToCancel = (x < 0 || x > getWidth() || y < -50 || y > getHeight() + 50);
                        // Cancel zone: x outside 0..width, or y more than 50 px above the top or
                        // below the bottom. Example with a 300 x 100 view: (150, -40) stays in
                        // state 2, while (150, -60) or (320, 50) switches to state 3.
                        if (wantToCancel) {
                            // 改变录音状态
                             setRecordState(3);
                        } else {
                            // 改变录音状态
                             setRecordState(2);
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    Log.i("AudioRecordView1", "ACTION_DOWN isRecording:" + recording);
                    // A release under 1.0 s (fewer than ten timer ticks), or one where recording
                    // never started, cancels the file. Example: released after 8 ticks, duration
                    // is about 0.8 and nothing is delivered.
                    if (!recording || duration < 1.0f) {
                        if (recordListener != null) {
                            recordListener.release();
                        }
                        recorder.cancelRecord();
                        duration = 0.0f;
                        Log.i("AudioRecordView", "ACTION_UP isRecording:" + recording);
                    } else if (state == 2) {
                        if (recordListener != null) {
                            recordListener.start();
                        }
                        // A full-length release in state 2 finalizes the file and passes its
                        // length in seconds and its path to onFinish.
                        recorder.finishRecord();
                        float seconds = duration;
                        if (finishListener != null) {
                            finishListener.onFinish(seconds, recorder.filePath);
                        }
                    } else if (state == 3) {
                        // Released inside the cancel zone: the file is cancelled and no finish
                        // callback fires.
                        recorder.cancelRecord();
                        if (recordListener != null) {
                           recordListener.start();
                        }
                    }
                    // MSG_STOP restores the idle label on the main thread after every release.
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_STOP);
                    }
                    // Clearing recording lets the timer loop stop at its first check after the
                    // current sleep.
                    recording = false;
                    // 恢复状态
                    setRecordState(1);
                    duration = 0;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    Log.i("AudioRecordView1", "ACTION_DOWN isRecording:" + recording);
                    // A cancelled gesture, such as one taken over by a parent, discards any
                    // recording in progress.
                    if (recording) {
                        if (recordListener != null) {
                            recordListener.start();
                        }
                        recorder.cancelRecord();
                        duration = 0;
                        if (handler != null) {
                            handler.sendEmptyMessage(MSG_STOP);
                        }
                    }
                    // Runs whether or not recording was active; when it was, this comes after
                    // cancelRecord.
                    if (recorder != null) {
                        recorder.finishRecord();
                    }
                    recording = false;
                    // 恢复状态
                    setRecordState(1);
                    duration = 0;
                    break;
            }
            return true;
        }
    };

    /**
     * Returns early on an unchanged state, so statusView and recordListener are touched only on
     * transitions. statusView must be set; recordListener must be set for state 3, and for state 2
     * while recording.
     */
    public final void setRecordState(int i) {
        if (state == i) {
            return;
        }
        state = i;

        switch (i) {
            case 1: {
                statusView.setSelected(false);
                break;
            }
            case 2:
                statusView.setSelected(true);
                if (recording) {
                    recordListener.stop();
                }
                break;
            case 3: {
                statusView.setSelected(false);
                recordListener.reset();
                break;
            }
        }
    }

    public Runnable recordRunnable = new Runnable() {
        @Override
        public void run() {
            // This runs on the executor thread until recording is cleared or a newer run takes
            // over. duration counts 100 ms ticks, not measured time, so it lags when a sleep
            // overruns.
            timerThread = Thread.currentThread();
            while (recording && timerThread == Thread.currentThread()) {
                try {
                    Thread.sleep(100);
                    // Checked again after the sleep, so a release during the 100 ms adds no tick.
                    if (!recording || timerThread != Thread.currentThread()) {
                        break;
                    }
                    // Each tick adds 0.1 and asks the main thread to move the player position.
                    duration += 0.1f;
                    handler.sendEmptyMessage(MSG_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /************************************* option ************************************/
    public AudioFinishListener finishListener;

    /**
     * Player controller driven by the recording: paused when recording starts, stopped or reset by
     * state changes, moved with seekTo on each tick and started again when recording ends.
     */
    public BasePlayerController recordListener;
    /**
     * Message codes for handler; the three what values are distinct and rise from
     * MSG_AUDIO_PREPARED.
     */
    private static final int MSG_AUDIO_PREPARED = 0x110;
    private static final int MSG_TIME = MSG_AUDIO_PREPARED + 1;
    private static final int MSG_STOP = MSG_TIME + 1;
    public View statusView;

    /**
     * Bound to the main looper, so MSG_TIME posts from the timer thread, and the UI updates they
     * cause, run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED: // 长按后需要录音的回调处理
                    // Sets recording before submitting the loop, since the loop exits at once if
                    // it reads false.
                    recording = true;
                    // 设置计时
                    ExecutorFactory.getExecutor(1).submit(recordRunnable);
                    if (statusView != null && statusView instanceof TextView) {
                        ((TextView) statusView).setText(R.string.str_release_send);
                    }
                    if (recordListener != null) {
                        recordListener.pause();
                    }
                    break;
                case MSG_TIME:
                    if (recordListener != null) {
                        // Converts seconds to truncated milliseconds: about 2.5 s becomes about
                        // 2500.
                        recordListener.seekTo((long) (duration * 1000));
                    }
                    break;
                case MSG_STOP:
                    // recordListener is called here without a null check, so it must be set by the
                    // time MSG_STOP can arrive.
                    recordListener.start();
                    if (statusView != null && statusView instanceof TextView) {
                        ((TextView) statusView).setText(R.string.press_and_speak);
                    }
                    break;
            }
        }

    };

    public void setAudioFinishRecorderListener(AudioFinishListener listener) {
        finishListener = listener;
    }


    /**
     * Host callbacks: onStart after recording begins, onFinish with length and path after a kept
     * release.
     */
    public static interface AudioFinishListener {
        void onReset();

        void onStart();

        void onFinish(float seconds, String filePath);
    }

}

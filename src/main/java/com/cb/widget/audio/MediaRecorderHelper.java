package com.cb.widget.audio;

import android.media.MediaRecorder;

import app.action.AppContext;

import java.io.File;

/**
 * Shared recorder of the light-weight record view ({@link BunchatAudioRecordView}). The view's
 * long-press starts a MediaRecorder into a new file under {@link #dirPath}; the take then ends
 * here: {@link #release()} keeps the file, {@link #discard()} deletes it.
 */
public class MediaRecorderHelper {
    /** One recorder for the process, created by the first record view. */
    public static MediaRecorderHelper instance;

    /** The record view that created or last took over this recorder. */
    public RecorderListener listener;
    public MediaRecorder recorder;
    public String dirPath = new File(AppContext.INSTANCE.getAppContext().getCacheDir(), "audio").getAbsolutePath();
    public String filePath;

    /** Stops the current take and keeps its file at {@link #filePath}. */
    public void release() {
        stop();
    }

    /** Stops the current take and deletes its file. */
    public void discard() {
        stop();
        if (filePath != null) {
            new File(filePath).delete();
            filePath = null;
        }
    }

    private void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when the take never started or was too short to hold data
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }

    /** Implemented by the record view that owns this recorder. */
    public interface RecorderListener {
    }
}

package com.cb.widget.audio;

import android.media.MediaRecorder;

import app.action.AppContext;

import java.io.File;

/**
 * Shared voice-message recorder of the chat input bar. The record view creates the MediaRecorder
 * into a new file under {@link #dirPath} when a press starts, then ends the take here:
 * {@link #finishRecord()} keeps the file, {@link #cancelRecord()} drops it.
 */
public class AudioRecordManager {
    /** One recorder for the process, made when the chat screen first reads it. */
    public static final AudioRecordManager instance = new AudioRecordManager();

    /** The view that receives this recorder's state (the record button holding it). */
    public RecorderListener listener;
    public MediaRecorder mediaRecorder;
    public String dirPath = new File(AppContext.INSTANCE.getAppContext().getCacheDir(), "audio").getAbsolutePath();
    public String filePath;

    /** Stops the current take and keeps its file at {@link #filePath}. */
    public void finishRecord() {
        stop();
    }

    /** Stops the current take and deletes its file. */
    public void cancelRecord() {
        stop();
        if (filePath != null) {
            new File(filePath).delete();
            filePath = null;
        }
    }

    private void stop() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when the take never started or was too short to hold data
            e.printStackTrace();
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }

    /** Implemented by the record view that owns this recorder. */
    public interface RecorderListener {
    }
}

/*
 * On a long press, starts recording microphone audio into a new AMR-NB file in the helper's
 * directory, storing the file path and MediaRecorder back on the helper. After recording starts,
 * it posts message 272 to the record view's handler through the helper's listener. Any failure
 * during setup is printed and swallowed, so recording simply does not start.
 */
package app.audio;

import android.media.MediaRecorder;
import android.view.View;

import com.cb.widget.audio.BunchatAudioRecordView;
import com.cb.widget.audio.MediaRecorderHelper;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

public final class VoiceRecordStartListener implements View.OnLongClickListener {

    public final BunchatAudioRecordView recordView;

    @Override
    public final boolean onLongClick(View v) {
        BunchatAudioRecordView recordView = this.recordView;
        recordView.cancelled = true;
        MediaRecorderHelper helper = recordView.recorder;
        // This check sits outside the try, so a view without a helper throws NullPointerException
        // to the caller.
        Objects.requireNonNull(helper);
        try {
            File dir = new File(helper.dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // 以去掉横线的随机 UUID 作为录音文件名
            String fileName = UUID.randomUUID().toString().replace("-", "") + ".amr";
            File file = new File(dir, fileName);
            helper.filePath = file.getAbsolutePath();
            helper.recorder = new MediaRecorder();
            // MediaRecorder needs the audio source before the output format, the encoder after the
            // format, and prepare before start; any other order throws IllegalStateException,
            // which the catch swallows.
            helper.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            helper.recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            helper.recorder.setOutputFile(file.getAbsolutePath());
            helper.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            helper.recorder.prepare();
            helper.recorder.start();
            MediaRecorderHelper.RecorderListener callback = helper.listener;
            if (callback != null) {
                ((BunchatAudioRecordView) callback).handler.sendEmptyMessage(272);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }

    public VoiceRecordStartListener(BunchatAudioRecordView recordView) {
        this.recordView = recordView;
    }

}

/*
 * Shows and updates a dialog that gives feedback during audio recording, using the player
 * controller callbacks as triggers. pause() builds, binds and shows the dialog. stop(), reset()
 * and release() switch the icon, animation and hint text in place, and seekTo() updates the
 * duration label. start() stops the animation and dismisses the dialog. Every method except
 * pause() returns at once when no dialog is showing, so nothing visible happens until pause() has
 * run.
 */
package app.chat.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.buzzimkit.R;

import app.audio.BasePlayerController;
import time.TimeFormatter;

public final class AudioRecordDialog extends BasePlayerController {
    /**
     * Non-null only from pause() until start(). The view fields below are found inside it by
     * pause() and are not cleared when it is dismissed.
     */
    public Dialog dialog;
    public TextView cancelText;
    public TextView durationText;
    public LottieAnimationView animationView;
    public ImageView recorderImage;

    public AudioRecordDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void reset() {
        Dialog dialog = this.dialog;
        // Cancel state: the animation is hidden and the cancel icon and release prompt take its
        // place.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        this.animationView.setVisibility(8);
        this.recorderImage.setVisibility(0);
        this.recorderImage.setImageResource(R.drawable.icon_chat_audio_cancel);
        this.cancelText.setText(R.string.release_to_cancel);
    }

    @Override
    public final void seekTo(long l) {
        Dialog dialog = this.dialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // Shows the value passed in, formatted by TimeFormatter. The label stays visible once it
        // has been shown.
        this.durationText.setVisibility(View.VISIBLE);
        this.durationText.setText(TimeFormatter.formatDuration(l));
    }

    @Override
    public final void release() {
        Dialog dialog = this.dialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // Too-short state: the same layout as the cancel state, with its own icon and message.
        this.animationView.setVisibility(8);
        this.recorderImage.setVisibility(View.VISIBLE);
        this.recorderImage.setImageResource(R.drawable.icon_chat_audio_short);
        this.cancelText.setText(R.string.recording_too_short);
    }

    @Override
    public final void start() {
        Dialog dialog = this.dialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // The animation is stopped before dismissal. Clearing the reference afterwards sends later
        // calls down the early-return path until pause() builds a new dialog.
        this.animationView.cancelAnimation();
        this.animationView.clearAnimation();
        this.dialog.dismiss();
        this.dialog = null;
    }

    @Override
    public final void pause() {
        // Each call builds a fresh Dialog and overwrites the reference. start() is the only method
        // here that dismisses a dialog.
        this.dialog = new Dialog(getContext(), R.style.Theme_audioDialog);
        // The layout is inflated without a parent and then set as the dialog's whole content.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_audio_manager, null);
        this.dialog.setContentView(inflate);
        this.durationText = (TextView) this.dialog.findViewById(R.id.tv_duration);
        this.animationView = (LottieAnimationView) this.dialog.findViewById(R.id.lottieView);
        this.cancelText = (TextView) this.dialog.findViewById(R.id.recorder_cancel);
        this.recorderImage = (ImageView) this.dialog.findViewById(R.id.iv_recorder_img);
        this.dialog.show();
    }

    @Override
    public final void stop() {
        Dialog dialog = this.dialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // Recording state: the animation is shown, the icon is hidden and the slide-up prompt is
        // displayed.
        this.animationView.setVisibility(View.VISIBLE);
        this.recorderImage.setVisibility(8);
        this.cancelText.setText(R.string.slide_up_cancel);
    }
}

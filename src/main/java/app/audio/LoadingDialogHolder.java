/*
 * Bundles a dialog with its title, content, Lottie animation and icon views so they can be reached
 * together and torn down in one call. The constructor stores only the context, and callers fill
 * the other fields afterwards.
 */
package app.audio;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 带动画的对话框持有者
 */
public final class LoadingDialogHolder {
    public Context context;
    public Dialog dialog;
    public TextView titleView, contentView;
    public LottieAnimationView animationView;
    public ImageView iconView;

    public LoadingDialogHolder(Context context) {
        this.context = context;

    }

    public final void dismissDialog() {
        // Does nothing unless the dialog exists and is showing; by then animationView must be set,
        // since it is used without a null check.
        if (dialog != null && dialog.isShowing()) {
            animationView.cancelAnimation();
            animationView.clearAnimation();
            dialog.dismiss();
            // Clearing the reference makes any later call a no-op.
            dialog = null;
        }
    }
}

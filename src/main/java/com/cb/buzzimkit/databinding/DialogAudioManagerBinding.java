/*
 * Inflates dialog_audio_manager and binds an ImageView, a LottieAnimationView and two TextViews
 * under a LinearLayout root. The inflate overloads delegate to bind, which performs four ordered
 * lookups and throws on the first missing id, so a returned instance never has a null field.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.buzzimkit.R;

public final class DialogAudioManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecorderImg;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView recorderCancel;

  @NonNull
  public final TextView tvDuration;

  private DialogAudioManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecorderImg, @NonNull LottieAnimationView lottieView,
      @NonNull TextView recorderCancel, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivRecorderImg = ivRecorderImg;
    this.lottieView = lottieView;
    this.recorderCancel = recorderCancel;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching; the root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so addView below is the only attach. If true were
    // passed here, that addView would fail because the root would already have a parent.
    View root = inflater.inflate(R.layout.dialog_audio_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_recorder_img;
      ImageView ivRecorderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecorderImg == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // findChildViewById is generic, so assigning to LottieAnimationView casts; a view with this
      // id of another type throws ClassCastException rather than returning null.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.recorder_cancel;
      TextView recorderCancel = ViewBindings.findChildViewById(rootView, id);
      if (recorderCancel == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root in the layout.
      return new DialogAudioManagerBinding((LinearLayout) rootView, ivRecorderImg, lottieView,
          recorderCancel, tvDuration);
    }
    // Because id is overwritten before each lookup, it names exactly the view that broke out, e.g.
    // R.id.recorder_cancel if the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

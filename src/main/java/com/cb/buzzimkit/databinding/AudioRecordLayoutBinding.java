/*
 * Inflates the audio_record_layout resource and hands back its LinearLayout root plus one
 * ImageView as fields. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so an instance exists only after the lookup has found press_audio_view.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzimkit.R;

public final class AudioRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pressAudioView;

  private AudioRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pressAudioView) {
    this.rootView = rootView;
    this.pressAudioView = pressAudioView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here and uses parent only for layout params. The next step
    // attaches instead, so it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.audio_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioRecordLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.press_audio_view;
      ImageView pressAudioView = ViewBindings.findChildViewById(rootView, id);
      if (pressAudioView == null) {
        break missingId;
      }

      return new AudioRecordLayoutBinding((LinearLayout) rootView, pressAudioView);
    }
    // Reached only by the break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

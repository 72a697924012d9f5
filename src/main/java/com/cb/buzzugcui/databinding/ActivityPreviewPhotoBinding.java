/*
 * Binds the activity_preview_photo layout, a RelativeLayout root, to four typed child views: a
 * Banner, an ImageView, a TextView and a Button. inflate turns the layout resource into a view
 * tree and calls bind on its root; bind looks each child up by ID and builds the binding only if
 * all four exist.
 */
package com.cb.buzzugcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzugcui.R;
import com.youth.banner.Banner;

public final class ActivityPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final Button tvUnlock;

  private ActivityPreviewPhotoBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView btnBack, @NonNull TextView tvIndicator, @NonNull Button tvUnlock) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBack = btnBack;
    this.tvIndicator = tvIndicator;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, addView fails with a NullPointerException; the
   * single-argument overload avoids this by passing null together with false.
   */
  @NonNull
  public static ActivityPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first one returning null jumps past the constructor call to
    // the error code, carrying that ID in id.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      Button tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      return new ActivityPreviewPhotoBinding((RelativeLayout) rootView, banner, btnBack,
          tvIndicator, tvUnlock);
    }
    // For example, if tv_indicator is missing, id equals R.id.tv_indicator and the thrown message
    // ends with its full name in package:id/tv_indicator form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

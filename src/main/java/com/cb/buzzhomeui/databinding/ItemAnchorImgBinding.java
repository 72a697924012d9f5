/*
 * Binds the item_anchor_img layout to typed fields for three image views, a progress bar and the
 * LinearLayout root. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order. It builds the binding only when all are present and otherwise throws with the
 * resource name of the first id it could not find.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzhomeui.R;

public final class ItemAnchorImgBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same LinearLayout here and to the public rootView field,
   * so both always refer to one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rootView;

  private ItemAnchorImgBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivLoading,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPlay, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.ivLoading = ivLoading;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.progressBar = progressBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemAnchorImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent is passed only so layout params can be
    // generated from it, and attaching is done below. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_anchor_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ItemAnchorImgBinding((LinearLayout) rootView, ivLoading, ivPhoto, ivPlay,
          progressBar, rootView1);
    }
    // Reached only through a break, with id left at the lookup that failed. If iv_photo and
    // iv_play were both absent, the message names iv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

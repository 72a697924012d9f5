/*
 * Gives typed access to the layout_webpay_title layout: a LinearLayout root with a close button
 * image and a progress bar. inflate creates the views and hands them to bind, which resolves both
 * children by id and throws a NullPointerException naming the first id not found.
 */
package com.cb.buzzstoreui.databinding;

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

import com.cb.buzzstoreui.R;

/**
 * Built only by bind, so both public fields are set whenever a caller has an instance.
 */
public final class LayoutWebpayTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ProgressBar mProgressBar;

  private LayoutWebpayTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ProgressBar mProgressBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mProgressBar = mProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebpayTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebpayTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout params for the root while leaving
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_webpay_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebpayTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked in order, close button then progress bar; the first missing one ends the block and
      // its id is reported.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to remain a LinearLayout; another root type fails here
      // with ClassCastException.
      return new LayoutWebpayTitleBinding((LinearLayout) rootView, btnClose, mProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

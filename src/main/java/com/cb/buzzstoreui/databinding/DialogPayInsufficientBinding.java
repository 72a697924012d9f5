/*
 * Binds the dialog_pay_insufficient layout, whose root is a ConstraintLayout, to seven final view
 * fields. Callers inflate through either overload or bind an existing tree. bind confirms each
 * required child by ID in a fixed sequence and returns a holder only when all seven are found,
 * otherwise throwing with the name of the first missing ID.
 */
package com.cb.buzzstoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzstoreui.R;

public final class DialogPayInsufficientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final ImageView ivTopUp;

  @NonNull
  public final LinearLayout llNoThanks;

  @NonNull
  public final LinearLayout llTopUp;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance is built by bind after all seven lookups have returned non-null.
   */
  private DialogPayInsufficientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull ImageView ivClose,
      @NonNull ImageView ivTopImg, @NonNull ImageView ivTopUp, @NonNull LinearLayout llNoThanks,
      @NonNull LinearLayout llTopUp, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.ivClose = ivClose;
    this.ivTopImg = ivTopImg;
    this.ivTopUp = ivTopUp;
    this.llNoThanks = llNoThanks;
    this.llTopUp = llTopUp;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayInsufficientBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root's layout params
    // come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayInsufficientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, which bind requires. Attaching
    // is done separately just below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_pay_insufficient, parent, false);
    // This branch requires parent to be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayInsufficientBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break exits the labeled block early, so the final return runs only when no view was
    // missing.
    missingId: {
      id = R.id.cslContent;
      ConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopImg;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.ivTopUp;
      ImageView ivTopUp = ViewBindings.findChildViewById(rootView, id);
      if (ivTopUp == null) {
        break missingId;
      }

      id = R.id.llNoThanks;
      LinearLayout llNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (llNoThanks == null) {
        break missingId;
      }

      id = R.id.llTopUp;
      LinearLayout llTopUp = ViewBindings.findChildViewById(rootView, id);
      if (llTopUp == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise a ClassCastException occurs even
      // though every child exists.
      return new DialogPayInsufficientBinding((ConstraintLayout) rootView, cslContent, ivClose,
          ivTopImg, ivTopUp, llNoThanks, llTopUp, titleTv);
    }
    // Example: if the first four views resolve but llNoThanks does not, id equals R.id.llNoThanks,
    // so the message names llNoThanks, and llTopUp and title_tv are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

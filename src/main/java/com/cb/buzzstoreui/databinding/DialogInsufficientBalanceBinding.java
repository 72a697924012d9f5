/*
 * Binds the dialog_insufficient_balance layout, whose root is a ConstraintLayout, to five final
 * view fields. The inflate overloads create the tree and delegate to bind. bind resolves each ID
 * in a fixed order and returns the holder only when all five exist; otherwise it throws on the
 * first one missing.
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

public final class DialogInsufficientBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGetMoreCards;

  @NonNull
  public final LinearLayout llTopUp;

  @NonNull
  public final TextView titleTv;

  private DialogInsufficientBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull ImageView ivClose,
      @NonNull LinearLayout llGetMoreCards, @NonNull LinearLayout llTopUp,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.ivClose = ivClose;
    this.llGetMoreCards = llGetMoreCards;
    this.llTopUp = llTopUp;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; use the three-argument form when the root needs a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root instead of the parent. Attachment,
    // if requested, happens separately via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_insufficient_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsufficientBalanceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block early and reaches the throw, skipping the constructor call
    // entirely.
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

      id = R.id.llGetMoreCards;
      LinearLayout llGetMoreCards = ViewBindings.findChildViewById(rootView, id);
      if (llGetMoreCards == null) {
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

      // The root must itself be a ConstraintLayout, or this cast throws after all lookups succeed.
      return new DialogInsufficientBalanceBinding((ConstraintLayout) rootView, cslContent, ivClose,
          llGetMoreCards, llTopUp, titleTv);
    }
    // Example: with cslContent and ivClose present but llGetMoreCards absent, id holds
    // R.id.llGetMoreCards, so the message names it and llTopUp and title_tv are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

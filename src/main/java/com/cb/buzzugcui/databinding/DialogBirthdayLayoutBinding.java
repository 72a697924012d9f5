/*
 * Binds the dialog_birthday_layout layout, a RelativeLayout root, to a DatePicker, an ImageView, a
 * second RelativeLayout and two TextViews. inflate creates the tree from the layout resource and
 * passes its root to bind, which resolves the five IDs in order and builds the binding only when
 * all of them are found.
 */
package com.cb.buzzugcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzugcui.R;
import com.ycuwq.datepicker.date.DatePicker;

public final class DialogBirthdayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DatePicker datePicker1;

  @NonNull
  public final ImageView ivCancel;

  /**
   * A separate field from rootView even though both are RelativeLayouts; getRoot returns rootView,
   * not this one.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  private DialogBirthdayLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DatePicker datePicker1, @NonNull ImageView ivCancel, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvConfirm, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.datePicker1 = datePicker1;
    this.ivCancel = ivCancel;
    this.rlMain = rlMain;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; attaching, if
    // requested, is done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_birthday_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so on a break id names the first missing view; for
    // example, if iv_cancel is absent, id is R.id.iv_cancel and rl_main, tv_confirm and tv_tips
    // are never looked up.
    missingId: {
      id = R.id.datePicker1;
      DatePicker datePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (datePicker1 == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new DialogBirthdayLayoutBinding((RelativeLayout) rootView, datePicker1, ivCancel,
          rlMain, tvConfirm, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of R.layout.dialog_gender_layout: a RelativeLayout root and
 * thirteen child views held in final fields. Both inflate methods build the view tree and pass its
 * root to bind. bind can also take a root that was inflated elsewhere. bind looks each child up by
 * id once and throws instead of returning if any is absent, so every instance has all fields
 * non-null.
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

public final class DialogGenderLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckedFemale;

  @NonNull
  public final ImageView ivCheckedMale;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIconFemale;

  @NonNull
  public final ImageView ivIconMale;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView reportTextMale;

  @NonNull
  public final RelativeLayout rlBoy;

  @NonNull
  public final RelativeLayout rlGril;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vSelMaskB;

  @NonNull
  public final View vSelMaskG;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the references are
   * stored without further checks.
   */
  private DialogGenderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheckedFemale, @NonNull ImageView ivCheckedMale,
      @NonNull ImageView ivClose, @NonNull ImageView ivIconFemale, @NonNull ImageView ivIconMale,
      @NonNull TextView reportText, @NonNull TextView reportTextMale,
      @NonNull RelativeLayout rlBoy, @NonNull RelativeLayout rlGril, @NonNull TextView title,
      @NonNull TextView tvConfirm, @NonNull View vSelMaskB, @NonNull View vSelMaskG) {
    this.rootView = rootView;
    this.ivCheckedFemale = ivCheckedFemale;
    this.ivCheckedMale = ivCheckedMale;
    this.ivClose = ivClose;
    this.ivIconFemale = ivIconFemale;
    this.ivIconMale = ivIconMale;
    this.reportText = reportText;
    this.reportTextMale = reportTextMale;
    this.rlBoy = rlBoy;
    this.rlGril = rlGril;
    this.title = title;
    this.tvConfirm = tvConfirm;
    this.vSelMaskB = vSelMaskB;
    this.vSelMaskG = vSelMaskG;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static DialogGenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's layout params for it. Attach stays false
    // so that adding to parent happens only in the check below.
    View root = inflater.inflate(R.layout.dialog_gender_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // id is overwritten before each lookup, so after a break it holds the failing id. If
    // iv_checked_female is found and iv_checked_male is not, the error names iv_checked_male and
    // the eleven later ids are never tried.
    missingId: {
      id = R.id.iv_checked_female;
      ImageView ivCheckedFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedFemale == null) {
        break missingId;
      }

      id = R.id.iv_checked_male;
      ImageView ivCheckedMale = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckedMale == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon_female;
      ImageView ivIconFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFemale == null) {
        break missingId;
      }

      id = R.id.iv_icon_male;
      ImageView ivIconMale = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMale == null) {
        break missingId;
      }

      id = R.id.report_text;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.report_text_male;
      TextView reportTextMale = ViewBindings.findChildViewById(rootView, id);
      if (reportTextMale == null) {
        break missingId;
      }

      id = R.id.rl_boy;
      RelativeLayout rlBoy = ViewBindings.findChildViewById(rootView, id);
      if (rlBoy == null) {
        break missingId;
      }

      id = R.id.rl_gril;
      RelativeLayout rlGril = ViewBindings.findChildViewById(rootView, id);
      if (rlGril == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_sel_mask_b;
      View vSelMaskB = ViewBindings.findChildViewById(rootView, id);
      if (vSelMaskB == null) {
        break missingId;
      }

      id = R.id.v_sel_mask_g;
      View vSelMaskG = ViewBindings.findChildViewById(rootView, id);
      if (vSelMaskG == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new DialogGenderLayoutBinding((RelativeLayout) rootView, ivCheckedFemale,
          ivCheckedMale, ivClose, ivIconFemale, ivIconMale, reportText, reportTextMale, rlBoy,
          rlGril, title, tvConfirm, vSelMaskB, vSelMaskG);
    }
    // getResourceName returns the name in package:type/entry form, so the message shows a readable
    // name instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

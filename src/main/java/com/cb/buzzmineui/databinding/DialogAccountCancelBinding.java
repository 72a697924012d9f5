/*
 * Binds the dialog_account_cancel layout, whose root is a RelativeLayout, to seven typed
 * child-view fields. Inflation goes through inflate into bind. bind checks each required id in
 * turn and either returns a fully filled instance or throws, naming the first id it could not
 * find.
 */
package com.cb.buzzmineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzmineui.R;

public final class DialogAccountCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTop;

  /**
   * Only bind calls this, once every lookup has succeeded, so none of the eight references can be
   * null.
   */
  private DialogAccountCancelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCheck, @NonNull ScrollView svMain,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llBottom = llBottom;
    this.llCheck = llCheck;
    this.svMain = svMain;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is built without container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, only shapes layout params during inflation; attaching is a separate
   * addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_check through tv_top in the order below. The labelled block lets any failed check
   * jump straight to the error path while id still names the failing resource.
   */
  @NonNull
  public static DialogAccountCancelBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a RelativeLayout,
      // even when all seven children are present.
      return new DialogAccountCancelBinding((RelativeLayout) rootView, ivCheck, llBottom, llCheck,
          svMain, tvCancel, tvConfirm, tvTop);
    }
    // For instance, with tv_confirm missing and the five lookups before it successful, the
    // exception names tv_confirm, and tv_top is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

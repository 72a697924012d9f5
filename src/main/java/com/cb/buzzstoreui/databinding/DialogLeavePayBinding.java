/*
 * Binds the dialog_leave_pay layout, rooted in a LinearLayout, to four final child-view fields.
 * The inflate methods create the views and hand the root to bind. bind checks the IDs in order and
 * builds the holder only when all four are present, throwing on the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzstoreui.R;

public final class DialogLeavePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImgGirl;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Reachable only from bind, which has already confirmed that every argument is non-null.
   */
  private DialogLeavePayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImgGirl,
      @NonNull LinearLayout llBottom, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivImgGirl = ivImgGirl;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeavePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeavePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false; the parent, if any, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.dialog_leave_pay, parent, false);
    // A true flag with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeavePayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block bypasses the return, so reaching the code after it means a lookup
    // failed, and id names that lookup.
    missingId: {
      id = R.id.ivImgGirl;
      ImageView ivImgGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivImgGirl == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      // Unlike most of the sibling dialogs, this layout's root must be a LinearLayout; another
      // root type makes the cast throw ClassCastException.
      return new DialogLeavePayBinding((LinearLayout) rootView, ivImgGirl, llBottom, tvCancel,
          tvConfirm);
    }
    // Example: if ivImgGirl and ll_bottom resolve but tv_cancel does not, id is R.id.tv_cancel and
    // the message reports tv_cancel, leaving tv_confirm unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_account_info layout, under a RelativeLayout root, to eight typed fields: an
 * ImageView, two CardViews and five TextViews. Callers either inflate the layout or bind a tree
 * they already hold. bind checks the ids one by one, and the constructor runs only after all of
 * them are found, so the fields are never null once an instance exists.
 */
package com.cb.buzzmineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzmineui.R;

public final class DialogAccountInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView layoutPassword;

  @NonNull
  public final CardView layoutUserId;

  @NonNull
  public final TextView tvCopyPwd;

  @NonNull
  public final TextView tvCopyUid;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserPwd;

  /**
   * Private, and called only from bind with references that each passed a null check.
   */
  private DialogAccountInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull CardView layoutPassword, @NonNull CardView layoutUserId, @NonNull TextView tvCopyPwd,
      @NonNull TextView tvCopyUid, @NonNull TextView tvTitle, @NonNull TextView tvUserId,
      @NonNull TextView tvUserPwd) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutPassword = layoutPassword;
    this.layoutUserId = layoutUserId;
    this.tvCopyPwd = tvCopyPwd;
    this.tvCopyUid = tvCopyUid;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvUserPwd = tvUserPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is unattached and has no container layout params until
   * the caller places it.
   */
  @NonNull
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false in the inflate call whatever the flag says. Attaching is done
   * afterwards by addView, so passing true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btn_close and tv_title are ids shared with other layouts, but each lookup searches only the
   * tree under rootView, so a view with the same id elsewhere does not interfere.
   */
  @NonNull
  public static DialogAccountInfoBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_password;
      // findChildViewById is generic, so the declared local type acts as the cast. A view of
      // another class under layout_password would throw ClassCastException here, not the
      // missing-id exception.
      CardView layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_user_id;
      CardView layoutUserId = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserId == null) {
        break missingId;
      }

      id = R.id.tv_copy_pwd;
      TextView tvCopyPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyPwd == null) {
        break missingId;
      }

      id = R.id.tv_copy_uid;
      TextView tvCopyUid = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_pwd;
      TextView tvUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPwd == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast requires the root to be a
      // RelativeLayout.
      return new DialogAccountInfoBinding((RelativeLayout) rootView, btnClose, layoutPassword,
          layoutUserId, tvCopyPwd, tvCopyUid, tvTitle, tvUserId, tvUserPwd);
    }
    // getResourceName maps the int id back to a readable name. If tv_copy_uid is absent, for
    // example, the message names tv_copy_uid and the three later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

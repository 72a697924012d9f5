/*
 * Holds the views of the dialog_new_user layout, whose root is a RelativeLayout. inflate builds
 * the view tree from that layout and hands it to bind, which looks up five children by id in a
 * fixed order and fails on the first one missing. bind can also be called directly on a tree
 * inflated elsewhere. The resulting object only stores references, and callers read its public
 * fields.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzhomeui.R;

public final class DialogNewUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAnchor;

  /**
   * This is not a child view: bind assigns the root itself here, so topLayout and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvNewSubtitle;

  @NonNull
  public final TextView tvNewTitle;

  @NonNull
  public final LinearLayout tvSayHi;

  private DialogNewUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvAnchor, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvNewSubtitle, @NonNull TextView tvNewTitle,
      @NonNull LinearLayout tvSayHi) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvAnchor = rvAnchor;
    this.topLayout = topLayout;
    this.tvNewSubtitle = tvNewSubtitle;
    this.tvNewTitle = tvNewTitle;
    this.tvSayHi = tvSayHi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. With true, LayoutInflater would return the
    // parent instead of the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Ids are checked in the order iv_close, rv_anchor, tv_new_subtitle, tv_new_title, tv_say_hi.
    // If the first two exist but tv_new_subtitle does not, id still holds R.id.tv_new_subtitle
    // when the block is left, so that is the name reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_anchor;
      RecyclerView rvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rvAnchor == null) {
        break missingId;
      }

      // No lookup is needed for topLayout, so id is left unchanged. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      id = R.id.tv_new_subtitle;
      TextView tvNewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      TextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_say_hi;
      LinearLayout tvSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) {
        break missingId;
      }

      return new DialogNewUserBinding((RelativeLayout) rootView, ivClose, rvAnchor, topLayout,
          tvNewSubtitle, tvNewTitle, tvSayHi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

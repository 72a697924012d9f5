/*
 * Binds the dialog_send_super_like layout to typed fields for its eight children: one plain View,
 * three TextViews, three ImageViews and one RoundedImageView. inflate creates the tree from the
 * layout and passes its root to bind. bind looks up each child by id in a fixed order and stops at
 * the first one that is absent; otherwise it builds the holder with the root cast to
 * ConstraintLayout. The holder only stores references, set once in the private constructor, so
 * every instance comes from bind.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzimkit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogSendSuperLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View animView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMainBg;

  @NonNull
  public final ImageView ivSuperLikeIcon;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final TextView tvSuperLikeDesc;

  @NonNull
  public final TextView tvSuperLikeTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogSendSuperLikeBinding(@NonNull ConstraintLayout rootView, @NonNull View animView,
      @NonNull TextView btnSend, @NonNull ImageView ivClose, @NonNull ImageView ivMainBg,
      @NonNull ImageView ivSuperLikeIcon, @NonNull RoundedImageView rivAvatar,
      @NonNull TextView tvSuperLikeDesc, @NonNull TextView tvSuperLikeTitle) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnSend = btnSend;
    this.ivClose = ivClose;
    this.ivMainBg = ivMainBg;
    this.ivSuperLikeIcon = ivSuperLikeIcon;
    this.rivAvatar = rivAvatar;
    this.tvSuperLikeDesc = tvSuperLikeDesc;
    this.tvSuperLikeTitle = tvSuperLikeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendSuperLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller then places getRoot in a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendSuperLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call below so that
    // it happens once.
    View root = inflater.inflate(R.layout.dialog_send_super_like, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendSuperLikeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.anim_view;
      View animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btnSend;
      // findChildViewById is generic, so its result is assigned to the declared type without a
      // written cast; a view of another class under this id fails with a ClassCastException at
      // this assignment.
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMainBg;
      ImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      id = R.id.ivSuperLikeIcon;
      ImageView ivSuperLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperLikeIcon == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      // The avatar is a RoundedImageView from a library, so the layout must declare that class or
      // a subclass under the rivAvatar id.
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvSuperLikeDesc;
      TextView tvSuperLikeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperLikeDesc == null) {
        break missingId;
      }

      id = R.id.tvSuperLikeTitle;
      TextView tvSuperLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperLikeTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the unchecked cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogSendSuperLikeBinding((ConstraintLayout) rootView, animView, btnSend, ivClose,
          ivMainBg, ivSuperLikeIcon, rivAvatar, tvSuperLikeDesc, tvSuperLikeTitle);
    }
    // Only the first gap is reported: if ivClose and ivMainBg are both absent, the message names
    // ivClose, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

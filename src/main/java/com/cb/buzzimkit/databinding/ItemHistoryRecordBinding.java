/*
 * Connects the item_history_record layout to a holder of fifteen final view fields under a
 * ConstraintLayout root. The fields include four LinearLayoutCompat groups for play, like, comment
 * and share, each with a matching count TextView. Inflation flows through the three-argument
 * inflate into bind. bind checks each of the fifteen ids one after another and either constructs
 * the holder or throws for the first id not found under the root. The root itself is private and
 * exposed only through getRoot.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzimkit.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Unlike the other item bindings, this one holds fifteen children, so bind performs fifteen checks
 * before it can return.
 */
public final class ItemHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayoutCompat llCommentLayout;

  @NonNull
  public final LinearLayoutCompat llLikeLayout;

  @NonNull
  public final LinearLayoutCompat llPlayLayout;

  @NonNull
  public final LinearLayoutCompat llShareLayout;

  @NonNull
  public final RoundedImageView rivAnchorAvatar;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tvRecordDuration;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvShareNum;

  private ItemHistoryRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull ImageView ivLike, @NonNull ImageView ivMore,
      @NonNull LinearLayoutCompat llCommentLayout, @NonNull LinearLayoutCompat llLikeLayout,
      @NonNull LinearLayoutCompat llPlayLayout, @NonNull LinearLayoutCompat llShareLayout,
      @NonNull RoundedImageView rivAnchorAvatar, @NonNull TextView tvCommentNum,
      @NonNull TextView tvGo, @NonNull TextView tvLikeNum, @NonNull TextView tvPlayNum,
      @NonNull TextView tvRecordDuration, @NonNull TextView tvRecordTitle,
      @NonNull TextView tvShareNum) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.llCommentLayout = llCommentLayout;
    this.llLikeLayout = llLikeLayout;
    this.llPlayLayout = llPlayLayout;
    this.llShareLayout = llShareLayout;
    this.rivAnchorAvatar = rivAnchorAvatar;
    this.tvCommentNum = tvCommentNum;
    this.tvGo = tvGo;
    this.tvLikeNum = tvLikeNum;
    this.tvPlayNum = tvPlayNum;
    this.tvRecordDuration = tvRecordDuration;
    this.tvRecordTitle = tvRecordTitle;
    this.tvShareNum = tvShareNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout_* attributes are ignored for
   * lack of a parent.
   */
  @NonNull
  public static ItemHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only lets the inflater build layout params for the root; attachToRoot
    // is false so the returned view is the root, not the parent.
    View root = inflater.inflate(R.layout.item_history_record, parent, false);
    // Attaching is done explicitly, and it requires parent to be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labelled block, skipping the constructor and landing on
    // the throw below; only the path with all fifteen views found returns.
    missingId: {
      id = R.id.cslContent;
      ConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llCommentLayout;
      LinearLayoutCompat llCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommentLayout == null) {
        break missingId;
      }

      id = R.id.llLikeLayout;
      LinearLayoutCompat llLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLikeLayout == null) {
        break missingId;
      }

      id = R.id.llPlayLayout;
      LinearLayoutCompat llPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPlayLayout == null) {
        break missingId;
      }

      id = R.id.llShareLayout;
      LinearLayoutCompat llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      // The avatar is a RoundedImageView, so the id must point to a view of that type in the
      // layout for the holder to be usable as declared.
      id = R.id.rivAnchorAvatar;
      RoundedImageView rivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvPlayNum;
      TextView tvPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNum == null) {
        break missingId;
      }

      id = R.id.tvRecordDuration;
      TextView tvRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDuration == null) {
        break missingId;
      }

      id = R.id.tvRecordTitle;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tvShareNum;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; a different root type throws
      // ClassCastException here after every child has been found.
      return new ItemHistoryRecordBinding((ConstraintLayout) rootView, cslContent, ivLike, ivMore,
          llCommentLayout, llLikeLayout, llPlayLayout, llShareLayout, rivAnchorAvatar,
          tvCommentNum, tvGo, tvLikeNum, tvPlayNum, tvRecordDuration, tvRecordTitle, tvShareNum);
    }
    // Only the first missing view is reported: if both tvGo and tvShareNum are absent, tvGo is
    // checked first, so id holds R.id.tvGo and the message ends in package:id/tvGo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_conversation_header layout, whose root is a LinearLayout, to ten final view
 * fields, including two ConstraintLayout groups and two EmojiTextView children. inflate creates
 * the tree from the layout resource and hands the root to bind. bind resolves every child by id
 * and returns a holder only if none is missing. Callers reach views through the fields and the
 * tree through getRoot.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzimkit.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

public final class ItemConversationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView likeImg;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final EmojiTextView likeMessageTv;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final RoundedImageView officeImg;

  @NonNull
  public final ConstraintLayout officeLayout;

  @NonNull
  public final EmojiTextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Reachable only from bind, so every field is guaranteed to be non-null once construction
   * finishes.
   */
  private ItemConversationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView likeImg, @NonNull ConstraintLayout likeLayout,
      @NonNull EmojiTextView likeMessageTv, @NonNull TextView likeTv,
      @NonNull RoundedImageView officeImg, @NonNull ConstraintLayout officeLayout,
      @NonNull EmojiTextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvNewCount,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.likeImg = likeImg;
    this.likeLayout = likeLayout;
    this.likeMessageTv = likeMessageTv;
    this.likeTv = likeTv;
    this.officeImg = officeImg;
    this.officeLayout = officeLayout;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNewCount = tvNewCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a supplied parent only shapes the root's layout params,
    // and the optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.item_conversation_header, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the constructor call to the error path; id then still holds the
    // value of the lookup that failed.
    missingId: {
      id = R.id.like_img;
      RoundedImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.like_layout;
      ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_message_tv;
      EmojiTextView likeMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (likeMessageTv == null) {
        break missingId;
      }

      id = R.id.like_tv;
      TextView likeTv = ViewBindings.findChildViewById(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.office_img;
      RoundedImageView officeImg = ViewBindings.findChildViewById(rootView, id);
      if (officeImg == null) {
        break missingId;
      }

      id = R.id.office_layout;
      ConstraintLayout officeLayout = ViewBindings.findChildViewById(rootView, id);
      if (officeLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      EmojiTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_count;
      TextView tvNewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException even after all children were found.
      return new ItemConversationHeaderBinding((LinearLayout) rootView, likeImg, likeLayout,
          likeMessageTv, likeTv, officeImg, officeLayout, tvMessage, tvName, tvNewCount, tvTime);
    }
    // Example: if like_tv and tv_time are both absent, the earlier check stops the search, and the
    // message names like_tv as package:id/like_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

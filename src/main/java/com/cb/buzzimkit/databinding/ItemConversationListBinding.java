/*
 * Turns an item_conversation_list view tree into a holder of ten typed child views under a
 * ConstraintLayout root. Both inflate overloads end in bind, so a holder is produced the same way
 * whether the caller inflates fresh views or binds an existing root. bind checks each id in
 * sequence and stops at the first missing one, reporting it in a NullPointerException. The fields
 * are public and final, with no setters, so a holder's view references never change after binding.
 */
package com.cb.buzzimkit.databinding;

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

import com.cb.buzzimkit.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Several ids here, such as iv_avatar, tv_message and tv_name, are the same R.id constants used by
 * the other item bindings; each lookup searches only under the root given to bind, so the shared
 * ids do not collide.
 */
public final class ItemConversationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView countryImg;

  @NonNull
  public final LinearLayout intimateValueLayout;

  @NonNull
  public final TextView intimateValuesTv;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView labelNewImg;

  @NonNull
  public final ImageView onlineStatusImg;

  @NonNull
  public final EmojiTextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; instances come only from bind, after each view has been found.
   */
  private ItemConversationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countryImg, @NonNull LinearLayout intimateValueLayout,
      @NonNull TextView intimateValuesTv, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView labelNewImg, @NonNull ImageView onlineStatusImg,
      @NonNull EmojiTextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvNewCount,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.countryImg = countryImg;
    this.intimateValueLayout = intimateValueLayout;
    this.intimateValuesTv = intimateValuesTv;
    this.ivAvatar = ivAvatar;
    this.labelNewImg = labelNewImg;
    this.onlineStatusImg = onlineStatusImg;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNewCount = tvNewCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and no attach, so layout_* attributes on the root element have no
   * parent to apply to.
   */
  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false keeps the parent's layout params on the
    // root while still returning the root itself.
    View root = inflater.inflate(R.layout.item_conversation_list, parent, false);
    // Manual attach: a null parent with attachToParent set to true fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups are done in the order listed, and the first null breaks out of this block to the
    // throw; reaching the return means all ten were found.
    missingId: {
      id = R.id.country_img;
      ImageView countryImg = ViewBindings.findChildViewById(rootView, id);
      if (countryImg == null) {
        break missingId;
      }

      id = R.id.intimate_value_layout;
      LinearLayout intimateValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (intimateValueLayout == null) {
        break missingId;
      }

      id = R.id.intimate_values_tv;
      TextView intimateValuesTv = ViewBindings.findChildViewById(rootView, id);
      if (intimateValuesTv == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.label_new_img;
      ImageView labelNewImg = ViewBindings.findChildViewById(rootView, id);
      if (labelNewImg == null) {
        break missingId;
      }

      id = R.id.online_status_img;
      ImageView onlineStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusImg == null) {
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

      // Casting requires the root passed to bind to be a ConstraintLayout; otherwise this throws
      // ClassCastException.
      return new ItemConversationListBinding((ConstraintLayout) rootView, countryImg,
          intimateValueLayout, intimateValuesTv, ivAvatar, labelNewImg, onlineStatusImg, tvMessage,
          tvName, tvNewCount, tvTime);
    }
    // getResourceName turns the int id into package:type/entry; e.g. a missing online_status_img
    // yields "Missing required view with ID: " followed by package:id/online_status_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_chat_ask_super_like layout, whose root is a ConstraintLayout, to an object
 * holding nine required child views. These include a nested ConstraintLayout, a rounded avatar,
 * two images and five text views. The inflate overloads create the tree and pass it to bind, which
 * looks up every child by id in a fixed order. bind then returns the holder or throws naming the
 * first missing id.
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

public final class ItemChatAskSuperLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, so it is a separate layout from the root the holder returns.
   */
  @NonNull
  public final ConstraintLayout cslTop;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvGiftMark;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvSendStatus;

  private ItemChatAskSuperLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslTop, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivGiftIcon, @NonNull TextView tvGiftMark,
      @NonNull TextView tvGiftPrice, @NonNull TextView tvGiftTitle, @NonNull TextView tvMessageTime,
      @NonNull TextView tvSendStatus) {
    this.rootView = rootView;
    this.cslTop = cslTop;
    this.ivAvatar = ivAvatar;
    this.ivBottomBg = ivBottomBg;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftMark = tvGiftMark;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiftTitle = tvGiftTitle;
    this.tvMessageTime = tvMessageTime;
    this.tvSendStatus = tvSendStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAskSuperLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAskSuperLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chat_ask_super_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids mix forms such as iv_avatar and ivBottomBg, and each must match its layout id exactly
   * or that lookup returns null.
   */
  @NonNull
  public static ItemChatAskSuperLikeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks to the throw. For example, a tree
    // missing tvGiftPrice passes five lookups, then breaks with id equal to R.id.tvGiftPrice, so
    // tvGiftTitle and later views are never searched.
    missingId: {
      id = R.id.cslTop;
      ConstraintLayout cslTop = ViewBindings.findChildViewById(rootView, id);
      if (cslTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBottomBg;
      ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvGiftMark;
      TextView tvGiftMark = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMark == null) {
        break missingId;
      }

      id = R.id.tvGiftPrice;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tvGiftTitle;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvSendStatus;
      TextView tvSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSendStatus == null) {
        break missingId;
      }

      // The root is cast only after all nine views were found, so a missing child is reported
      // before a wrong root type raises ClassCastException.
      return new ItemChatAskSuperLikeBinding((ConstraintLayout) rootView, cslTop, ivAvatar,
          ivBottomBg, ivGiftIcon, tvGiftMark, tvGiftPrice, tvGiftTitle, tvMessageTime, tvSendStatus);
    }
    // getResourceName itself throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

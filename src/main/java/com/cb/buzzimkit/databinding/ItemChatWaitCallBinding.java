/*
 * Wraps the item_chat_wait_call layout in a holder that gives typed access to its root
 * ConstraintLayout and ten child views. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each required child by id in a fixed order, and it either builds
 * the holder or throws an exception naming the first id it could not find. Every field is final
 * and set once, so a holder stays tied to the one tree it was bound from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cb.buzzimkit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatWaitCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslTop;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final LottieAnimationView ivGiftIcon;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvCallMe;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvSendStatus;

  /**
   * Private so that bind is the only way to create a holder; by the time this runs, every argument
   * has already passed a null check.
   */
  private ItemChatWaitCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslTop, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivClock,
      @NonNull LottieAnimationView ivGiftIcon, @NonNull TextView tvAnchorName,
      @NonNull TextView tvCallMe, @NonNull TextView tvCountDown, @NonNull TextView tvMessageTime,
      @NonNull TextView tvSendStatus) {
    this.rootView = rootView;
    this.cslTop = cslTop;
    this.ivAvatar = ivAvatar;
    this.ivBottomBg = ivBottomBg;
    this.ivClock = ivClock;
    this.ivGiftIcon = ivGiftIcon;
    this.tvAnchorName = tvAnchorName;
    this.tvCallMe = tvCallMe;
    this.tvCountDown = tvCountDown;
    this.tvMessageTime = tvMessageTime;
    this.tvSendStatus = tvSendStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout_*
   * attributes on the layout's root element are dropped.
   */
  @NonNull
  public static ItemChatWaitCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatWaitCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // attachToRoot stays false so the call returns the inflated root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_chat_wait_call, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatWaitCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every missing view breaks out of this labelled block to the throw after it; the return at
    // its end is reached only when all ten lookups succeed.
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

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivGiftIcon;
      LottieAnimationView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tvCallMe;
      TextView tvCallMe = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMe == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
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

      // The cast requires the inflated root to be a ConstraintLayout; if bind is given any other
      // view type, it fails here with a ClassCastException.
      return new ItemChatWaitCallBinding((ConstraintLayout) rootView, cslTop, ivAvatar, ivBottomBg,
          ivClock, ivGiftIcon, tvAnchorName, tvCallMe, tvCountDown, tvMessageTime, tvSendStatus);
    }
    // Lookups run in the order above, so the first absent view is the one reported: if ivClock and
    // tvCountDown were both missing, id still holds R.id.ivClock and the message ends with its
    // full resource name, of the form package:id/ivClock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

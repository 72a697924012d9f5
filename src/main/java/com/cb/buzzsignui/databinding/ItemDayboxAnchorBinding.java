/*
 * Binds the item_daybox_anchor layout, a ConstraintLayout root holding a RoundedImageView and an
 * ImageView. Every inflation goes through bind, which checks both children before the private
 * constructor is called, so neither field is ever null.
 */
package com.cb.buzzsignui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzsignui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDayboxAnchorBinding implements ViewBinding {
  /**
   * Returned by getRoot; taken from bind's argument by a ConstraintLayout cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImg;

  @NonNull
  public final ImageView backgroundImg;

  /**
   * Reached only from bind once both children are found.
   */
  private ItemDayboxAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImg, @NonNull ImageView backgroundImg) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.backgroundImg = backgroundImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayboxAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayboxAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; the attach happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_daybox_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayboxAnchorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // avatar_img is checked first, so if both children are missing the message names avatar_img.
    missingId: {
      id = R.id.avatar_img;
      RoundedImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.background_img;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException when rootView has another type.
      return new ItemDayboxAnchorBinding((ConstraintLayout) rootView, avatarImg, backgroundImg);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

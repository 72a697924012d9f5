/*
 * Binds the item_anchor_b layout, a ConstraintLayout root with eleven required children: image
 * views, text views and clickable images. inflate creates the tree from the layout resource and
 * passes it to bind. bind resolves each child by id, in the order of the constructor parameters.
 * It returns an instance only when every child is present; otherwise it throws for the first id it
 * could not resolve.
 */
package com.cb.buzzhomeui.databinding;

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

import com.cb.buzzhomeui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAnchorBBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's top element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedImageView, unlike the plain ImageView fields, so the XML element with id
   * country_img must be that class or its lookup fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView countryImg;

  @NonNull
  public final TextView countyNameTv;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final TextView likeNumTv;

  @NonNull
  public final ImageView messageBtn;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView onlineImg;

  @NonNull
  public final ImageView userAvatarImg;

  @NonNull
  public final ImageView videoCallBtn;

  private ItemAnchorBBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView countryImg, @NonNull TextView countyNameTv,
      @NonNull ImageView levelImg, @NonNull ImageView likeBtn, @NonNull TextView likeNumTv,
      @NonNull ImageView messageBtn, @NonNull TextView messageTv, @NonNull TextView nameTv,
      @NonNull ImageView onlineImg, @NonNull ImageView userAvatarImg,
      @NonNull ImageView videoCallBtn) {
    this.rootView = rootView;
    this.countryImg = countryImg;
    this.countyNameTv = countyNameTv;
    this.levelImg = levelImg;
    this.likeBtn = likeBtn;
    this.likeNumTv = likeNumTv;
    this.messageBtn = messageBtn;
    this.messageTv = messageTv;
    this.nameTv = nameTv;
    this.onlineImg = onlineImg;
    this.userAvatarImg = userAvatarImg;
    this.videoCallBtn = videoCallBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorBBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved, and the view is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root itself is returned and bound, while parent
    // still shapes its layout parameters; addView attaches it when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_anchor_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorBBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the exception can name the view that was missing.
    int id;
    // Each lookup breaks to the error path on null. The order fixes which view is reported: with
    // level_img and name_tv both absent, the message names level_img.
    missingId: {
      id = R.id.country_img;
      RoundedImageView countryImg = ViewBindings.findChildViewById(rootView, id);
      if (countryImg == null) {
        break missingId;
      }

      // The id is county_name_tv as spelled here, so the XML must use this exact name.
      id = R.id.county_name_tv;
      TextView countyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countyNameTv == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.like_btn;
      ImageView likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.like_num_tv;
      TextView likeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (likeNumTv == null) {
        break missingId;
      }

      id = R.id.message_btn;
      ImageView messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.online_img;
      ImageView onlineImg = ViewBindings.findChildViewById(rootView, id);
      if (onlineImg == null) {
        break missingId;
      }

      id = R.id.user_avatar_img;
      ImageView userAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImg == null) {
        break missingId;
      }

      id = R.id.video_call_btn;
      ImageView videoCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBtn == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemAnchorBBinding((ConstraintLayout) rootView, countryImg, countyNameTv,
          levelImg, likeBtn, likeNumTv, messageBtn, messageTv, nameTv, onlineImg, userAvatarImg,
          videoCallBtn);
    }
    // getResourceName gives the full package:type/entry name, so a missing video_call_btn produces
    // a message ending in id/video_call_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

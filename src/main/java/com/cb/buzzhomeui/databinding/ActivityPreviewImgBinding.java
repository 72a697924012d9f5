/*
 * Binds the thirteen required children of activity_preview_img to public fields under a
 * ConstraintLayout root; among them are a Banner, a MagicIndicator, a Lottie animation view and a
 * RoundedImageView. inflate() builds the layout from its resource and sends the root to bind().
 * bind() looks each child up by id, in the order of the declarations, and stops at the first one
 * that finds nothing. An instance exists only after all thirteen lookups succeed, so code that
 * reads the fields needs no null checks, while a layout that loses one of these ids fails with a
 * NullPointerException naming it.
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
import com.airbnb.lottie.LottieAnimationView;
import com.cb.buzzhomeui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of activity_preview_img.
 */
public final class ActivityPreviewImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Takes the root and each child in the same order as the fields; being private, it is called
   * only from bind().
   */
  private ActivityPreviewImgBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner, @NonNull ImageView btnBack, @NonNull ImageView btnCall, @NonNull ImageView btnMore, @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivMessage, @NonNull LottieAnimationView lottieLike, @NonNull MagicIndicator magicIndicator, @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvIndicator, @NonNull TextView tvLike, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.btnMore = btnMore;
    this.ivAvatar = ivAvatar;
    this.ivMessage = ivMessage;
    this.lottieLike = lottieLike;
    this.magicIndicator = magicIndicator;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvIndicator = tvIndicator;
    this.tvLike = tvLike;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and the
    // tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which is what bind() expects;
    // attaching, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewImgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Lookups search below rootView; id is reassigned before each one, so after a break it holds
      // the id that was not found.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.lottie_like;
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // Example: with every other view present and tv_unlock absent, the twelve earlier lookups
      // pass, id ends as R.id.tv_unlock, and the message is "Missing required view with ID: "
      // followed by a full name ending in id/tv_unlock.
      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      return new ActivityPreviewImgBinding((ConstraintLayout) rootView, banner, btnBack, btnCall, btnMore, ivAvatar, ivMessage, lottieLike, magicIndicator, tvContent1, tvContent2, tvIndicator, tvLike, tvUnlock);
    }
    // getResourceName yields the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

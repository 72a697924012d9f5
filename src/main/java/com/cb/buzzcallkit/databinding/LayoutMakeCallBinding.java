/*
 * Wraps an inflated outgoing or incoming call screen layout and exposes its child views as typed,
 * non-null fields. Both inflate overloads inflate the layout and then pass the root to bind. bind
 * can also be called on an existing root, and it requires every listed id to be found before it
 * builds the object. On the first missing id it throws, naming that id. Once built, the fields
 * stay fixed to the views found in that one tree.
 */
package com.cb.buzzcallkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.buzzcallkit.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds 11 child views and the root, all final, so an instance cannot be rebound to a different
 * tree.
 */
public final class LayoutMakeCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callStateTv;

  @NonNull
  public final RoundedImageView countryImg;

  @NonNull
  public final AppCompatImageView declineBtn;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LottieAnimationView pickupBtn;

  @NonNull
  public final AppCompatTextView pickupTv;

  @NonNull
  public final TextView remoteAgeTv;

  @NonNull
  public final RoundedImageView remoteAvatarImg;

  @NonNull
  public final AppCompatImageView remoteImg;

  @NonNull
  public final TextView remoteNameTv;

  /**
   * Reached only from bind, after all lookups succeeded. Several parameters share a type
   * (TextView, RoundedImageView, AppCompatImageView), so the call in bind must keep this argument
   * order or views land in the wrong fields without a compile error.
   */
  private LayoutMakeCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callStateTv,
      @NonNull RoundedImageView countryImg, @NonNull AppCompatImageView declineBtn,
      @NonNull LinearLayout layoutUserInfo, @NonNull LottieAnimationView lottieView,
      @NonNull LottieAnimationView pickupBtn, @NonNull AppCompatTextView pickupTv,
      @NonNull TextView remoteAgeTv, @NonNull RoundedImageView remoteAvatarImg,
      @NonNull AppCompatImageView remoteImg, @NonNull TextView remoteNameTv) {
    this.rootView = rootView;
    this.callStateTv = callStateTv;
    this.countryImg = countryImg;
    this.declineBtn = declineBtn;
    this.layoutUserInfo = layoutUserInfo;
    this.lottieView = lottieView;
    this.pickupBtn = pickupBtn;
    this.pickupTv = pickupTv;
    this.remoteAgeTv = remoteAgeTv;
    this.remoteAvatarImg = remoteAvatarImg;
    this.remoteImg = remoteImg;
    this.remoteNameTv = remoteNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMakeCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMakeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent is still given so the root receives matching layout
    // params, and attaching, if requested, happens through addView. That call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_make_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order written. The first missing id stops the search, and a view
   * found under an id but with an unexpected class throws ClassCastException at its assignment.
   */
  @NonNull
  public static LayoutMakeCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which lookup
      // failed. If call_state_tv is missing, no later id is checked.
      id = R.id.call_state_tv;
      TextView callStateTv = ViewBindings.findChildViewById(rootView, id);
      if (callStateTv == null) {
        break missingId;
      }

      id = R.id.country_img;
      RoundedImageView countryImg = ViewBindings.findChildViewById(rootView, id);
      if (countryImg == null) {
        break missingId;
      }

      id = R.id.decline_btn;
      AppCompatImageView declineBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.pickup_btn;
      LottieAnimationView pickupBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickupBtn == null) {
        break missingId;
      }

      id = R.id.pickup_tv;
      AppCompatTextView pickupTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupTv == null) {
        break missingId;
      }

      id = R.id.remote_age_tv;
      TextView remoteAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteAgeTv == null) {
        break missingId;
      }

      id = R.id.remote_avatar_img;
      RoundedImageView remoteAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (remoteAvatarImg == null) {
        break missingId;
      }

      id = R.id.remote_img;
      AppCompatImageView remoteImg = ViewBindings.findChildViewById(rootView, id);
      if (remoteImg == null) {
        break missingId;
      }

      id = R.id.remote_name_tv;
      TextView remoteNameTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteNameTv == null) {
        break missingId;
      }

      // Reached only when all 11 lookups returned non-null. The root is cast, so a root that is
      // not a ConstraintLayout throws ClassCastException instead of returning.
      return new LayoutMakeCallBinding((ConstraintLayout) rootView, callStateTv, countryImg,
          declineBtn, layoutUserInfo, lottieView, pickupBtn, pickupTv, remoteAgeTv,
          remoteAvatarImg, remoteImg, remoteNameTv);
    }
    // The resource name gives the package:id/entry form of the missing id, so the message names
    // the view rather than a bare integer.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

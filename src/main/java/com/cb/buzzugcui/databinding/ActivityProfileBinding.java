/*
 * Binds the activity_profile layout, whose root is a LinearLayout, to fifteen typed child views:
 * an ImageView, a RoundedImageView, a RecyclerView, six RelativeLayouts and six TextViews. inflate
 * creates the view tree from the layout resource and forwards its root to bind, and bind may also
 * be called on an existing tree. bind resolves the fifteen IDs in the order the fields are
 * declared and constructs the binding only when every one is present; otherwise it throws, naming
 * the first missing ID.
 */
package com.cb.buzzugcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzugcui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlIntroduction;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlPortrait;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvText4;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull RoundedImageView ivUserAvatar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAge, @NonNull RelativeLayout rlGender,
      @NonNull RelativeLayout rlIntroduction, @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlPortrait,
      @NonNull TextView tvAge, @NonNull TextView tvGender, @NonNull TextView tvIntroduction,
      @NonNull TextView tvLocation, @NonNull TextView tvNickName, @NonNull TextView tvText4) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ivUserAvatar = ivUserAvatar;
    this.recyclerView = recyclerView;
    this.rlAge = rlAge;
    this.rlGender = rlGender;
    this.rlIntroduction = rlIntroduction;
    this.rlLocation = rlLocation;
    this.rlNickName = rlNickName;
    this.rlPortrait = rlPortrait;
    this.tvAge = tvAge;
    this.tvGender = tvGender;
    this.tvIntroduction = tvIntroduction;
    this.tvLocation = tvLocation;
    this.tvNickName = tvNickName;
    this.tvText4 = tvText4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout root that bind expects; with
    // attach set to true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // attachToParent needs a non-null parent, because the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the error path after it can still read the last ID
    // tried.
    int id;
    // A break from any step below exits this block and falls through to the exception, skipping
    // all remaining lookups.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_age;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = ViewBindings.findChildViewById(rootView, id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_introduction;
      RelativeLayout rlIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlIntroduction == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_nick_name;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      // For example, if every lookup up to rl_nick_name succeeds but rl_portrait is absent,
      // execution breaks here with id set to R.id.rl_portrait, and the six TextView lookups are
      // never attempted.
      id = R.id.rl_portrait;
      RelativeLayout rlPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rlPortrait == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is of another type; it
      // runs only after all fifteen views are found.
      return new ActivityProfileBinding((LinearLayout) rootView, arrow, ivUserAvatar, recyclerView,
          rlAge, rlGender, rlIntroduction, rlLocation, rlNickName, rlPortrait, tvAge, tvGender,
          tvIntroduction, tvLocation, tvNickName, tvText4);
    }
    // getResourceName converts the int ID into its package:type/entry name, so the message
    // identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

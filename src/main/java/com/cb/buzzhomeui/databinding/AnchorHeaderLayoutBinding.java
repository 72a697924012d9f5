/*
 * Binds the anchor header layout, which attaches its views directly to a parent supplied by the
 * caller; that parent then serves as the binding's root. inflate first insists on a non-null
 * parent, inflates into it, and then hands the parent to bind. bind resolves fourteen children,
 * including a Lottie animation view, a rounded avatar image and an AnchorHomeVideo. The lookups
 * run one after another, and the first ID with no matching view aborts the whole bind with a
 * NullPointerException. A successful bind passes every view to the private constructor, which
 * stores them in final fields.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.buzzhomeui.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ui.view.video.AnchorHomeVideo;

import java.util.Objects;

public final class AnchorHeaderLayoutBinding implements ViewBinding {
  /**
   * Either the view handed to bind or, through inflate, the parent container, so getRoot does not
   * return a view defined by the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clAnchorAvatar;

  @NonNull
  public final CardView cvMainPlayer;

  @NonNull
  public final RoundedImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final LinearLayout llLikeView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvConnectionRate;

  @NonNull
  public final TextView tvHeightWeight;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final AnchorHomeVideo videoPlayerMain;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private AnchorHeaderLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clAnchorAvatar, @NonNull CardView cvMainPlayer,
      @NonNull RoundedImageView ivAnchorAvatar, @NonNull ImageView ivCountry,
      @NonNull AppCompatImageView ivLevel, @NonNull LinearLayout llLikeView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvAge,
      @NonNull TextView tvAnchorName, @NonNull TextView tvConnectionRate,
      @NonNull TextView tvHeightWeight, @NonNull TextView tvLikeCount, @NonNull TextView tvOnline,
      @NonNull AnchorHomeVideo videoPlayerMain) {
    this.rootView = rootView;
    this.clAnchorAvatar = clAnchorAvatar;
    this.cvMainPlayer = cvMainPlayer;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivCountry = ivCountry;
    this.ivLevel = ivLevel;
    this.llLikeView = llLikeView;
    this.lottieView = lottieView;
    this.tvAge = tvAge;
    this.tvAnchorName = tvAnchorName;
    this.tvConnectionRate = tvConnectionRate;
    this.tvHeightWeight = tvHeightWeight;
    this.tvLikeCount = tvLikeCount;
    this.tvOnline = tvOnline;
    this.videoPlayerMain = videoPlayerMain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, since the views must be added to a parent and the parent is
    // what gets bound.
    Objects.requireNonNull(parent, "parent");
    // Without an attach flag, LayoutInflater attaches to a non-null parent, so each call adds
    // another set of the layout's views to it.
    inflater.inflate(R.layout.anchor_header_layout, parent);
    // bind searches beneath the parent, so any views already inside the parent are searched along
    // with the new ones.
    return bind(parent);
  }

  @NonNull
  public static AnchorHeaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // A break from this block lands on the error path with id left at the failing lookup; if
    // tv_online were absent, id would be R.id.tv_online and video_player_main would never be
    // checked.
    missingId: {
      id = R.id.clAnchorAvatar;
      // Library and custom view types such as this one are matched by ID and then cast; a view
      // with the right ID but another class causes a ClassCastException at this assignment.
      ConstraintLayout clAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.cv_main_player;
      CardView cvMainPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cvMainPlayer == null) {
        break missingId;
      }

      id = R.id.ivAnchorAvatar;
      RoundedImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_level;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_like_view;
      LinearLayout llLikeView = ViewBindings.findChildViewById(rootView, id);
      if (llLikeView == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_connection_rate;
      TextView tvConnectionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionRate == null) {
        break missingId;
      }

      id = R.id.tv_height_weight;
      TextView tvHeightWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightWeight == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.video_player_main;
      AnchorHomeVideo videoPlayerMain = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerMain == null) {
        break missingId;
      }

      // Runs only after all fourteen views were found, so the binding never holds a null field.
      return new AnchorHeaderLayoutBinding(rootView, clAnchorAvatar, cvMainPlayer, ivAnchorAvatar,
          ivCountry, ivLevel, llLikeView, lottieView, tvAge, tvAnchorName, tvConnectionRate,
          tvHeightWeight, tvLikeCount, tvOnline, videoPlayerMain);
    }
    // The resource name spells out the missing ID as package:type/entry, which is easier to trace
    // back to the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as an unchecked exception, so callers get either a complete binding or no binding
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

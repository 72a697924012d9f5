/*
 * Binds the layout_day_box_await layout: a ConstraintLayout root plus eight children, among them a
 * Lottie animation view and an AppCompatTextView. Callers inflate through either overload or pass
 * an existing view to bind; every route ends in bind. bind finds each child by id in a fixed order
 * and stops at the first one absent. Only when all eight are found does the private constructor
 * run, so each public field is non-null and, being final, stays bound to the same view.
 */
package com.cb.buzzsignui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.buzzsignui.R;

public final class LayoutDayBoxAwaitBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it by casting its argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView backLightImg;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView dayBoxImg;

  @NonNull
  public final TextView leftTimeTv;

  @NonNull
  public final LinearLayout llPlayAd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarTv;

  @NonNull
  public final AppCompatTextView tvNoThanks;

  /**
   * Private, so the only caller is bind, after every argument has passed its null check.
   */
  private LayoutDayBoxAwaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView backLightImg, @NonNull ImageView closeBtn,
      @NonNull ImageView dayBoxImg, @NonNull TextView leftTimeTv, @NonNull LinearLayout llPlayAd,
      @NonNull ProgressBar progressBar, @NonNull TextView progressBarTv,
      @NonNull AppCompatTextView tvNoThanks) {
    this.rootView = rootView;
    this.backLightImg = backLightImg;
    this.closeBtn = closeBtn;
    this.dayBoxImg = dayBoxImg;
    this.leftTimeTv = leftTimeTv;
    this.llPlayAd = llPlayAd;
    this.progressBar = progressBar;
    this.progressBarTv = progressBarTv;
    this.tvNoThanks = tvNoThanks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayBoxAwaitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayBoxAwaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater uses parent only for layout params. The add just below
    // attaches the view at most once, and requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_day_box_await, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayBoxAwaitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break carries the first absent view. With
    // back_light_img through left_time_tv present but ll_play_ad absent, id ends as
    // R.id.ll_play_ad and the last three are never checked.
    missingId: {
      id = R.id.back_light_img;
      LottieAnimationView backLightImg = ViewBindings.findChildViewById(rootView, id);
      if (backLightImg == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.day_box_img;
      ImageView dayBoxImg = ViewBindings.findChildViewById(rootView, id);
      if (dayBoxImg == null) {
        break missingId;
      }

      id = R.id.left_time_tv;
      TextView leftTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeTv == null) {
        break missingId;
      }

      id = R.id.ll_play_ad;
      LinearLayout llPlayAd = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAd == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_tv;
      TextView progressBarTv = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTv == null) {
        break missingId;
      }

      id = R.id.tv_no_thanks;
      AppCompatTextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      // All eight lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutDayBoxAwaitBinding((ConstraintLayout) rootView, backLightImg, closeBtn,
          dayBoxImg, leftTimeTv, llPlayAd, progressBar, progressBarTv, tvNoThanks);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by exception, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

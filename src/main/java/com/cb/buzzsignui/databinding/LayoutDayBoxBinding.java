/*
 * Binds the layout_day_box layout: a ConstraintLayout root with nine children, including a nested
 * ConstraintLayout, a RecyclerView and a Lottie animation view. Both inflate overloads hand the
 * new root to bind, which can also take a view inflated elsewhere. bind searches for each child by
 * id in a fixed order and throws at the first one absent. As a result, the private constructor
 * only ever receives non-null views, and the final fields never change afterwards.
 */
package com.cb.buzzsignui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.buzzsignui.R;

public final class LayoutDayBoxBinding implements ViewBinding {
  /**
   * Typed root for getRoot, taken from bind's argument by a ConstraintLayout cast. It is distinct
   * from contentLayout, which is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView backLightImg;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView dayBoxImg;

  @NonNull
  public final LinearLayout freeCallBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Only bind reaches this, after each of the nine children was found.
   */
  private LayoutDayBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView backLightImg, @NonNull ImageView closeBtn,
      @NonNull TextView coinNumTv, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView dayBoxImg, @NonNull LinearLayout freeCallBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.backLightImg = backLightImg;
    this.closeBtn = closeBtn;
    this.coinNumTv = coinNumTv;
    this.contentLayout = contentLayout;
    this.dayBoxImg = dayBoxImg;
    this.freeCallBtn = freeCallBtn;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation; the explicit add below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_day_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each search, so a break leaves it on the first missing child. If
    // recycler_view were absent, id would be R.id.recycler_view and tv_1 and tv_2 would go
    // unchecked.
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

      id = R.id.coin_num_tv;
      TextView coinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.day_box_img;
      ImageView dayBoxImg = ViewBindings.findChildViewById(rootView, id);
      if (dayBoxImg == null) {
        break missingId;
      }

      id = R.id.free_call_btn;
      LinearLayout freeCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeCallBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Every child was found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LayoutDayBoxBinding((ConstraintLayout) rootView, backLightImg, closeBtn, coinNumTv,
          contentLayout, dayBoxImg, freeCallBtn, recyclerView, tv1, tv2);
    }
    // Looks up the resource name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

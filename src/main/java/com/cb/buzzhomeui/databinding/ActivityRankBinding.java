/*
 * Binds activity_rank's back button, top background image, MagicIndicator, title bar and
 * ViewPager2 to public fields under a ConstraintLayout root. inflate() creates the tree, and
 * bind() checks those five ids below the root in declaration order. It throws a
 * NullPointerException that names the first missing one; otherwise it returns an instance whose
 * fields are all non-null.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cb.buzzhomeui.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of activity_rank.
 */
public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView bgTopImg;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The title bar is a nested ConstraintLayout, distinct from the root that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn, @NonNull ImageView bgTopImg, @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout titleBarLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bgTopImg = bgTopImg;
    this.magicIndicator = magicIndicator;
    this.titleBarLayout = titleBarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root for bind(); attaching,
    // if asked, is done with addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bg_top_img;
      ImageView bgTopImg = ViewBindings.findChildViewById(rootView, id);
      if (bgTopImg == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached once all five views were found; the root must be a ConstraintLayout for this
      // cast to hold.
      return new ActivityRankBinding((ConstraintLayout) rootView, backBtn, bgTopImg, magicIndicator, titleBarLayout, viewPager);
    }
    // Example: if bg_top_img is missing, back_btn passes, id becomes R.id.bg_top_img, and its full
    // resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

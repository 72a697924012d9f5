/*
 * Binds the VIP menu pop banner layout to typed fields with a RelativeLayout root. The layout is
 * inflated detached and added to a parent only when the caller asks. bind looks up the same four
 * child IDs as the banner ad item binding. It checks only IDs and view types, so it accepts any
 * RelativeLayout holding those four children, whichever layout produced them.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzhomeui.R;

public final class BannerVipMenuPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llBanner;

  @NonNull
  public final ImageView topPic;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvTitle;

  private BannerVipMenuPopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llBanner, @NonNull ImageView topPic, @NonNull TextView tvIntroduction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBanner = llBanner;
    this.topPic = topPic;
    this.tvIntroduction = tvIntroduction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerVipMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent for layout params, so adding it somewhere is
    // up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerVipMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent only for layout params; attachment happens below, so the inflater
    // returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.banner_vip_menu_pop, parent, false);
    // When true, the parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerVipMenuPopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // On a missing view, break exits with id set to that view's ID; if tv_title is absent, the
    // three earlier lookups have succeeded.
    missingId: {
      id = R.id.ll_banner;
      RelativeLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.topPic;
      ImageView topPic = ViewBindings.findChildViewById(rootView, id);
      if (topPic == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast makes a RelativeLayout root a precondition of bind; any other root type throws
      // ClassCastException.
      return new BannerVipMenuPopBinding((RelativeLayout) rootView, llBanner, topPic, tvIntroduction,
          tvTitle);
    }
    // Reports the missing ID by its resource name rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

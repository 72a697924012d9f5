/*
 * Binds the fragment_jogan_conversation layout to ten typed child fields under a ConstraintLayout
 * root. Among them are a Banner with a CircleIndicator, two banner layouts, two RelativeLayouts, a
 * MultipleView and a RecyclerView. inflate builds the tree and calls bind, which resolves every
 * child by id in a fixed order and throws on the first id it cannot find. The code looks up
 * clBanner and rlBanner as separate ids and does not check how they nest.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzbaseres.MultipleView;
import com.cb.buzzimkit.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class FragmentJoganConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOpenNotification;

  /**
   * bind looks this view up by R.id.circleIndicater, so the id in the layout must keep exactly
   * that spelling.
   */
  @NonNull
  public final CircleIndicator circleIndicater;

  /**
   * A nested ConstraintLayout, separate from the root and found by the id cl_banner.
   */
  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final MultipleView multipleView;

  @NonNull
  public final RelativeLayout openNotificationLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Bound from the id tv_1; the field name drops the underscore.
   */
  @NonNull
  public final TextView tv1;

  /**
   * Private, so the only way to get an instance is through bind, after all ten lookups have
   * succeeded.
   */
  private FragmentJoganConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ImageView btnClose,
      @NonNull TextView btnOpenNotification, @NonNull CircleIndicator circleIndicater,
      @NonNull ConstraintLayout clBanner, @NonNull MultipleView multipleView,
      @NonNull RelativeLayout openNotificationLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBanner, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnClose = btnClose;
    this.btnOpenNotification = btnOpenNotification;
    this.circleIndicater = circleIndicater;
    this.clBanner = clBanner;
    this.multipleView = multipleView;
    this.openNotificationLayout = openNotificationLayout;
    this.recyclerView = recyclerView;
    this.rlBanner = rlBanner;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoganConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoganConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens once, by addView below.
    View root = inflater.inflate(R.layout.fragment_jogan_conversation, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent is allowed only when that flag is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoganConversationBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The lookups run in this order, so when several ids are absent, the earliest one here is
      // the one reported.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open_notification;
      TextView btnOpenNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNotification == null) {
        break missingId;
      }

      id = R.id.circleIndicater;
      CircleIndicator circleIndicater = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicater == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      // The ids mix naming styles, with camelCase multipleView and recyclerView beside btn_close
      // and rl_banner; each must match the layout exactly, or bind throws.
      id = R.id.multipleView;
      MultipleView multipleView = ViewBindings.findChildViewById(rootView, id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.open_notification_layout;
      RelativeLayout openNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (openNotificationLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentJoganConversationBinding((ConstraintLayout) rootView, banner, btnClose,
          btnOpenNotification, circleIndicater, clBanner, multipleView, openNotificationLayout,
          recyclerView, rlBanner, tv1);
    }
    // A layout that lacks both rl_banner and tv_1 produces a message naming rl_banner, the first
    // gap in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

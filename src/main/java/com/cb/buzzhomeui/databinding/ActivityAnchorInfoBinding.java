/*
 * Gives typed access to the ten required child views of activity_anchor_info and to its
 * ConstraintLayout root. Both inflate() overloads end in bind(), which looks the children up by id
 * in a fixed order and either builds the binding from all of them or throws a NullPointerException
 * naming the first id that found nothing. The constructor is private and only reached after every
 * lookup has succeeded, so none of the public fields can be null on a returned instance. The
 * layout must also keep a ConstraintLayout at its root, because bind() casts to it.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cb.buzzhomeui.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of activity_anchor_info.
 */
public final class ActivityAnchorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout anchorBottomLayout;

  @NonNull
  public final LinearLayout btnStartMessage;

  @NonNull
  public final LinearLayout btnStartVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvFreeView;

  @NonNull
  public final TextView tvPrice;

  private ActivityAnchorInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout anchorBottomLayout, @NonNull LinearLayout btnStartMessage, @NonNull LinearLayout btnStartVideo, @NonNull ImageView ivBack, @NonNull ImageView ivOnlineStatus, @NonNull ImageView ivReport, @NonNull NestedScrollView nestedScrollView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvFreeView, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.anchorBottomLayout = anchorBottomLayout;
    this.btnStartMessage = btnStartMessage;
    this.btnStartVideo = btnStartVideo;
    this.ivBack = ivBack;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivReport = ivReport;
    this.nestedScrollView = nestedScrollView;
    this.shimmerLayout = shimmerLayout;
    this.tvFreeView = tvFreeView;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind(), the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityAnchorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the returned tree is detached and its root's layout attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root rather than the parent, and
    // that root is what bind() receives; when attaching is asked for, addView does it, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.activity_anchor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Example: if anchor_bottom_layout is present but btnStartMessage is not, id holds
      // R.id.btnStartMessage when the break happens, and the exception text ends with
      // id/btnStartMessage.
      id = R.id.anchor_bottom_layout;
      LinearLayout anchorBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorBottomLayout == null) {
        break missingId;
      }

      id = R.id.btnStartMessage;
      LinearLayout btnStartMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnStartMessage == null) {
        break missingId;
      }

      id = R.id.btnStartVideo;
      LinearLayout btnStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_free_view;
      TextView tvFreeView = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the arguments must follow the
      // constructor's parameter order, since several neighbours share a type and a swap would
      // still compile.
      return new ActivityAnchorInfoBinding((ConstraintLayout) rootView, anchorBottomLayout, btnStartMessage, btnStartVideo, ivBack, ivOnlineStatus, ivReport, nestedScrollView, shimmerLayout, tvFreeView, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

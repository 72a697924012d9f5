/*
 * Binds the chatting activity layout to typed view fields. inflate creates the layout without
 * attaching it, adds it to the parent if asked, then hands the root to bind. bind looks up every
 * required child by id and builds the binding only when all of them are found. If a lookup fails,
 * a NullPointerException reports the first missing id by name. The root view also serves as
 * chatRootView, so both fields refer to the same RelativeLayout.
 */
package com.cb.buzzimkit.databinding;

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

import com.cb.buzzimkit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.view.BroadcastView;

public final class ActivityChattingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final BroadcastView broadcastView;

  @NonNull
  public final RelativeLayout chatRootView;

  @NonNull
  public final ImageView ivLittleFinger;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlFreeMsg;

  @NonNull
  public final TextView tvFreeMsg;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvUnlockTips;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityChattingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImg, @NonNull RelativeLayout bottomLayout,
      @NonNull BroadcastView broadcastView, @NonNull RelativeLayout chatRootView,
      @NonNull ImageView ivLittleFinger, @NonNull LinearLayout llLock,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlFreeMsg, @NonNull TextView tvFreeMsg, @NonNull TextView tvUnlock,
      @NonNull TextView tvUnlockTips) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.bottomLayout = bottomLayout;
    this.broadcastView = broadcastView;
    this.chatRootView = chatRootView;
    this.ivLittleFinger = ivLittleFinger;
    this.llLock = llLock;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlFreeMsg = rlFreeMsg;
    this.tvFreeMsg = tvFreeMsg;
    this.tvUnlock = tvUnlock;
    this.tvUnlockTips = tvUnlockTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterward. With attachToRoot
    // true, inflate would return the parent instead, so this way bind always receives the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_chatting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChattingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips the rest. Control
    // reaches the return inside only when all eleven children exist.
    missingId: {
      id = R.id.background_img;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.broadcast_view;
      BroadcastView broadcastView = ViewBindings.findChildViewById(rootView, id);
      if (broadcastView == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast to RelativeLayout and reused. A layout
      // whose root is another type throws ClassCastException at this cast.
      RelativeLayout chatRootView = (RelativeLayout) rootView;

      id = R.id.ivLittleFinger;
      ImageView ivLittleFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivLittleFinger == null) {
        break missingId;
      }

      id = R.id.llLock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_free_msg;
      RelativeLayout rlFreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlFreeMsg == null) {
        break missingId;
      }

      id = R.id.tv_free_msg;
      TextView tvFreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMsg == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_unlock_tips;
      TextView tvUnlockTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTips == null) {
        break missingId;
      }

      return new ActivityChattingBinding((RelativeLayout) rootView, backgroundImg, bottomLayout,
          broadcastView, chatRootView, ivLittleFinger, llLock, recyclerView, refreshLayout,
          rlFreeMsg, tvFreeMsg, tvUnlock, tvUnlockTips);
    }
    // Example: if broadcast_view is absent, the first two lookups succeed and id still equals
    // R.id.broadcast_view. getResourceName turns it into its full resource name, and the exception
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

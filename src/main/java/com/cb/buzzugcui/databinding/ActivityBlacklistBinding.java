/*
 * Binds the activity_blacklist layout, a RelativeLayout root, to three typed child-view fields.
 * inflate builds the view tree from the layout resource and passes its root to bind, while bind
 * can also be called on a tree that already exists; both paths end in the private constructor.
 * bind finds the children by ID in a fixed order and throws if any one is absent, so every
 * returned binding has all its fields set.
 */
package com.cb.buzzugcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzbaseres.MultipleView;
import com.cb.buzzugcui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.view.RecyclerViewAtViewPager2;

public final class ActivityBlacklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultipleView multipleView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityBlacklistBinding(@NonNull RelativeLayout rootView,
      @NonNull MultipleView multipleView, @NonNull RecyclerViewAtViewPager2 recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.multipleView = multipleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root instead
    // of parent, which is what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlacklistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.multipleView;
      MultipleView multipleView = ViewBindings.findChildViewById(rootView, id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityBlacklistBinding((RelativeLayout) rootView, multipleView, recyclerView,
          refreshLayout);
    }
    // id still holds the ID whose lookup failed; for example, with refreshLayout absent, the
    // message names the resource as package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

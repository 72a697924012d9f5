/*
 * Binds the public_refresh_recyclerview layout, whose root is a SmartRefreshLayout holding three
 * required children: a back-to-top ImageView, a MultipleView and a RecyclerViewAtViewPager2. bind
 * looks the children up in a fixed order inside a labeled block, so the first missing one jumps to
 * a single shared error path. The refresh layout field is the root itself, and it is stored both
 * as the getRoot value and as refreshLayout. The inflate overloads inflate unattached, optionally
 * add the view to the parent, and then bind.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzbaseres.MultipleView;
import com.cb.buzzhomeui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.view.RecyclerViewAtViewPager2;

public final class PublicRefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final MultipleView multipleView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private PublicRefreshRecyclerviewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivToTop, @NonNull MultipleView multipleView,
      @NonNull RecyclerViewAtViewPager2 recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivToTop = ivToTop;
    this.multipleView = multipleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicRefreshRecyclerviewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the block is left early it still holds the id
    // of the view that was missing. For example, if only multipleView is absent, the message names
    // multipleView.
    int id = R.id.iv_to_top;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // throw below. A successful pass returns from inside the block.
    missingId: {
      ImageView ivToTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.multipleView;
      MultipleView multipleView = (MultipleView) ViewBindings.findChildViewById(rootView, id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerViewAtViewPager2 recyclerView = (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed for the refresh layout, because it is the root view cast directly. A
      // root of another type throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new PublicRefreshRecyclerviewBinding((SmartRefreshLayout) rootView, ivToTop,
          multipleView, recyclerView, refreshLayout);
    }
    // This is reached only through a break, so getResourceName resolves the id of the first
    // required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PublicRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicRefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that bind gets the inflated root. Attaching happens
    // only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.public_refresh_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

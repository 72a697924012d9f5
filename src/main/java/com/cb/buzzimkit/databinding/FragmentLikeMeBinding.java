/*
 * Binds the fragment_like_me layout: a FrameLayout root with a MultipleView, a
 * RecyclerViewAtViewPager2, a SmartRefreshLayout and a TextView, each found by id. The first three
 * ids are the same as in the fragment_like binding, and this layout adds tvSeeWhoLikeU. inflate
 * builds the tree, and bind resolves the four ids in order before it builds the holder.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzbaseres.MultipleView;
import com.cb.buzzimkit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ui.view.RecyclerViewAtViewPager2;

public final class FragmentLikeMeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultipleView multipleView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The only child that fragment_like does not have; bind looks it up by the id tvSeeWhoLikeU.
   */
  @NonNull
  public final TextView tvSeeWhoLikeU;

  /**
   * Private, so every instance passes through the id checks in bind.
   */
  private FragmentLikeMeBinding(@NonNull FrameLayout rootView, @NonNull MultipleView multipleView,
      @NonNull RecyclerViewAtViewPager2 recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvSeeWhoLikeU) {
    this.rootView = rootView;
    this.multipleView = multipleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSeeWhoLikeU = tvSeeWhoLikeU;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the view is added at most once, by addView below.
    View root = inflater.inflate(R.layout.fragment_like_me, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent is allowed only when that flag is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeMeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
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

      // This id is looked up last, so it is reported only when the other three ids were found.
      id = R.id.tvSeeWhoLikeU;
      TextView tvSeeWhoLikeU = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeWhoLikeU == null) {
        break missingId;
      }

      // Cast without a check, so a root that is not a FrameLayout throws ClassCastException here.
      return new FragmentLikeMeBinding((FrameLayout) rootView, multipleView, recyclerView,
          refreshLayout, tvSeeWhoLikeU);
    }
    // id holds the first id that failed; for example, a layout without recyclerView reports
    // recyclerView even if tvSeeWhoLikeU is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

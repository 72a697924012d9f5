/*
 * Binds the fragment_hot_b layout to typed references for nine required child views, with a
 * ConstraintLayout root. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind resolves each child by id and builds the instance only if every lookup succeeds;
 * otherwise it throws, naming the first missing id.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.buzzbaseres.MultipleView;
import com.cb.buzzhomeui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHotBBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView dayBoxBtn;

  @NonNull
  public final TextView dayBoxStatusTv;

  @NonNull
  public final ImageButton filterBtn;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final MultipleView multipleView;

  @NonNull
  public final ImageButton rankBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  private FragmentHotBBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView dayBoxBtn, @NonNull TextView dayBoxStatusTv,
      @NonNull ImageButton filterBtn, @NonNull TextView filterTv,
      @NonNull MultipleView multipleView, @NonNull ImageButton rankBtn,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.dayBoxBtn = dayBoxBtn;
    this.dayBoxStatusTv = dayBoxStatusTv;
    this.filterBtn = filterBtn;
    this.filterTv = filterTv;
    this.multipleView = multipleView;
    this.rankBtn = rankBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotBBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout parameters unresolved, and the returned tree is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the layout root itself is returned while parent still supplies
    // layout parameters; addView then attaches it. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_hot_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path below can name the view that
    // failed.
    int id;
    // The first null lookup breaks to the error path. Because lookups run in this order, only the
    // earliest missing view is reported: if filter_btn and refresh_layout are both absent, the
    // message names filter_btn.
    missingId: {
      id = R.id.day_box_btn;
      LottieAnimationView dayBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (dayBoxBtn == null) {
        break missingId;
      }

      id = R.id.day_box_status_tv;
      TextView dayBoxStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (dayBoxStatusTv == null) {
        break missingId;
      }

      id = R.id.filter_btn;
      ImageButton filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filter_tv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      // These ids are snake_case (multiple_view, recycler_view, refresh_layout), so the XML must
      // declare them in that spelling.
      id = R.id.multiple_view;
      MultipleView multipleView = ViewBindings.findChildViewById(rootView, id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.rank_btn;
      ImageButton rankBtn = ViewBindings.findChildViewById(rootView, id);
      if (rankBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned non-null views.
      return new FragmentHotBBinding((ConstraintLayout) rootView, dayBoxBtn, dayBoxStatusTv,
          filterBtn, filterTv, multipleView, rankBtn, recyclerView, refreshLayout, topLayout);
    }
    // Converts the failed id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

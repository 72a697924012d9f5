/*
 * Binds the fragment_rank layout, a ConstraintLayout root with six required children. inflate
 * creates the tree from the layout resource and hands it to bind. bind looks each child up by id
 * in a fixed order and either builds the instance or throws for the first view it cannot find.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzbaseres.MultipleView;
import com.cb.buzzhomeui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRankBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's top element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView monthBtn;

  @NonNull
  public final MultipleView multipleView;

  @NonNull
  public final RecyclerView rankRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView weekBtn;

  private FragmentRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView monthBtn,
      @NonNull MultipleView multipleView, @NonNull RecyclerView rankRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout timeLayout,
      @NonNull TextView weekBtn) {
    this.rootView = rootView;
    this.monthBtn = monthBtn;
    this.multipleView = multipleView;
    this.rankRecyclerView = rankRecyclerView;
    this.refreshLayout = refreshLayout;
    this.timeLayout = timeLayout;
    this.weekBtn = weekBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is the layout root; addView attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    int id;
    // The first null result skips the constructor call. With month_btn and week_btn both missing,
    // only month_btn is reported, because it is looked up first.
    missingId: {
      id = R.id.month_btn;
      TextView monthBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthBtn == null) {
        break missingId;
      }

      id = R.id.multiple_view;
      MultipleView multipleView = ViewBindings.findChildViewById(rootView, id);
      if (multipleView == null) {
        break missingId;
      }

      // The list here is looked up under the id rank_recycler_view, not recycler_view.
      id = R.id.rank_recycler_view;
      RecyclerView rankRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.week_btn;
      TextView weekBtn = ViewBindings.findChildViewById(rootView, id);
      if (weekBtn == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast fails with ClassCastException if
      // the root is another view type.
      return new FragmentRankBinding((ConstraintLayout) rootView, monthBtn, multipleView,
          rankRecyclerView, refreshLayout, timeLayout, weekBtn);
    }
    // Builds the exception text from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

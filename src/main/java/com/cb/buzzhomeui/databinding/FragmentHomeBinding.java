/*
 * Maps the fragment_home layout, whose root is a ConstraintLayout, to typed references: a
 * countdown view, a fragment container, two image and layout pairs, and a BorderTextView. inflate
 * creates the tree and delegates to bind. bind resolves seven children in a fixed order and either
 * returns a complete holder or throws naming the first missing id. Because getRoot is declared to
 * return ConstraintLayout, callers get the concrete root type without casting.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzhomeui.R;
import com.ui.view.BorderTextView;
import com.ui.view.CountDownView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CountDownView and BorderTextView come from com.ui.view. bind's lookups are assigned to these
   * types, so the layout must use classes assignable to them under these ids.
   */
  @NonNull
  public final CountDownView countDownView;

  /**
   * Resolved like any other child; the fragment hosted inside it is not touched here.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivAdSet;

  @NonNull
  public final ImageView ivNewPack;

  @NonNull
  public final RelativeLayout llAdSet;

  @NonNull
  public final RelativeLayout llNewPack;

  @NonNull
  public final BorderTextView tvNewPackOff;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownView countDownView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView ivAdSet,
      @NonNull ImageView ivNewPack, @NonNull RelativeLayout llAdSet,
      @NonNull RelativeLayout llNewPack, @NonNull BorderTextView tvNewPackOff) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.fragmentContainerView = fragmentContainerView;
    this.ivAdSet = ivAdSet;
    this.ivNewPack = ivNewPack;
    this.llAdSet = llAdSet;
    this.llNewPack = llNewPack;
    this.tvNewPackOff = tvNewPackOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching is done separately so that bind
    // gets the inflated root rather than the parent, and a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Lookup order is count_down_view, fragmentContainerView, iv_ad_set, iv_new_pack, ll_ad_set,
    // ll_new_pack, tv_new_pack_off. If both ll_ad_set and ll_new_pack were absent, only ll_ad_set
    // would be reported, because the first break ends the block.
    missingId: {
      id = R.id.count_down_view;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iv_ad_set;
      ImageView ivAdSet = ViewBindings.findChildViewById(rootView, id);
      if (ivAdSet == null) {
        break missingId;
      }

      id = R.id.iv_new_pack;
      ImageView ivNewPack = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPack == null) {
        break missingId;
      }

      id = R.id.ll_ad_set;
      RelativeLayout llAdSet = ViewBindings.findChildViewById(rootView, id);
      if (llAdSet == null) {
        break missingId;
      }

      id = R.id.ll_new_pack;
      RelativeLayout llNewPack = ViewBindings.findChildViewById(rootView, id);
      if (llNewPack == null) {
        break missingId;
      }

      id = R.id.tv_new_pack_off;
      BorderTextView tvNewPackOff = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPackOff == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, countDownView,
          fragmentContainerView, ivAdSet, ivNewPack, llAdSet, llNewPack, tvNewPackOff);
    }
    // This is reached only through a break, so id is the id of the first absent view. The
    // exception type is NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the fragment_message layout in an object whose final fields point at its
 * required views. Both inflate overloads build the tree from the layout resource and pass it to
 * bind. bind finds each child by id under the root and casts the root itself, then returns a
 * filled holder or throws naming the first id it could not find. Every field refers to that one
 * tree, so a holder is valid only for the view it was bound from.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cb.buzzimkit.R;
import com.ui.view.BroadcastView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Holds the same object as the public root field; getRoot returns this one to satisfy
   * ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BroadcastView broadcastView;

  @NonNull
  public final ImageButton clearHistoryBtn;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout llTablayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull BroadcastView broadcastView, @NonNull ImageButton clearHistoryBtn,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout llTablayout,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout root,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.broadcastView = broadcastView;
    this.clearHistoryBtn = clearHistoryBtn;
    this.coordinatorLayout = coordinatorLayout;
    this.llTablayout = llTablayout;
    this.magicIndicator = magicIndicator;
    this.root = root;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, and attaching is done by addView
   * afterwards. A non-null parent still lends its layout parameters to the new root. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below while id still holds the
    // failing id. For example, a tree lacking clear_history_btn stops with id equal to
    // R.id.clear_history_btn, and the views after it are not searched.
    missingId: {
      id = R.id.broadcast_view;
      BroadcastView broadcastView = ViewBindings.findChildViewById(rootView, id);
      if (broadcastView == null) {
        break missingId;
      }

      id = R.id.clear_history_btn;
      ImageButton clearHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryBtn == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ll_tablayout;
      RelativeLayout llTablayout = ViewBindings.findChildViewById(rootView, id);
      if (llTablayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The root field is the root view itself, cast rather than looked up. A root of another type
      // throws ClassCastException here, before viewPager2 is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentMessageBinding((RelativeLayout) rootView, broadcastView, clearHistoryBtn,
          coordinatorLayout, llTablayout, magicIndicator, root, viewPager2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view, ending for example in id/viewPager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root ConstraintLayout of activity_vip_purchage and thirteen
 * children: a plain View, a TextView, three ImageViews, seven more TextViews and a RecyclerView.
 * Both inflate overloads lead into bind. bind checks every child and, if one is absent, throws
 * with that view's resource name rather than returning a partial binding.
 */
package com.cb.buzzstoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzstoreui.R;

public final class ActivityVipPurchageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries anim_view.
   */
  @NonNull
  public final View animView;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final ImageView privilege1;

  @NonNull
  public final ImageView privilege2;

  @NonNull
  public final ImageView privilege3;

  @NonNull
  public final TextView privilegeSubTv1;

  @NonNull
  public final TextView privilegeSubTv2;

  @NonNull
  public final TextView privilegeSubTv3;

  @NonNull
  public final TextView privilegeTv1;

  @NonNull
  public final TextView privilegeTv2;

  @NonNull
  public final TextView privilegeTv3;

  @NonNull
  public final TextView vipPrivilegeTv;

  @NonNull
  public final RecyclerView vipRecycler;

  /**
   * Private: the only caller is bind, which passes views already checked non-null.
   */
  private ActivityVipPurchageBinding(@NonNull ConstraintLayout rootView, @NonNull View animView,
      @NonNull TextView continueBtn, @NonNull ImageView privilege1, @NonNull ImageView privilege2,
      @NonNull ImageView privilege3, @NonNull TextView privilegeSubTv1,
      @NonNull TextView privilegeSubTv2, @NonNull TextView privilegeSubTv3,
      @NonNull TextView privilegeTv1, @NonNull TextView privilegeTv2, @NonNull TextView privilegeTv3,
      @NonNull TextView vipPrivilegeTv, @NonNull RecyclerView vipRecycler) {
    this.rootView = rootView;
    this.animView = animView;
    this.continueBtn = continueBtn;
    this.privilege1 = privilege1;
    this.privilege2 = privilege2;
    this.privilege3 = privilege3;
    this.privilegeSubTv1 = privilegeSubTv1;
    this.privilegeSubTv2 = privilegeSubTv2;
    this.privilegeSubTv3 = privilegeSubTv3;
    this.privilegeTv1 = privilegeTv1;
    this.privilegeTv2 = privilegeTv2;
    this.privilegeTv3 = privilegeTv3;
    this.vipPrivilegeTv = vipPrivilegeTv;
    this.vipRecycler = vipRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPurchageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a container's layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPurchageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects;
    // attaching follows afterwards when requested. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_vip_purchage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPurchageBinding bind(@NonNull View rootView) {
    // Holds the last id looked up; read only after a break, to name the missing view.
    int id;
    // Lookups run in a fixed order, anim_view first and vip_recycler last, and the first null
    // breaks out, so later views are never looked up. Example: a layout lacking both privilege_2
    // and vip_recycler reports only privilege_2.
    missingId: {
      id = R.id.anim_view;
      View animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.continue_btn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.privilege_1;
      ImageView privilege1 = ViewBindings.findChildViewById(rootView, id);
      if (privilege1 == null) {
        break missingId;
      }

      id = R.id.privilege_2;
      ImageView privilege2 = ViewBindings.findChildViewById(rootView, id);
      if (privilege2 == null) {
        break missingId;
      }

      id = R.id.privilege_3;
      ImageView privilege3 = ViewBindings.findChildViewById(rootView, id);
      if (privilege3 == null) {
        break missingId;
      }

      id = R.id.privilege_sub_tv_1;
      TextView privilegeSubTv1 = ViewBindings.findChildViewById(rootView, id);
      if (privilegeSubTv1 == null) {
        break missingId;
      }

      id = R.id.privilege_sub_tv_2;
      TextView privilegeSubTv2 = ViewBindings.findChildViewById(rootView, id);
      if (privilegeSubTv2 == null) {
        break missingId;
      }

      id = R.id.privilege_sub_tv_3;
      TextView privilegeSubTv3 = ViewBindings.findChildViewById(rootView, id);
      if (privilegeSubTv3 == null) {
        break missingId;
      }

      id = R.id.privilege_tv_1;
      TextView privilegeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTv1 == null) {
        break missingId;
      }

      id = R.id.privilege_tv_2;
      TextView privilegeTv2 = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTv2 == null) {
        break missingId;
      }

      id = R.id.privilege_tv_3;
      TextView privilegeTv3 = ViewBindings.findChildViewById(rootView, id);
      if (privilegeTv3 == null) {
        break missingId;
      }

      id = R.id.vip_privilege_tv;
      TextView vipPrivilegeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeTv == null) {
        break missingId;
      }

      id = R.id.vip_recycler;
      RecyclerView vipRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vipRecycler == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new ActivityVipPurchageBinding((ConstraintLayout) rootView, animView, continueBtn,
          privilege1, privilege2, privilege3, privilegeSubTv1, privilegeSubTv2, privilegeSubTv3,
          privilegeTv1, privilegeTv2, privilegeTv3, vipPrivilegeTv, vipRecycler);
    }
    // Turns the int id into its package:type/entry name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

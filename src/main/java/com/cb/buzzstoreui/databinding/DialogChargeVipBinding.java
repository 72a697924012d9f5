/*
 * Binds the dialog_charge_vip layout to typed references for its close image, content layout,
 * three privilege icons with three matching captions, top image, two privilege text views and a
 * list. The two inflate overloads build the view tree and pass the root to bind. bind looks up all
 * twelve children in a fixed order, stops at the first one that is absent and throws with its
 * resource name. When every lookup succeeds, it casts the root and stores everything in final
 * fields. Callers then read those fields directly and use getRoot as the dialog's content view.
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

public final class DialogChargeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The three privilege icons pair by number with privilegeTv1 to privilegeTv3; the pairing exists
   * only in naming, and nothing in this class links them.
   */
  @NonNull
  public final ImageView privilege1;

  @NonNull
  public final ImageView privilege2;

  @NonNull
  public final ImageView privilege3;

  @NonNull
  public final TextView privilegeTv1;

  @NonNull
  public final TextView privilegeTv2;

  @NonNull
  public final TextView privilegeTv3;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView vipPrivilegeTipTv;

  @NonNull
  public final TextView vipPrivilegeTv;

  @NonNull
  public final RecyclerView vipRecycler;

  /**
   * Private, so instances come only from bind; arguments arrive in the same order bind checks
   * them.
   */
  private DialogChargeVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView privilege1,
      @NonNull ImageView privilege2, @NonNull ImageView privilege3,
      @NonNull TextView privilegeTv1, @NonNull TextView privilegeTv2,
      @NonNull TextView privilegeTv3, @NonNull ImageView topImg,
      @NonNull TextView vipPrivilegeTipTv, @NonNull TextView vipPrivilegeTv,
      @NonNull RecyclerView vipRecycler) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.privilege1 = privilege1;
    this.privilege2 = privilege2;
    this.privilege3 = privilege3;
    this.privilegeTv1 = privilegeTv1;
    this.privilegeTv2 = privilegeTv2;
    this.privilegeTv3 = privilegeTv3;
    this.topImg = topImg;
    this.vipPrivilegeTipTv = vipPrivilegeTipTv;
    this.vipPrivilegeTv = vipPrivilegeTv;
    this.vipRecycler = vipRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's XML layout parameters are not applied
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below gives one path for both flag values;
    // attachToParent true with a null parent cannot reach addView safely, so a parent is required
    // then.
    View root = inflater.inflate(R.layout.dialog_charge_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by resource name.
    int id;
    // Every failed check breaks out of this block to the shared throw below; falling through to
    // the end of the block never happens, because the last statement returns.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The privilege lookups run 1, 2, 3 for icons, then 1, 2, 3 for captions, so when several
      // are absent an icon is reported before any caption.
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

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.vip_privilege_tip_tv;
      TextView vipPrivilegeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeTipTv == null) {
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

      // The root cast requires a ConstraintLayout root; any other type throws ClassCastException
      // here, after all twelve children were found.
      return new DialogChargeVipBinding((ConstraintLayout) rootView, closeBtn, contentLayout,
          privilege1, privilege2, privilege3, privilegeTv1, privilegeTv2, privilegeTv3, topImg,
          vipPrivilegeTipTv, vipPrivilegeTv, vipRecycler);
    }
    // Example: with privilege_2 absent, the lookups stop after privilege_1 succeeds, id is
    // R.id.privilege_2, and the message ends in id/privilege_2 even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

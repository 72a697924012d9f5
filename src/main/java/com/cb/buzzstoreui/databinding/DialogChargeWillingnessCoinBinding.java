/*
 * Binds the dialog_charge_willingness_coin layout to typed references for a view typed only as
 * View, a buy text, an inner layout, close and product images, and four text views for discount,
 * gift, price and product. Either inflate overload produces the root and delegates to bind. bind
 * checks the nine children in a fixed order and throws with the resource name of the first absent
 * one. Otherwise it returns an object whose final fields hold them all alongside the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzstoreui.R;

public final class DialogChargeWillingnessCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget the layout puts under anim_view satisfies the lookup,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View animView;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView giveProductTv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView productTv;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private DialogChargeWillingnessCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull View animView, @NonNull TextView buyBtn, @NonNull ConstraintLayout clMain,
      @NonNull ImageView closeBtn, @NonNull TextView discountTv, @NonNull TextView giveProductTv,
      @NonNull ImageView img, @NonNull TextView priceTv, @NonNull TextView productTv) {
    this.rootView = rootView;
    this.animView = animView;
    this.buyBtn = buyBtn;
    this.clMain = clMain;
    this.closeBtn = closeBtn;
    this.discountTv = discountTv;
    this.giveProductTv = giveProductTv;
    this.img = img;
    this.priceTv = priceTv;
    this.productTv = productTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeWillingnessCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root keeps no container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeWillingnessCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call; the addView below does the attaching, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_charge_willingness_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeWillingnessCoinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by resource name.
    int id;
    // Each lookup sets id before searching, so after any break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.anim_view;
      // Because anim_view is looked up as View, its absence fails the same way as the others, but
      // a wrong widget type can never fail here.
      View animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      TextView buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.cl_main;
      // This finds a ConstraintLayout below the root, separate from the root that getRoot returns.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.give_product_tv;
      TextView giveProductTv = ViewBindings.findChildViewById(rootView, id);
      if (giveProductTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.product_tv;
      TextView productTv = ViewBindings.findChildViewById(rootView, id);
      if (productTv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; another root type throws ClassCastException
      // after all nine children are found.
      return new DialogChargeWillingnessCoinBinding((ConstraintLayout) rootView, animView, buyBtn,
          clMain, closeBtn, discountTv, giveProductTv, img, priceTv, productTv);
    }
    // Example: if anim_view and buy_btn are found but cl_main is not, the message ends in
    // id/cl_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

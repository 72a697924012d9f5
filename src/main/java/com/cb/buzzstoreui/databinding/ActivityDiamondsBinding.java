/*
 * Holds typed references to the root LinearLayout of activity_diamonds and thirteen child views
 * found by id. Both inflate overloads end in bind, which looks up each child in turn. It builds
 * the instance only when every one is found, and otherwise throws an exception naming the first id
 * it could not find. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.cb.buzzstoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzstoreui.R;
import com.ui.view.BroadcastView;

public final class ActivityDiamondsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final BroadcastView broadcastView;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final ConstraintLayout firstChargeLayout;

  @NonNull
  public final TextView firstChargeTv;

  @NonNull
  public final TextView giveProductTv;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final TextView tvCoinsTop;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ActivityDiamondsBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceTv,
      @NonNull BroadcastView broadcastView, @NonNull TextView discountTv,
      @NonNull ConstraintLayout firstChargeLayout, @NonNull TextView firstChargeTv,
      @NonNull TextView giveProductTv, @NonNull TextView originPriceTv,
      @NonNull RelativeLayout priceLayout, @NonNull TextView priceTv, @NonNull ImageView productImg,
      @NonNull TextView productNameTv, @NonNull RecyclerView productRecycler,
      @NonNull TextView tvCoinsTop) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.broadcastView = broadcastView;
    this.discountTv = discountTv;
    this.firstChargeLayout = firstChargeLayout;
    this.firstChargeTv = firstChargeTv;
    this.giveProductTv = giveProductTv;
    this.originPriceTv = originPriceTv;
    this.priceLayout = priceLayout;
    this.priceTv = priceTv;
    this.productImg = productImg;
    this.productNameTv = productNameTv;
    this.productRecycler = productRecycler;
    this.tvCoinsTop = tvCoinsTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for its layout params but never lets the inflater attach, so inflate returns
    // the layout root itself rather than the parent, which is what bind needs. Attaching is then
    // done by hand. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_diamonds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondsBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that, after a break, the code below the block knows which
    // view was missing.
    int id;
    // In this labeled block each lookup breaks out on null and skips the return. The views are
    // checked in this fixed order, so only the first missing one is reported. Example: if
    // balance_tv is found but broadcastView is not, id still holds R.id.broadcastView when the
    // block exits.
    missingId: {
      id = R.id.balance_tv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.broadcastView;
      BroadcastView broadcastView = ViewBindings.findChildViewById(rootView, id);
      if (broadcastView == null) {
        break missingId;
      }

      id = R.id.discount_tv;
      TextView discountTv = ViewBindings.findChildViewById(rootView, id);
      if (discountTv == null) {
        break missingId;
      }

      id = R.id.first_charge_layout;
      ConstraintLayout firstChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeLayout == null) {
        break missingId;
      }

      id = R.id.first_charge_tv;
      TextView firstChargeTv = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeTv == null) {
        break missingId;
      }

      id = R.id.give_product_tv;
      TextView giveProductTv = ViewBindings.findChildViewById(rootView, id);
      if (giveProductTv == null) {
        break missingId;
      }

      id = R.id.origin_price_tv;
      TextView originPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTv == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.product_recycler;
      RecyclerView productRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productRecycler == null) {
        break missingId;
      }

      id = R.id.tv_coins_top;
      TextView tvCoinsTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityDiamondsBinding((LinearLayout) rootView, balanceTv, broadcastView,
          discountTv, firstChargeLayout, firstChargeTv, giveProductTv, originPriceTv, priceLayout,
          priceTv, productImg, productNameTv, productRecycler, tvCoinsTop);
    }
    // Reached only through a break; getResourceName gives the id in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

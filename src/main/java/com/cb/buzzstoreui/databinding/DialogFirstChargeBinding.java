/*
 * Keeps direct references to the eleven named child views of the dialog_first_charge layout, whose
 * root is a ConstraintLayout, so callers reach them without repeated ID searches. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds every required child by ID
 * and either builds the holder or throws, naming the first ID it could not find. All fields are
 * final, so an instance always points at the same views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzstoreui.R;

public final class DialogFirstChargeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ConstraintLayout cslRealContent;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TextView giveProductTv;

  @NonNull
  public final ImageView ivWholeBg;

  @NonNull
  public final TextView originPriceTv;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView productTv;

  @NonNull
  public final ImageView topImg;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private DialogFirstChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView buyBtn, @NonNull TextView closeBtn,
      @NonNull ConstraintLayout cslRealContent, @NonNull TextView discountPriceTv,
      @NonNull TextView giveProductTv, @NonNull ImageView ivWholeBg,
      @NonNull TextView originPriceTv, @NonNull LinearLayout productLayout,
      @NonNull TextView productTv, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buyBtn = buyBtn;
    this.closeBtn = closeBtn;
    this.cslRealContent = cslRealContent;
    this.discountPriceTv = discountPriceTv;
    this.giveProductTv = giveProductTv;
    this.ivWholeBg = ivWholeBg;
    this.originPriceTv = originPriceTv;
    this.productLayout = productLayout;
    this.productTv = productTv;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which bind needs. A non-null parent still supplies the root's layout params, and the addView
    // below produces the same tree that attaching during inflation would.
    View root = inflater.inflate(R.layout.dialog_first_charge, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstChargeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The return at the end is the only normal exit from this labeled block. Every break skips it
    // and drops to the throw, with id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      TextView buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.cslRealContent;
      ConstraintLayout cslRealContent = ViewBindings.findChildViewById(rootView, id);
      if (cslRealContent == null) {
        break missingId;
      }

      id = R.id.discount_price_tv;
      TextView discountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTv == null) {
        break missingId;
      }

      id = R.id.give_product_tv;
      TextView giveProductTv = ViewBindings.findChildViewById(rootView, id);
      if (giveProductTv == null) {
        break missingId;
      }

      id = R.id.ivWholeBg;
      ImageView ivWholeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWholeBg == null) {
        break missingId;
      }

      id = R.id.origin_price_tv;
      TextView originPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originPriceTv == null) {
        break missingId;
      }

      id = R.id.product_layout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.product_tv;
      TextView productTv = ViewBindings.findChildViewById(rootView, id);
      if (productTv == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogFirstChargeBinding((ConstraintLayout) rootView, bottomLayout, buyBtn,
          closeBtn, cslRealContent, discountPriceTv, giveProductTv, ivWholeBg, originPriceTv,
          productLayout, productTv, topImg);
    }
    // Example: if bottom_layout and buy_btn are found but close_btn is not, id equals
    // R.id.close_btn, so the message names close_btn. Views after it, such as top_img, are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

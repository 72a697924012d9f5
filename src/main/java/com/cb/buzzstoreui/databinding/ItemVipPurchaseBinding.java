/*
 * Wraps the inflated item_vip_purchase layout in typed fields: a ConstraintLayout root holding an
 * image, four text views and an inner ConstraintLayout. Callers either inflate the layout through
 * one of the two inflate overloads or hand an already inflated view to bind. Both paths end in
 * bind, which looks up every child by id and builds the binding only when all six are present. A
 * failed lookup raises a NullPointerException naming the missing resource, so a layout edit that
 * drops or renames an id shows up on the first bind rather than later as a null field.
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

/**
 * Instances exist only through bind, since the constructor is private, so every public view field
 * is non-null once a caller holds one.
 */
public final class ItemVipPurchaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so the layout's
   * top element must stay of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView giveProductTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Inner container, distinct from the root, looked up by id like the other children.
   */
  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final TextView productNameTv;

  private ItemVipPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coinImg,
      @NonNull TextView discountTv, @NonNull TextView giveProductTv, @NonNull TextView priceTv,
      @NonNull ConstraintLayout productLayout, @NonNull TextView productNameTv) {
    this.rootView = rootView;
    this.coinImg = coinImg;
    this.discountTv = discountTv;
    this.giveProductTv = giveProductTv;
    this.priceTv = priceTv;
    this.productLayout = productLayout;
    this.productNameTv = productNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent still sizes the view from its layout
    // params, and adds it by hand below when asked; bind runs after attaching either way.
    View root = inflater.inflate(R.layout.item_vip_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.coin_img;
      ImageView coinImg = ViewBindings.findChildViewById(rootView, id);
      if (coinImg == null) {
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

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.product_layout;
      ConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      return new ItemVipPurchaseBinding((ConstraintLayout) rootView, coinImg, discountTv,
          giveProductTv, priceTv, productLayout, productNameTv);
    }
    // Reached only through a break, and id still holds the last id tried, which is the one whose
    // lookup returned null. For example, if discount_tv is missing, the checks stop at the second
    // lookup and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_charge_coin layout to typed references for its close image, coin list, inner
 * content layout, two text views and top image. Inflation goes through the three-argument inflate,
 * which hands the root to bind. bind checks the six children in a fixed order and builds the
 * object only when all are present. Otherwise it throws naming the first absent one. Nothing is
 * cached beyond the final fields, so each bind call looks every child up again.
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

public final class DialogChargeCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView coinRecycler;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView enterShop;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topImg;

  /**
   * Private; parameter order matches the lookup order in bind, and every argument has already been
   * checked for null.
   */
  private DialogChargeCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RecyclerView coinRecycler,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView enterShop,
      @NonNull TextView titleTv, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.coinRecycler = coinRecycler;
    this.contentLayout = contentLayout;
    this.enterShop = enterShop;
    this.titleTv = titleTv;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from XML have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_charge_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeCoinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by resource name.
    int id;
    // A labeled block lets each failed check jump to one shared error path, with id carrying the
    // ID that failed.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.coin_recycler;
      RecyclerView coinRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coinRecycler == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // This is a nested ConstraintLayout found under the root, distinct from rootView itself.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.enter_shop;
      TextView enterShop = ViewBindings.findChildViewById(rootView, id);
      if (enterShop == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogChargeCoinBinding((ConstraintLayout) rootView, closeBtn, coinRecycler,
          contentLayout, enterShop, titleTv, topImg);
    }
    // Example: if close_btn and coin_recycler are found but content_layout is not, id is
    // R.id.content_layout and the message ends in id/content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

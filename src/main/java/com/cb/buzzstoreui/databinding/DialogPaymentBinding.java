/*
 * Binds the dialog_payment layout, whose root is a ConstraintLayout, to nine final fields: a
 * Button, a Guideline, two ImageViews, two RecyclerViews and three TextViews. Callers reach it
 * through either inflate overload or by binding an existing tree. bind checks the IDs in a fixed
 * order, including the layout-only Guideline, and builds the holder only when all nine are
 * present. Otherwise it throws on the first missing one.
 */
package com.cb.buzzstoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzstoreui.R;

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * Required like the other views, so a layout without guideline2 fails to bind even though the
   * Guideline has no visible content.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final RecyclerView rvPaymentList;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TextView tvMyCardsNum;

  @NonNull
  public final TextView tvStrPayMethod;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; every argument reaching it has passed a null check in bind.
   */
  private DialogPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull Guideline guideline2, @NonNull ImageView ivBanner, @NonNull ImageView ivClock,
      @NonNull RecyclerView rvPaymentList, @NonNull RecyclerView rvProductList,
      @NonNull TextView tvMyCardsNum, @NonNull TextView tvStrPayMethod, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.guideline2 = guideline2;
    this.ivBanner = ivBanner;
    this.ivClock = ivClock;
    this.rvPaymentList = rvPaymentList;
    this.rvProductList = rvProductList;
    this.tvMyCardsNum = tvMyCardsNum;
    this.tvStrPayMethod = tvStrPayMethod;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own root for bind. A non-null
    // parent still supplies layout params, and attaching is deferred to the optional addView
    // below.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    // With attachToParent set, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break jumps past the return to the throw, carrying in id the last ID tried.
    missingId: {
      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Guideline is looked up and type-inferred like any other view, so it must exist under this
      // ID with this type.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.rvPaymentList;
      RecyclerView rvPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentList == null) {
        break missingId;
      }

      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.tvMyCardsNum;
      TextView tvMyCardsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCardsNum == null) {
        break missingId;
      }

      id = R.id.tvStrPayMethod;
      TextView tvStrPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvStrPayMethod == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // at this point.
      return new DialogPaymentBinding((ConstraintLayout) rootView, btnPay, guideline2, ivBanner,
          ivClock, rvPaymentList, rvProductList, tvMyCardsNum, tvStrPayMethod, tvTime);
    }
    // Example: if btnPay through rvPaymentList resolve but rvProductList does not, id equals
    // R.id.rvProductList, so the message names rvProductList and the three TextViews after it are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

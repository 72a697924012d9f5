/*
 * Binds the fragment_mine layout, whose root is a NestedScrollView, to eleven typed child fields,
 * so callers can use them without their own lookups. inflate builds the tree and hands its root to
 * bind. bind searches for each id under that root in a fixed order and either constructs the
 * binding or throws naming the first missing id. All fields are final and set once, so a binding
 * stays tied to the tree it was built from.
 */
package com.cb.buzzmineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzmineui.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final AppCompatImageView ivLevelTop;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llChargeTop;

  @NonNull
  public final LinearLayout llLevelTop;

  @NonNull
  public final LinearLayout rlMyCards;

  @NonNull
  public final TextView tvCardsNum;

  @NonNull
  public final AppCompatTextView tvExDate;

  @NonNull
  public final AppCompatTextView tvExDes;

  @NonNull
  public final AppCompatTextView tvSecurity;

  /**
   * Private; only bind calls it, after each of the eleven lookups has found a view, so no field is
   * null.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivCustomer,
      @NonNull AppCompatImageView ivLevelTop, @NonNull AppCompatImageView ivSettings,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayout llChargeTop,
      @NonNull LinearLayout llLevelTop, @NonNull LinearLayout rlMyCards,
      @NonNull TextView tvCardsNum, @NonNull AppCompatTextView tvExDate,
      @NonNull AppCompatTextView tvExDes, @NonNull AppCompatTextView tvSecurity) {
    this.rootView = rootView;
    this.ivCustomer = ivCustomer;
    this.ivLevelTop = ivLevelTop;
    this.ivSettings = ivSettings;
    this.ivShare = ivShare;
    this.llChargeTop = llChargeTop;
    this.llLevelTop = llLevelTop;
    this.rlMyCards = rlMyCards;
    this.tvCardsNum = tvCardsNum;
    this.tvExDate = tvExDate;
    this.tvExDes = tvExDes;
    this.tvSecurity = tvSecurity;
  }

  /**
   * Returns the root given to bind, typed as NestedScrollView, which the ViewBinding override may
   * narrow from View.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no container layout params and is left for the caller to
   * attach.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself because attachToRoot is false. When attachToParent is true,
   * the root is added afterwards with addView, which requires a non-null parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves iv_customer through tv_security in order and jumps to the error path at the first
   * null lookup, so only one missing id is ever reported.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_level_top;
      AppCompatImageView ivLevelTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelTop == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_charge_top;
      LinearLayout llChargeTop = ViewBindings.findChildViewById(rootView, id);
      if (llChargeTop == null) {
        break missingId;
      }

      id = R.id.ll_level_top;
      LinearLayout llLevelTop = ViewBindings.findChildViewById(rootView, id);
      if (llLevelTop == null) {
        break missingId;
      }

      id = R.id.rl_my_cards;
      // The declared type sets the cast in the generic lookup, so whatever sits under rl_my_cards
      // must be a LinearLayout, or this line throws ClassCastException.
      LinearLayout rlMyCards = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCards == null) {
        break missingId;
      }

      id = R.id.tv_cards_num;
      TextView tvCardsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardsNum == null) {
        break missingId;
      }

      id = R.id.tv_ex_date;
      AppCompatTextView tvExDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExDate == null) {
        break missingId;
      }

      id = R.id.tv_ex_des;
      AppCompatTextView tvExDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExDes == null) {
        break missingId;
      }

      id = R.id.tv_security;
      AppCompatTextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast requires the root passed to bind to be a
      // NestedScrollView.
      return new FragmentMineBinding((NestedScrollView) rootView, ivCustomer, ivLevelTop,
          ivSettings, ivShare, llChargeTop, llLevelTop, rlMyCards, tvCardsNum, tvExDate, tvExDes,
          tvSecurity);
    }
    // For example, if tv_cards_num is missing but the seven views before it are present, the
    // message names tv_cards_num and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the mine_charge_layout resource into final fields, so callers reach each
 * child without their own lookups: a level progress area, coin, sign-in and VIP rows, two shimmer
 * containers and their text views. inflate adds the layout's views to a given parent and binds
 * that parent. bind looks up each id under a root view and either builds the object with all of
 * them or throws, naming the first id it could not find. The object holds only references and does
 * no work of its own.
 */
package com.cb.buzzmineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cb.buzzmineui.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Every field is non-null once construction succeeds, because bind returns only after all eighteen
 * lookups found a view.
 */
public final class MineChargeLayoutBinding implements ViewBinding {
  /**
   * The view the lookups searched under. With inflate it is the parent passed in, not a view made
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImageLevel;

  @NonNull
  public final LinearLayout llDiamondLayout;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final RelativeLayout rlCoin;

  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final RelativeLayout rlMyCoins;

  @NonNull
  public final RelativeLayout rlSignIn;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerVipLayout;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiamondsVip;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelDes;

  @NonNull
  public final TextView tvLevelSub;

  @NonNull
  public final TextView tvVip;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private MineChargeLayoutBinding(@NonNull View rootView, @NonNull ImageView ivImageLevel, @NonNull LinearLayout llDiamondLayout, @NonNull ProgressBar pbLevel, @NonNull RelativeLayout rlCoin, @NonNull RelativeLayout rlLevel, @NonNull RelativeLayout rlMyCoins, @NonNull RelativeLayout rlSignIn, @NonNull RelativeLayout rlVip, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ShimmerFrameLayout shimmerVipLayout, @NonNull TextView tvCoinNum, @NonNull TextView tvCoins, @NonNull TextView tvDate, @NonNull TextView tvDiamondsVip, @NonNull TextView tvLevel, @NonNull TextView tvLevelDes, @NonNull TextView tvLevelSub, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivImageLevel = ivImageLevel;
    this.llDiamondLayout = llDiamondLayout;
    this.pbLevel = pbLevel;
    this.rlCoin = rlCoin;
    this.rlLevel = rlLevel;
    this.rlMyCoins = rlMyCoins;
    this.rlSignIn = rlSignIn;
    this.rlVip = rlVip;
    this.shimmerLayout = shimmerLayout;
    this.shimmerVipLayout = shimmerVipLayout;
    this.tvCoinNum = tvCoinNum;
    this.tvCoins = tvCoins;
    this.tvDate = tvDate;
    this.tvDiamondsVip = tvDiamondsVip;
    this.tvLevel = tvLevel;
    this.tvLevelDes = tvLevelDes;
    this.tvLevelSub = tvLevelSub;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineChargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException named
    // "parent", since the annotation alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root makes the inflater attach the layout's views to parent. The returned
    // view is ignored because parent itself is then bound.
    inflater.inflate(R.layout.mine_charge_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MineChargeLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below without
    // nesting. Only a full pass reaches the return.
    missingId: {
      id = R.id.iv_image_level;
      // findChildViewById returns null when no view under rootView has this id, and that null
      // triggers the break.
      ImageView ivImageLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivImageLevel == null) {
        break missingId;
      }

      id = R.id.ll_diamond_layout;
      LinearLayout llDiamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondLayout == null) {
        break missingId;
      }

      id = R.id.pb_level;
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.rl_coin;
      RelativeLayout rlCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.rl_my_coins;
      RelativeLayout rlMyCoins = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCoins == null) {
        break missingId;
      }

      id = R.id.rl_sign_in;
      RelativeLayout rlSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rlSignIn == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_vip_layout;
      ShimmerFrameLayout shimmerVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerVipLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent the message reports the
      // earliest one. For example, tv_coin_num is reported only if every view before it was found.
      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_vip;
      TextView tvDiamondsVip = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsVip == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_des;
      TextView tvLevelDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDes == null) {
        break missingId;
      }

      id = R.id.tv_level_sub;
      TextView tvLevelSub = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelSub == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found. The argument order must match the
      // constructor's parameter order.
      return new MineChargeLayoutBinding(rootView, ivImageLevel, llDiamondLayout, pbLevel, rlCoin, rlLevel, rlMyCoins, rlSignIn, rlVip, shimmerLayout, shimmerVipLayout, tvCoinNum, tvCoins, tvDate, tvDiamondsVip, tvLevel, tvLevelDes, tvLevelSub, tvVip);
    }
    // getResourceName gives the full package:type/entry name, and it throws its own exception if
    // the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

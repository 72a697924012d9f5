/*
 * Binds the layout_double_box layout, a ConstraintLayout root with a TextView and an ImageView
 * found by id. Every inflation passes through bind, which checks both children before the private
 * constructor runs.
 */
package com.cb.buzzsignui.databinding;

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

import com.cb.buzzsignui.R;

public final class LayoutDoubleBoxBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting bind's argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final ImageView imgDiamondReward;

  /**
   * Called only from bind once both children are non-null.
   */
  private LayoutDoubleBoxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coinNumTv,
      @NonNull ImageView imgDiamondReward) {
    this.rootView = rootView;
    this.coinNumTv = coinNumTv;
    this.imgDiamondReward = imgDiamondReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoubleBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoubleBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the add below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_double_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoubleBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // coin_num_tv is searched first, so when both children are missing the message names
    // coin_num_tv.
    missingId: {
      id = R.id.coin_num_tv;
      TextView coinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTv == null) {
        break missingId;
      }

      id = R.id.img_diamond_reward;
      ImageView imgDiamondReward = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamondReward == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type.
      return new LayoutDoubleBoxBinding((ConstraintLayout) rootView, coinNumTv, imgDiamondReward);
    }
    // The missing id's resource name makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the gift_anim_item layout, a RelativeLayout root holding a gift ImageView and an amount
 * TextView. The root is exposed twice, via getRoot and as giftAnimationItem, and bind resolves the
 * two children by id, failing with the name of the first missing one.
 */
package com.cb.buzzcallkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzcallkit.R;

public final class GiftAnimItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout giftAnimationItem;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftAmount;

  private GiftAnimItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout giftAnimationItem, @NonNull ImageView ivGift,
      @NonNull TextView tvGiftAmount) {
    this.rootView = rootView;
    this.giftAnimationItem = giftAnimationItem;
    this.ivGift = ivGift;
    this.tvGiftAmount = tvGiftAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftAnimItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftAnimItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_anim_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftAnimItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken straight from rootView before any id is assigned; that is fine because no break
      // comes before the first assignment, and a break added above it would leave id unassigned
      // for the code after the block.
      RelativeLayout giftAnimationItem = (RelativeLayout) rootView;

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount;
      TextView tvGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      return new GiftAnimItemBinding((RelativeLayout) rootView, giftAnimationItem, ivGift,
          tvGiftAmount);
    }
    // Only iv_gift or tv_gift_amount can be reported here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_charge_willingness_vip layout to typed references for sixteen children: a plain
 * View, a send text, an inner content layout, three images and ten text views for discount,
 * prices, price unit and several VIP labels. The inflate overloads produce the root and hand it to
 * bind. bind looks every child up in a fixed order and throws with the resource name of the first
 * one absent. Otherwise it casts the root and stores all references in final fields. Resource IDs
 * here mix styles (anim_view, iv_close, btnSend), while fields are all camel case.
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

public final class DialogChargeWillingnessVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so any widget under anim_view is accepted and callers need a cast for
   * type-specific calls.
   */
  @NonNull
  public final View animView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ConstraintLayout cslRealContent;

  @NonNull
  public final ImageView ivChatTopBg;

  /**
   * The field is ivClose, but its resource is iv_close, so an error message for it uses the
   * underscored name.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWholeBg;

  @NonNull
  public final TextView tvDiscount;

  /**
   * tvNormalPrice and tvPrice are separate views; nothing here sets or relates their text.
   */
  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvVipLogo;

  @NonNull
  public final TextView tvVipMatch;

  @NonNull
  public final TextView tvVipPrivilege;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvVipVideo;

  /**
   * Private; bind is the only creator, and it passes arguments in the same order it checks them.
   */
  private DialogChargeWillingnessVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View animView, @NonNull TextView btnSend,
      @NonNull ConstraintLayout cslRealContent, @NonNull ImageView ivChatTopBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivWholeBg, @NonNull TextView tvDiscount,
      @NonNull TextView tvNormalPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvVipLogo, @NonNull TextView tvVipMatch, @NonNull TextView tvVipPrivilege,
      @NonNull TextView tvVipTitle, @NonNull TextView tvVipVideo) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnSend = btnSend;
    this.cslRealContent = cslRealContent;
    this.ivChatTopBg = ivChatTopBg;
    this.ivClose = ivClose;
    this.ivWholeBg = ivWholeBg;
    this.tvDiscount = tvDiscount;
    this.tvNormalPrice = tvNormalPrice;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvVipLogo = tvVipLogo;
    this.tvVipMatch = tvVipMatch;
    this.tvVipPrivilege = tvVipPrivilege;
    this.tvVipTitle = tvVipTitle;
    this.tvVipVideo = tvVipVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeWillingnessVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes from XML are not
    // applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeWillingnessVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; attaching happens below only on request, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_charge_willingness_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeWillingnessVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by resource name.
    int id;
    // Any failed lookup breaks to the shared throw; the block's last statement returns, so the
    // throw runs only after a break.
    missingId: {
      id = R.id.anim_view;
      // anim_view comes first, so if it and later views are all absent, only anim_view is
      // reported.
      View animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cslRealContent;
      ConstraintLayout cslRealContent = ViewBindings.findChildViewById(rootView, id);
      if (cslRealContent == null) {
        break missingId;
      }

      id = R.id.ivChatTopBg;
      ImageView ivChatTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChatTopBg == null) {
        break missingId;
      }

      // This ID uses the underscored name iv_close, unlike the camel-case IDs around it; renaming
      // either side breaks the lookup.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWholeBg;
      ImageView ivWholeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWholeBg == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvNormalPrice;
      TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvVipLogo;
      TextView tvVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLogo == null) {
        break missingId;
      }

      id = R.id.tvVipMatch;
      TextView tvVipMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMatch == null) {
        break missingId;
      }

      id = R.id.tvVipPrivilege;
      TextView tvVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivilege == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.tvVipVideo;
      TextView tvVipVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipVideo == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root and throws ClassCastException otherwise, even
      // after all sixteen children were found.
      return new DialogChargeWillingnessVipBinding((ConstraintLayout) rootView, animView, btnSend,
          cslRealContent, ivChatTopBg, ivClose, ivWholeBg, tvDiscount, tvNormalPrice, tvPrice,
          tvPriceUnit, tvVipLogo, tvVipMatch, tvVipPrivilege, tvVipTitle, tvVipVideo);
    }
    // Example: if everything through tvPrice is found but tvPriceUnit is not, id is
    // R.id.tvPriceUnit and the message ends in id/tvPriceUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

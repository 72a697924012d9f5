/*
 * Gives typed access to the views of R.layout.item_blacklist: a RelativeLayout root, two
 * RoundedImageViews from the makeramen library and four TextViews. Both inflate methods end in
 * bind, which can also wrap a root inflated elsewhere. bind resolves the six ids once and throws
 * on the first one missing, so every instance has all fields non-null.
 */
package com.cb.buzzugcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzugcui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBlacklistBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both image fields are typed RoundedImageView. If the views at country_img and iv_avatar are of
   * another class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView countryImg;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView removeBtn;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private ItemBlacklistBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView countryImg, @NonNull RoundedImageView ivAvatar,
      @NonNull TextView removeBtn, @NonNull TextView tvAge, @NonNull TextView tvCountryName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.countryImg = countryImg;
    this.ivAvatar = ivAvatar;
    this.removeBtn = removeBtn;
    this.tvAge = tvAge;
    this.tvCountryName = tvCountryName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies the root's layout params during inflation. Attaching happens through
   * addView below and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order. If country_img and iv_avatar are found but remove_btn is not, id
    // is R.id.remove_btn at the break and tv_age, tv_country_name and tv_name are never tried.
    missingId: {
      id = R.id.country_img;
      RoundedImageView countryImg = ViewBindings.findChildViewById(rootView, id);
      if (countryImg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      TextView removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBlacklistBinding((RelativeLayout) rootView, countryImg, ivAvatar, removeBtn,
          tvAge, tvCountryName, tvName);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the six views of mine_user_info_layout into final fields: the social login text, the edit
 * and VIP icons, the rounded avatar, and the user id and name texts. inflate attaches the layout's
 * views to a given parent and binds the parent. bind looks up each id under the root and throws
 * naming the first missing one, so a returned binding never holds a null view.
 */
package com.cb.buzzmineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cb.buzzmineui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MineUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnSocialLogin;

  @NonNull
  public final ImageView ivEditUser;

  /**
   * The avatar field is a RoundedImageView, so the layout's view with this id must be of that type
   * for the lookup to assign it.
   */
  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final ImageView ivVipState;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  private MineUserInfoLayoutBinding(@NonNull View rootView, @NonNull TextView btnSocialLogin, @NonNull ImageView ivEditUser, @NonNull RoundedImageView ivUserAvatar, @NonNull ImageView ivVipState, @NonNull TextView tvUserId, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSocialLogin = btnSocialLogin;
    this.ivEditUser = ivEditUser;
    this.ivUserAvatar = ivUserAvatar;
    this.ivVipState = ivVipState;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the inflater attaches the views to parent, so the later bind searches
    // parent's children.
    inflater.inflate(R.layout.mine_user_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MineUserInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. If btn_social_login and tv_user_name were both absent, the
    // message would name btn_social_login.
    missingId: {
      id = R.id.btn_social_login;
      TextView btnSocialLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSocialLogin == null) {
        break missingId;
      }

      id = R.id.iv_edit_user;
      ImageView ivEditUser = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUser == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_state;
      ImageView ivVipState = ViewBindings.findChildViewById(rootView, id);
      if (ivVipState == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new MineUserInfoLayoutBinding(rootView, btnSocialLogin, ivEditUser, ivUserAvatar, ivVipState, tvUserId, tvUserName);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat title bar views held inside a parent that the layout is inflated straight into.
 * inflate attaches the inflated content to the given parent and then binds the parent itself, so
 * getRoot returns that parent and every field refers to a view beneath it. bind fetches each
 * required child by id in a fixed order. The first one not found stops the search and is reported
 * by resource name in a NullPointerException, so a binding is never built with a null field.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cb.buzzimkit.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * {@link ViewBinding} implementation for {@code layout_chatting_bar.xml}.
 */
public final class LayoutChattingBarBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ConstraintLayout centerInfoLayout;

  @NonNull
  public final ConstraintLayout centerInfoLayout2;

  @NonNull
  public final ConstraintLayout chattingTitleBar;

  @NonNull
  public final LottieAnimationView heartCurveView;

  @NonNull
  public final TextView intimateValueTv;

  @NonNull
  public final LottieAnimationView intimateValueView;

  @NonNull
  public final ImageView onlineStatusImg;

  @NonNull
  public final ImageView onlineStatusImg1;

  @NonNull
  public final RoundedImageView selfAvatarImg;

  @NonNull
  public final RoundedImageView userAvatarImg;

  @NonNull
  public final RoundedImageView userAvatarImg1;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private LayoutChattingBarBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnMore, @NonNull ConstraintLayout centerInfoLayout,
      @NonNull ConstraintLayout centerInfoLayout2, @NonNull ConstraintLayout chattingTitleBar,
      @NonNull LottieAnimationView heartCurveView, @NonNull TextView intimateValueTv,
      @NonNull LottieAnimationView intimateValueView, @NonNull ImageView onlineStatusImg,
      @NonNull ImageView onlineStatusImg1, @NonNull RoundedImageView selfAvatarImg,
      @NonNull RoundedImageView userAvatarImg, @NonNull RoundedImageView userAvatarImg1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.centerInfoLayout = centerInfoLayout;
    this.centerInfoLayout2 = centerInfoLayout2;
    this.chattingTitleBar = chattingTitleBar;
    this.heartCurveView = heartCurveView;
    this.intimateValueTv = intimateValueTv;
    this.intimateValueView = intimateValueView;
    this.onlineStatusImg = onlineStatusImg;
    this.onlineStatusImg1 = onlineStatusImg1;
    this.selfAvatarImg = selfAvatarImg;
    this.userAvatarImg = userAvatarImg;
    this.userAvatarImg1 = userAvatarImg1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChattingBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the annotation alone does not stop a null; a null parent fails
    // here rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent, so nothing is
    // added separately.
    inflater.inflate(R.layout.layout_chatting_bar, parent);
    // Binding parent rather than the returned view makes the parent the root; bind then searches
    // the whole subtree of parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutChattingBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Any break leaves this labeled block and falls through to the throw below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; a view found with this id but of another class throws ClassCastException on
      // assignment.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.center_info_layout;
      ConstraintLayout centerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoLayout == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are missing: only the
      // first in this order is named.
      id = R.id.center_info_layout_2;
      ConstraintLayout centerInfoLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoLayout2 == null) {
        break missingId;
      }

      id = R.id.chatting_title_bar;
      ConstraintLayout chattingTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (chattingTitleBar == null) {
        break missingId;
      }

      id = R.id.heart_curve_view;
      LottieAnimationView heartCurveView = ViewBindings.findChildViewById(rootView, id);
      if (heartCurveView == null) {
        break missingId;
      }

      id = R.id.intimate_value_tv;
      TextView intimateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (intimateValueTv == null) {
        break missingId;
      }

      id = R.id.intimate_value_view;
      LottieAnimationView intimateValueView = ViewBindings.findChildViewById(rootView, id);
      if (intimateValueView == null) {
        break missingId;
      }

      id = R.id.online_status_img;
      ImageView onlineStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusImg == null) {
        break missingId;
      }

      id = R.id.online_status_img_1;
      ImageView onlineStatusImg1 = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusImg1 == null) {
        break missingId;
      }

      id = R.id.self_avatar_img;
      RoundedImageView selfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarImg == null) {
        break missingId;
      }

      id = R.id.user_avatar_img;
      RoundedImageView userAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImg == null) {
        break missingId;
      }

      id = R.id.user_avatar_img_1;
      RoundedImageView userAvatarImg1 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImg1 == null) {
        break missingId;
      }

      return new LayoutChattingBarBinding((View) rootView, btnBack, btnMore, centerInfoLayout,
          centerInfoLayout2, chattingTitleBar, heartCurveView, intimateValueTv, intimateValueView,
          onlineStatusImg, onlineStatusImg1, selfAvatarImg, userAvatarImg, userAvatarImg1);
    }
    // Reached only through a break, so id is always set; getResourceName gives the
    // package:type/entry form and throws Resources.NotFoundException for an id these resources do
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btn_back exists but btn_more does not, id holds R.id.btn_more and the
    // message ends with the resource name ending in id/btn_more.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

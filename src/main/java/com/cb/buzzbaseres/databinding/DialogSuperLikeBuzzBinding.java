/*
 * Wraps the dialog_super_like_buzz layout, whose root is a ConstraintLayout, and exposes eight
 * named children: a close ImageButton, two TextViews acting as a confirm button and a title, one
 * more TextView and four ImageViews. The inflate overloads create the tree and delegate to bind,
 * which looks up every child by id and fails on the first one it cannot find. Since every field is
 * final and set once, a binding must be rebuilt if the tree is replaced.
 */
package com.cb.buzzbaseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzbaseres.R;

public final class DialogSuperLikeBuzzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final TextView tvBenefits;

  @NonNull
  public final TextView tvGiftTitle;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private DialogSuperLikeBuzzBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull TextView confirmBtn, @NonNull ImageView ivFollow,
      @NonNull ImageView ivGift, @NonNull ImageView ivRadio, @NonNull ImageView ivTopImg,
      @NonNull TextView tvBenefits, @NonNull TextView tvGiftTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.ivFollow = ivFollow;
    this.ivGift = ivGift;
    this.ivRadio = ivRadio;
    this.ivTopImg = ivTopImg;
    this.tvBenefits = tvBenefits;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuperLikeBuzzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuperLikeBuzzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used for layout params here; attaching is done separately so
    // that attachToParent true with a null parent fails at addView rather than during inflation.
    View root = inflater.inflate(R.layout.dialog_super_like_buzz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuperLikeBuzzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order from close_btn to tvGiftTitle, and id is updated before
    // each one, so leaving the block always reports the earliest missing view even if several are
    // absent.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivRadio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.ivTopImg;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.tvBenefits;
      TextView tvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tvGiftTitle;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes bind
      // throw ClassCastException after all children were found.
      return new DialogSuperLikeBuzzBinding((ConstraintLayout) rootView, closeBtn, confirmBtn,
          ivFollow, ivGift, ivRadio, ivTopImg, tvBenefits, tvGiftTitle);
    }
    // Converts the numeric id into its resource name such as one ending in id/ivRadio, so the
    // exception message says which view is absent instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

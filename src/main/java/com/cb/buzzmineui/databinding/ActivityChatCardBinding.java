/*
 * View binding for the chat card screen, built from activity_chat_card with a ConstraintLayout
 * root. bind looks up eight child views in a fixed order and returns an object holding them only
 * when every lookup succeeds. Any miss throws, naming the first absent id. The inflate overloads
 * differ only in whether a parent gives layout params and receives the new root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzmineui.R;

public final class ActivityChatCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * animView and viewBottomBg are typed as plain View, so bind needs only that views with these
   * ids exist, whatever their class.
   */
  @NonNull
  public final View animView;

  /**
   * btnSend is bound as a LinearLayout, so the element with that id must be a LinearLayout or a
   * subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChatCard;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvChatCard;

  @NonNull
  public final TextView tvChatCardNum;

  @NonNull
  public final View viewBottomBg;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned non-null
   * views.
   */
  private ActivityChatCardBinding(@NonNull ConstraintLayout rootView, @NonNull View animView,
      @NonNull LinearLayout btnSend, @NonNull ImageView ivBack, @NonNull ImageView ivChatCard,
      @NonNull ImageView ivFlag, @NonNull TextView tvChatCard, @NonNull TextView tvChatCardNum,
      @NonNull View viewBottomBg) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnSend = btnSend;
    this.ivBack = ivBack;
    this.ivChatCard = ivChatCard;
    this.ivFlag = ivFlag;
    this.tvChatCard = tvChatCard;
    this.tvChatCardNum = tvChatCardNum;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; it receives the root only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_chat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatCardBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so after a break it names the failed view. The order is
    // anim_view, btnSend, ivBack, ivChatCard, ivFlag, tvChatCard, tvChatCardNum, viewBottomBg; if
    // both ivFlag and tvChatCard are missing, only ivFlag is reported.
    missingId: {
      id = R.id.anim_view;
      // findChildViewById searches below rootView, not rootView itself, so the root cannot stand
      // in for a missing child.
      View animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btnSend;
      LinearLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChatCard;
      ImageView ivChatCard = ViewBindings.findChildViewById(rootView, id);
      if (ivChatCard == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tvChatCard;
      TextView tvChatCard = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCard == null) {
        break missingId;
      }

      id = R.id.tvChatCardNum;
      TextView tvChatCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCardNum == null) {
        break missingId;
      }

      id = R.id.viewBottomBg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // Every field is known to be non-null here; the root cast fails if the layout's root is not
      // a ConstraintLayout.
      return new ActivityChatCardBinding((ConstraintLayout) rootView, animView, btnSend, ivBack,
          ivChatCard, ivFlag, tvChatCard, tvChatCardNum, viewBottomBg);
    }
    // The message carries the resource name of the id left by the last lookup, in
    // package:type/entry form, such as ":id/anim_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

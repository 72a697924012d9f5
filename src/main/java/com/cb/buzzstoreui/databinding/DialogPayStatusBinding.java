/*
 * Binds the dialog_pay_status layout, rooted in a ConstraintLayout, to seven final child-view
 * fields, two of them Buttons. The inflate overloads build the tree and delegate to bind. bind
 * resolves every required ID in turn and returns the holder only when all are found; the first one
 * missing causes an exception naming it.
 */
package com.cb.buzzstoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzstoreui.R;

public final class DialogPayStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final ImageView payResultImg;

  @NonNull
  public final TextView payResultTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, passing views it has already verified as non-null.
   */
  private DialogPayStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnConfirm, @NonNull LinearLayout btnLayout, @NonNull ImageView dismissBtn,
      @NonNull ImageView payResultImg, @NonNull TextView payResultTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnLayout = btnLayout;
    this.dismissBtn = dismissBtn;
    this.payResultImg = payResultImg;
    this.payResultTv = payResultTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent. The
    // parent, when non-null, is used only to create layout params.
    View root = inflater.inflate(R.layout.dialog_pay_status, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out to the throw below; falling off the end of the block is
    // impossible because its last statement returns.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.dismiss_btn;
      ImageView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.pay_result_img;
      ImageView payResultImg = ViewBindings.findChildViewById(rootView, id);
      if (payResultImg == null) {
        break missingId;
      }

      id = R.id.pay_result_tv;
      TextView payResultTv = ViewBindings.findChildViewById(rootView, id);
      if (payResultTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed, independent of whether
      // its children were found.
      return new DialogPayStatusBinding((ConstraintLayout) rootView, btnBack, btnConfirm, btnLayout,
          dismissBtn, payResultImg, payResultTv, titleTv);
    }
    // Example: if btn_back, btn_confirm and btn_layout resolve but dismiss_btn does not, id is
    // R.id.dismiss_btn, so the message names dismiss_btn and the remaining three IDs are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

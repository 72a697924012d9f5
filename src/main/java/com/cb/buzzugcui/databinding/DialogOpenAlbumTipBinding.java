/*
 * Gives typed access to the views of R.layout.dialog_open_album_tip: a RelativeLayout root and
 * nine child views. The children include a ScrollView, two LinearLayouts, an ImageView and five
 * TextViews. inflate builds the tree and hands the root to bind. bind resolves all nine ids once
 * and throws if any is absent, so callers can read the public fields without further null checks.
 */
package com.cb.buzzugcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzugcui.R;

public final class DialogOpenAlbumTipBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so instances come only from bind once all nine lookups have succeeded.
   */
  private DialogOpenAlbumTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCheck, @NonNull ScrollView svMain,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvService, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llBottom = llBottom;
    this.llCheck = llCheck;
    this.svMain = svMain;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvService = tvService;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static DialogOpenAlbumTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenAlbumTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for the root's layout params, while attaching
    // is left to addView below. parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_open_album_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenAlbumTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order of the fields. If iv_check, ll_bottom and ll_check are found but
    // sv_main is not, id is R.id.sv_main at the break and the five later ids are never tried.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogOpenAlbumTipBinding((RelativeLayout) rootView, ivCheck, llBottom, llCheck,
          svMain, tvCancel, tvConfirm, tvContent, tvService, tvTop);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_recommond_anchor layout to typed fields. inflate creates the view tree with a
 * RelativeLayout root and passes it to bind, which fetches eight children by id and builds the
 * holder only when all of them are found. The root doubles as topLayout, so nine public fields
 * point into the tree besides the private root. A view of the wrong class under one of these ids
 * fails at its assignment with a ClassCastException rather than through the missing-id path.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzhomeui.R;

public final class DialogRecommondAnchorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNewSubtitle;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvAnchor;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvNewSubtitle;

  @NonNull
  public final TextView tvNewSubtitleNum;

  /**
   * Despite the tv prefix this is an AppCompatImageView, the type bind assigns from the
   * R.id.tv_new_title lookup.
   */
  @NonNull
  public final AppCompatImageView tvNewTitle;

  @NonNull
  public final LinearLayout tvSayHi;

  private DialogRecommondAnchorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llNewSubtitle,
      @NonNull RelativeLayout rlMain, @NonNull RecyclerView rvAnchor,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvNewSubtitle,
      @NonNull TextView tvNewSubtitleNum, @NonNull AppCompatImageView tvNewTitle,
      @NonNull LinearLayout tvSayHi) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llNewSubtitle = llNewSubtitle;
    this.rlMain = rlMain;
    this.rvAnchor = rvAnchor;
    this.topLayout = topLayout;
    this.tvNewSubtitle = tvNewSubtitle;
    this.tvNewSubtitleNum = tvNewSubtitleNum;
    this.tvNewTitle = tvNewTitle;
    this.tvSayHi = tvSayHi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommondAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommondAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recommond_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommondAnchorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // findChildViewById searches the root's descendants, not the root itself, and returns null
    // when nothing matches. Each check below turns that null into a break.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_new_subtitle;
      LinearLayout llNewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llNewSubtitle == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rv_anchor;
      RecyclerView rvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (rvAnchor == null) {
        break missingId;
      }

      // The root is reused as topLayout. id still holds R.id.rv_anchor here, but that lookup
      // already succeeded, and the next assignment overwrites it before any further break.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      id = R.id.tv_new_subtitle;
      TextView tvNewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_new_subtitle_num;
      TextView tvNewSubtitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSubtitleNum == null) {
        break missingId;
      }

      id = R.id.tv_new_title;
      AppCompatImageView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTitle == null) {
        break missingId;
      }

      id = R.id.tv_say_hi;
      LinearLayout tvSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) {
        break missingId;
      }

      return new DialogRecommondAnchorBinding((RelativeLayout) rootView, ivClose, llNewSubtitle,
          rlMain, rvAnchor, topLayout, tvNewSubtitle, tvNewSubtitleNum, tvNewTitle, tvSayHi);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the anchor comment layout, which is inflated straight
 * into a caller-supplied parent instead of under a root of its own. inflate adds the layout's
 * views to that parent and then passes the parent to bind, so the parent becomes the binding's
 * root. bind resolves eleven children by ID in a fixed order. It either builds the binding from
 * all of them or throws a NullPointerException naming the first ID it could not find. Each field
 * is final and set once by the constructor.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzhomeui.R;

import java.util.Objects;

public final class AnchorCommentLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind received; when the binding comes from inflate, this is the caller's parent
   * ViewGroup rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView commentCardView;

  @NonNull
  public final ImageView ivFoldIcon;

  @NonNull
  public final ImageView ivTopUnfold;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout llAllComments;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvFoldDesc;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvRatingScore;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private AnchorCommentLayoutBinding(@NonNull View rootView,
      @NonNull CardView commentCardView, @NonNull ImageView ivFoldIcon,
      @NonNull ImageView ivTopUnfold, @NonNull View lineDivider,
      @NonNull LinearLayout llAllComments, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rvCommentList, @NonNull RecyclerView rvContent,
      @NonNull TextView tvFoldDesc, @NonNull TextView tvRatingCount,
      @NonNull TextView tvRatingScore) {
    this.rootView = rootView;
    this.commentCardView = commentCardView;
    this.ivFoldIcon = ivFoldIcon;
    this.ivTopUnfold = ivTopUnfold;
    this.lineDivider = lineDivider;
    this.llAllComments = llAllComments;
    this.ratingBar = ratingBar;
    this.rvCommentList = rvCommentList;
    this.rvContent = rvContent;
    this.tvFoldDesc = tvFoldDesc;
    this.tvRatingCount = tvRatingCount;
    this.tvRatingScore = tvRatingScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before anything is inflated, because this
    // layout has no root of its own to return.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to the non-null parent, so they are always
    // added to it; there is no detached variant here.
    inflater.inflate(R.layout.anchor_comment_layout, parent);
    // The inflater returns the parent itself when it attaches, so binding the parent directly
    // gives the same root.
    return bind(parent);
  }

  @NonNull
  public static AnchorCommentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each break skips the return and leaves id holding the ID just tried; for example, if
    // ratingBar is absent, the five lookups before it have succeeded, id equals R.id.ratingBar,
    // and the last four are never attempted.
    missingId: {
      id = R.id.comment_card_view;
      // The lookup searches the views beneath rootView, and the result is cast to the variable's
      // type, so a view with this ID but an incompatible class fails with ClassCastException
      // rather than the missing-view error.
      CardView commentCardView = ViewBindings.findChildViewById(rootView, id);
      if (commentCardView == null) {
        break missingId;
      }

      id = R.id.ivFoldIcon;
      ImageView ivFoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFoldIcon == null) {
        break missingId;
      }

      id = R.id.ivTopUnfold;
      ImageView ivTopUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivTopUnfold == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.llAllComments;
      LinearLayout llAllComments = ViewBindings.findChildViewById(rootView, id);
      if (llAllComments == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rvCommentList;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvFoldDesc;
      TextView tvFoldDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldDesc == null) {
        break missingId;
      }

      id = R.id.tvRatingCount;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tvRatingScore;
      TextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new AnchorCommentLayoutBinding(rootView, commentCardView, ivFoldIcon, ivTopUnfold,
          lineDivider, llAllComments, ratingBar, rvCommentList, rvContent, tvFoldDesc,
          tvRatingCount, tvRatingScore);
    }
    // Converts the numeric ID into its package:type/entry resource name so the message identifies
    // the view by name instead of by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_layout_comment layout, a ConstraintLayout with a rounded avatar and four text
 * views for name, comment, cost and creation time. The inflate overloads create the root detached
 * and pass it to bind. bind resolves the five children by id in order and constructs the binding
 * only if all exist, otherwise throwing with the name of the first missing id. The resulting
 * fields never change after construction.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzhomeui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLayoutCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a RoundedImageView in the layout, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView rivUserAvatar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvUserComment;

  @NonNull
  public final TextView tvUserCost;

  @NonNull
  public final TextView tvUserName;

  private ItemLayoutCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivUserAvatar, @NonNull TextView tvCreateTime,
      @NonNull TextView tvUserComment, @NonNull TextView tvUserCost, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.rivUserAvatar = rivUserAvatar;
    this.tvCreateTime = tvCreateTime;
    this.tvUserComment = tvUserComment;
    this.tvUserCost = tvUserCost;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and no parent-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always sees the layout's own root. When attachToParent is
    // true, the view is added below and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // These ids are camelCase in the layout, unlike the snake_case ids of other layouts in this
      // package, so the names here must match the layout exactly.
      id = R.id.rivUserAvatar;
      RoundedImageView rivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvUserComment;
      TextView tvUserComment = ViewBindings.findChildViewById(rootView, id);
      if (tvUserComment == null) {
        break missingId;
      }

      // Checked after tvUserComment and before tvUserName. If tvUserCost and tvUserName are both
      // absent, tvUserCost is the one reported.
      id = R.id.tvUserCost;
      TextView tvUserCost = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCost == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once every child has been found.
      return new ItemLayoutCommentBinding((ConstraintLayout) rootView, rivUserAvatar, tvCreateTime,
          tvUserComment, tvUserCost, tvUserName);
    }
    // Converts the int id left by the break into its full resource name so the exception names the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

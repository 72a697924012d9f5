/*
 * Inflates dialog_intimacy_explain and binds a RecyclerView and two RoundedImageViews under a
 * ConstraintLayout root. inflate calls bind, the only route to the private constructor. bind
 * returns only after all three ids are found and otherwise throws NullPointerException with the
 * first missing id.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzimkit.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogIntimacyExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView selfAvatarImg;

  @NonNull
  public final RoundedImageView userAvatarImg;

  private DialogIntimacyExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RoundedImageView selfAvatarImg,
      @NonNull RoundedImageView userAvatarImg) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selfAvatarImg = selfAvatarImg;
    this.userAvatarImg = userAvatarImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntimacyExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false; the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntimacyExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than done by the inflater; that call requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_intimacy_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntimacyExplainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // A root that is not a ViewGroup has no children to search, so this returns null and the
      // method throws naming recycler_view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.self_avatar_img;
      // The assignment casts the found view to RoundedImageView, so a self_avatar_img of a
      // different type throws ClassCastException.
      RoundedImageView selfAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarImg == null) {
        break missingId;
      }

      id = R.id.user_avatar_img;
      RoundedImageView userAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImg == null) {
        break missingId;
      }

      return new DialogIntimacyExplainBinding((ConstraintLayout) rootView, recyclerView,
          selfAvatarImg, userAvatarImg);
    }
    // Only reachable through a break; for example, a missing user_avatar_img leaves id at
    // R.id.user_avatar_img after the two earlier checks pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

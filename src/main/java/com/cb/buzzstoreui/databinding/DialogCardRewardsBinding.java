/*
 * Binds the dialog_card_rewards layout to typed references for its title image and its text view,
 * so callers reach them without their own lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds both children or throws with the missing child's
 * resource name, and the object it returns holds the root and the two children.
 */
package com.cb.buzzstoreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzstoreui.R;

public final class DialogCardRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleRewards;

  @NonNull
  public final TextView tvIKnow;

  /**
   * Private, so an instance exists only after bind has found both children.
   */
  private DialogCardRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleRewards, @NonNull TextView tvIKnow) {
    this.rootView = rootView;
    this.ivTitleRewards = ivTitleRewards;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; it is attached below only when asked, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_card_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardRewardsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.ivTitleRewards;
      ImageView ivTitleRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRewards == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogCardRewardsBinding((ConstraintLayout) rootView, ivTitleRewards, tvIKnow);
    }
    // id still holds the lookup that failed: if ivTitleRewards is found but tvIKnow is not, the
    // message ends in id/tvIKnow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_bubble_program layout. Both inflate overloads
 * inflate without attaching, add the root to the parent only on request, and pass it to bind. bind
 * resolves each required child by ID and throws a NullPointerException naming the first one
 * missing.
 */
package com.cb.buzzprogramkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzprogramkit.R;
import com.ui.view.marquee.MarqueeView;

public final class DialogBubbleProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslRoot;

  @NonNull
  public final ImageView ivGuideView;

  @NonNull
  public final MarqueeView tvProgramView;

  private DialogBubbleProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslRoot, @NonNull ImageView ivGuideView,
      @NonNull MarqueeView tvProgramView) {
    this.rootView = rootView;
    this.cslRoot = cslRoot;
    this.ivGuideView = ivGuideView;
    this.tvProgramView = tvProgramView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBubbleProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBubbleProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards when attachToParent is true, so
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_bubble_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBubbleProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cslRoot is the root view itself, cast rather than looked up, so it can never take the
      // missing-ID path; a root of another type throws ClassCastException.
      ConstraintLayout cslRoot = (ConstraintLayout) rootView;

      id = R.id.ivGuideView;
      ImageView ivGuideView = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideView == null) {
        break missingId;
      }

      id = R.id.tvProgramView;
      MarqueeView tvProgramView = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramView == null) {
        break missingId;
      }

      return new DialogBubbleProgramBinding((ConstraintLayout) rootView, cslRoot, ivGuideView,
          tvProgramView);
    }
    // id still holds the last ID tried, so if only tvProgramView is absent, the message ends with
    // id/tvProgramView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

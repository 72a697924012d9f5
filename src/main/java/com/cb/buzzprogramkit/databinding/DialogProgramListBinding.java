/*
 * Gives typed access to the RecyclerView and title TextView of the dialog_program_list layout. The
 * inflate overloads inflate unattached, optionally add the root to a parent, and hand it to bind.
 * bind resolves both children by ID and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.cb.buzzprogramkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzprogramkit.R;

public final class DialogProgramListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView programRecycler;

  @NonNull
  public final TextView titleTv;

  private DialogProgramListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView programRecycler, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.programRecycler = programRecycler;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added when attachToParent is true, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_program_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgramListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // program_recycler is checked before title_tv, so if both are absent the error names
      // program_recycler.
      id = R.id.program_recycler;
      RecyclerView programRecycler = ViewBindings.findChildViewById(rootView, id);
      if (programRecycler == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogProgramListBinding((ConstraintLayout) rootView, programRecycler, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

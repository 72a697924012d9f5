/*
 * Binds the popup_language_filter_a layout, whose root is a ConstraintLayout holding a required
 * RecyclerView. bind looks up the child and wraps it with the root. Both inflate overloads inflate
 * the layout unattached, optionally add it to the parent, and then go through bind. The same root
 * object is kept twice: in the private field returned by getRoot and in the public rootView field.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzhomeui.R;

public final class PopupLanguageFilterABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  private PopupLanguageFilterABinding(@NonNull ConstraintLayout rootView_,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopupLanguageFilterABinding bind(@NonNull View rootView) {
    // Keeping the id in a local lets the error message below name the exact resource that failed
    // to resolve.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // A layout variant without recycler_view fails fast here, with the full resource name,
      // instead of producing a binding with a null field.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    return new PopupLanguageFilterABinding((ConstraintLayout) rootView, recyclerView, rootView_);
  }

  @NonNull
  public static PopupLanguageFilterABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLanguageFilterABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the parent only supplies layout params. Attaching
    // is done explicitly below so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.popup_language_filter_a, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the popup_language_filter_b layout: a ConstraintLayout root with a required
 * LinearLayoutCompat child. bind resolves that child or throws, and the inflate overloads inflate
 * the layout unattached, add it to the parent only on request, then call bind. getRoot returns the
 * private root field, and the public rootView field references the same object.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzhomeui.R;

public final class PopupLanguageFilterBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ConstraintLayout rootView;

  private PopupLanguageFilterBBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayoutCompat linearLayout, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.linearLayout = linearLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopupLanguageFilterBBinding bind(@NonNull View rootView) {
    // The id is held in a local so that the error path can report the resource name of the lookup
    // that failed.
    int id = R.id.linear_layout;
    LinearLayoutCompat linearLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
    if (linearLayout == null) {
      // A null lookup means the layout lacks linear_layout, so binding aborts with a
      // NullPointerException naming that id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    return new PopupLanguageFilterBBinding((ConstraintLayout) rootView, linearLayout, rootView_);
  }

  @NonNull
  public static PopupLanguageFilterBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLanguageFilterBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. It is added explicitly afterwards, and
    // a null parent combined with attachToParent true throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.popup_language_filter_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

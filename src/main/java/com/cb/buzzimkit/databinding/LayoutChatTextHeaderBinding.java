/*
 * Binds a layout whose root is one TextView: both inflate overloads inflate it detached,
 * optionally add it to the parent, then pass it to bind, which exposes that single view as both
 * the root and tvTipsContent.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cb.buzzimkit.R;

/**
 * {@link ViewBinding} implementation for {@code layout_chat_text_header.xml}.
 */
public final class LayoutChatTextHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTipsContent;

  private LayoutChatTextHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to resolve against, and the caller
    // must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTextHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so bind gets the inflated root rather than the parent; attaching
    // happens only through addView below.
    View root = inflater.inflate(R.layout.layout_chat_text_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTextHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the tips text view.
    TextView textView = (TextView) rootView;

    // Both fields hold the same TextView; a root of any other class throws ClassCastException at
    // this cast.
    return new LayoutChatTextHeaderBinding((TextView) rootView, textView);
  }
}

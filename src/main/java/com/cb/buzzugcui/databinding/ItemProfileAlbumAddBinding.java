/*
 * Wraps the RelativeLayout root of R.layout.item_profile_album_add and has no child view fields.
 * inflate builds the tree and bind only checks and casts the root, so getRoot is the only access
 * the binding gives.
 */
package com.cb.buzzugcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cb.buzzugcui.R;

public final class ItemProfileAlbumAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemProfileAlbumAddBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileAlbumAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileAlbumAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_album_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileAlbumAddBinding bind(@NonNull View rootView) {
    // Only null is checked, with the message rootView. No child ids are looked up, so any
    // RelativeLayout is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ItemProfileAlbumAddBinding((RelativeLayout) rootView);
  }
}

/*
 * Wraps the views of the dialog_ad_home layout in one immutable holder whose root is a
 * RelativeLayout. Both inflate overloads turn the layout into a view tree and pass it to bind.
 * bind looks up the two child views by id and builds the holder only when both exist.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzhomeui.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogAdHomeBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. It is the same view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivAdHome;

  @NonNull
  public final ImageView ivClose;

  private DialogAdHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAdHome, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivAdHome = ivAdHome;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets its layout parameters; attaching is
    // done by hand below. Passing true with a null parent therefore fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_ad_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.iv_ad_home;
      RoundedImageView ivAdHome = ViewBindings.findChildViewById(rootView, id);
      if (ivAdHome == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogAdHomeBinding((RelativeLayout) rootView, ivAdHome, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the multi_view_layout tree: a LinearLayout root holding an ImageView, a notice TextView
 * and a refresh TextView. The two inflate overloads inflate and then call bind, which resolves all
 * three children once; callers keep the binding and change the image and texts through its fields
 * without searching the tree again.
 */
package com.cb.buzzbaseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzbaseres.R;

public final class MultiViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView tvRefresh;

  private MultiViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView noticeText, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.image = image;
    this.noticeText = noticeText;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that adding to the parent happens only on request below; the
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.multi_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw; id tells that throw
    // which of image, noticeText or tv_refresh was missing.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new MultiViewLayoutBinding((LinearLayout) rootView, image, noticeText, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With image found but noticeText absent, the message ends with the resource name of
    // noticeText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

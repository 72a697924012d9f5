/*
 * Binds the item_layout_comment_content layout, whose root is a single TextView exposed both by
 * getRoot and as tvCommentContent. bind needs no id lookups; it only null-checks and casts the
 * root.
 */
package com.cb.buzzhomeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cb.buzzhomeui.R;

public final class ItemLayoutCommentContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView as the root, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final TextView tvCommentContent;

  private ItemLayoutCommentContentBinding(@NonNull TextView rootView,
      @NonNull TextView tvCommentContent) {
    this.rootView = rootView;
    this.tvCommentContent = tvCommentContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCommentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only supplies layout params. A true attachToParent requires
    // parent to be non-null for addView.
    View root = inflater.inflate(R.layout.item_layout_comment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCommentContentBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only source of the NullPointerException, and
    // its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView tvCommentContent = (TextView) rootView;

    return new ItemLayoutCommentContentBinding((TextView) rootView, tvCommentContent);
  }
}

/*
 * Binds the item_chat_add_friends layout, whose root is a single TextView that is also its only
 * bound view. inflate builds it from the resource, and bind wraps it without any id lookup.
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

public final class ItemChatAddFriendsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAddFriendTips;

  private ItemChatAddFriendsBinding(@NonNull TextView rootView,
      @NonNull TextView tvAddFriendTips) {
    this.rootView = rootView;
    this.tvAddFriendTips = tvAddFriendTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_add_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAddFriendsBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and leave both non-null fields holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields. A root that is not a TextView throws ClassCastException.
    TextView tvAddFriendTips = (TextView) rootView;

    return new ItemChatAddFriendsBinding((TextView) rootView, tvAddFriendTips);
  }
}

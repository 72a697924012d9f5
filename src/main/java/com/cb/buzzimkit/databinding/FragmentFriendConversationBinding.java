/*
 * Binds the fragment_friend_conversation layout, whose root is a SmartRefreshLayout that holds a
 * MultipleView and a RecyclerView. inflate builds the tree and calls bind, which finds the two
 * children by id and then uses the root itself as refreshLayout. As a result, getRoot and
 * refreshLayout return the same object.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzbaseres.MultipleView;
import com.cb.buzzimkit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFriendConversationBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final MultipleView multipleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same instance as the private root; it comes from casting the root, not from a lookup by
   * id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentFriendConversationBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MultipleView multipleView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.multipleView = multipleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done afterwards by addView, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_friend_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendConversationBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Only the two children are looked up; the refresh layout needs no lookup because it is the
      // root.
      id = R.id.multiple_view;
      MultipleView multipleView = ViewBindings.findChildViewById(rootView, id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast without a check, so a root of another class throws ClassCastException before any
      // holder is built.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentFriendConversationBinding((SmartRefreshLayout) rootView, multipleView,
          recyclerView, refreshLayout);
    }
    // If multiple_view is found but recycler_view is not, id still holds R.id.recycler_view and
    // the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the stranger list layout, whose root is a LinearLayout, to a clear-unread button, a
 * MultipleView and a RecyclerView. inflate builds the layout unattached, adds it to the parent if
 * asked, then calls bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzbaseres.MultipleView;
import com.cb.buzzimkit.R;

public final class ActivityStrangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearUnreadMsgBtn;

  /**
   * Looked up under R.id.multiple_view in this layout, not R.id.multipleView.
   */
  @NonNull
  public final MultipleView multipleView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityStrangerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearUnreadMsgBtn, @NonNull MultipleView multipleView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clearUnreadMsgBtn = clearUnreadMsgBtn;
    this.multipleView = multipleView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_stranger, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrangerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out of this block, and the code after it reports the id left in id.
    missingId: {
      id = R.id.clear_unread_msg_btn;
      ImageView clearUnreadMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearUnreadMsgBtn == null) {
        break missingId;
      }

      id = R.id.multiple_view;
      MultipleView multipleView = ViewBindings.findChildViewById(rootView, id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityStrangerBinding((LinearLayout) rootView, clearUnreadMsgBtn, multipleView,
          recyclerView);
    }
    // Example: if clear_unread_msg_btn is missing, id is R.id.clear_unread_msg_btn when the break
    // happens, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_anchor_received_gift layout, whose root is a LinearLayoutCompat, to an object
 * with one image view and one text view. inflate builds the tree from the resource and passes it
 * to bind, which finds both children by id. bind casts the root and returns the holder, or throws
 * naming the missing id.
 */
package com.cb.buzzimkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzimkit.R;

public final class ItemAnchorReceivedGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView tvAnchorName;

  private ItemAnchorReceivedGiftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView giftIcon, @NonNull TextView tvAnchorName) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.tvAnchorName = tvAnchorName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_anchor_received_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorReceivedGiftBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // giftIcon is searched first, then tvAnchorName. A failure at either breaks here with id set
    // to that view's id, so the exception names the first missing one.
    missingId: {
      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ItemAnchorReceivedGiftBinding((LinearLayoutCompat) rootView, giftIcon,
          tvAnchorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the icon, button container and two text views of the item_program_list
 * layout, under a ConstraintLayout root. The inflate overloads inflate unattached, optionally add
 * the root to a parent, and pass it to bind. bind resolves all four children by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.cb.buzzprogramkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzprogramkit.R;

public final class ItemProgramListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout placePayBtn;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView programTv;

  private ItemProgramListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout placePayBtn, @NonNull TextView priceTv, @NonNull TextView programTv) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.placePayBtn = placePayBtn;
    this.priceTv = priceTv;
    this.programTv = programTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added only on request, so passing attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_program_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order iv_icon, place_pay_btn, price_tv, program_tv. If price_tv
    // and program_tv are both absent, only price_tv is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.place_pay_btn;
      LinearLayout placePayBtn = ViewBindings.findChildViewById(rootView, id);
      if (placePayBtn == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.program_tv;
      TextView programTv = ViewBindings.findChildViewById(rootView, id);
      if (programTv == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemProgramListBinding((ConstraintLayout) rootView, ivIcon, placePayBtn, priceTv,
          programTv);
    }
    // getResourceName converts the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

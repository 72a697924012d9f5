/*
 * Binds the item_report_list layout to typed fields: a RelativeLayout root with a check icon and a
 * report text. The inflate overloads feed into bind, which also accepts a root inflated elsewhere
 * and returns a binding only when both children are found.
 */
package com.cb.buzzugcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzugcui.R;

public final class ItemReportListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView reportText;

  private ItemReportListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChecked,
      @NonNull TextView reportText) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never lets the inflater attach; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and the break carries that ID to the
    // exception message.
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.report_text;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ItemReportListBinding((RelativeLayout) rootView, ivChecked, reportText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_language layout: inflate() builds the layout and passes its root
 * to bind(), which requires the save button and the list to be found below that root. The two
 * lookups run in a fixed order, and the id being checked when a lookup returns null is kept in id,
 * so the thrown message names the first missing view.
 */
package com.cb.buzzfavlanui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzfavlanui.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind() is the only way to obtain an instance, and both public fields are set from
   * successful lookups.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new ActivityLanguageBinding((LinearLayout) rootView, btnSave, recyclerView);
    }
    // getResourceName turns the numeric id into its full name, of the form package:type/entry, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

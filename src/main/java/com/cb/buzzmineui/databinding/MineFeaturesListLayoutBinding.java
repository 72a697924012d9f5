/*
 * Binds the five row containers of mine_features_list_layout into final fields: about, account
 * info, call logs, language and service. inflate attaches the layout's views to a given parent and
 * binds that parent. bind finds each row by id under the root and returns the binding only when
 * all five exist; otherwise it throws with the first missing id's name.
 */
package com.cb.buzzmineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cb.buzzmineui.R;

public final class MineFeaturesListLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAccountInfo;

  @NonNull
  public final RelativeLayout rlCallLogs;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlService;

  private MineFeaturesListLayoutBinding(@NonNull View rootView, @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlAccountInfo, @NonNull RelativeLayout rlCallLogs, @NonNull RelativeLayout rlLanguage, @NonNull RelativeLayout rlService) {
    this.rootView = rootView;
    this.rlAbout = rlAbout;
    this.rlAccountInfo = rlAccountInfo;
    this.rlCallLogs = rlCallLogs;
    this.rlLanguage = rlLanguage;
    this.rlService = rlService;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFeaturesListLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException named "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mine_features_list_layout, parent);
    // The parent becomes getRoot's result, because the inflated views were added to it rather than
    // returned.
    return bind(parent);
  }

  @NonNull
  public static MineFeaturesListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to that lookup's id, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_account_info;
      RelativeLayout rlAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountInfo == null) {
        break missingId;
      }

      id = R.id.rl_call_logs;
      RelativeLayout rlCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (rlCallLogs == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_service;
      RelativeLayout rlService = ViewBindings.findChildViewById(rootView, id);
      if (rlService == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and all of them are non-null here.
      return new MineFeaturesListLayoutBinding(rootView, rlAbout, rlAccountInfo, rlCallLogs, rlLanguage, rlService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

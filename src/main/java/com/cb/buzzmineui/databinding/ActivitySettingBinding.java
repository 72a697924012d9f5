/*
 * Maps the views of the activity_setting layout onto typed public fields, so callers can reach
 * them without their own findViewById calls. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up fifteen child ids in a fixed order and builds an instance only
 * when every lookup succeeds. An instance holds nothing but final references set once in the
 * private constructor, so a caller can only get one through inflate or bind.
 */
package com.cb.buzzmineui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzmineui.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot, while each child below
   * is a public final field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView favLanguageTv;

  @NonNull
  public final AppCompatImageView ivTopSwitch;

  @NonNull
  public final TextView logout;

  @NonNull
  public final RelativeLayout messageTopUp;

  @NonNull
  public final RelativeLayout rlAccountCancel;

  @NonNull
  public final RelativeLayout rlBlacklist;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlFavLanguage;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlOptions;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlRateApp;

  @NonNull
  public final RelativeLayout rlTermsService;

  @NonNull
  public final TextView switchStatusTv;

  @NonNull
  public final SwitchCompat topSwitch;

  /**
   * Private, so every instance comes from bind, and only after every lookup has returned a view;
   * none of the sixteen references can be null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView favLanguageTv,
      @NonNull AppCompatImageView ivTopSwitch, @NonNull TextView logout,
      @NonNull RelativeLayout messageTopUp, @NonNull RelativeLayout rlAccountCancel,
      @NonNull RelativeLayout rlBlacklist, @NonNull RelativeLayout rlCheckUpdate,
      @NonNull RelativeLayout rlFavLanguage, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlOptions, @NonNull RelativeLayout rlPrivacyPolicy,
      @NonNull RelativeLayout rlRateApp, @NonNull RelativeLayout rlTermsService,
      @NonNull TextView switchStatusTv, @NonNull SwitchCompat topSwitch) {
    this.rootView = rootView;
    this.favLanguageTv = favLanguageTv;
    this.ivTopSwitch = ivTopSwitch;
    this.logout = logout;
    this.messageTopUp = messageTopUp;
    this.rlAccountCancel = rlAccountCancel;
    this.rlBlacklist = rlBlacklist;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlFavLanguage = rlFavLanguage;
    this.rlLanguage = rlLanguage;
    this.rlOptions = rlOptions;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlRateApp = rlRateApp;
    this.rlTermsService = rlTermsService;
    this.switchStatusTv = switchStatusTv;
    this.topSwitch = topSwitch;
  }

  /**
   * Returns the same view handed to bind, typed as LinearLayout, which the override may narrow
   * from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is left unattached and gets no layout params from a
   * container, so the caller must place it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so a given parent only supplies layout params, and
   * then adds the root with addView when attachToParent is true. In that case parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating and then binding means a layout that lacks an expected id fails at once, in bind,
    // rather than when a field is first used.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in the order below and stops at the first null
   * result. If several ids are missing, only the earliest in this order is reported.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.fav_language_tv;
      TextView favLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (favLanguageTv == null) {
        break missingId;
      }

      id = R.id.iv_top_switch;
      AppCompatImageView ivTopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSwitch == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.message_top_up;
      RelativeLayout messageTopUp = ViewBindings.findChildViewById(rootView, id);
      if (messageTopUp == null) {
        break missingId;
      }

      id = R.id.rl_account_cancel;
      RelativeLayout rlAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountCancel == null) {
        break missingId;
      }

      id = R.id.rl_blacklist;
      RelativeLayout rlBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rlBlacklist == null) {
        break missingId;
      }

      id = R.id.rl_check_update;
      RelativeLayout rlCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rl_fav_language;
      RelativeLayout rlFavLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlFavLanguage == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_options;
      RelativeLayout rlOptions = ViewBindings.findChildViewById(rootView, id);
      if (rlOptions == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_rate_app;
      RelativeLayout rlRateApp = ViewBindings.findChildViewById(rootView, id);
      if (rlRateApp == null) {
        break missingId;
      }

      id = R.id.rl_terms_service;
      RelativeLayout rlTermsService = ViewBindings.findChildViewById(rootView, id);
      if (rlTermsService == null) {
        break missingId;
      }

      id = R.id.switch_status_tv;
      TextView switchStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (switchStatusTv == null) {
        break missingId;
      }

      id = R.id.top_switch;
      SwitchCompat topSwitch = ViewBindings.findChildViewById(rootView, id);
      if (topSwitch == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast throws ClassCastException if
      // the root handed in is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, favLanguageTv, ivTopSwitch, logout,
          messageTopUp, rlAccountCancel, rlBlacklist, rlCheckUpdate, rlFavLanguage, rlLanguage,
          rlOptions, rlPrivacyPolicy, rlRateApp, rlTermsService, switchStatusTv, topSwitch);
    }
    // Turns the int id into its resource name for the message. For example, if rl_blacklist is
    // absent, id still equals R.id.rl_blacklist, and the message ends in id/rl_blacklist; the
    // eight lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

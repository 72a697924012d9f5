/*
 * Binds the activity_edit_profile layout, whose root is a LinearLayout, to ten typed child-view
 * fields: two AppCompatEditTexts, four LinearLayouts, a CardView, two AppCompatRadioButtons and a
 * TextView. Instances come only from bind, either called directly on an existing view tree or
 * through inflate, which builds the tree from the layout resource first. bind checks the ten IDs
 * one after another and gives up at the first one it cannot find, so a half-filled binding is
 * never built.
 */
package com.cb.buzzugcui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cb.buzzugcui.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same View object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etIntroduction;

  @NonNull
  public final AppCompatEditText etNick;

  @NonNull
  public final LinearLayout llBoy;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llGirl;

  @NonNull
  public final CardView llIntroduction;

  @NonNull
  public final LinearLayout llNick;

  @NonNull
  public final AppCompatRadioButton rbBoy;

  @NonNull
  public final AppCompatRadioButton rbGirl;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so bind is the only way in; it assigns each final field once and does no checks of
   * its own, relying on bind having found every view.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etIntroduction, @NonNull AppCompatEditText etNick,
      @NonNull LinearLayout llBoy, @NonNull LinearLayout llGender, @NonNull LinearLayout llGirl,
      @NonNull CardView llIntroduction, @NonNull LinearLayout llNick,
      @NonNull AppCompatRadioButton rbBoy, @NonNull AppCompatRadioButton rbGirl,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etIntroduction = etIntroduction;
    this.etNick = etNick;
    this.llBoy = llBoy;
    this.llGender = llGender;
    this.llGirl = llGirl;
    this.llIntroduction = llIntroduction;
    this.llNick = llNick;
    this.rbBoy = rbBoy;
    this.rbGirl = rbGirl;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root and not parent;
    // when attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for failures: each step writes id before its lookup, so
    // breaking out leaves id on the first view not found and skips every lookup after it.
    missingId: {
      id = R.id.et_introduction;
      AppCompatEditText etIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduction == null) {
        break missingId;
      }

      id = R.id.et_nick;
      AppCompatEditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      // If et_introduction and et_nick are found but ll_boy is not, the break happens just below
      // with id equal to R.id.ll_boy, and the remaining seven lookups never run.
      id = R.id.ll_boy;
      LinearLayout llBoy = ViewBindings.findChildViewById(rootView, id);
      if (llBoy == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_girl;
      LinearLayout llGirl = ViewBindings.findChildViewById(rootView, id);
      if (llGirl == null) {
        break missingId;
      }

      id = R.id.ll_introduction;
      CardView llIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      LinearLayout llNick = ViewBindings.findChildViewById(rootView, id);
      if (llNick == null) {
        break missingId;
      }

      id = R.id.rb_boy;
      AppCompatRadioButton rbBoy = ViewBindings.findChildViewById(rootView, id);
      if (rbBoy == null) {
        break missingId;
      }

      id = R.id.rb_girl;
      AppCompatRadioButton rbGirl = ViewBindings.findChildViewById(rootView, id);
      if (rbGirl == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; it is reached only after all ten
      // lookups return a view.
      return new ActivityEditProfileBinding((LinearLayout) rootView, etIntroduction, etNick, llBoy,
          llGender, llGirl, llIntroduction, llNick, rbBoy, rbGirl, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

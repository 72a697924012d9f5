/*
 * Binds the login screen layout to typed fields, so callers get its eight child views without
 * their own lookups. inflate builds the view tree from activity_login and hands it to bind. bind
 * resolves every child by id in a fixed order and builds the binding only when all of them are
 * found; any missing view aborts with a NullPointerException. The root view must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.cb.buzzloginui.databinding;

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

import com.cb.buzzloginui.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ivFbLogin;

  @NonNull
  public final LinearLayout ivGoogleLogin;

  @NonNull
  public final ImageView ivLoginLogo;

  @NonNull
  public final LinearLayout ivVisitorLogin;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView tvLoginDes;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvPolicy;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ivFbLogin,
      @NonNull LinearLayout ivGoogleLogin, @NonNull ImageView ivLoginLogo,
      @NonNull LinearLayout ivVisitorLogin, @NonNull LinearLayout loginLayout,
      @NonNull TextView tvLoginDes, @NonNull TextView tvPasswordLogin, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.ivFbLogin = ivFbLogin;
    this.ivGoogleLogin = ivGoogleLogin;
    this.ivLoginLogo = ivLoginLogo;
    this.ivVisitorLogin = ivVisitorLogin;
    this.loginLayout = loginLayout;
    this.tvLoginDes = tvLoginDes;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; the add
    // below then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, while id still
    // holds that lookup's id, so the code after the block reports the right view. For example, if
    // iv_google_login is absent, iv_fb_login was already found, the lookups stop there, and the
    // message ends with the resource name for R.id.iv_google_login.
    missingId: {
      id = R.id.iv_fb_login;
      LinearLayout ivFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivFbLogin == null) {
        break missingId;
      }

      id = R.id.iv_google_login;
      LinearLayout ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.iv_visitor_login;
      LinearLayout ivVisitorLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorLogin == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.tv_login_des;
      TextView tvLoginDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDes == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // This is reached only when all eight lookups found a view. The cast throws
      // ClassCastException if the root is some other type.
      return new ActivityLoginBinding((ConstraintLayout) rootView, ivFbLogin, ivGoogleLogin,
          ivLoginLogo, ivVisitorLogin, loginLayout, tvLoginDes, tvPasswordLogin, tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name in package:type/entry
    // form, which names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

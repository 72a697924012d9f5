/*
 * A centered, non-cancelable dialog with a user id field, a password field, a close button, an eye
 * toggle and a login button. initView wires these views together. Two text watchers dim or restore
 * the login button as either field changes, and the eye toggle switches password masking. A login
 * click trims both fields and passes them to the listener set through setOnLoginClickListener, or
 * shows an empty-field message.
 */
package com.cb.buzzloginui.dialog;

import app.action.Logger;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cb.base.dialog.BaseCenterDialog;
import com.cb.buzzloginui.R;

public class PasswordLoginDialog extends BaseCenterDialog {

  /**
   * Stays null until setOnLoginClickListener is called, which is why the login click checks it
   * before use.
   */
  private LoginClickListener loginClickListener;

  public interface LoginClickListener {
    void onLogin(String email, String psd);
  }

  @Override
  public void initData() {
  }

  @Override
  public void initView(@NonNull View rootView) {
    setDialogCancelable(false);
    setDialogCanceledOnTouchOutside(false);
    EditText userIdField = rootView.findViewById(R.id.et_user_id);
    EditText passwordField = rootView.findViewById(R.id.et_password);
    View loginButton = rootView.findViewById(R.id.btn_login);
    // Starts dimmed to match the watchers' empty-field state; the watchers raise it to 1.0 once
    // both fields hold text.
    loginButton.setAlpha(0.3f);
    rootView.findViewById(R.id.btn_close).setOnClickListener(v -> dismissDialog());
    rootView.findViewById(R.id.btn_login).setOnClickListener(v -> {
      String userId = userIdField.getText().toString().trim();
      String password = passwordField.getText().toString().trim();
      // Both checks use trimmed text. Input of only spaces, such as "  ", counts as empty here and
      // reaches the message, even though the untrimmed watchers have made the button opaque.
      if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(password)) {
        // With no listener set, a valid click does nothing, yet still returns before the
        // empty-field message.
        if (loginClickListener != null) {
          loginClickListener.onLogin(userId, password);
        }
        return;
      }
      // Account or password left empty
      Logger.getInstance().show(R.string.login_account_or_pwd_empty);
    });
    ImageView passwordEyeToggle = rootView.findViewById(R.id.iv_pwd_eye);
    passwordEyeToggle.setOnClickListener(
        new PasswordVisibilityToggle(passwordEyeToggle, passwordField));
    passwordField.addTextChangedListener(
        new PasswordFieldWatcher(passwordField, userIdField, rootView));
    userIdField.addTextChangedListener(
        new UserIdFieldWatcher(passwordField, userIdField, rootView));
  }

  @Override
  public void parseBundle(@Nullable Bundle bundle) {

  }

  @Override
  public float setDialogWidthRate() {
    return 0.9f;
  }

  @Override
  public @NonNull View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
    // attachToRoot is false, so container only supplies layout params, and the base dialog places
    // the returned view.
    return inflater.inflate(R.layout.dialog_password_login, container, false);
  }

  public void setOnLoginClickListener(LoginClickListener clickListener) {
    this.loginClickListener = clickListener;
  }

}

/*
 * Keeps the login button's opacity in step with the two input fields. After each edit of the field
 * it is attached to, it reads both the password and user id fields. It shows the button fully
 * opaque only when neither field is empty, and otherwise dims it to 0.3. It changes alpha only, so
 * the button stays clickable either way.
 */
package com.cb.buzzloginui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.cb.buzzloginui.R;

/**
 * 密码字段监听
 * 为密码和账号单独写 [监听器]
 */
public final class PasswordFieldWatcher implements TextWatcher {
  public final EditText passwordInput;
  public final EditText userIdInput;
  public final View rootView;

  public PasswordFieldWatcher(EditText passwordField, EditText userIdField, View rootView) {
    this.passwordInput = passwordField;
    this.userIdInput = userIdField;
    this.rootView = rootView;

  }

  @Override
  public final void beforeTextChanged(
      CharSequence text, int start,
      int count, int after) {
  }

  @Override
  public final void onTextChanged(
      CharSequence text, int start,
      int before, int count) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // The text is read as is, without trimming, so a field holding only spaces counts as filled
    // here.
    if (!TextUtils.isEmpty(passwordInput.getText().toString()) && !TextUtils.isEmpty(userIdInput.getText().toString())) {
      View loginButton = this.rootView.findViewById(R.id.btn_login);
      loginButton.setAlpha(1.0f);
    } else {
      View loginButton = this.rootView.findViewById(R.id.btn_login);
      loginButton.setAlpha(0.3f);
    }
  }
}

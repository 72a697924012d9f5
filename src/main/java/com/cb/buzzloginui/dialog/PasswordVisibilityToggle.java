/*
 * Switches the password field between masked and plain text when the eye icon is tapped. The
 * icon's selected state is the only record of which mode is on.
 */
package com.cb.buzzloginui.dialog;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 点击 EyeIcon 切换 Password
 */
public final class PasswordVisibilityToggle implements View.OnClickListener {
  public final ImageView eyeIcon;
  public final EditText passwordInput;

  public PasswordVisibilityToggle(ImageView eyeView, EditText passwordField) {
    this.eyeIcon = eyeView;
    this.passwordInput = passwordField;
  }

  @Override
  public final void onClick(View view) {
    // Flips first and then reads the new state: an unselected icon becomes selected and the
    // password turns visible.
    eyeIcon.setSelected(!eyeIcon.isSelected());
    if (eyeIcon.isSelected()) {
      passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
    } else {
      passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }
  }
}

package com.cb.buzzhomeui.activity;

import com.cb.buzzhomeui.dialog.ServicePrivacyDialog;

/**
 * MainActivity's listener on the terms/privacy dialog: declining closes the main screen.
 */
public final class PrivacyConfirmListener implements ServicePrivacyDialog.ConfirmListener {
    public final MainActivity activity;

    public PrivacyConfirmListener(MainActivity activity) {
        this.activity = activity;
    }
}

package com.cb.buzzhomeui.activity;

import com.cb.buzzhomeui.dialog.ServicePrivacyDialog;

/**
 * MainActivity's listener on the terms/privacy dialog: declining closes the main screen
 * (this$0), which ServicePrivacyDialog does through this field.
 */
public final class MainActivity$PrivacyConfirmListener implements ServicePrivacyDialog.ConfirmListener {
    public final MainActivity this$0;

    public MainActivity$PrivacyConfirmListener(MainActivity activity) {
        this.this$0 = activity;
    }
}

/*
 * Carries the UpdateHost that UpdateDialog's click handler casts to and then uses.
 */
package com.cb.buzzhomeui.update;

import com.net.httpworker.entity.UPInfo;

public final class UpdateDialogListener implements UpdateDialog.UpdateButtonListener {
    public final UpdateHost host;

    public UpdateDialogListener(UpdateHost host, UPInfo data) {
        this.host = host;
    }
}

/*
 * Reacts to the update-check reply by showing an update dialog on the host's activity when the
 * server reports a newer version. A failed check is ignored and shows nothing. The dialog is
 * stored on the host, and its button listener is given both the host and the version info.
 */
package app.update;

import android.os.Bundle;
import android.text.TextUtils;

import com.cb.buzzhomeui.update.UpdateDialog;
import com.cb.buzzhomeui.update.UpdateDialogListener;
import com.cb.buzzhomeui.update.UpdateHost;
import com.library.common.http.BaseResponse;
import com.net.httpworker.entity.UPInfo;

import appinfo.AppInfo;
import rx.ResponseObserver;

public final class UpdateCheckCallback extends ResponseObserver<UPInfo> {
    public final UpdateHost updater;

    public UpdateCheckCallback(UpdateHost updater) {
        this.updater = updater;
    }

    @Override
    public final void onFailure(Throwable throwable) {
    }

    @Override
    public final void onSuccess(BaseResponse<UPInfo> response) {
        if (response != null && response.isSuccess()) {
            UpdateHost updater = this.updater;
            UPInfo data = response.getData();
            // Only offer the update when the server version is newer than the installed one
            if (updater.activity != null && data != null && !TextUtils.isEmpty(data.getVersion())
                    && AppInfo.compareVersions(AppInfo.getVersionName(), data.getVersion()) < 0 && updater.activity != null) {
                // The dialog is stored on the host before it is shown, so the host keeps a
                // reference to the dialog that is open.
                updater.dialog = new UpdateDialog();
                updater.dialog.setOnBtnClickListener(new UpdateDialogListener(updater, data));
                Bundle bundle = new Bundle();
                bundle.putParcelable("info", data);
                updater.dialog.showDialog(updater.activity, bundle);
            }
        }
    }
}

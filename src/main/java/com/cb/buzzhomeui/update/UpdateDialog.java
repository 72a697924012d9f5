/*
 * Shows a centered dialog with update tips taken from a parcelled UPInfo, and handles its cancel
 * and update buttons. The back key and outside taps cannot close it. initData writes to the tip
 * view that initView finds, so initView must run first, and it shows the data that parseBundle
 * stored. onClick reaches the host activity and dialog through the UpdateHost inside the
 * UpdateDialogListener given to setOnBtnClickListener.
 */
package com.cb.buzzhomeui.update;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import config.AppConfig;

import com.cb.base.dialog.BaseCenterDialog;
import com.cb.buzzhomeui.R;
import com.net.httpworker.entity.UPInfo;

import java.util.Objects;

import app.action.Logger;

public class UpdateDialog extends BaseCenterDialog implements View.OnClickListener {
    private View btn_cancel;
    private View btn_update;
    private TextView tv_update_tip;
    private UpdateButtonListener listener;
    /**
     * Update info read from the "info" bundle entry. It stays null when no bundle arrives, and
     * initData then leaves the tip text as the layout set it.
     */
    private UPInfo data;

    @Override
    public void initData() {
        if(data != null) {
            tv_update_tip.setText(data.getTips());
        }
    }

    @Override
    public void initView(@NonNull View view) {
        setDialogCancelable(false); //不能按返回键消失
        setDialogCanceledOnTouchOutside(false); //外部不可点击
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_update = view.findViewById(R.id.btn_update);
        tv_update_tip = view.findViewById(R.id.tv_update_tip);
        // Both buttons share this dialog as their click listener, and onClick tells them apart by
        // view id.
        btn_cancel.setOnClickListener(this);
        btn_update.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if(i == R.id.btn_cancel) {
            // Cancel dismisses the host's dialog and then finishes the host activity. The listener
            // must be an UpdateDialogListener, or the cast throws, and host.dialog must already be
            // assigned. With no listener set, the click does nothing.
            if(listener != null) {
                UpdateDialogListener updateListener = (UpdateDialogListener) listener;
                updateListener.host.dialog.dismissDialog();
                updateListener.host.activity.finish();
            }
        }else if(i == R.id.btn_update) {
            if(listener != null) {
                UpdateDialogListener updateListener = (UpdateDialogListener) listener;
                // Any release channel other than 12 takes the store path below.
                if(AppConfig.releaseChannel != 12) {
                    UpdateHost host = updateListener.host;
                    Objects.requireNonNull(host);
                    // Open the app's page in Google Play
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + host.activity.getPackageName()));
                        intent.setPackage("com.android.vending");
                        // resolveActivity returns null when no installed activity accepts the
                        // intent. The launch is then skipped and a message is logged, so no
                        // ActivityNotFoundException is raised. Any other exception in this block
                        // is caught and dropped, and the click ends quietly.
                        if(intent.resolveActivity(host.activity.getPackageManager()) != null) {
                            host.activity.startActivity(intent);
                        }else {
                            Logger.getInstance().log("Please install Google Play");
                        }
                    }catch(Exception ignore) {}
                }else {
                    Objects.requireNonNull(updateListener.host);
                }
            }
        }
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_update_layout, container, false);
    }

    @Override
    public void parseBundle(@Nullable Bundle bundle) {
        if(bundle != null) {
            // getParcelable yields null when the "info" key is absent, which leaves data null.
            data = bundle.getParcelable("info");
        }
    }

    public void setOnBtnClickListener(UpdateButtonListener listener) {
        this.listener = listener;
    }

    public interface UpdateButtonListener {
    }
}

/*
 * Shows a centered alert whose message and button labels come from the bundle, falling back to the
 * layout's own text when a value is missing or empty. Confirm calls the listener set through
 * setOnButtonClickListener and then dismisses; cancel only dismisses.
 */
package com.cb.buzzbaseres;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cb.base.dialog.BaseCenterDialog;

public class AppAlertDialog extends BaseCenterDialog {
    private String message = "";
    private String cancelText = "";
    private String confirmText = "";

    @Override
    public void parseBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getString returns null for a missing key, which replaces the "" default; the isEmpty
            // checks in initView handle both null and empty.
            message = savedInstanceState.getString("message");
            cancelText = savedInstanceState.getString("cancelText");
            confirmText = savedInstanceState.getString("confirmText");
        }
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_app_alert, container, false);
    }

    @Override
    public void initView(@NonNull View v) {
        int cancelId = R.id.tv_cancel;
        v.findViewById(cancelId).setOnClickListener(v1 -> dismissDialog());
        int confirmId = R.id.tv_confirm;
        v.findViewById(confirmId).setOnClickListener(v1 -> {
            // The listener runs before dismissal. If no listener is set, confirm just closes the
            // dialog.
            if (listener != null) listener.onConfirm();
            dismissDialog();
        });
        if (!TextUtils.isEmpty(message)) {
            TextView tvMessage = v.findViewById(R.id.tv_message);
            tvMessage.setText(message);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            TextView tvCancel = v.findViewById(cancelId);
            tvCancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            TextView tvConfirm = v.findViewById(confirmId);
            tvConfirm.setText(confirmText);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Read at click time, so a listener set after the dialog is shown still takes effect.
     */
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setOnButtonClickListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /** The cancel button's handler, as initView sets it: dismisses without a callback. */
    public static void handleCancelClick(AppAlertDialog dialog, View view) {
        dialog.dismissDialog();
    }
}

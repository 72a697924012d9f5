/*
 * Shows a centered dialog built from dialog_leave_pay that cannot be cancelled or closed by an
 * outside touch, so it closes through its two buttons. Both buttons dismiss it, but only the
 * cancel button first notifies the listener passed to showLeaveDia. The listener is stored on the
 * instance and read at click time, so it must be set before a button is pressed.
 */
package com.cb.buzzstoreui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cb.base.dialog.BaseCenterDialog;

import dialog.DialogCloseListener;

public class LeavePayDialog extends BaseCenterDialog {

    /**
     * Set by showLeaveDia and may stay null, which the cancel handler checks before calling it.
     */
    private DialogCloseListener listener;

    @Override
    public void initView(@NonNull View view) {
        setDialogCancelable(false);
        setDialogCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseDialog();
                }
                dismissDialog();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * Shows the dialog first and stores the listener afterwards, so a click before the store sees
     * the earlier or null listener.
     */
    public void showLeaveDia(Context context, DialogCloseListener dialogCloseListener) {
        showDialog(context, null);
        this.listener=dialogCloseListener;
    }

    @Override
    public void initData() {

    }

    @Override
    public float setDialogHeightRate() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public float setDialogWidthRate() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_leave_pay, container, false);
    }

    @Override
    public void parseBundle(@Nullable Bundle bundle) {

    }
}

/*
 * Shows a non-cancelable centered loading message. Its text comes from the arguments under "text"
 * and can be changed while the dialog is showing through setLoadingText.
 */
package com.cb.buzzbaseres;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cb.base.dialog.BaseCenterDialog;

public class LoadingDialog extends BaseCenterDialog {
    private TextView loadingText;
    private String text = "";

    @Override
    public float setDialogWidthRate() {
        return 0.9f;
    }

    @Override
    public void parseBundle(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // Reads from getArguments() rather than the passed bundle; a missing or empty value falls
        // back to the smart_loading string.
        text = getArguments().getString("text", getString(R.string.smart_loading));
        if (TextUtils.isEmpty(text)) text = getString(R.string.smart_loading);
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container) {
        return inflater.inflate(R.layout.loading_layout, container, false);
    }

    @Override
    public void initView(@NonNull View v) {
        setDialogCancelable(false);
        setDialogCanceledOnTouchOutside(false);
        loadingText = v.findViewById(R.id.tv_loading);
        loadingText.setText(text);
    }

    @Override
    public void initData() {

    }

    public void setLoadingText(String text) {
        // Posting to the view's queue lets callers on any thread update the label. Before initView
        // the call is dropped, and it does not change the text the dialog starts with.
        if (loadingText != null) loadingText.post(() -> loadingText.setText(text));
    }

    public void showDialog(Context context, String text) {
        // Wraps the text under the key that parseBundle reads.
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        showDialog(context, bundle);
    }
}

/*
 * Terms and privacy consent dialog that requires the user to tick a checkbox before confirming.
 * initView fills the intro text with the app name and builds tvService from plain text plus two
 * clickable links that open the terms and privacy URLs. onClick handles the checkbox toggle, the
 * cancel action and the confirm action. Confirming with the box ticked stores a
 * show_service_privacy flag and closes the dialog. Cancelling closes it and, when a
 * ConfirmListener is set, also finishes the host Activity.
 */
package com.cb.buzzhomeui.dialog;

import app.action.Logger;
import app.action.WebUrlsKt;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.router.NavigationHelper;

import com.cb.base.dialog.BaseCenterDialog;
import com.cb.buzzhomeui.R;
import android.app.Activity;
import com.facebook.appevents.l_2;

import app.text.SpannableTextBuilder;

import user.UserManager;

public class ServicePrivacyDialog extends BaseCenterDialog implements View.OnClickListener {
    private TextView tvContent1, tvContent2, tvService;
    private ImageView ivCheck;
    private ConfirmListener confirmListener;
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public float setDialogWidthRate() {
        return 0.95f;
    }

    @Override
    public void parseBundle(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(@Nullable View view) {

        // Tapping outside does not dismiss the dialog, so the only exits are through the cancel
        // and confirm buttons.
        setDialogCanceledOnTouchOutside(false);
        ivCheck = view.findViewById(R.id.iv_check);
        tvContent1 = view.findViewById(R.id.tvContent1);
        tvContent2 = view.findViewById(R.id.tvContent2);
        tvService = view.findViewById(R.id.tvService);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        // The checkbox always starts unticked, so confirming needs an explicit tap on iv_check
        // first.
        ivCheck.setSelected(false);
        ivCheck.setOnClickListener(this);

        // The format string takes the app name twice, so it is passed for both placeholders.
        String appName = getString(R.string.app_name);
        tvContent1.setText(
                String.format(getString(R.string.service_agreement_and_privacy_policy_1), appName, appName));

        // The builder is tied to tvService, and build is called last, after every piece has been
        // appended.
        SpannableTextBuilder builder = new SpannableTextBuilder(tvService);
        builder.append("I have read ");
        builder.foregroundColor = l_2.p(getContext(), R.color.color_6);
        builder.append("《Terms of service》");
        builder.appendSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Both link spans use color_FE4D4D and turn off the underline. Their
                        // onClick opens the matching URL through NavigationHelper.
                        ds.setColor(l_2.p(getContext(), R.color.color_FE4D4D));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        NavigationHelper.INSTANCE.openWebPageSimple(WebUrlsKt.getTermsUrl());
                    }
                });
        builder.append("&");
        builder.append("《Privacy Policy》");
        builder.appendSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(l_2.p(getContext(), R.color.color_FE4D4D));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        NavigationHelper.INSTANCE.openWebPageSimple(WebUrlsKt.getPrivacyPolicyUrl());
                    }
                });

        builder.build();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_check) {
            // The selected state of iv_check acts as the consent flag that the confirm branch
            // reads.
            v.setSelected(!v.isSelected());

        } else if (id == R.id.tv_cancel) {
            // Cancelling finishes the host only when a ConfirmListener has been set and the
            // context is an Activity. The dialog is dismissed in every case.
            if (confirmListener != null) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
            dismissDialog();
        } else if (id == R.id.tv_confirm) {
            //同意并进入
            if (ivCheck.isSelected()) {
                // The flag is written only on a confirm with the box ticked. An unticked confirm
                // shows a hint and leaves the dialog open.
                UserManager.getInstance().storage.put("show_service_privacy", Boolean.TRUE);
                dismissDialog();
            } else {
                Logger.getInstance().showMessage(getString(R.string.str_please_check_rule));

            }
        }
    }

    /**
     * The interface declares no methods. Setting one only enables finishing the Activity on
     * cancel.
     */
    public interface ConfirmListener {
    }

    ;

    @Nullable
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflater.inflate(R.layout.dialog_service_privacy, parent, false);
    }
}

/*
 * Asks the user to tick an agreement box, next to tappable terms of service and privacy policy
 * links, before confirming. initView fills the text, builds the link line and clears the tick, and
 * onClick routes the three buttons by view id. Confirm proceeds only when the box is ticked: it
 * saves the "open_album_tip" flag in the user store, calls onConfirm and closes; otherwise a toast
 * asks for the tick. Cancel calls onCancel and closes without touching the flag.
 */
package com.cb.buzzugcui;

import app.action.Logger;
import app.action.WebUrlsKt;
import app.router.NavigationHelper;
import app.text.SpannableTextBuilder;
import user.UserManager;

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

import com.cb.base.dialog.BaseCenterDialog;
import com.cb.router.service.ugc.AlbumTipBtnCallback;
import com.facebook.appevents.l_2;

public class OpenAlbumTipDialog extends BaseCenterDialog implements View.OnClickListener {
    private ImageView ivCheck;
    private TextView tvContent;
    private TextView tvService;
    /**
     * Optional; when null, both buttons still close the dialog and confirm still saves the flag.
     */
    private AlbumTipBtnCallback confirmListener;

    @Override
    public void initView(@Nullable View view) {
        // Tapping outside does not close it, so the user has to pick cancel or confirm.
        setDialogCanceledOnTouchOutside(false);
        ivCheck = view.findViewById(R.id.iv_check);
        tvContent = view.findViewById(R.id.tvContent);
        tvService = view.findViewById(R.id.tvService);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        // The tick lives in the view's selected state and is cleared whenever the view is built,
        // so agreement must be given on every showing.
        ivCheck.setSelected(false);
        ivCheck.setOnClickListener(this);
        // The app name fills the placeholder in the ugc_specification_1 format string.
        tvContent.setText(String.format(getString(R.string.ugc_specification_1), getString(R.string.app_name)));
        final SpannableTextBuilder builder = new SpannableTextBuilder(tvService);
        builder.append("I have read ");
        builder.foregroundColor = l_2.p(getContext(), R.color.color_6);
        builder.append("《Terms of service》");
        // Each click span is set right after its link text is appended; the two spans differ only
        // in the page they open.
        builder.setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(l_2.p(getContext(), R.color.color_FE4D4D));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                NavigationHelper.INSTANCE.openWebPage(WebUrlsKt.getTermsUrl());
            }
        });
        builder.append("&");
        builder.append("《Privacy Policy》");
        builder.setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(l_2.p(getContext(), R.color.color_FE4D4D));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                NavigationHelper.INSTANCE.openWebPage(WebUrlsKt.getPrivacyPolicyUrl());
            }
        });
        // Runs last, after every segment and span has been added.
        builder.build();
    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (id == R.id.iv_check) {
            v.setSelected(!v.isSelected());
        } else if (id == R.id.tv_cancel) {
            if (confirmListener != null) {
                confirmListener.onCancel(v);
            }
            dismissDialog();
        } else if (id == R.id.tv_confirm) {
            // The box state is read from ivCheck, not from v, because v here is the confirm
            // button.
            if (ivCheck.isSelected()) {
                UserManager.getInstance().store.put("open_album_tip", Boolean.TRUE);
                if (confirmListener != null) {
                    confirmListener.onConfirm(v);
                }
                dismissDialog();
            } else {
                // No dismissal here: the dialog stays open until the box is ticked or cancel is
                // pressed.
                Logger.getInstance().showText(getString(R.string.str_please_check_rule));
            }
        }
    }

    @Nullable
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_open_album_tip, container, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public float setDialogWidthRate() {
        return 0.9f;
    }

    @Override
    public void parseBundle(@Nullable Bundle arguments) {
    }

    public void setConfirmListener(AlbumTipBtnCallback confirmListener) {
        this.confirmListener = confirmListener;
    }
}

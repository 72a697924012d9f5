/*
 * Shows a centered star-rating prompt that, on confirm, records the rating and sends the user to
 * another app according to the score. initView wires the cancel, close and confirm views to
 * onClick. Cancel and close only dismiss. Confirm calls track to log an app_rating event, then
 * opens the app's store page for five stars or a WhatsApp link read from ConfigCenter preferences
 * otherwise, and then dismisses.
 */
package com.cb.buzzmineui.dialog;

import app.action.Logger;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.cb.base.dialog.BaseCenterDialog;
import com.cb.buzzmineui.R;
import com.cb.report.AnalyticsReporter;
import com.library.common.user.ConfigCenter;

import java.util.HashMap;

public class RateAppDialog extends BaseCenterDialog implements View.OnClickListener {

    private AppCompatRatingBar ratingBar;

    public RateAppDialog() {
    }

    @Override
    public float setDialogWidthRate() {
        return 0.9f;
    }

    @Override
    public void initView(@Nullable View view) {
        setDialogCanceledOnTouchOutside(false);

        ratingBar = view.findViewById(R.id.ratingBar);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        // Because the bar starts at one star, confirming without touching it logs 1.0 and takes
        // the non-store branch.
        ratingBar.setRating(1f);//默认1星
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel||id == R.id.btn_close) {
            dismissDialog();

        } else if(id == R.id.tv_confirm){
            track();

            //5星去GP好评，打分小于5星去whatsApp服务号
            if (ratingBar.getRating() == 5f) {
                goToGooglePage();
            } else {
                toWhatsApp(ConfigCenter.Companion.getInstance().getPrefs().getString("whats_app_url", ""));
                Logger.getInstance().show(R.string.success);
            }
            dismissDialog();
        }
    }

    @Override
    @Nullable
    public View getRootView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.dialog_rate_app, viewGroup ,false);
    }

    @Override
    public void parseBundle(@Nullable Bundle bundle) {
    }

    @Override
    public void initData() {
    }

    private void goToGooglePage() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getContext().getPackageName()));
            // Restricting the intent to the Play Store package makes startActivity throw when that
            // app is absent, and the catch turns that into the install tip.
            intent.setPackage("com.android.vending");
            getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.getInstance().show(R.string.install_gp_tip);
        }
    }

    private void toWhatsApp(String url) {
        try {
            Intent sendIntent = new Intent("android.intent.action.VIEW",Uri.parse(url));
            // The intent is pinned to the WhatsApp package; if the app is missing or cannot handle
            // the URL, the exception is only printed and onClick still dismisses.
            sendIntent.setPackage("com.whatsapp");
            getContext().startActivity(sendIntent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void track() {
        HashMap<String, Object> params = new HashMap<>();
        // The rating is stored as a boxed Float under star_rating, for example 5.0 after a
        // five-star confirm.
        params.put("star_rating", ratingBar.getRating());
        AnalyticsReporter.logEvent("app_rating", params);
    }
}

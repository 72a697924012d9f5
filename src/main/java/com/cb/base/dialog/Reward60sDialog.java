/*
 * Shows a centered reward notice whose text is formatted with a seconds count from the bundle; the
 * user can only leave through the close or receive buttons, and both of them just dismiss.
 */
package com.cb.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ui.view.R;

public class Reward60sDialog extends BaseCenterDialog {
    private int seconds;

    @Override
    public void parseBundle(@Nullable Bundle savedInstanceState) {
        // A missing key gives 0, which is then shown in the formatted text.
        seconds = savedInstanceState.getInt("seconds", 0);
    }

    @Override
    public float setDialogWidthRate() {
        return 0.9F;
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_reward_60s, container, false);
    }

    @Override
    public void initView(@NonNull View v) {
        // Back presses and outside taps are both disabled, so the two buttons below are the only
        // way out.
        setDialogCancelable(false);
        setDialogCanceledOnTouchOutside(false);
        TextView tvFreeSeconds = v.findViewById(R.id.tv_free_seconds);
        tvFreeSeconds.setText(getString(R.string.str_free_seconds, seconds));
        v.findViewById(R.id.iv_close).setOnClickListener(v1 -> dismissDialog());
        v.findViewById(R.id.tv_receive_reward).setOnClickListener(v1 -> dismissDialog());
    }

    @Override
    public void initData() {

    }
}

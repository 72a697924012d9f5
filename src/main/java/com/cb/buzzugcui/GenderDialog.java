/*
 * Centered dialog that lets the user pick one of two gender codes, 3 or 2, and report it through
 * OnGenderSelectListener. showGenderDia passes the current code in a bundle, and parseBundle reads
 * it into the gender field. initView uses that field to mark the starting choice, then wires taps
 * that change both the field and the selection marks. Confirm hands the field's value to the
 * listener, if one is set, and closes the dialog; the close icon closes it without reporting.
 */
package com.cb.buzzugcui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cb.base.dialog.BaseCenterDialog;

public class GenderDialog extends BaseCenterDialog {
    /**
     * Current choice: 3 is the male option and 2 the female option, as set by the tap handlers
     * below.
     */
    private int gender = 3;

    private OnGenderSelectListener listener;

    @Override
    public float setDialogWidthRate() {
        return 0.9f;
    }

    @Override
    public void parseBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // If the bundle lacks the key, getInt returns 0, which is not 3, so initView shows the
            // female option selected.
            gender = bundle.getInt("gender");
        }
    }

    public void showGenderDia(Context context, int gender) {
        Bundle bundle = new Bundle();
        bundle.putInt("gender", gender);
        showDialog(context, bundle);
    }

    @Override
    public void initView(@NonNull View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.mRecyclerView);
        ImageView iv_close = (ImageView) rootView.findViewById(R.id.iv_close);
        TextView tv_confirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        ImageView iv_checked_male = (ImageView) rootView.findViewById(R.id.iv_checked_male);
        ImageView iv_checked_female = (ImageView) rootView.findViewById(R.id.iv_checked_female);
        View v_sel_mask_b = rootView.findViewById(R.id.v_sel_mask_b);
        View v_sel_mask_g = rootView.findViewById(R.id.v_sel_mask_g);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismissDialog();
            }
        });

        // Any code other than 3 shows the female state; the selected flag and the mask overlay are
        // toggled together so the two indicators stay in step.
        if (gender == 3) {
            iv_checked_male.setSelected(true);
            iv_checked_female.setSelected(false);
            v_sel_mask_b.setVisibility(View.VISIBLE);
            v_sel_mask_g.setVisibility(View.GONE);
        } else {
            iv_checked_male.setSelected(false);
            iv_checked_female.setSelected(true);
            v_sel_mask_b.setVisibility(View.GONE);
            v_sel_mask_g.setVisibility(View.VISIBLE);
        }

        iv_checked_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The field changes on tap, but nothing is reported until confirm.
                gender = 3;
                iv_checked_male.setSelected(true);
                iv_checked_female.setSelected(false);
                v_sel_mask_b.setVisibility(View.VISIBLE);
                v_sel_mask_g.setVisibility(View.GONE);
            }
        });

        iv_checked_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                gender = 2;
                iv_checked_male.setSelected(false);
                iv_checked_female.setSelected(true);
                v_sel_mask_g.setVisibility(View.VISIBLE);
                v_sel_mask_b.setVisibility(View.GONE);
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Without a listener the choice is dropped, and the dialog still closes.
                if (listener != null) {
                    listener.onGenderSelected(gender);
                }
                dismissDialog();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Must be set before confirm is tapped for the choice to reach the caller.
     */
    public void setListener(OnGenderSelectListener listener) {
        this.listener = listener;
    }

    public OnGenderSelectListener getListener() {
        return listener;
    }

    public interface OnGenderSelectListener{
        void onGenderSelected(int gender);
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_gender_layout, container, false);
    }
}

/*
 * Shows a centered dialog with up to three tip lines and a confirm button that closes it. The
 * caller stores the tips with setListTips before the view is built. initView then copies entries 0
 * to 2 into the three text views, and any view without an entry keeps the layout's own text.
 */
package com.cb.buzzimkit.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cb.base.dialog.BaseCenterDialog;
import com.cb.buzzimkit.R;

import java.util.List;

public class MessageEarnDialog extends BaseCenterDialog {

    private List<String> listTips;


    @Override
    public float setDialogWidthRate() {
        return 0.88f;
    }

    @Override
    public float setDialogHeightRate() {
        return 420f;
    }

    @Override
    public void parseBundle(@Nullable Bundle bundle) {

    }

    @Override
    public void initData() {

    }

    @Override
    @NonNull
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.dialog_message_earn, container, false);
    }

    @Override
    public void initView(@NonNull View view) {
        // Back presses and outside touches are turned off, so closing goes through the confirm
        // button's dismissDialog call.
        setDialogCancelable(false);
        setDialogCanceledOnTouchOutside(false);
        TextView tvTips1 = view.findViewById(R.id.tv_tips_1);
        TextView tvTips2 = view.findViewById(R.id.tv_tips_2);
        TextView tvTips3 = view.findViewById(R.id.tv_tips_3);
        // A null list leaves all three views untouched, and entries past the third are ignored;
        // for example, a list of two fills tv_tips_1 and tv_tips_2 and leaves tv_tips_3 as laid
        // out.
        if (listTips != null) {
            if (listTips.size() > 0) {
                tvTips1.setText(listTips.get(0));
            }
            if (listTips.size() > 1) {
                tvTips2.setText(listTips.get(1));
            }
            if (listTips.size() > 2) {
                tvTips3.setText(listTips.get(2));
            }
        }

        view.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> dismissDialog());
    }

    public List<String> getListTips() {
        return listTips;
    }

    /**
     * This takes effect only if called before initView reads the field; the list is stored as
     * passed, not copied.
     */
    public void setListTips(List<String> listTips) {
        this.listTips = listTips;
    }
}

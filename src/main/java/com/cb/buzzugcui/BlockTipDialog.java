/*
 * Centered confirmation dialog about blocking a user, opened through showBlockDialog, which puts
 * the user id in a bundle that parseBundle reads back. initView gets a BlackListPresenter scoped
 * to this dialog from ViewModelProvider. initData wires the buttons and picks the message text
 * based on whether a call is in progress. Confirm sends the stored id to the presenter, shows a
 * toast and closes the dialog, while cancel only closes it.
 */
package com.cb.buzzugcui;

import app.action.AppContext;
import app.action.Logger;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cb.base.dialog.BaseCenterDialog;
import com.cb.buzzugcui.databinding.DialogBlockTipBinding;
import com.cb.router.provider.CallingServiceProvider;
import com.cb.ugc.BlackListPresenter;

public class BlockTipDialog extends BaseCenterDialog {

    /**
     * Replaced by the bundle value in parseBundle; getString gives null if the key is absent.
     */
    private String userId = "";
    private DialogBlockTipBinding viewBinding;
    private BlackListPresenter presenter;

    @Nullable
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        viewBinding = DialogBlockTipBinding.inflate(inflater);
        return viewBinding.getRoot();
    }

    @Override
    public void initData() {
        viewBinding.tvConfirm.setOnClickListener(v -> {
                presenter.removeBlackList(userId);
                Logger.getInstance().show(R.string.add_blacklist_success);
                dismissDialog();
        });
        viewBinding.tvCancel.setOnClickListener(v -> dismissDialog());
        String content;
        // During an active call, a separate message without the formatted argument is shown.
        if (CallingServiceProvider.INSTANCE.isCalling()) {
            content = AppContext.context.getString(R.string.blacklist_tip_2);
        } else {
            // The argument is an HTML font tag, so the string resource must place it through a
            // format slot; Html.fromHtml below turns the tag into colored text.
            content = AppContext.context.getString(R.string.blacklist_tip_1,"<font color=#353BFD>SETTING</font>");
        }
        viewBinding.contentTv.setText(Html.fromHtml(content));
    }

    @Override
    public float setDialogWidthRate() {
        // Dialog width as the share of the screen width that the base dialog applies.
        return 0.9f;
    }

    public void showBlockDialog(Context context, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        showDialog(context, bundle);
    }

    @Override
    public void initView(@Nullable View rootView) {
        presenter = new ViewModelProvider(this).get(BlackListPresenter.class);
    }

    @Override
    public void parseBundle(@Nullable Bundle bundle) {
        userId = bundle.getString("userId");
    }
}

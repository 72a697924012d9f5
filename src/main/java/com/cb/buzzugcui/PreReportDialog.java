/*
 * Bottom dialog for one peer, offering block or unblock, report and cancel. showDialog packs the
 * scene type and peer id into arguments that parseBundle reads back. initData asks the presenter
 * whether the peer is blocked and labels the block button. The block button either removes the
 * block with a toast or opens BlockTipDialog, report opens ReportDialog with the same scene and
 * peer id, and every choice closes this dialog.
 */
package com.cb.buzzugcui;

import app.action.Logger;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.cb.base.dialog.BaseBottomDialog;
import com.cb.ugc.BlackListPresenter;
import com.net.httpworker.entity.Block;

public class PreReportDialog extends BaseBottomDialog implements View.OnClickListener {
    private BlackListPresenter presenter;
    private TextView addBlackTv;
    /**
     * If the arguments lack "peerId", Bundle.getString returns null and replaces this empty
     * default.
     */
    private String peerId = "";
    /**
     * Stays false until the presenter answers, so a tap before then opens BlockTipDialog.
     */
    private boolean block = false;
    private int scenes = 1;

    @Override
    public void initView(@NonNull View view) {
        // Scoped to this dialog through ViewModelProvider(this).
        presenter = new ViewModelProvider(this).get(BlackListPresenter.class);
        addBlackTv = view.findViewById(R.id.add_black);
        addBlackTv.setOnClickListener(this);
        view.findViewById(R.id.tv_report).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void parseBundle(@Nullable Bundle arguments) {
        if (arguments != null) {
            peerId = arguments.getString("peerId");
            scenes = arguments.getInt("scenes", 1);
        }
    }

    public void showDialog(Context context, int type, String peerId) {
        Bundle arguments = new Bundle();
        arguments.putInt("scenes", type);
        arguments.putString("peerId", peerId);
        showDialog(context, arguments);
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(
                R.layout.dialog_prereport_layout, container, false);
    }

    @Override
    public void initData() {
        presenter.userIsBlack(peerId, (Block bean) -> {
            // A null answer keeps the current state, but the label is still set.
            if (bean != null) {
                this.block = bean.block;
            }
            int text = this.block ? R.string.remove_blacklist : R.string.add_to_blacklist;
            addBlackTv.setText(text);
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_black) {
            pullBlack();
        } else if (id == R.id.tv_report) {
            new ReportDialog().showReportDialog(getContext(), scenes, peerId);
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    private void pullBlack() {
        if (block) {
            presenter.removeBlackList(peerId);
            // The toast shows straight after the request, without waiting for its outcome.
            Logger.getInstance().showRes(R.string.remove_blacklist_success);
        } else {
            new BlockTipDialog().showBlockDialog(getContext(), peerId);
        }
        dismissDialog();
    }
}

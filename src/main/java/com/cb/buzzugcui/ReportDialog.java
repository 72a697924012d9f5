/*
 * Centred dialog that lets the user pick one of six fixed reasons and send a report about a user.
 * showReportDialog packs the type and user id into arguments, parseBundle builds the reasons and
 * reads them back, initView fills the list and wires the buttons, and initData creates
 * commonModel. initView reads mList, so it relies on parseBundle having run first, and confirm
 * relies on commonModel existing. Confirm sends the type, chosen reason and user id, shows a toast
 * and closes.
 */
package com.cb.buzzugcui;

import app.action.Logger;
import billing.BillingLogPayload;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cb.base.dialog.BaseCenterDialog;
import com.net.httpworker.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class ReportDialog extends BaseCenterDialog {
    private CommonModel commonModel;
    /**
     * Null until parseBundle builds it.
     */
    private List<String> mList = null;
    private int type = 1;
    private String userId = "";

    @Override
    public void initView(@NonNull View view) {

        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ReportAdapter adapter = new ReportAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        // The adapter preselects the first reason, "Advertising", so confirm works without a tap.
        adapter.addAll(mList);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingLogPayload payload = new BillingLogPayload();
                payload.putField("type", type);
                payload.putField("content", adapter.getContent());
                // The id string is parsed to an int, e.g. "42" becomes 42; a null userId sends a
                // null anchor_id.
                payload.putField("anchor_id", userId != null ? Integer.valueOf(Integer.parseInt(userId)) : null);
                commonModel.subscribeUntilDestroy(commonModel.getCommonService().createInform(payload.toRequestBody()), commonModel.getLifecycle());
                // Shown right away, without waiting for the server's answer to the request.
                Logger.getInstance().showText("Report success");
                dismissDialog();
            }
        });
    }

    @Override
    public void parseBundle(@Nullable Bundle arguments) {
        // Rebuilt on every parse; the order here is the order shown, with Other last.
        mList = new ArrayList<>();
        mList.add("Advertising");
        mList.add("Harass me");
        mList.add("Copycat");
        mList.add("Illegal or criminal");
        mList.add("Sexual hint");
        mList.add("Other");
        type = arguments.getInt("type", 1);
        // Bundle.getString returns null when the key is absent, which the confirm step turns into
        // a null anchor_id.
        userId = arguments.getString("userId");
    }

    public void showReportDialog(Context context, int type, String userId) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putString("userId", userId);
        showDialog(context, arguments);
    }

    @NonNull
    @Override
    public View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(
                R.layout.dialog_report_layout, container, false);
    }

    @Override
    public void initData() {
        // The report outlives this dialog, which closes as it is sent: it is bound to the host screen.
        commonModel = new CommonModel(requireActivity().getLifecycle());
    }

    @Override
    public float setDialogWidthRate() {
        return -2;
    }
}

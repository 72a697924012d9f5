/*
 * Single-choice list of report reasons: clickPosition marks the chosen row, each row draws a
 * checked or unchecked icon, and getContent returns the chosen text.
 */
package com.cb.buzzugcui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cb.base.adapter.BaseRVAdapter;
import com.cb.base.adapter.SuperViewHolder;

public class ReportAdapter extends BaseRVAdapter<String> {
    /**
     * Starts at 0, so the first reason is chosen before any tap, provided the list is not empty.
     */
    private int clickPosition = 0;

    public ReportAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_report_list;
    }

    @Override
    public void onBindItemView(SuperViewHolder holder, int position) {
        TextView reportText = holder.getView(R.id.report_text);
        ImageView iv_checked = holder.getView(R.id.iv_checked);
        String bean = mList.get(position);
        reportText.setText(bean);
        if (clickPosition == position) {
            iv_checked.setBackgroundResource(R.drawable.ic_check_small_sel);
        } else {
            iv_checked.setBackgroundResource(R.drawable.ic_check_small_def);
        }
    }

    @Override
    public void onItemViewClick(int position, String bean) {
        clickPosition = position;
        // A full refresh is needed so the previously checked row also redraws unchecked.
        notifyDataSetChanged();
    }

    public String getContent() {
        return mList.get(clickPosition);
    }
}

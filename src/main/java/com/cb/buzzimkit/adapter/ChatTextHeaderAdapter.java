/*
 * Supplies one fixed header row to a vlayout list. getItemCount is always 1, a SingleLayoutHelper
 * lays the row out, and binding fills in the tip text.
 */
package com.cb.buzzimkit.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.cb.base.adapter.BaseVLayoutAdapter;
import com.cb.base.adapter.SuperViewHolder;
import com.cb.buzzimkit.R;
import com.net.httpworker.entity.AnchorBean;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class ChatTextHeaderAdapter extends BaseVLayoutAdapter<AnchorBean> {

    public ChatTextHeaderAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_chat_text_header;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    /**
     * Formats tip_chat_header with the app_name string as its one argument, so a %s placeholder in
     * the tip receives the app name. position is not read because only one row exists.
     */
    @Override
    public void onBindItemView(SuperViewHolder holder, int position) {
        ((TextView)holder.getView(R.id.tvTipsContent)).setText(String.format(mContext.getString(R.string.tip_chat_header), mContext.getString(R.string.app_name)));
    }
}

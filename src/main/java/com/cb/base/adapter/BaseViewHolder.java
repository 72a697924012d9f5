package com.cb.base.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * ViewHolder of BaseQuickAdapter: SuperViewHolder's cached view lookup plus the setters convert() uses.
 */
public class BaseViewHolder extends SuperViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** false makes the view INVISIBLE (it keeps its space). */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}

/*
 * Adapts a list to one row layout. onCreateViewHolder inflates the layout and wires the click,
 * onBindViewHolder hands the item at that position to convert, and the data methods change mData
 * and send the matching notify call.
 */
package com.cb.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Single-layout RecyclerView adapter: each item is bound by convert(holder, item); a tap on a row
 * goes to the OnItemClickListener with the adapter, the row view and its position.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private final int layoutResId;
    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext stays null until the first row is created, so subclasses can rely on it only
        // inside convert.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        // The holder is always a plain BaseViewHolder, so K has to be BaseViewHolder itself.
        K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at tap time, so rows that moved since creation report their
            // current place; a row being removed reports NO_POSITION and is ignored.
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the items; null leaves the list empty. */
    public void setNewData(List<T> data) {
        // The given list is kept, not copied, so later changes to it by the caller change the
        // adapter's data.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        // data must not be null; with 3 items and 2 added, rows 3 and 4 are reported as inserted.
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}

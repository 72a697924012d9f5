package com.cb.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One section of a vlayout DelegateAdapter page over a list of T. Subclasses give the LayoutHelper,
 * the row layout and the binding; a tap on a row calls onItemClick with its position in this section.
 */
public abstract class BaseVLayoutAdapter<T> extends DelegateAdapter.Adapter<SuperViewHolder> {
    public Context mContext;
    public List<T> mList = new ArrayList<>();

    public BaseVLayoutAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBindItemView(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        SuperViewHolder holder = new SuperViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            RecyclerView.Adapter<?> owner = holder.getBindingAdapter();
            // Within a DelegateAdapter the position is the page's; a list of this adapter alone (the Friends tab) has its own.
            if (position != RecyclerView.NO_POSITION) onItemClick(owner instanceof DelegateAdapter ? ((DelegateAdapter) owner).findOffsetPosition(position) : position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemView(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void onItemClick(int position) {
    }

    public List<T> getList() {
        return mList;
    }

    /** Appends the items; null adds nothing. */
    public void addAll(Collection<? extends T> list) {
        if (list == null) return;
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** Puts the items before the current ones (older pages of a history); null adds nothing. */
    public void addAllToFirst(Collection<? extends T> list) {
        if (list == null) return;
        mList.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    public void add(T t) {
        mList.add(t);
        notifyItemInserted(mList.size() - 1);
    }

    public void addToPostion(int position, T t) {
        mList.add(position, t);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }

    public void remove(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size() - position);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}

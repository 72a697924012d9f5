/*
 * Adapts a list to rows whose layout may vary by view type. onCreateViewHolder inflates
 * getLayoutId(viewType) and wires tap and long press, and onBindViewHolder passes the position to
 * onBindItemView. The list methods change mList and send the matching notify call, so the shown
 * rows stay in step with the data.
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
 * RecyclerView adapter over a list of T. Subclasses give the row layout per view type and bind a
 * row; a tap on a row calls onItemViewClick (which tells the OnItemClickListener, if set) and a long
 * press calls onItemViewLongClick.
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    /**
     * Taken from the constructor, so unlike in BaseQuickAdapter it is set before any row exists.
     */
    public Context mContext;
    public List<T> mList = new ArrayList<>();
    protected OnItemClickListener<T> mListener;

    public BaseRVAdapter(Context context) {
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
            // The position and the item are read at tap time; NO_POSITION, seen while a row is
            // being removed, is skipped.
            if (position != RecyclerView.NO_POSITION) onItemViewClick(position, mList.get(position));
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) onItemViewLongClick(position, mList.get(position));
            // Returning true consumes the long press, so no click is fired after it.
            return true;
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

    /**
     * A subclass that overrides this replaces the listener call unless it calls super.
     */
    public void onItemViewClick(int position, T t) {
        if (mListener != null) mListener.onItemClick(position, t);
    }

    public void onItemViewLongClick(int position, T t) {
    }

    public List<T> getList() {
        return mList;
    }

    /** Appends the items; null adds nothing. */
    public void addAll(Collection<? extends T> list) {
        if (list == null) return;
        int start = mList.size();
        mList.addAll(list);
        // With 4 items and 3 added, rows 4 to 6 are reported as inserted.
        notifyItemRangeInserted(start, list.size());
    }

    public void add(T t) {
        mList.add(t);
        notifyItemInserted(mList.size() - 1);
    }

    public void addToPostion(int position, T t) {
        mList.add(position, t);
        notifyItemInserted(position);
        // Rows after the insert point shift by one, so they are marked changed and rebind; with 5
        // items, inserting at 2 gives 6 items and marks rows 2 to 5.
        notifyItemRangeChanged(position, mList.size() - position);
    }

    public void remove(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        // With 5 items, removing row 1 leaves 4 and marks rows 1 to 3 changed, so their bound
        // positions are refreshed.
        notifyItemRangeChanged(position, mList.size() - position);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T t);
    }

    public interface ItemSelectedListener {
        void onProductSelected(int result, Object details);
    }
}

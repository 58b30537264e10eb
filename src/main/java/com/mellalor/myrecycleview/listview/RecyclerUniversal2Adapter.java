/*
 * Binds a list to a RecyclerView with a single row layout: onCreateViewHolder inflates layoutId
 * into a RecycleViewHolder, and onBindViewHolder passes the item at each position to the
 * subclass's setDate.
 */
package com.mellalor.myrecycleview.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Plain RecyclerView adapter over a list: every row is inflated from one layout and filled by
 * setDate; no footer rows.
 */
public abstract class RecyclerUniversal2Adapter<T> extends RecyclerView.Adapter<RecycleViewHolder> {

    protected Context context;
    protected List<T> list;
    protected int layoutId;

    public RecyclerUniversal2Adapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public abstract void setDate(RecycleViewHolder holder, T t, int position);

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching picks up the parent's layout params;
        // RecyclerView attaches the row itself.
        return new RecycleViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        setDate(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return list == null ? 0 : list.size();
    }
}

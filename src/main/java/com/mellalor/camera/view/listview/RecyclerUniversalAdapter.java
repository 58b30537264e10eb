/*
 * A generic RecyclerView adapter in which every row inflates the same layout into a
 * RecycleViewHolder. Binding passes that holder, with the row's item and position, to the
 * subclass's setDate. The row count comes straight from the list given to the constructor.
 */
package com.mellalor.camera.view.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list of T with one item layout; subclasses fill each item in
 * setDate.
 */
public abstract class RecyclerUniversalAdapter<T> extends RecyclerView.Adapter<RecycleViewHolder> {
    protected Context context;
    /**
     * Holds the caller's list object itself, so changes made to it show after a notify call.
     */
    protected List<T> mDatas;
    private final int itemLayoutId;

    public RecyclerUniversalAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.context = context;
        this.mDatas = mDatas;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void setDate(RecycleViewHolder holder, T item, int position);

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        setDate(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mDatas == null ? 0 : mDatas.size();
    }
}

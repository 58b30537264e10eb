/*
 * Caches a row's child views by id, so each one is found with findViewById only once; setText
 * builds on that lookup.
 */
package com.mellalor.myrecycleview.listview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder of {@link RecyclerUniversalAdapter}: finds each child view once and keeps it.
 */
public class RecycleViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecycleViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A null result is stored but reads back as null, so an id with no matching view is
            // searched again on every call.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public RecycleViewHolder setText(int viewId, CharSequence text) {
        // The view behind viewId must be a TextView or a subclass; returning this lets calls
        // chain.
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}

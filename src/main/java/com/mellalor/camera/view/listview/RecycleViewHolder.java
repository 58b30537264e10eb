/*
 * Caches each child view of an item by id after its first lookup, so repeated binds of a recycled
 * holder skip findViewById. setImageResource returns the holder so calls can be chained.
 */
package com.mellalor.camera.view.listview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

/**
 * Holder that finds an item's child views by id once and keeps them.
 */
public class RecycleViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecycleViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        // An id that isn't found stores null, which reads as absent, so it is searched again the
        // next time.
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        return v;
    }

    /**
     * The view under viewId must be an ImageView, or the cast fails.
     */
    public RecycleViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }
}

/*
 * Feeds a ListView from a list with a single row layout: getView takes a recycled or new
 * ViewHolder, passes the item to the subclass's setDate, and returns that holder's row view.
 */
package com.mellalor.myrecycleview.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list: every row is inflated from one layout and filled by setDate.
 */
public abstract class UniversalAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> datas;
    protected int layoutId;

    public UniversalAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.datas = datas;
        this.layoutId = layoutId;
    }

    public abstract void setDate(ViewHolder holder, T t, int position);

    /** Replaces the rows with list and redraws. */
    public void setList(List<T> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an item's id changes when rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When convertView carries a holder it is reused with its old contents, so setDate has to
        // set every field it uses or the previous row's values stay visible.
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        setDate(holder, getItem(position), position);
        return holder.getConvertView();
    }
}

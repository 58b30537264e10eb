/*
 * Base for the id/name drop-down adapters: each subclass only says how to read an item's id and
 * name, and this class draws every row the same way from item_spinner. Items other than the
 * placeholder are drawn in dark grey. The list may be null, which shows no rows, and setList
 * replaces it whole.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevia.pigbaby.R;

import java.util.List;

/**
 * A drop-down of id/name items shown in item_spinner; the "-1" entry is the "please choose"
 * placeholder and shows grey.
 */
abstract class SpinnerListAdapter<T> extends BaseAdapter {
    private List<T> list;
    private final Context context;

    SpinnerListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    abstract String id(T item);

    abstract String name(T item);

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only getView is given, so BaseAdapter's getDropDownView uses this same row for the open
        // drop-down.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        T info = list.get(position);
        // Colour is set on every bind, so a recycled row does not keep the placeholder's grey.
        tvContent.setTextColor(context.getResources().getColor(
                "-1".equals(id(info)) ? R.color.gray_a3 : R.color.gray_3a));
        tvContent.setText(name(info));
        return view;
    }
}

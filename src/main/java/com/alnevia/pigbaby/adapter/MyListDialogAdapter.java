/*
 * Shows an array of strings as a list, one TextView row per entry, and reports the tapped row's
 * text to the listener. The root of the row layout must itself be a TextView, because the inflated
 * or recycled view is cast straight to one.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevia.pigbaby.R;

/**
 * 列表对话框: one row per text; a tap reports the row's text.
 */
public class MyListDialogAdapter extends BaseAdapter {
    private String[] msg;
    private Context context;
    private setOnTvNameClick onClick;

    public interface setOnTvNameClick {
        void OnTvNameClick(String name);
    }

    public MyListDialogAdapter(Context context, String[] msg) {
        this.context = context;
        this.msg = msg;
    }

    @Override
    public int getCount() {
        // A null array gives an empty list.
        return msg == null ? 0 : msg.length;
    }

    @Override
    public Object getItem(int position) {
        return msg[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView tvName = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_dialog_list_my, parent, false));
        tvName.setText(msg[position]);
        // Rebound on each getView so a recycled row reports the text it shows now; with no
        // listener set, a tap does nothing.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.OnTvNameClick(msg[position]);
                }
            }
        });
        return tvName;
    }

    public void setOnTvNameClickLinstener(setOnTvNameClick onClick) {
        this.onClick = onClick;
    }
}

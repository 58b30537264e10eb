package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.EarPigStatusInfo;

import java.util.List;

/**
 * 猪只当前状态下拉框
 */
public class EarTagStatusAdapter extends BaseAdapter {
    private List<EarPigStatusInfo> list;
    private Context context;

    public EarTagStatusAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<EarPigStatusInfo> list) {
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
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        EarPigStatusInfo info = list.get(position);
        // The "-1" entry is the "please choose" placeholder and shows grey.
        if ("-1".equals(info.getPigphasestatid())) {
            tvContent.setTextColor(context.getResources().getColor(R.color.gray_a3));
        } else {
            tvContent.setTextColor(context.getResources().getColor(R.color.gray_3a));
        }
        tvContent.setText(info.getPigphasestatdes());
        return view;
    }
}

package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.EarTagTypesInfo;

import java.util.List;

/**
 * 耳标录入的类型下拉框（业务类型、发情、来源）
 */
public class EarTagTypeAdapter extends BaseAdapter {
    private List<EarTagTypesInfo> list;
    private Context context;

    public EarTagTypeAdapter(Context context) {
        this.context = context;
    }

    public EarTagTypeAdapter(Context context, List<EarTagTypesInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<EarTagTypesInfo> list) {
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
        EarTagTypesInfo info = list.get(position);
        // The "-1" entry is the "please choose" placeholder and shows grey.
        if ("-1".equals(info.getId())) {
            tvContent.setTextColor(context.getResources().getColor(R.color.gray_a3));
        } else {
            tvContent.setTextColor(context.getResources().getColor(R.color.gray_3a));
        }
        tvContent.setText(info.getName());
        return view;
    }
}

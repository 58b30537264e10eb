package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.CommonIdAnName;

import java.util.List;

/**
 * 通用下拉框: id 与名称一对的列表
 */
public class CommonAdapter extends BaseAdapter {
    private List<CommonIdAnName> list;
    private Context context;

    public CommonAdapter(Context context, List<CommonIdAnName> list) {
        this.context = context;
        this.list = list;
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
        CommonIdAnName info = list.get(position);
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

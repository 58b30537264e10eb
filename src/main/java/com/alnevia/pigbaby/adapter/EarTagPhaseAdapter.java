package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.EarPigPhaseInfo;

import java.util.List;

/**
 * 猪只阶段下拉框
 */
public class EarTagPhaseAdapter extends BaseAdapter {
    private List<EarPigPhaseInfo> list;
    private Context context;

    public EarTagPhaseAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<EarPigPhaseInfo> list) {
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
        EarPigPhaseInfo info = list.get(position);
        // The "-1" entry is the "please choose" placeholder and shows grey.
        if ("-1".equals(info.getPigphaseid())) {
            tvContent.setTextColor(context.getResources().getColor(R.color.gray_a3));
        } else {
            tvContent.setTextColor(context.getResources().getColor(R.color.gray_3a));
        }
        tvContent.setText(info.getPigphasedes());
        return view;
    }
}

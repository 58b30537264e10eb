/*
 * Lists pens by their description only, reusing a row layout that also has a count field.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.ColumnListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 页面功能:初始化猪只列表适配器
 */

public class ColumnListAdapter extends RecyclerUniversalAdapter<ColumnListInfo> {


    public ColumnListAdapter(Context context, List<ColumnListInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void setDate(RecycleViewHolder holder, ColumnListInfo t, final int position) {
        holder.setText(R.id.tv_name,t.getColumndes());
        TextView tvNum=(TextView) holder.getView(R.id.tv_num);
        // The layout's count view is hidden on every bind, because this list has no count to show.
        tvNum.setVisibility(View.GONE);
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(ColumnListInfo list, int position) {
        return 0;
    }
}

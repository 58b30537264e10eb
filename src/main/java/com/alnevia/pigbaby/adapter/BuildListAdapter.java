/*
 * Lists top-level buildings. Each row shows the building name and either its unit count or its
 * column count, and a tap forwards the whole record to getItemClick. While binding, setDate also
 * writes a status code into the record, so a record's status is set only once its row has been
 * bound.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 建筑一级列表
 */

public class BuildListAdapter extends RecyclerUniversalAdapter<BuildListsInfo> {
    getItemClick onClick;

    public interface getItemClick {
        void setItemClickListener(BuildListsInfo info);
    }

    public BuildListAdapter(Context context, List<BuildListsInfo> list, int id) {
        super(context, list, id);
    }

    public void setItemClick(getItemClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final BuildListsInfo t, int position) {
        holder.setText(R.id.tv_name, t.getBuilddes());
        TextView tvNum = holder.getView(R.id.tv_num);
        LinearLayout llItem = holder.getView(R.id.ll_item);
        // Counts are compared as strings with "0". A nonzero unit count wins and gives status 0;
        // otherwise a nonzero column count gives status 1. For example, unitcount "0" and
        // columncount "4" shows "共4栏" and sets status 1.
        if (!"0".equals(t.getUnitcount())) {
            tvNum.setText("共" + t.getUnitcount() + "单元");
            t.setStatus(0);
        } else if (!"0".equals(t.getColumncount())) {
            tvNum.setText("共" + t.getColumncount() + "栏");
            t.setStatus(1);
        } else {
            // With no units and no columns the count text is cleared. Status becomes 2 when unitid
            // is "0" and 3 otherwise.
            tvNum.setText("");
            if ("0".equals(t.getUnitid())) {
                t.setStatus(2);
            } else {
                t.setStatus(3);
            }
        }
        // Reports the record itself, including the status just written, rather than a position.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setItemClickListener(t);
                }
            }
        });
    }

    @Override
    public void setHeadDate(View headView, int status) {

    }

    @Override
    public void setFootDate(View footer, int status) {

    }

    @Override
    public int setBoadyView(BuildListsInfo list, int postion) {
        return 0;
    }

}

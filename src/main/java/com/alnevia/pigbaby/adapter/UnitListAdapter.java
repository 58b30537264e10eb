/*
 * Binds unit rows with a name and a column-count label. During each bind it sets a status on the
 * item from that count: 1 when the count is exactly "0", 0 otherwise. A row tap reports this
 * status with the unit name and id. The status is written during binding, so it is only set for
 * items that have been bound.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.UnitListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class UnitListAdapter extends RecyclerUniversalAdapter<UnitListInfo> {

    getItemClick onClick;

    public UnitListAdapter(Context context, List<UnitListInfo> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void setDate(RecycleViewHolder holder, final UnitListInfo t, int ptosition) {

        holder.setText(R.id.tv_name, t.getUnitdes());
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        // Only the exact string "0" counts as empty. A null count still takes the first branch,
        // showing the text "null" and status 0. For example, "5" shows "共5栏" and status 0.
        if (!("0").equals(t.getColumncount())) {
            tvNum.setText("共" + t.getColumncount() + "栏");
            t.setStatus(0);
        } else {
            tvNum.setText("");
            t.setStatus(1);
        }
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClick) {
                    // The status is read when the tap happens, so it is the value written by the
                    // latest bind.
                    onClick.setItemClickListener(t.getStatus(), t.getUnitdes(), t.getUnitid());
                }
            }
        });
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(UnitListInfo list, int position) {
        return 0;
    }

    /**
     * A later call replaces the callback, and null makes row taps do nothing.
     */
    public void setItemClick(getItemClick onClick) {
        this.onClick = onClick;
    }

    public interface getItemClick {
        void setItemClickListener(int status, String unitName, String unitId);
    }

}

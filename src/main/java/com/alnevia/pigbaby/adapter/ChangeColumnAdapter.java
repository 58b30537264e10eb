/*
 * Shows planned column-change entries, each with its pig phase, plan type and head count. A row
 * tap forwards the record and position. The delay flag decides whether the date label is visible
 * and whether the count is red or gray.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.ChangeColumnHavePlanListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 有计划变栏
 */

public class ChangeColumnAdapter extends RecyclerUniversalAdapter<ChangeColumnHavePlanListInfo> {

    private OnItemClickLinstner onClick;
    /**
     * Holds the same context passed to the base class and is used here to load colors.
     */
    private Context mContext;

    public interface OnItemClickLinstner {
        void onItemClick(ChangeColumnHavePlanListInfo info,int postion);
    }
    public ChangeColumnAdapter(Context context, List<ChangeColumnHavePlanListInfo> list, int id) {
        super(context, list, id);
        this.mContext = context;
    }

    @Override
    public void setDate(RecycleViewHolder holder,final ChangeColumnHavePlanListInfo mInfo, final int position) {
        holder.setText(R.id.tv_pig_type, mInfo.getPigphasedes())
                .setText(R.id.tv_pig_change_type, mInfo.getZlplantype());
        TextView tvData = holder.getView(R.id.tv_data);
        TextView tvNum = holder.getView(R.id.tv_num);

        // A delayed plan shows its date and a red count.
        if("Y".equals(mInfo.getDelayflag())) {
            tvData.setVisibility(View.VISIBLE);
            tvNum.setTextColor(mContext.getResources().getColor(R.color.red_c32));
        } else {
            tvData.setVisibility(View.GONE);
            tvNum.setTextColor(mContext.getResources().getColor(R.color.gray_a0a));
        }

        // The count is set in both cases; for example, a zlquantity of 12 shows "12头".
        tvNum.setText(mInfo.getZlquantity() + "头");

        LinearLayout llItem = holder.getView(R.id.ll_item);
        // Captures this bind's record and position for the callback. Nothing is reported until
        // setOnItemClickLinstener supplies a listener.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick != null) {
                    onClick.onItemClick(mInfo,position);
                }
            }
        });

    }

    public void setOnItemClickLinstener (OnItemClickLinstner onClick) {
        this.onClick = onClick;
    }

    @Override
    public void setHeadDate(View headView, int status) {
    }

    @Override
    public void setFootDate(View footer, int status) {
    }

    @Override
    public int setBoadyView(ChangeColumnHavePlanListInfo list, int postion) {
        // Returns 0 for every item.
        return 0;
    }



}

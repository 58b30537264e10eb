/*
 * Shows week-plan rows with the week label, the start date's day of month formatted by the
 * supplied IUtils, and the plan text. It can grow the list at either end.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.WeekPlanInfo;
import com.alnevia.pigbaby.utils.IUtils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversal2Adapter;

import java.util.List;

public class MainDataAdapter extends RecyclerUniversal2Adapter<WeekPlanInfo> {

    private IUtils iUtils;

    public MainDataAdapter(Context context, List<WeekPlanInfo> list, int layoutID, IUtils iUtils) {
        super(context, list, layoutID);
        this.iUtils = iUtils;
    }

    /**
     * The passed list is changed: the current items are appended to it and it becomes the
     * adapter's list, so the new items come first and earlier rows shift position.
     */
    public void addLeftList(List<WeekPlanInfo> mList) {
        mList.addAll(list);
        list = mList;
        notifyDataSetChanged();
    }

    /**
     * The new items go after the existing ones, and all rows are then redrawn.
     */
    public void addRightList(List<WeekPlanInfo> mList) {
        list.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public void setDate(RecycleViewHolder holder, WeekPlanInfo w, int position) {
        holder.setText(R.id.tv_week, w.getWeek()).
                setText(R.id.tv_day, iUtils.getDateChange(w.getStarDate(), "yyyy-MM-dd", "dd")).
                setText(R.id.tv_msg, w.getPlan());
    }
}

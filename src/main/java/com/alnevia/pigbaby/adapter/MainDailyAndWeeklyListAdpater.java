/*
 * Binds daily ("D") or weekly ("W") plan rows, highlights one selected row, and writes the chosen
 * date or date range into the host context, which the casts require to be a
 * DailyAndWeeklyActivity. Which row is selected is kept in each WeekPlanInfo's click flag. Until
 * the first tap, binding marks the row for today, or the row labelled "本周", and notifiedItem makes
 * sure the activity's onItemClick runs once per selected row and not on every rebind.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.DailyAndWeeklyActivity;
import com.alnevia.pigbaby.net.model.WeekPlanInfo;
import com.alnevia.pigbaby.utils.TextUtils;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class MainDailyAndWeeklyListAdpater extends RecyclerUniversalAdapter<WeekPlanInfo> {

    private String typeStr;
    private TextUtils textUtils;
    private Utils utils;
    /**
     * This stays false until the first tap, and while it is false binding may auto-select rows.
     */
    private boolean isFirstShow = false;
    /** Last selected row already reported to the activity. */
    private WeekPlanInfo notifiedItem;

    public MainDailyAndWeeklyListAdpater(Context cnt, List<WeekPlanInfo> list, int layoutID, String type) {
        super(cnt, list, layoutID);
        this.typeStr = type;
        textUtils = new TextUtils();
        utils = new Utils();
    }

    @Override
    public int setBoadyView(WeekPlanInfo list, int position) {
        return 0;
    }

    /**
     * Keeps exactly one row selected, then rebinds all rows. That rebind does not call onItemClick
     * again for a row already reported.
     */
    private void setChangeView(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setClick(false);
        }
        list.get(position).setClick(true);
        notifyDataSetChanged();
    }

    @Override
    public void setDate(RecycleViewHolder holder, final WeekPlanInfo t, final int position) {
        TextView tvWeek = (TextView) holder.getView(R.id.tv_week), tvDay = (TextView) holder.getView(R.id.tv_day)
                , tvPlan = (TextView) holder.getView(R.id.tv_plan);
        LinearLayout Item = (LinearLayout) holder.getView(R.id.ll_item);
        tvWeek.setText(t.getWeek());
        // For "D" the row shows the start date's day of month, and for "W" it shows the start and
        // end days joined by "-" with " 日" added through getSpanTextAfter. Any other type leaves
        // tvDay as it was.
        if ("D".equals(typeStr)) {
            tvDay.setText(utils.getDateChange(t.getStarDate(), "yyyy-MM-dd", "dd"));
        } else if ("W".equals(typeStr)) {
            String start = utils.getDateChange(t.getStarDate(), "yyyy-MM-dd", "dd");
            String end = utils.getDateChange(t.getEndDate(), "yyyy-MM-dd", "dd");
            tvDay.setText(textUtils.getSpanTextAfter((start + "-" + end), " 日", (int) tvPlan.getTextSize(), 0));
        }
        // Before any tap, binding itself marks the current day or week as selected. Only its first
        // bind triggers the activity callback below.
        if (!isFirstShow) {
            String dateNow = utils.DateNow("yyyy-MM-dd");
            // The start date is compared as a string with today's date in yyyy-MM-dd form, so it
            // only matches when it uses that same format. Weekly rows are matched by their label
            // instead.
            if (dateNow.equals(t.getStarDate()) || "本周".equals(t.getWeek())) {
                t.setClick(true);
            }
        }
        if (t.isClick() == true) {
            // This is an identity check, not equals, so a different object with the same dates,
            // for example after the list is replaced, counts as new and notifies again.
            boolean notify = t != notifiedItem;
            notifiedItem = t;
            if ("D".equals(typeStr)) {
                Item.setBackgroundResource(R.drawable.icon_round_blue_check);
                ((DailyAndWeeklyActivity) context).dailyDate = t.getStarDate();
                if (notify) ((DailyAndWeeklyActivity) context).onItemClick(typeStr, ((DailyAndWeeklyActivity) context).dailyDate, ((DailyAndWeeklyActivity) context).dailyDate);
            } else if ("W".equals(typeStr)) {
                Item.setBackgroundResource(R.drawable.icon_oval_blue_check);
                ((DailyAndWeeklyActivity) context).weekStart = t.getStarDate();
                ((DailyAndWeeklyActivity) context).weekEnd = t.getEndDate();
                if (notify) ((DailyAndWeeklyActivity) context).onItemClick(typeStr, ((DailyAndWeeklyActivity) context).weekStart, ((DailyAndWeeklyActivity) context).weekEnd);
            }
            // The selected row gets white text and the others get gray. Both branches set the
            // background and the colors because holders are reused.
            tvDay.setTextColor(context.getResources().getColor(R.color.white));
            tvPlan.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            Item.setBackgroundResource(R.drawable.clear_full_dadius_bg);
            tvDay.setTextColor(context.getResources().getColor(R.color.gray_a0a));
            tvPlan.setTextColor(context.getResources().getColor(R.color.gray_a0a));
        }
        Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting notifiedItem before setChangeView keeps the rebind that follows from
                // notifying, so this handler makes the only call. Unlike the bind path, it passes
                // the row's end date as the third argument for daily rows too.
                isFirstShow = true;
                notifiedItem = t;
                setChangeView(position);
                if ("D".equals(typeStr)) {
                    ((DailyAndWeeklyActivity) context).dailyDate = t.getStarDate();
                } else {
                    ((DailyAndWeeklyActivity) context).weekStart = t.getStarDate();
                    ((DailyAndWeeklyActivity) context).weekEnd = t.getEndDate();
                }
                ((DailyAndWeeklyActivity) context).onItemClick(typeStr, t.getStarDate(), t.getEndDate());
            }
        });
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }
}

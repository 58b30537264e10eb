/*
 * Lists daily and weekly reports with their position numbered from 1, and opens a tapped report's
 * URL in PublicWebViewActivity_.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.PublicWebViewActivity_;
import com.alnevia.pigbaby.net.model.DailyAndWeeklyListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class DailyAndWeeklyListAdapter extends RecyclerUniversalAdapter<DailyAndWeeklyListInfo> {


    public DailyAndWeeklyListAdapter(Context context, List<DailyAndWeeklyListInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void setDate(RecycleViewHolder holder, final DailyAndWeeklyListInfo t, final int position) {
        // The number shown is position + 1.
        holder.setText(R.id.tv_pos,""+(position+1)).setText(R.id.tv_name,t.getDailyAndWeeklyDes());
        LinearLayout llItem=(LinearLayout) holder.getView(R.id.ll_item);
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the intent from the adapter's context and starts the web view activity
                // directly; the host receives no callback.
                PublicWebViewActivity_.intent(context).url(t.getUrl()).start();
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
    public int setBoadyView(DailyAndWeeklyListInfo list, int position) {
        return 0;
    }
}

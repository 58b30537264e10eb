/*
 * Shows a grid or list of report entries, each with an image resource and a name. Tapping an entry
 * first records a usage event through the injected IUmentEventUtils and then hands the entry to
 * MoudleIntentUtils to open its module. The adapter keeps no state of its own beyond these two
 * helpers.
 */
package com.alnevia.pigbaby.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.model.ReportFragmentInfo;
import com.alnevia.pigbaby.utils.IUmentEventUtils;
import com.alnevia.pigbaby.utils.MoudleIntentUtils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class ReportFragmentAdapter extends RecyclerUniversalAdapter<ReportFragmentInfo> {

    private final IUmentEventUtils iUmengUtils;
    private final MoudleIntentUtils moudleIntentUtils = new MoudleIntentUtils();

    /**
     * The context must be an Activity, because the click handler casts it to one before recording
     * the event.
     */
    public ReportFragmentAdapter(Context context, List<ReportFragmentInfo> list, int mLayoutId, IUmentEventUtils iUmengUtils) {
        super(context, list, mLayoutId);
        this.iUmengUtils = iUmengUtils;
    }

    @Override
    public void setDate(RecycleViewHolder holder, ReportFragmentInfo mInfo, int position) {
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);

        ivImg.setImageResource(mInfo.getResId());
        tvName.setText(mInfo.getName());

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is recorded before navigation, with the module id turned into a
                // string. A context that is not an Activity throws ClassCastException here.
                iUmengUtils.setReportUserTime((Activity) context, mInfo.getMoudleId() + "", mInfo.getName());
                moudleIntentUtils.moudleIntent(context, mInfo);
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
    public int setBoadyView(ReportFragmentInfo list, int position) {
        return 0;
    }
}

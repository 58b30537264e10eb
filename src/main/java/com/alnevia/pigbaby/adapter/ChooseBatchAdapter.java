/*
 * Shows batches as a single-choice list in which the selected row is drawn in blue with a check
 * mark. The adapter only draws each item's isSelect flag: row clicks go to
 * onBatchClickItemListener, which must update the flags and refresh the list, and getBatch reads
 * the result back.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.CombineBatchListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class ChooseBatchAdapter extends RecyclerUniversalAdapter<CombineBatchListInfo> {
    private onBatchClickItemListener listener;
    private TextView tvName;
    private LinearLayout llItem;
    private TextView tvNum;
    private ImageView ivGou;
    public ChooseBatchAdapter(Context context, List<CombineBatchListInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    public CombineBatchListInfo getBatch() {
        // Scans the whole list and keeps overwriting info, so when several items are selected the
        // last one in list order is returned; with an empty list, a null list or no selection it
        // returns null.
        CombineBatchListInfo info = null;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    info = list.get(i);
                }
            }
        }
        return info;
    }

    @Override
    public void setHeadDate(View v, int position) {
    }

    @Override
    public void setDate(RecycleViewHolder holder, final CombineBatchListInfo t, final int position) {
        holder.setText(R.id.tv_name, t.getBatchname()).setText(R.id.tv_num, t.getOld() + "日龄");
        tvName = (TextView) holder.getView(R.id.tv_name);
        tvNum = (TextView) holder.getView(R.id.tv_num);
        llItem = (LinearLayout) holder.getView(R.id.ll_item);
        ivGou = (ImageView) holder.getView(R.id.iv_gou);
        // Both colour and check-mark visibility are set in each branch, so a recycled row never
        // keeps another item's selected look.
        if (t.isSelect()) {
            tvName.setTextColor(context.getResources().getColor(R.color.blue_00b));
            tvNum.setTextColor(context.getResources().getColor(R.color.blue_00b));
            ivGou.setVisibility(View.VISIBLE);
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.gray_3a));
            tvNum.setTextColor(context.getResources().getColor(R.color.gray_3a));
            ivGou.setVisibility(View.GONE);
        }
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the bound position and item; selection changes only if the listener
                    // updates isSelect and refreshes the adapter.
                    listener.onBatchItemClick(position, t);
                }
            }
        });

    }


    @Override
    public void setFootDate(View v, int position) {
    }

    @Override
    public int setBoadyView(CombineBatchListInfo list, int position) {
        return 0;
    }

    public void setOnBatchClickIetmListener(onBatchClickItemListener listener) {
        this.listener = listener;
    }

    public interface onBatchClickItemListener {
        void onBatchItemClick(int position, CombineBatchListInfo mInfo);
    }
}

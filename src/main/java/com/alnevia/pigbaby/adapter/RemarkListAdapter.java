/*
 * Shows each remark's text and business date in a row, and reports a tap on that row's delete
 * image to one listener along with the position and item. The "" + prefix makes a null remark show
 * as the text "null" instead of being passed as null.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.PigCardRemarkListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class RemarkListAdapter extends RecyclerUniversalAdapter<PigCardRemarkListInfo> {

    private onClickItemListener listener;

    public RemarkListAdapter(Context context, List<PigCardRemarkListInfo> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void setDate(RecycleViewHolder holder, PigCardRemarkListInfo t, int position) {
        holder.setText(R.id.tv_content, "" + t.getRemark())
                .setText(R.id.tv_date, t.getBusinessDate());
        // The delete image reports the click and removes nothing itself, so the caller must update
        // the list and redraw it.
        ImageView ivDel = (ImageView) holder.getView(R.id.iv_del);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, t);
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
    public int setBoadyView(PigCardRemarkListInfo list, int position) {
        return 0;
    }

    public interface onClickItemListener {
        void onItemClick(int position, PigCardRemarkListInfo projRemarksID);
    }

    /**
     * A later call replaces the listener. While it is null, taps on the delete image do nothing.
     */
    public void setOnClickIetmListener(onClickItemListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows farms by description with a check or uncheck icon taken from each entry's select flag, and
 * passes taps on a whole row to the registered listener with the position and farm entry. The
 * adapter never changes the flag itself, so the icon only changes after the entries are altered
 * elsewhere and the rows are bound again.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.FarmListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 *
 * 猪场列表， 选择猪场
 */

public class FarmSetListAdapter extends RecyclerUniversalAdapter<FarmListInfo> {
    private onClickItemListener listener;
    private TextView tvContent;
    private ImageView ivCheck;
    private LinearLayout llItem;

    public FarmSetListAdapter(Context context, List<FarmListInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void setDate(RecycleViewHolder holder, FarmListInfo t, int position) {
        // These view fields are overwritten on every bind, so they only refer to the most recently
        // bound row.
        tvContent = (TextView) holder.getView(R.id.tv_content);
        ivCheck = (ImageView) holder.getView(R.id.iv_check);
        llItem = (LinearLayout) holder.getView(R.id.ll_item);


        tvContent.setText(t.getPigfarmdes());

        if (t.isSelcet()) {
            ivCheck.setImageResource(R.drawable.iv_check);

        } else {
            ivCheck.setImageResource(R.drawable.iv_uncheck);
        }
        // The click target is the whole row container rather than only the icon. It is set again
        // on each bind so it captures the current position and entry.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, t);
                }
            }
        });
    }



    /**
     * Item点击事件
     */
    public interface onClickItemListener {
        void onItemClick(int position, FarmListInfo farmListInfo);
    }

    /**
     * Keeps only one listener, and passing null makes taps do nothing.
     */
    public void setOnClickIetmListener(onClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void setHeadDate(View headView, int position) {

    }

    @Override
    public void setFootDate(View footView, int position) {

    }

    /**
     * Returns 0 for every entry and position.
     */
    @Override
    public int setBoadyView(FarmListInfo t, int position) {
        return 0;
    }
}

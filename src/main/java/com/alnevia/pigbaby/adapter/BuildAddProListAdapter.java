/*
 * Shows building attributes as name labels, at most one of which is highlighted. setCheckedBg
 * clears every item's checked flag, marks one item and redraws; setDate then paints each label
 * orange or gray from that flag. A tap on a label goes to the getNameClick callback with the bound
 * position and the attribute's description and id. The adapter does not change the selection on a
 * tap by itself.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.FarmAttribBuildInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 建筑新增属性
 */

public class BuildAddProListAdapter extends RecyclerUniversalAdapter<FarmAttribBuildInfo> {
    /**
     * Null until setNameClickListener is called; taps are ignored while it is null.
     */
    getNameClick onClick;

    public interface getNameClick{
        void setNameClickListener(int position,String farmattribdesc, String farmattribid);
    }
    public void setNameClickListener(getNameClick onClick) {
        this.onClick = onClick;
    }

    public BuildAddProListAdapter(Context context, List<FarmAttribBuildInfo> list, int id) {
        super(context, list, id);
    }

    /**
     * Keeps at most one item checked. For example, with three items and position 1, items 0 and 2
     * end false and item 1 ends true. A position outside the list throws IndexOutOfBoundsException
     * after the flags have already been cleared.
     */
    public void setCheckedBg(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(false);
        }
        list.get(position).setChecked(true);
        notifyDataSetChanged();
    }

    @Override
    public void setDate(RecycleViewHolder holder, final FarmAttribBuildInfo t, final int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(t.getFarmattribdesc());
        // Both background and text color are set in each branch, so a reused view never keeps the
        // previous row's highlight.
        if (t.isChecked()) {
            tvName.setBackgroundColor(context.getResources().getColor(R.color.orange_ff6));
            tvName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tvName.setBackgroundColor(context.getResources().getColor(R.color.gray_fa));
            tvName.setTextColor(context.getResources().getColor(R.color.gray_3a));
        }
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setNameClickListener(position,t.getFarmattribdesc(),t.getFarmattribid());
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
    public int setBoadyView(FarmAttribBuildInfo list, int postion) {
        // Returns 0 whatever the item.
        return 0;
    }

}

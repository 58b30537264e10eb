/*
 * Lists pig breeds in a RecyclerView, each with a check circle drawn to the left of its name; the
 * check flag lives on each PigBrddesInfo. A tap does not change the check by itself: it only
 * reports the position to the listener, which can call setCheck to flip it. getCheckListId then
 * collects the checked breeds in list order. The head and foot hooks do nothing.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.PigBrddesInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加猪只品种: breeds to pick, each with a check circle.
 */
public class PigBreedsListAdapter extends RecyclerUniversalAdapter<PigBrddesInfo> {
    private getItemClick onClick;

    public interface getItemClick {
        void setItemClickListener(int position);
    }

    public PigBreedsListAdapter(Context context, List<PigBrddesInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Flips the check of one row and redraws.
     */
    public void setCheck(int position) {
        // Positions at or past the end of the list are ignored.
        if (list != null && list.size() > position) {
            // Redraws the whole list, not just the one row.
            list.get(position).setCheck(!list.get(position).isCheck());
            notifyDataSetChanged();
        }
    }

    /**
     * The checked rows in list order; empty when none is checked.
     */
    public List<PigBrddesInfo> getCheckListId() {
        // A new list is built on each call, but its items are the same objects the adapter holds,
        // so their flags follow later taps.
        List<PigBrddesInfo> checked = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    checked.add(list.get(i));
                }
            }
        }
        return checked;
    }

    @Override
    public void setDate(RecycleViewHolder holder, PigBrddesInfo t, final int position) {
        holder.setText(R.id.tv_name, t.getPigbrddes());
        TextView tvName = holder.getView(R.id.tv_name);
        setTextView(tvName, t.isCheck() ? R.drawable.iv_choose_circle : R.drawable.iv_choose_circle_no);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setItemClickListener(position);
                }
            }
        });
    }

    /**
     * setCompoundDrawables does not size the drawable, so its bounds are set first, here to the
     * drawable's own minimum size.
     */
    void setTextView(TextView tv, int res) {
        Drawable drawable = context.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void setHeadDate(View headView, int position) {
    }

    @Override
    public void setFootDate(View footView, int position) {
    }

    @Override
    public int setBoadyView(PigBrddesInfo t, int position) {
        return 0;
    }

    public void setItemClickListener(getItemClick onClick) {
        this.onClick = onClick;
    }
}

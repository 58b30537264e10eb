/*
 * Lists batch options with a check box each, for choosing one batch. setOnCheckBox keeps a single
 * checked item and redraws, and setDate copies each item's flag onto its check box. A tap on the
 * row or on the check box reports the item and position to onItemClickLinstener. The adapter
 * changes no flag on a tap, so the selection in the data changes only through setOnCheckBox.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BatchDataInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 有计划变栏保存
 */

public class ChangeColumnHaveBatchSaveAdapter extends RecyclerUniversalAdapter<BatchDataInfo> {

    private onItemClickLinstener onClick;

    public ChangeColumnHaveBatchSaveAdapter(Context context, List<BatchDataInfo> list, int id) {
        super(context, list, id);
    }

    /**
     * Clears every item's flag and then checks one; with four items and position 2, only item 2
     * stays true. An out-of-range position throws after the flags have been cleared.
     */
    public void setOnCheckBox(int postion) {
        for (BatchDataInfo info:list) {
            info.setCheck(false);
        }
        list.get(postion).setCheck(true);
        notifyDataSetChanged();
    }

    /** Item 选中change监听
     * */
    public interface onItemClickLinstener {
        void onCheckItemClick(BatchDataInfo info,int position);
    }

    @Override
    public void setDate(RecycleViewHolder holder, final BatchDataInfo mInfo, final int position) {
        LinearLayout llItem = holder.getView(R.id.ll_item);

        holder.setText(R.id.tv_day, mInfo.getDesc());
        final CheckBox cbChoose = holder.getView(R.id.cb_choose);
        // Set from the data in both branches, so a reused check box never keeps another row's
        // state.
        if(mInfo.isCheck()) {
            cbChoose.setChecked(true);
        } else {
            cbChoose.setChecked(false);
        }

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick != null) {
                    onClick.onCheckItemClick(mInfo, position);
                }
            }
        });

        // A CheckBox toggles its own checked state before this listener runs. The box therefore
        // shows the toggled state until the rows are redrawn, for example by setOnCheckBox.
        cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick != null) {
                    onClick.onCheckItemClick(mInfo, position);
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
    public int setBoadyView(BatchDataInfo list, int postion) {
        return 0;
    }

    /**
     * Replaces any earlier listener; null stops click reports.
     */
    public void setOnItemClickLinstener (onItemClickLinstener onClick) {
        this.onClick = onClick;
    }

}

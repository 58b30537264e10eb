/*
 * Binds each material group to a row that shows only its description. The adapter registers no
 * click handling, and its head, foot and body hooks do nothing beyond returning 0 for every row.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.MatgroupListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 防疫首页的上部类型
 */
public class PlaguePreventionpTypeAdapter extends RecyclerUniversalAdapter<MatgroupListInfo>{

    public PlaguePreventionpTypeAdapter(Context mContext, List<MatgroupListInfo> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void setDate(RecycleViewHolder holder, MatgroupListInfo t, int position) {
        // The name text is the only view changed for each row.
        holder.setText(R.id.tv_name, t.getMatgroupdes());
    }

    @Override
    public void setHeadDate(View headView, int position) {
    }

    @Override
    public void setFootDate(View headView, int position) {

    }

    @Override
    public int setBoadyView(MatgroupListInfo list, int position) {

        // Every row gets 0.
        return 0;
    }
}

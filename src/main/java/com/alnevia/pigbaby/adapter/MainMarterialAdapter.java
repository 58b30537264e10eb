/*
 * Passes MainMarterialsMessageInfo records and a layout id to the base adapter but writes nothing
 * into the row views. setDate and the header and footer hooks are empty, and setBoadyView returns
 * 0 for every record.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;

import com.alnevia.pigbaby.net.model.MainMarterialsMessageInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class MainMarterialAdapter extends RecyclerUniversalAdapter<MainMarterialsMessageInfo> {

    public MainMarterialAdapter(Context cnt, List<MainMarterialsMessageInfo> list, int layoutID) {
        super(cnt, list, layoutID);
    }

    @Override
    public int setBoadyView(MainMarterialsMessageInfo list, int position) {
        return 0;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final MainMarterialsMessageInfo mInfo, final int position) {
    }


    @Override
    public void setHeadDate(View v, int position) {
    }

    @Override
    public void setFootDate(View v, int position) {

    }
}

/*
 * Lists saved account phone numbers. Each row has two tap targets: the delete image goes to
 * onDetele and the whole row goes to onItemClick, both with the position and item. The adapter
 * removes nothing itself; the listener must change the list and redraw it.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.model.SaveTheAccountInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class SaveTheAccountAdapter extends RecyclerUniversalAdapter<SaveTheAccountInfo> {

    private onClickItemListener listener;

    public SaveTheAccountAdapter(Context context, List<SaveTheAccountInfo> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void setDate(RecycleViewHolder holder, final SaveTheAccountInfo saveTheAccountInfo, final int position) {
        // The "" + prefix turns a null tel into the text "null" rather than passing null to
        // setText.
        holder.setText(R.id.tv_tel, ""+saveTheAccountInfo.getTel());
        ImageView ivDel= (ImageView) holder.getView(R.id.iv_del);
        LinearLayout llItem= (LinearLayout) holder.getView(R.id.ll_item);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null !=listener){
                    listener.onDetele(position,saveTheAccountInfo);
                }
            }
        });
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null !=listener){
                    listener.onItemClick(position,saveTheAccountInfo);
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
    public int setBoadyView(SaveTheAccountInfo list, int position) {
        return 0;
    }

    /**
     * A later call replaces the listener, and while it is null both taps are ignored.
     */
    public void setOnClickIetmListener(onClickItemListener listener){
        this.listener=listener;
    }

    public interface onClickItemListener {
        void onDetele(int position, SaveTheAccountInfo saveTheAccountInfo);
        void onItemClick(int position, SaveTheAccountInfo saveTheAccountInfo);
    }
}

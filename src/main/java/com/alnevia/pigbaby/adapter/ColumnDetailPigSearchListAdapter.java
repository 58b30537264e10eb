/*
 * Shows pig search results, each with a name, material description and pen, and hands the tapped
 * row's bean to a getItemClick callback registered through setItemClick.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class ColumnDetailPigSearchListAdapter extends RecyclerUniversalAdapter<ColumnDetailPigSearchListInfo>  {
    /**
     * Package-private callback; it stays null until setItemClick is called, and taps are ignored
     * while it is null.
     */
    getItemClick onClick;
    public ColumnDetailPigSearchListAdapter(Context context, List<ColumnDetailPigSearchListInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void setDate(RecycleViewHolder holder, final ColumnDetailPigSearchListInfo t, final int position) {
        // Fills the three text fields from the bean; holder.setText returns the holder, which
        // allows the chained calls.
        holder.setText(R.id.tv_ear,t.getName()).setText(R.id.tv_pigmat,t.getPigmatdes()).setText(R.id.tv_unit,t.getColumndes());
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        // The whole row layout is the click target, and it passes the bean itself rather than its
        // position.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick!=null){
                    onClick.setItemClick(t);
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
    public int setBoadyView(ColumnDetailPigSearchListInfo list, int position) {
        return 0;
    }

    public interface getItemClick{
        void setItemClick(ColumnDetailPigSearchListInfo bean);

    }

    public void setItemClick(getItemClick onClick){
        this.onClick=onClick;
    }
}

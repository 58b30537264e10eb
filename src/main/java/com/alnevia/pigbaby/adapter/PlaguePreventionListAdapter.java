/*
 * Binds each immunization plan item to a row showing material group, remark, a per-head dosage
 * line, a total line, and a flag label that is visible only when isDefdayflag is true. Tapping the
 * row's ll_item container passes the bound item to the getItemClick callback registered through
 * setItemClickListener; the head and foot hooks do nothing.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.PlaguePreventionListInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 免疫计划详情
 */
public class PlaguePreventionListAdapter extends RecyclerUniversalAdapter<PlaguePreventionListInfo>{

    /**
     * Stays null until setItemClickListener is called, so row taps are ignored before then.
     */
    getItemClick onClick;
    private Utils utils = new Utils();

    public PlaguePreventionListAdapter(Context mContext, List<PlaguePreventionListInfo> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);

    }

    @Override
    public void setDate(RecycleViewHolder holder, final PlaguePreventionListInfo t, int position) {
        // The usage line joins head count, "头*", the formatted per-head amount and the unit: 20
        // pigs with a formatted amount of 2 and unit ml gives "20头*2ml". The total line puts "共需"
        // before the formatted total and the same unit.
        holder.setText(R.id.tv_matgroup, t.getMatgroupdes()).
                setText(R.id.tv_remark, t.getRemark()).
                setText(R.id.tv_usequantity, t.getPigquantity()+"头*"+
                        utils.checkDecimalPoint(t.getUsequantity())+t.getUseunitdes()).
                setText(R.id.tv_totalquantity, "共需"+
                        utils.checkDecimalPoint(t.getTotalquantity())+t.getUseunitdes());

        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        TextView tvDefdayflag = (TextView) holder.getView(R.id.tv_defdayflag);

        // Both branches set visibility, so the label never keeps a state left from an earlier
        // item.
        if(t.isDefdayflag())tvDefdayflag.setVisibility(View.VISIBLE);
        else tvDefdayflag.setVisibility(View.GONE);


         // The listener captures the final item t, so the callback receives this row's data object
         // rather than its position.
         llItem.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (onClick!=null)onClick.setItemClickListener(t);
             }
         });
    }

    @Override
    public void setHeadDate(View headView, int position) {
    }

    @Override
    public void setFootDate(View headView, int position) {

    }

    @Override
    public int setBoadyView(PlaguePreventionListInfo list, int position) {
        // Every row gets 0.
        return 0;
    }

    public interface getItemClick{
        void setItemClickListener(PlaguePreventionListInfo info);
    }
    public void setItemClickListener(getItemClick onClick){
        this.onClick = onClick;
    }
}

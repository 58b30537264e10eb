/*
 * Renders batches listed under returned breeding as selectable rows. Each row shows batch name,
 * stock count, age in days, pig material, the original cycle start date, and a location string
 * joined from building, unit and column. Tapping the select icon reports the row position, and
 * tapping the batch name reports the batch id, both through getSelectOnClick. The selection is
 * kept in each item's allSelect flag: changeSelectBg toggles it, clearChangeSelectBg sets it for
 * all or none, and returnSelectList reads it back.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.ProBackColumnDetailInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *  返回配种列表的已返回接种的猪列表
 */
public class PlaguePreventionpHBListAdapter extends RecyclerUniversalAdapter<ProBackColumnDetailInfo>{

    /**
     * Replaced on each returnSelectList call, so a previously returned list stays unchanged.
     */
    private List<ProBackColumnDetailInfo> pigList;
    getSelectOnClick onClick;

    public PlaguePreventionpHBListAdapter(Context context, List<ProBackColumnDetailInfo> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    /**
     * Keeps list order; only allSelect counts here, not isSelect.
     */
    public List<ProBackColumnDetailInfo> returnSelectList(){
        pigList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isAllSelect())pigList.add(list.get(i));
        }
        return pigList;
    }

    /**
     * postion must be a valid index; the full redraw updates the icon.
     */
    public void changeSelectBg(int postion){
        list.get(postion).setAllSelect(!list.get(postion).isAllSelect());
        notifyDataSetChanged();
    }

    /**
     * Any type other than 0 behaves like 1 and clears every entry.
     */
    public void clearChangeSelectBg(int type){//0全选1全不选
        for (int i = 0; i < list.size(); i++) {
            if (type==0){
                list.get(i).setAllSelect(true);
            }else{
                list.get(i).setAllSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void setDate(RecycleViewHolder holder, final ProBackColumnDetailInfo t, final int position) {
        // With pignum 12 and old 30 the row shows "存栏12头" and "日龄30天"; the building, unit and
        // column strings are joined with no separator.
        holder.setText(R.id.tv_ear, t.getBatchname()).
                setText(R.id.tv_num, "存栏"+t.getPignum()+"头").
                setText(R.id.tv_day,"日龄"+t.getOld()+"天").
                setText(R.id.tv_pig_matdes,t.getPigmatdes()).
                setText(R.id.tv_time,"原循环开始日期:"+t.getEpidemicdate()).
                setText(R.id.tv_column, t.getBuilddes()+t.getUnitdes()+t.getColumndes());

        TextView tvEar = (TextView) holder.getView(R.id.tv_ear);
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);

        // The icon is checked if either flag is true.
        if (t.isAllSelect()||t.isSelect())ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_check));
        else ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_uncheck));

        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null)onClick.onSelectOnclickListener(position);
            }
        });

        // The batch name view also acts as a link, passing the batch id rather than the position.
        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null)onClick.onEarClickListener(t.getBatchid());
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
    public int setBoadyView(ProBackColumnDetailInfo list, int position) {
        return 0;
    }

    public interface getSelectOnClick{
        void onEarClickListener(String id);
        void onSelectOnclickListener(int postion);
    }

    public void setOnSelectClickListener(getSelectOnClick onClick){
        this.onClick = onClick;
    }
}

/*
 * Shows emergency epidemic-prevention records as a checklist. Each row shows building, pig phase,
 * per-head amount, total amount and, when one is present, a head count. Its check icon reports the
 * row position to onClickItemListener. The host is expected to toggle entries with changeSelectBg,
 * select all or none with clearChangeSelectBg, and read the chosen records from returnList, which
 * gathers entries whose allSelect flag is set.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.EmergencyListInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 紧急防疫记录
 */
public class PlaguePreventionUrgencyListAdapter extends RecyclerUniversalAdapter<EmergencyListInfo>{

    private Utils utils = new Utils();
    /**
     * Replaced by a fresh list on each returnList call, so earlier results stay unchanged.
     */
    private List<EmergencyListInfo> pigList;
    /**
     * Null until setOnClickIetmListener is called, so icon taps are ignored before then.
     */
    onClickItemListener listener;

    public PlaguePreventionUrgencyListAdapter(Context mContext, List<EmergencyListInfo> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);

    }

    //返回选中的集合
    public List<EmergencyListInfo> returnList() {
        pigList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isAllSelect()) {
                pigList.add(list.get(i));
            }
        }
        return pigList;
    }

    /**
     * Flips allSelect on one entry; positon must be a valid index into the list, and the redraw
     * updates its icon.
     */
    public void changeSelectBg(int positon) {
        list.get(positon).setAllSelect(!list.get(positon).isAllSelect());
        notifyDataSetChanged();
    }

    /**
     * A selectType of 0 marks every entry; any other value, not only 1, clears them all.
     */
    public void clearChangeSelectBg(int selectType) {
        for (int i = 0; i < list.size(); i++) {
            if (selectType==0){
                list.get(i).setAllSelect(true);
            }else{
                list.get(i).setAllSelect(false);
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public void setDate(RecycleViewHolder holder, EmergencyListInfo t, final int position) {
        holder.setText(R.id.tv_build, t.getBuilddes()).
                setText(R.id.tv_pigphas, t.getPigphasedes()).
                setText(R.id.tv_matgroup, utils.checkDecimalPoint(t.getUsequantity())+t.getUseunitdes()).
                setText(R.id.tv_matgroupnum,"共需"+
                        utils.checkDecimalPoint(t.getTotalquantity())+t.getUseunitdes());


        TextView tvPignum = (TextView) holder.getView(R.id.tv_pignum);
        ImageView ivIv = (ImageView) holder.getView(R.id.iv_iv);

        if (!utils.isNull(t.getPigquantity())){//有猪头数显示出来
            tvPignum.setVisibility(View.VISIBLE);
            tvPignum.setText(t.getPigquantity()+"头");
        }else{
            // The label is hidden and emptied so no head count from an earlier item remains.
            tvPignum.setVisibility(View.GONE);
            tvPignum.setText("");
        }

        // The icon is checked when either flag is set, but this adapter's methods change only
        // allSelect, and only allSelect counts in returnList.
        if (t.isAllSelect()||t.isSelect()){
            ivIv.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_check));
        }else{
            ivIv.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_uncheck));
        }

        ivIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time; the host uses it with changeSelectBg.
                if (listener!=null)listener.onItemClick(position);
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
    public int setBoadyView(EmergencyListInfo list, int position) {
        return 0;
    }

    public interface onClickItemListener {
        void onItemClick(int position);
    }
    public void setOnClickIetmListener(onClickItemListener listener){this.listener = listener;}
}

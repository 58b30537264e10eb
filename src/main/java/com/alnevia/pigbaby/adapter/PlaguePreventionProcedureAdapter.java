/*
 * Lists epidemic-prevention program entries in one of two modes, chosen by the constructor's type.
 * With type 1 each row is a link: tapping it reports the entry's busid to the getItemClick
 * callback, and the select button shows a forward arrow. Any other type turns the rows into a
 * checklist. The select button reports its position, the host calls changeSelectBg to toggle that
 * entry's select flag, and returnSelectList collects the flagged entries; cleanAllBg clears them
 * all. Because the selection is stored on the data objects, it survives redraws.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.EpidemicSetListInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 程序设置
 */
public class PlaguePreventionProcedureAdapter extends RecyclerUniversalAdapter<EpidemicSetListInfo>{

    /**
     * Fixed at construction: 1 means browse mode, and every other value means selection mode.
     */
    private int type;
    /**
     * Replaced by a new list on each returnSelectList call.
     */
    List<EpidemicSetListInfo> pigList;
    private Utils utils = new Utils();
    getItemClick onClick;

    public PlaguePreventionProcedureAdapter(Context mContext, List<EpidemicSetListInfo> mDatas, int mLayoutId,int type) {
        super(mContext, mDatas, mLayoutId);
        this.type = type;
    }

    //返回选中的集合
    public List<EpidemicSetListInfo> returnSelectList() {
        // A new list is built on each call, so a list returned earlier does not change with later
        // selections; an empty adapter list gives an empty result, in list order otherwise.
        pigList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                pigList.add(list.get(i));
            }
        }
        return pigList;
    }

    /**
     * Flips the select flag at positon, which must be a valid index into the list, then redraws
     * all rows so the check icon follows the flag.
     */
    public void changeSelectBg(int positon) {
        list.get(positon).setSelect(!list.get(positon).isSelect());
        notifyDataSetChanged();
    }

    /**
     * Unselects every entry; the single redraw afterwards refreshes all icons at once.
     */
    public void cleanAllBg() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }


    @Override
    public void setDate(RecycleViewHolder holder, final EpidemicSetListInfo t, final int position) {
        // The amount line is the formatted quantity followed directly by the unit description,
        // with no separator.
        holder.setText(R.id.tv_pigphase, t.getPigphasedes()).
                setText(R.id.tv_date,t.getUseremark()).
                setText(R.id.tv_matgroup, t.getMatdes()).
                setText(R.id.tv_num, utils.checkDecimalPoint(t.getQuantity())+t.getUnitdes());

        TextView tvCyclenum = (TextView) holder.getView(R.id.tv_cyclenum);
        ImageButton ibtSelect = (ImageButton) holder.getView(R.id.ibt_select);
        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);

        // Each branch sets both visibility and text, so a hidden cycle label is also left empty.
        if (utils.isNull(t.getCycleremark())){
            tvCyclenum.setVisibility(View.GONE);
            tvCyclenum.setText("");
        }else {
            tvCyclenum.setVisibility(View.VISIBLE);
            tvCyclenum.setText(t.getCycleremark());
        }

        if (type==1){
            ibtSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_next_gray));
            // Clearing the button's listener leaves the row tap as the only click response in
            // browse mode.
            ibtSelect.setOnClickListener(null);

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick!=null) onClick.setItemClickListener(t.getBusid());
                }
            });

        }else {

            if (t.isSelect())ibtSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_check));
            else ibtSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_uncheck));

            // In selection mode the row itself is not clickable, and only the button reports
            // clicks.
            llItem.setOnClickListener(null);
            ibtSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one bound with this row; the host passes it back to
                    // changeSelectBg to toggle the entry.
                    if (onClick!=null)onClick.setSelectClickListener(position);
                }
            });
        }


    }

    @Override
    public void setHeadDate(View headView, int position) {
    }

    @Override
    public void setFootDate(View headView, int position) {

    }

    @Override
    public int setBoadyView(EpidemicSetListInfo list, int position) {
        return 0;
    }

    public interface getItemClick{
        /**
         * Receives the row position in selection mode.
         */
        void setSelectClickListener(int postion);
        /**
         * Receives the entry's busid in browse mode (type 1).
         */
        void setItemClickListener(String busid);
    }
    public void setItemClickListener(getItemClick onClick){
        this.onClick = onClick;
    }

}

/*
 * Shows the pigs or batches in an epidemic-prevention plan that is being carried out. A row
 * describes an individual pig identified by ear tag when the ear tag is non-empty, and a batch
 * otherwise. That branch sets the name text, the age line, the count line and a leading icon,
 * while a separate label shows how many days the row is overdue. Tapping the check icon reports
 * the position. Tapping the name reports either the ear tag and ear id or the batch id, through
 * getSelectOnClick. As in the other selection adapters, each item's allSelect flag holds the
 * choice: changeSelectBg and clearChangeSelectBg change it, and returnSelectList gathers the
 * selected items.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.PlaguePreventionDetailInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行中
 */
public class PlaguePreventionpPerformAdapter extends RecyclerUniversalAdapter<PlaguePreventionDetailInfo>{

    /**
     * A fresh list is built on each returnSelectList call.
     */
    private List<PlaguePreventionDetailInfo> pigList;
    /**
     * Null until setOnSelectClickListener is called, so clicks are dropped before that.
     */
    getSelectOnClick onClick;
    private Utils utils = new Utils();

    public PlaguePreventionpPerformAdapter(Context context, List<PlaguePreventionDetailInfo> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    //返回选中的集合
    public List<PlaguePreventionDetailInfo> returnSelectList(){
        pigList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isAllSelect()) {
                pigList.add(list.get(i));
            }
        }
        return pigList;
    }

    /**
     * position must be a valid index into the list; redrawing refreshes every check icon.
     */
    public void changeSelectBg(int position){
        list.get(position).setAllSelect(!list.get(position).isAllSelect());
        notifyDataSetChanged();
    }

    /**
     * Any non-zero type clears the selection.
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
    public void setDate(RecycleViewHolder holder, final PlaguePreventionDetailInfo t, final int position) {
        // The plan line is "计划" followed directly by the suggested date.
        holder.setText(R.id.tv_pig_matdes, t.getPigmatdes()).
                setText(R.id.tv_column, t.getColumndes()).
                setText(R.id.tv_date, "计划" + t.getSuggestdate());
        TextView tvEar = (TextView) holder.getView(R.id.tv_ear);
        TextView tvDefdayflag = (TextView) holder.getView(R.id.tv_defdayflag);
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        TextView tvDay = (TextView) holder.getView(R.id.tv_day);
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);

        //耳号或批次都先有两种状态，根据耳号或批次显示而显示其他属性
        if (t.getEartagsn() != null && t.getEartagsn().length() > 0) {
            // A null ear tag and an empty one both fall through to the batch branch.
            tvEar.setText(t.getEartagsn());
            // For an individual pig, the phase description is followed by the day count and "天".
            tvDay.setText(t.getPigphasedes()+t.getDay()+"天");
            if (utils.isNull(t.getPigphaseid())|| "ZGZ".equals(t.getPigphaseid())||
                    "ZHBGZ".equals(t.getPigphaseid())){//如果是公猪就隐藏
                // INVISIBLE rather than GONE keeps the count's space in the row layout.
                tvNum.setVisibility(View.INVISIBLE);
                tvNum.setText("");
            }else{
                tvNum.setVisibility(View.VISIBLE);
                // For other phases the parity count is shown; a taicicount of 3 gives "第3胎".
                tvNum.setText("第"+t.getTaicicount()+"胎");
            }

            // The leading icon marks the row as an ear-tag row, and iv_pi marks a batch row below.
            setTextView(tvEar, R.drawable.iv_ear);
        } else {
            tvEar.setText(t.getBatchname());
            tvDay.setText("日龄"+t.getDay()+"天");

            // For a batch the count line is always visible; a batchcount of 40 gives "存栏40头".
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("存栏"+t.getBatchcount()+"头");

            setTextView(tvEar, R.drawable.iv_pi);
        }

        // Only a positive delay shows the label, so a delay of 3 gives "超3天", while zero or a
        // negative delay hides and empties it.
        if (t.getDelayday() > 0) {
            tvDefdayflag.setVisibility(View.VISIBLE);
            tvDefdayflag.setText("超"+t.getDelayday()+"天");
        } else {
            tvDefdayflag.setVisibility(View.GONE);
            tvDefdayflag.setText("");
        }

        // The icon is checked when either flag is set, though the selection methods here change
        // only allSelect.
        if (t.isAllSelect()||t.isSelect()){
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_check));
        }else{
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_uncheck));
        }

        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) onClick.onSelectOnclickListener(position);
            }
        });

        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null)  {
                    // The same ear tag test used in binding picks the callback form: ear tag with
                    // pigearid, or batch id with an empty ear id.
                    if (t.getEartagsn()!=null&&t.getEartagsn().length()>0){
                        onClick.onEarClickListener(true,t.getEartagsn(),t.getPigearid());
                    }else{
                        onClick.onEarClickListener(false,t.getBatchid(),"");
                    }
                }
            }
        });

    }

    /**
     * setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its minimum
     * size first; the icon is placed to the left of the text.
     */
    void setTextView(TextView tv, int id) {
        Drawable drawable = context.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void setHeadDate(View headView, int position) {
    }

    @Override
    public void setFootDate(View headView, int position) {

    }

    @Override
    public int setBoadyView(PlaguePreventionDetailInfo list, int position) {
        return 0;
    }

    public interface getSelectOnClick{
        void onEarClickListener(boolean isPigear, String code,String earid);
        void onSelectOnclickListener(int postion);
    }

    public void setOnSelectClickListener(getSelectOnClick onClick){
        this.onClick = onClick;
    }
}

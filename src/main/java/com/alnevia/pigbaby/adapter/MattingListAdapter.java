/*
 * Fills breeding-plan rows with the ear tag, parity, a "流空返" count, material, status, column,
 * planned time and remark. The plan time gets warning colors and an icon, and the count gets a
 * colored badge. Selection is stored in each record's allSelect flag: changeSelectBg flips it for
 * one row, clearChangeSelectBg sets it for every row, and returnMattingList gathers the flagged
 * records. Taps on the check icon, ear tag and remark only report to the getSelectOnClick
 * listener. A check-icon tap changes nothing until changeSelectBg is called.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BreedingPlanlistInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.ArrayList;
import java.util.List;

public class MattingListAdapter extends RecyclerUniversalAdapter<BreedingPlanlistInfo> {

    /**
     * This is rebuilt on every returnMattingList call. It holds the same record objects as the
     * adapter's list, not copies.
     */
    private List<BreedingPlanlistInfo> mattingList;
    private Utils utils = new Utils();
    getSelectOnClick onClick;

    public MattingListAdapter(Context cnt, List<BreedingPlanlistInfo> list, int layoutID) {
        super(cnt, list, layoutID);
    }

    /**
     * Records keep their list order, and the result is empty when none are flagged. isSelect is
     * not checked here.
     */
    public List<BreedingPlanlistInfo> returnMattingList() {
        mattingList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isAllSelect()) {
                mattingList.add(list.get(i));
            }
        }
        return mattingList;
    }

    @Override
    public int setBoadyView(BreedingPlanlistInfo list, int position) {
        return 0;
    }

    /**
     * Flips one row's flag and redraws every row. The position must be a valid index into list.
     */
    public void changeSelectBg(int position) {
        list.get(position).setAllSelect(!list.get(position).isAllSelect());
        notifyDataSetChanged();
    }

    /**
     * A selectStatus of 0 selects every row, and any other value clears every row. Rows whose
     * isSelect is true still show as checked after clearing, since binding checks both flags.
     */
    public void clearChangeSelectBg(int selectStatus) {
        for (int i = 0; i < list.size(); i++) {
            if (selectStatus == 0)
                list.get(i).setAllSelect(true);
            else
                list.get(i).setAllSelect(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setDate(RecycleViewHolder holder, final BreedingPlanlistInfo t, final int position) {
        holder.
                setText(R.id.tv_ear, t.getEartagsn()).
                setText(R.id.tv_tai, "第" + t.getTaicinum() + "胎").
                setText(R.id.tv_null, "流空返" + t.getLkfcount() + "次").
                setText(R.id.tv_pig_matdes, t.getMatdes()).
                setText(R.id.tv_old, t.getNowstatdes()).
                setText(R.id.tv_colum, t.getColumndes()).
                setText(R.id.tv_day, "计划" + t.getPlantime()).
                setText(R.id.tv_remark, "备注：" + t.getRemark());
        final ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);
        TextView tvEar = (TextView) holder.getView(R.id.tv_ear), tvDay = (TextView) holder.getView(R.id.tv_day), tvNull = (TextView) holder.getView(R.id.tv_null),
                tvRemark = (TextView) holder.getView(R.id.tv_remark);

        // When the warning flag is "Y", the plan-time text turns red and gets a warning icon on
        // its left. Otherwise it is gray with no icon.
        if (!utils.isNull(t.getYjflag()) && "Y".equals(t.getYjflag())) {
            tvDay.setTextColor(context.getResources().getColor(R.color.red_c32));
            setTextView(tvDay, R.drawable.icon_new_warnning);
        } else {
            tvDay.setTextColor(context.getResources().getColor(R.color.gray_666));
            setTextView(tvDay, 0);
        }

        // A count that utils.isNull flags counts as 0. A count of 3 or more, such as "4", gets the
        // red badge; 1 or 2 gets the orange badge; 0 or less hides it. Text that is not an integer
        // makes parseInt throw NumberFormatException.
        if (Integer.parseInt(utils.isNull(t.getLkfcount()) ? "0" : t.getLkfcount()) >= 3) {
            tvNull.setVisibility(View.VISIBLE);
            tvNull.setTextColor(context.getResources().getColor(R.color.red_c32));
            tvNull.setBackgroundResource(R.drawable.red_line_dadius_3);
        } else if (Integer.parseInt(utils.isNull(t.getLkfcount()) ? "0" : t.getLkfcount()) > 0) {
            tvNull.setVisibility(View.VISIBLE);
            tvNull.setTextColor(context.getResources().getColor(R.color.orange_ff5));
            tvNull.setBackgroundResource(R.drawable.orange_dadius_stoke_2);
        } else {
            tvNull.setVisibility(View.GONE);
        }

        if (!utils.isNull(t.getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        // The row shows as checked if either allSelect or isSelect is true.
        if (t.isAllSelect() || t.isSelect())
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_check));
        else
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_uncheck));

        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MattingListAdapter.this.onClick != null) {
                    MattingListAdapter.this.onClick.onSelectOnclickListener(position);
                }
            }
        });

        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MattingListAdapter.this.onClick != null) {
                    // Passes the ear-tag string and the ear id, not the position.
                    MattingListAdapter.this.onClick.onEarClickListener(t.getEartagsn(), t.getEarid());
                }
            }
        });

        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MattingListAdapter.this.onClick != null) {
                    MattingListAdapter.this.onClick.onRemarkClick(t.getEartagsn(), t.getEarid());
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

    public interface getSelectOnClick {
        void onSelectOnclickListener(int position);

        void onEarClickListener(String earsn, String earID);

        void onRemarkClick(String earsn, String earID);
    }

    public void setOnSelectClickListener(getSelectOnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so they are set here to its
     * minimum size. A res of 0 or less passes null and clears the left drawable.
     */
    void setTextView(TextView tv, int res) {
        Drawable drawable = null;
        if (res > 0) {
            drawable = context.getResources().getDrawable(res);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tv.setCompoundDrawables(drawable, null, null, null);
    }
}

/*
 * Binds sow cards: ear tag, breed, tcnum, lkfcount, pen and remark, plus a phase line with a day
 * count and a contract icon. A date line shows the due date or the expected weaning date depending
 * on the phase id. A badge for lkfcount appears when it is above 0 and turns red from 3 up. Taps
 * on the ear tag go to the listener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.FileCardSowInfo;
import com.alnevia.pigbaby.utils.TextUtils;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 猪卡  母猪
 * 档案管理 母猪
 */

public class FileCardSowAdapter extends RecyclerUniversalAdapter<FileCardSowInfo> {
    private onClickItemListener listener;
    private TextView tvDay;
    private TextView tvDayDate;
    private TextView tvNull;
    private TextView tvRemark;
    private final int type;
    private TextView tvEar;
    private final TextUtils textUtils = new TextUtils();
    private final Utils utils = new Utils();

    public FileCardSowAdapter(Context context, List<FileCardSowInfo> List, int layoutId, int type) {
        super(context, List, layoutId);
        this.type = type;
    }

    @Override
    public void setDate(RecycleViewHolder holder, FileCardSowInfo t, int position) {
        // These texts are set with their prefixes first, and the visibility of tv_null and
        // tv_remark is decided further down.
        holder.setText(R.id.tv_ear, t.getEartagsn())
                .setText(R.id.tv_pig_matdes, t.getPigmatdes())
                .setText(R.id.tv_tai, "第" + t.getTcnum() + "胎")
                .setText(R.id.tv_null, "流空返" + t.getLkfcount() + "次")
                .setText(R.id.tv_colum, t.getColumndes())
                .setText(R.id.tv_remark, "备注：" + t.getRemark());
        tvEar = (TextView) holder.getView(R.id.tv_ear);
        tvDayDate = (TextView) holder.getView(R.id.tv_day_date);
        tvNull = (TextView) holder.getView(R.id.tv_null);
        tvRemark = (TextView) holder.getView(R.id.tv_remark);
        ImageView ivXh = (ImageView) holder.getView(R.id.iv_xh);
        // Only the contract value "1" shows the icon, and null or any other value hides it.
        if (t.getContract() != null && "1".equals(t.getContract())) {
            ivXh.setVisibility(View.VISIBLE);
        } else {
            ivXh.setVisibility(View.GONE);
        }


        tvDay = (TextView) holder.getView(R.id.tv_day);
        // 未发情时不显示天数
        if ("未发情".equals(t.getPigphasestatdes())) {
            // Passes no day value, so the whole text is the status with an empty size span.
            setSpanTextSize("未发情", "", "", tvDay);
        } else {
            // A null phase becomes an empty prefix so the span starts at 0. For example, a
            // two-character phase with daydate "12" gives five characters, with indices 2–4
            // enlarged.
            setSpanTextSize(t.getPigphasestatdes() == null ? "" : t.getPigphasestatdes(), t.getDaydate(), "天", tvDay);
        }


        // The four phase ids ZRS, ZSP, ZEP and ZSANP show the due date, ZPR shows the expected
        // weaning date, and every other id hides the line.
        if (!utils.isNull(t.getPigphasestatid()) && ("ZRS".equals(t.getPigphasestatid()) || "ZSP".equals(t.getPigphasestatid()) || "ZEP".equals(t.getPigphasestatid())
                || "ZSANP".equals(t.getPigphasestatid()))) {
            tvDayDate.setVisibility(View.VISIBLE);
            tvDayDate.setText("预产期" + t.getDuedate());
        } else if (!utils.isNull(t.getPigphasestatid()) && "ZPR".equals(t.getPigphasestatid())) {
            tvDayDate.setVisibility(View.VISIBLE);
            tvDayDate.setText("预计断奶" + t.getExpectDnDate());
        } else {
            tvDayDate.setVisibility(View.GONE);
        }

        // An empty lkfcount counts as "0", and any other value must be a decimal integer string or
        // parseInt throws. For example, "3" shows the red badge, "1" the orange one and "0" hides
        // it.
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
        // Only the ear tag is clickable in this row.
        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, t);
                }
            }
        });

    }

    @Override
    public void setHeadDate(View headView, int position) {

    }

    @Override
    public void setFootDate(View footView, int position) {

    }

    @Override
    public int setBoadyView(FileCardSowInfo t, int position) {
        return 0;
    }

    /**
     * Item点击事件
     */
    public interface onClickItemListener {
        void onItemClick(int position, FileCardSowInfo fileCardSowInfo);
    }

    public void setOnClickIetmListener(onClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * 设置改变字体大小 textView
     */
    public void setSpanTextSize(String str1, String str2, String str3, TextView tvDay) {
        // Enlarges only str2, the range from str1.length() to (str1 + str2).length(), while str1
        // and str3 keep the view's own text size.
        SpannableString spannableString = new SpannableString(str1 + str2 + str3);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp30)),
                str1.length(), (str1 + str2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDay.setText(spannableString);
    }


}

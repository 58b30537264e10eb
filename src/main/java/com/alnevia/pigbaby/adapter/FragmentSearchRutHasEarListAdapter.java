/*
 * Binds one search result per row, showing ear tag, material, column, parity, repeat count and
 * remark. It also shows a status line whose day count is enlarged. tvOld is kept in a field
 * because setSpanTextSize writes into it, so setDate must assign it before calling that method.
 * Taps on the confirm button, ear tag and remark go to one getSureClick callback registered
 * through onSureClickLinstener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.SearchRutListInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class FragmentSearchRutHasEarListAdapter extends RecyclerUniversalAdapter<SearchRutListInfo> {
    private TextView tvOld;
    private final Utils utils = new Utils();
    getSureClick onClick;

    public FragmentSearchRutHasEarListAdapter(Context context, List<SearchRutListInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public int setBoadyView(SearchRutListInfo searchRutListInfo, int position) {
        return 0;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final SearchRutListInfo searchRutListInfo, int position) {
        holder.setText(R.id.tv_ear, searchRutListInfo.getEarnumber())
                .setText(R.id.tv_pig_matdes, searchRutListInfo.getPigmaterial())
                .setText(R.id.tv_colum, searchRutListInfo.getColumndes())
                .setText(R.id.tv_tai, "第" + searchRutListInfo.getTaicinum() + "胎")
                .setText(R.id.tv_null, "流空返" + searchRutListInfo.getLkfcount() + "次")
                .setText(R.id.tv_remark, "备注：" + searchRutListInfo.getRemark());
        TextView ear = (TextView) holder.getView(R.id.tv_ear);
        TextView tvNull = (TextView) holder.getView(R.id.tv_null);
        TextView tvRemark = (TextView) holder.getView(R.id.tv_remark);
        Button sure = (Button) holder.getView(R.id.tv_sure);
        tvOld = (TextView) holder.getView(R.id.tv_old);
        TextView tvOldDes = (TextView) holder.getView(R.id.tv_old_des);
        // For the one status with no day count, an empty day and suffix are passed, which gives a
        // zero-length size span. Every other status is followed by its day number and a day
        // suffix.
        if ("未发情".equals(searchRutListInfo.getPigphasestatus())) {
            setSpanTextSize("未发情", "", "");
        } else {
            setSpanTextSize(searchRutListInfo.getPigphasestatus(), searchRutListInfo.getDay(), "天");
        }
        // A delay flag of "Y" shows the warning line in red with a leading icon. Any other value
        // hides it and removes the icon, so a reused row does not keep it.
        if (!utils.isNull(searchRutListInfo.getDelayflag())&& "Y".equals(searchRutListInfo.getDelayflag())) {
            tvOldDes.setVisibility(View.VISIBLE);
            tvOldDes.setTextColor(context.getResources().getColor(R.color.red_c32));
            setTextView(tvOldDes, R.drawable.icon_new_warnning);
        } else {
            tvOldDes.setVisibility(View.GONE);
            tvOldDes.setTextColor(context.getResources().getColor(R.color.gray_666));
            setTextView(tvOldDes, 0);
        }
        // The repeat count picks the badge style: 3 or more is red, 1 or 2 is orange, and 0 or
        // absent hides it. For example, "2" gives the orange outline.
        if (Integer.parseInt(utils.isNull(searchRutListInfo.getLkfcount()) ? "0" : searchRutListInfo.getLkfcount()) >= 3) {
            tvNull.setVisibility(View.VISIBLE);
            tvNull.setTextColor(context.getResources().getColor(R.color.red_c32));
            tvNull.setBackgroundResource(R.drawable.red_line_dadius_3);
        } else if (Integer.parseInt(utils.isNull(searchRutListInfo.getLkfcount()) ? "0" : searchRutListInfo.getLkfcount()) > 0) {
            tvNull.setVisibility(View.VISIBLE);
            tvNull.setTextColor(context.getResources().getColor(R.color.orange_ff5));
            tvNull.setBackgroundResource(R.drawable.orange_dadius_stoke_2);
        } else {
            tvNull.setVisibility(View.GONE);
        }
        if (!utils.isNull(searchRutListInfo.getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onSureClickLinstener(searchRutListInfo.getEarid());
                }
            }
        });
        // The ear-tag tap passes material, ear number and ear id, while the confirm tap passes
        // only the ear id.
        ear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onEarClickListener(searchRutListInfo.getPigmaterial(), searchRutListInfo.getEarnumber(), searchRutListInfo.getEarid());
                }
            }
        });
        // The remark tap carries the position captured at bind time together with the ear number
        // and id.
        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onRemarkClick(position, searchRutListInfo.getEarnumber(), searchRutListInfo.getEarid());
                }
            }
        });
    }

    @Override
    public void setHeadDate(View head, int position) {

    }

    @Override
    public void setFootDate(View foot, int position) {

    }

    /**
     * Despite its name, this registers the callback. A later call replaces the earlier one.
     */
    public void onSureClickLinstener(getSureClick click) {
        this.onClick = click;
    }

    public interface getSureClick {
        void onSureClickLinstener(String earid);

        void onEarClickListener(String pigmaterial, String earNumber, String earId);

        void onRemarkClick(int position, String earNumber, String earId);
    }

    /**
     * Only textTwo is enlarged to the sp30 dimension. For example, a 3-character textOne and
     * textTwo "12" give a span over indices 3 to 5, leaving the suffix at normal size.
     */
    public void setSpanTextSize(String textOne, String textTwo, String textThree) {
        SpannableString oSpanText = new SpannableString(textOne + textTwo + textThree);
        oSpanText.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp30)), textOne.length(), (textOne + textTwo).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOld.setText(oSpanText);
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set from its minimum
     * size first. An id of 0 or less passes null and clears the left drawable.
     */
    void setTextView(TextView oTextView, int idrawable) {
        Drawable drawable = null;
        if (idrawable > 0) {
            drawable = context.getResources().getDrawable(idrawable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        oTextView.setCompoundDrawables(drawable, null, null, null);
    }
}

/*
 * Binds selectable list rows and tracks which rows are checked, then turns the checked rows into
 * request objects. setDate fills each row from a PregnancyListInfo: a day label with an enlarged
 * number, a warning style on the date, a styled count badge, an optional remark and an operation
 * label. Row clicks go to one listener. The adapter never changes the check flags by itself;
 * callers use setCheck or setCheckAll, which rewrite the flags in the shared list and redraw it,
 * and then read the results with getCheckList or getCheckListId.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.model.RequestPregnacySaveInfo;
import com.alnevia.pigbaby.net.model.PregnancyListInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.ArrayList;
import java.util.List;

public class PregnancyListAdapter extends RecyclerUniversalAdapter<PregnancyListInfo> {

    /**
     * These hold the views of the row bound most recently and are overwritten on every setDate, so
     * setSpanTextSize and the date styling only work on the right row while a bind is running.
     */
    private TextView tvEar, tvDate, tvDay, tvOperate, tvLKF;
    private View tvRemark;
    private ImageView ivIv;
    private final Utils utils;

    private onClickItemListener listener;

    private final int type;

    public PregnancyListAdapter(Context context, List<PregnancyListInfo> list, int mLayoutId, int type) {
        super(context, list, mLayoutId);
        this.type = type;
        utils = new Utils();
    }

    /**
     * Flips the check flag of one item and redraws the whole list. An empty list returns with no
     * change, but otherwise the position must be in range.
     */
    public void setCheck(int position) {
        if ((utils.isNull(list)) || list.size() <= 0) {
            return;
        }
        if (list.get(position).isCheck()) {
            list.get(position).setCheck(false);
        } else {
            list.get(position).setCheck(true);
        }
        notifyDataSetChanged();
    }

    /**
     * A type of 0 checks every item and any other value clears them all. The parameter hides the
     * field of the same name.
     */
    public void setCheckAll(int type) {
        if ((utils.isNull(list)) || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (type == 0) {
                list.get(i).setCheck(true);
            } else {
                list.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list with the checked items in list order. It is empty, not null, when nothing
     * is checked or the list is empty.
     */
    public List<PregnancyListInfo> getCheckList() {
        List<PregnancyListInfo> checkList = new ArrayList<>();
        if ((utils.isNull(list)) || list.size() <= 0) {
            return checkList;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                checkList.add(list.get(i));
            }
        }
        return checkList;
    }

    /**
     * Builds one request per checked item, copying only the ear id and the operate id, in list
     * order.
     */
    public List<RequestPregnacySaveInfo> getCheckListId() {
        List<RequestPregnacySaveInfo> checkList = new ArrayList<>();
        if ((utils.isNull(list)) || list.size() <= 0) {
            return checkList;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                RequestPregnacySaveInfo requestPregnacySaveInfo = new RequestPregnacySaveInfo();
                requestPregnacySaveInfo.setEarId(list.get(i).getPigearid());
                requestPregnacySaveInfo.setOperateId(list.get(i).getOperateid());
                checkList.add(requestPregnacySaveInfo);
            }
        }
        return checkList;
    }

    @Override
    public void setDate(RecycleViewHolder holder, PregnancyListInfo t, int position) {
        holder.setText(R.id.tv_ear, t.getEartagsn())
                .setText(R.id.tv_date, "计划" + t.getPzdate())
                .setText(R.id.tv_lkf, "流空返" + t.getLkfnum() + "次")
                .setText(R.id.tv_tai, "第" + t.getTaicicount() + "胎")
                .setText(R.id.tv_pigbrddes, t.getPigMatDes())
                .setText(R.id.tv_colum, t.getColumndes())
                .setText(R.id.tv_remark, "备注：" + t.getRemark());

        tvEar = (TextView) holder.getView(R.id.tv_ear);
        tvDate = (TextView) holder.getView(R.id.tv_date);
        tvDay = (TextView) holder.getView(R.id.tv_day);
        tvOperate = (TextView) holder.getView(R.id.tv_operate);
        ivIv = (ImageView) holder.getView(R.id.iv_iv);
        tvLKF = (TextView) holder.getView(R.id.tv_lkf);
        tvRemark = holder.getView(R.id.tv_remark);

        // The phase id picks the prefix, with every unknown id falling to the last one. For
        // example, "ZSP" with ypday "12" gives "首配12天", and only "12" is drawn large.
        if ("ZSP".equals(t.getPigphasestatid())) {
            setSpanTextSize("首配", t.getYpday(), "天");
        } else if ("ZEP".equals(t.getPigphasestatid())) {
            setSpanTextSize("二配", t.getYpday(), "天");
        } else {
            setSpanTextSize("配后", t.getYpday(), "天");
        }

        // Both branches set the color and the icon, so a reused row view never keeps the warning
        // style of an earlier item.
        if (!utils.isNull(t.getWarnflag()) && ("Y").equals(t.getWarnflag())) {
            tvDate.setTextColor(context.getResources().getColor(R.color.red_c32));
            setTextView(tvDate, R.drawable.icon_new_warnning);
        } else {
            tvDate.setTextColor(context.getResources().getColor(R.color.gray_666));
            setTextView(tvDate, 0);
        }
        // A missing count is read as "0". A count of 3 or more gets the red badge, 1 or 2 gets the
        // orange one (for example "2" is orange), and 0 hides the badge.
        if (Integer.parseInt(utils.isNull(t.getLkfnum()) ? "0" : t.getLkfnum()) >= 3) {
            tvLKF.setVisibility(View.VISIBLE);
            tvLKF.setTextColor(context.getResources().getColor(R.color.red_c32));
            tvLKF.setBackgroundResource(R.drawable.red_line_dadius_3);
        } else if (Integer.parseInt(utils.isNull(t.getLkfnum()) ? "0" : t.getLkfnum()) > 0) {
            tvLKF.setVisibility(View.VISIBLE);
            tvLKF.setTextColor(context.getResources().getColor(R.color.orange_ff5));
            tvLKF.setBackgroundResource(R.drawable.orange_dadius_stoke_2);
        } else {
            tvLKF.setVisibility(View.GONE);
        }

        if (!utils.isNull(t.getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        if ("ZRSZD".equals(t.getOperateid())) {
            tvOperate.setText("孕检");
        } else if ("ZECYJ".equals(t.getOperateid())) {
            tvOperate.setText("二次孕检");
        }
        // Tapping the check image only reports the click. The image changes only after the caller
        // updates the flag and the list is redrawn.
        ivIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(position, t);
                }
            }
        });

        // The image always follows the model flag, so a recycled row shows the correct state.
        if (t.isCheck()) {
            ivIv.setImageResource(R.drawable.iv_check);
        } else {
            ivIv.setImageResource(R.drawable.iv_uncheck);
        }

        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onEarTagClick(position, t);
                }
            }
        });

        // The remark click sends the ear tag and the ear id rather than the position.
        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onRemarkClick(t.getEartagsn(), t.getPigearid());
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
    public int setBoadyView(PregnancyListInfo list, int position) {
        return 0;
    }

    /**
     * Keeps a single listener, so a new call replaces the old one. Null turns off all three
     * callbacks.
     */
    public void setOnClickIetmListener(onClickItemListener listener) {
        this.listener = listener;
    }

    public interface onClickItemListener {
        void onItemClick(int position, PregnancyListInfo pregnancyListInfo);

        void onRemarkClick(String earSn, String pigearid);

        void onEarTagClick(int position, PregnancyListInfo pregnancyListInfo);
    }

    /**
     * A res of 0 or less removes the left drawable. Bounds must be set because
     * setCompoundDrawables draws nothing without them.
     */
    void setTextView(TextView tv, int res) {
        Drawable drawable = null;
        if (res > 0) {
            drawable = context.getResources().getDrawable(res);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Only the str2 range gets the absolute size. For "首配" + "12" + "天" the span covers characters
     * 2 to 4.
     */
    public void setSpanTextSize(String str1, String str2, String str3) {
        SpannableString ss = new SpannableString(str1 + str2 + str3);
        ss.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp30)), str1.length(), (str1 + str2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDay.setText(ss);
    }
}

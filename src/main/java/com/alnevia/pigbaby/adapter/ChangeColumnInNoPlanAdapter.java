/*
 * Lists pigs found by a search and lets the user pick one as the transfer target. Each row shows
 * the pig's type, pen and phase with the day count enlarged, and its ear tag opens
 * FileCardDetailsActivity_ with eartagsn and pigearid extras. The choose button passes the item
 * and its position to onChooseClickLinstener, and nothing happens when no listener is set.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.FileCardDetailsActivity_;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class ChangeColumnInNoPlanAdapter extends RecyclerUniversalAdapter<ColumnDetailPigSearchListInfo> {
    private onChooseClickLinstener onClick;

    public ChangeColumnInNoPlanAdapter(Context context, List<ColumnDetailPigSearchListInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void setHeadDate(View v, int position) {
    }

    @Override
    public void setDate(RecycleViewHolder holder, final ColumnDetailPigSearchListInfo t, final int position) {
        holder.setText(R.id.tv_pig_type, t.getPigmatdes())
                .setText(R.id.tv_build, t.getColumndes());
        final TextView tvEar = (TextView) holder.getView(R.id.tv_ear);
        TextView tvDay = (TextView) holder.getView(R.id.tv_day);
        // A null phase description becomes an empty prefix, so setSpanTextSize enlarges only the
        // day count, which starts at index 0.
        setSpanTextSize(t.getPhasestatdes() == null ? "" : t.getPhasestatdes(), t.getDays(), "天", tvDay);
        tvEar.setText(t.getName());
        //进文件卡
        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's name as eartagsn and its id as pigearid, so the detail screen
                // receives both the tag text and the id.
                FileCardDetailsActivity_.intent(context).extra("eartagsn",
                        t.getName()).extra("pigearid", t.getId()).start();
            }
        });
        //选择
        Button btSave = (Button) holder.getView(R.id.bt_choose);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // The adapter does not record the choice itself; the listener decides what to
                    // do with the picked item and its position.
                    onClick.btOnClick(t, position);
                }
            }
        });
    }

    public interface onChooseClickLinstener {
        void btOnClick(ColumnDetailPigSearchListInfo mInfo, int position);
    }

    public void setOnChooseClickLinstener(onChooseClickLinstener onClick) {
        this.onClick = onClick;
    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(ColumnDetailPigSearchListInfo list, int position) {
        return 0;
    }

    /**
     * @param strFr   前缀文字
     * @param strMaxe 放大显示的文字
     * @param strLast 后缀文字
     */
    public void setSpanTextSize(String strFr, String strMaxe, String strLast, TextView tvDay) {
        SpannableString ss = new SpannableString(strFr + strMaxe + strLast);
        // Enlarges the characters from strFr.length() up to (strFr + strMaxe).length(); for
        // example, "" and "30" cover indices 0 to 2. strFr must not be null.
        ss.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp30)), strFr.length(), (strFr + strMaxe).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDay.setText(ss);
    }
}

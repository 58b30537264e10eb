/*
 * Fills each stock-batch row with the batch name, material description, age in days, column and
 * remark, plus a head-count line whose number is drawn larger. The record's contract flag shows or
 * hides an icon, and a non-empty remark shows the remark line. The constructor's status decides
 * the action button's label. Taps on that button or on the batch-name text go, with the row's
 * position and record, to the listener set through setOnClickIetmListener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BatchListInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class InitStockAdapter extends RecyclerUniversalAdapter<BatchListInfo> {
    private final Utils utils = new Utils();
    /**
     * These view fields point at the row bound most recently, so setSpanTextSize writes into
     * whichever row setDate is binding at that moment and must only be called after setDate has
     * set tvNum.
     */
    private TextView tvNum;
    private TextView tvEar;
    private View tvRemark;
    private Button tvClick;
    private onClickItemListener listener;
    private final int type;
    /**
     * A status of 1 gives the button the "调整" label, and any other value gives it "生成耳标".
     */
    private final int status;

    public InitStockAdapter(Context cnt, List<BatchListInfo> list, int layoutID, int type, int status) {
        super(cnt, list, layoutID);
        this.type = type;
        this.status = status;
    }

    @Override
    public int setBoadyView(BatchListInfo list, int position) {
        return 0;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final BatchListInfo t, final int position) {
        holder.setText(R.id.tv_ear, t.getBatchname())
                .setText(R.id.tv_pig_matdes, t.getPigmatdes())
                .setText(R.id.tv_day, "日龄 " + t.getOld() + " 天")
                .setText(R.id.tv_column, t.getColumndes())
                .setText(R.id.tv_remark, "备注：" + t.getRemark());
        tvNum = (TextView) holder.getView(R.id.tv_num);
        tvEar = (TextView) holder.getView(R.id.tv_ear);
        tvRemark = holder.getView(R.id.tv_remark);
        tvClick = (Button) holder.getView(R.id.tv_click);
        // Visibility is set on every bind, and both branches of each check below set a state,
        // because recycled holders keep whatever state the previous row left.
        tvClick.setVisibility(View.VISIBLE);
        ImageView ivXh = (ImageView) holder.getView(R.id.iv_xh);

        // The icon shows only when the contract string is exactly "1". Null or any other value
        // hides it.
        if (t.getContract() != null && "1".equals(t.getContract())) {
            ivXh.setVisibility(View.VISIBLE);
        } else {
            ivXh.setVisibility(View.GONE);
        }

        // With a pignum of "25" the text becomes "现存栏25 头", and the span covers indexes 3 to 5,
        // which is just the "25".
        setSpanTextSize("现存栏", t.getPignum(), " 头");
        if (!utils.isNull(t.getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        if (status == 1) {
            tvClick.setText("调整");
        } else {
            tvClick.setText("生成耳标");
        }

        // Each bind replaces the click listeners with new ones that capture this row's position
        // and record. Because listener is read at click time, it can be registered after binding.
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, t);
                }
            }
        });

        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEarTagClick(position, t);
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

    public void setOnClickIetmListener(onClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * The span sets its size from R.dimen.sp30, which getDimension converts to pixels and the cast
     * truncates to int. A null strData is concatenated as the text "null".
     */
    public void setSpanTextSize(String str, String strData, String strData1) {
        String mData = str + strData + strData1;
        SpannableString spanData = new SpannableString(mData);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp30));
        spanData.setSpan(span, str.length(), (str + strData).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNum.setText(spanData);
    }

    /**
     * The action button calls onItemClick, and the batch-name text calls onEarTagClick.
     */
    public interface onClickItemListener {
        void onItemClick(int position, BatchListInfo stockMoreInfo);

        void onEarTagClick(int position, BatchListInfo stockMoreInfo);
    }
}

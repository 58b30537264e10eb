/*
 * Binds sales rows showing date, count, price, weight and amount. It colors the date, count and
 * amount of the last row red and those of all other rows gray. The color is chosen on each bind
 * from the row's position in the shared list.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.SalesHeadListBean;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class SalePigAnalyticalAdapter extends RecyclerUniversalAdapter<SalesHeadListBean> {

    /**
     * These fields are overwritten on every bind and only refer to the row being bound.
     */
    private TextView tvDate;
    private TextView tvNum;
    private TextView tvAllMonety;

    private final Context context;

    public SalePigAnalyticalAdapter(Context context, List<SalesHeadListBean> list, int mLayoutId) {
        super(context, list, mLayoutId);
        this.context = context;
    }


    @Override
    public void setDate(RecycleViewHolder holder, SalesHeadListBean t, int position) {
        holder.setText(R.id.tv_date, t.getBusinessDate())
                .setText(R.id.tv_num, t.getNum())
                .setText(R.id.tv_price, t.getPrice())
                .setText(R.id.tv_all_weight, t.getWeight())
                .setText(R.id.tv_all_monety, t.getAmount());

        tvDate = (TextView) holder.getView(R.id.tv_date);
        tvNum = (TextView) holder.getView(R.id.tv_num);
        tvAllMonety = (TextView) holder.getView(R.id.tv_all_monety);

        // Only the final position matches. For example, with 5 items only position 4 turns red.
        // Because every other row is reset to gray, recycled views never keep the red color.
        if (list.size() == position + 1) {
            tvDate.setTextColor(context.getResources().getColor(R.color.red_c32));
            tvNum.setTextColor(context.getResources().getColor(R.color.red_c32));
            tvAllMonety.setTextColor(context.getResources().getColor(R.color.red_c32));
        } else {
            tvDate.setTextColor(context.getResources().getColor(R.color.gray_3a));
            tvNum.setTextColor(context.getResources().getColor(R.color.gray_3a));
            tvAllMonety.setTextColor(context.getResources().getColor(R.color.gray_3a));
        }
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(SalesHeadListBean list, int position) {
        return 0;
    }
}

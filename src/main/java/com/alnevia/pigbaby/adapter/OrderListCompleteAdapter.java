/*
 * Binds each SaleHeadListInfo to a recycler row with business date, price, weight, amount, average
 * weight and head count. It then labels the row complete or not and shows or hides an order-type
 * tag according to orderType.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.SaleHeadListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class OrderListCompleteAdapter extends RecyclerUniversalAdapter<SaleHeadListInfo> {

    public OrderListCompleteAdapter(Context context, List<SaleHeadListInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(SaleHeadListInfo list, int position) {
        return 0;
    }

    @Override
    public void setDate(RecycleViewHolder holder, SaleHeadListInfo t, int position) {
        holder.setText(R.id.tv_date, "日期：" + t.getBusinessDate())
                .setText(R.id.tv_price, "单价" + t.getPrice() + "元/公斤")
                .setText(R.id.tv_weight, "总重量" + t.getWeight() + "公斤    总金额" + t.getAmount() + "元")
                .setText(R.id.tv_avg, "均重" + t.getAvgWeight() + "公斤    数量" + t.getNum() + "头");

        // Only the string "1" counts as complete; null, "0" or any other value shows the
        // not-complete label.
        TextView tvComplete = (TextView) holder.getView(R.id.tv_complete);

        //1-已完成；0未完成
        if ("1".equals(t.getStatus())) {
            tvComplete.setText("已完成");
        } else {
            tvComplete.setText("未完成");
        }

        TextView tvType = (TextView) holder.getView(R.id.tv_type);

        // orderType "1" and "2" each show their own label, and null or any other value hides the
        // tag.
        if (t.getOrderType() != null && "1".equals(t.getOrderType())) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("猪之宝订单");
        } else if (t.getOrderType() != null && "2".equals(t.getOrderType())) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText("其它订单");
        } else {
            tvType.setVisibility(View.GONE);
        }

    }
}

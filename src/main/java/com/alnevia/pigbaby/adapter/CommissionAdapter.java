/*
 * Numbers order rows from 1, shows each order's source text and, when present, its delivery date,
 * and forwards row taps with the position and bean to an onClickItemListener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.OrderListInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.UniversalAdapter;
import com.mellalor.myrecycleview.listview.ViewHolder;

import java.util.List;

public class CommissionAdapter extends UniversalAdapter<OrderListInfo> {

    private onClickItemListener listener;

    private  final Utils utils ;

    public CommissionAdapter(Context context, List<OrderListInfo> list, int layoutId) {
        super(context, list, layoutId);
        utils = new Utils();
    }


    @Override
    public void setDate(ViewHolder holder, final OrderListInfo t, final int position) {
        // The display number is position + 1, so the first row reads "1".
        holder.setText(R.id.tv_des,t.getPigSourceContent()).setText(R.id.tv_num,position+1+"");
        TextView tvDate=(TextView) holder.getView(R.id.tv_date);
        LinearLayout llItem=(LinearLayout) holder.getView(R.id.ll_item);
        // The date line is hidden, not left blank, when getSaleDate is null or empty according to
        // Utils.isNull.
        if(!utils.isNull(t.getSaleDate())){
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText("交割时间："+t.getSaleDate());
        }else{
            tvDate.setVisibility(View.GONE);
        }
        // Taps are dropped until setOnClickIetmListener has supplied a listener.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(position,t);
                }
            }
        });
    }

    public void setOnClickIetmListener(onClickItemListener listener){
            this.listener = listener;
    }

    public interface onClickItemListener {
            void onItemClick(int pos, OrderListInfo t);
    }
}

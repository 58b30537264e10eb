/*
 * Binds supplier rows with a phone number and a company name, and sends a tap anywhere on the
 * row's layout to one listener along with the position and item. The rlRl field is overwritten on
 * every bind, so it only refers to the row bound most recently.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.CustomervendorListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class SupplierListAdapter extends RecyclerUniversalAdapter<CustomervendorListInfo> {

    private RelativeLayout rlRl;

    private onClickItemListener listener;

    public SupplierListAdapter(Context context, List<CustomervendorListInfo> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }

    @Override
    public void setDate(RecycleViewHolder holder, CustomervendorListInfo t, int position) {

        holder.setText(R.id.et_tel, t.getTel())
                .setText(R.id.et_company_name, t.getCompanyname());


        rlRl = (RelativeLayout) holder.getView(R.id.rl_rl);
        // Each click handler captures its own position and item, so a tap reports the row it was
        // set on even though rlRl has moved on to later rows.
        rlRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(position, t);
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
    public int setBoadyView(CustomervendorListInfo list, int position) {
        return 0;
    }

    /**
     * A later call replaces the listener. While it is null, taps on the row do nothing.
     */
    public void setOnClickIetmListener(onClickItemListener listener) {
        this.listener = listener;
    }


    public interface onClickItemListener {
        void onItemClick(int position, CustomervendorListInfo t);
    }
}

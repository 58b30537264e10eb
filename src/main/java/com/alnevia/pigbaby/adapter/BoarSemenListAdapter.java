/*
 * Lists ManEarListInfo boars by eartag and breed, adding the vendor name unless pigflag is "ZC".
 * On a row tap it passes the record's pigearid, eartag and earbreed to the registered listener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.ManEarListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 公猪精液界面list
 */
public class BoarSemenListAdapter extends RecyclerUniversalAdapter<ManEarListInfo> {

    /**
     * Optional; while it is null, row taps do nothing.
     */
    getItemClick onClick;

    public BoarSemenListAdapter(Context ct, List<ManEarListInfo> ls, int res) {
        super(ct, ls, res);
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(ManEarListInfo list, int position) {
        return 0;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final ManEarListInfo t, int position) {
        holder.setText(R.id.tv_bh, t.getEartag())
                .setText(R.id.tv_type, t.getEarbreed());
        LinearLayout llItem = holder.getView(R.id.ll_item);
        TextView tvName = holder.getView(R.id.tv_name);
        View vName = holder.getView(R.id.v_name);
        // Both branches set visibility because rows are reused. A "ZC" row hides the name and the
        // v_name view; any other flag, null included, shows them with vendorname.
        if ("ZC".equals(t.getPigflag())) {
            tvName.setText("");
            tvName.setVisibility(View.GONE);
            vName.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            vName.setVisibility(View.VISIBLE);
            tvName.setText(t.getVendorname());
        }
        // The three strings come from the record bound to this row at the time of the bind.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setItemClickListener(t.getPigearid(), t.getEartag(), t.getEarbreed());
                }
            }
        });
    }

    public void setItemClickListener(getItemClick setItemClickListener) {
        this.onClick = setItemClickListener;
    }

    /**
     * Receives identifiers as plain strings rather than the record itself.
     */
    public interface getItemClick {
        void setItemClickListener(String pigEarId, String earTag, String earBreed);
    }
}

/*
 * Binds one batch per row, showing its name, material, current stock and ear-tagged count. It also
 * shows the unit and column when a column is given. Confirm and name taps both forward the batch
 * id to a getSureClick callback registered through onSureClickListener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.SearchChonEarListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class FragmentSearchRutNotEarListAdapter extends RecyclerUniversalAdapter<SearchChonEarListInfo> {
    getSureClick onClick;

    public FragmentSearchRutNotEarListAdapter(Context context, List<SearchChonEarListInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public int setBoadyView(SearchChonEarListInfo searchChonEarListInfo, int position) {
        return 0;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final SearchChonEarListInfo searchChonEarListInfo, int position) {
        holder.setText(R.id.tv_ear, searchChonEarListInfo.getBatchname())
                .setText(R.id.tv_pig_matdes, searchChonEarListInfo.getMatdes())
                .setText(R.id.tv_old, "现存栏" + searchChonEarListInfo.getNum() + "头")
                .setText(R.id.tv_day, "有耳标" + searchChonEarListInfo.getEarnum() + "头");
        TextView sure = (TextView) holder.getView(R.id.tv_sure);
        TextView ear = (TextView) holder.getView(R.id.tv_ear);
        TextView column = (TextView) holder.getView(R.id.tv_colum);
        TextView day = (TextView) holder.getView(R.id.tv_day);
        // The column description's length is read directly, so it must not be null. With a column,
        // the unit and column text are shown and tv_day is made INVISIBLE, keeping its space.
        // Without one, both views collapse with GONE and the column text is cleared.
        if (searchChonEarListInfo.getColumndes().length() > 0) {
            column.setVisibility(View.VISIBLE);
            column.setText(searchChonEarListInfo.getUnitdes() + searchChonEarListInfo.getColumndes());
            day.setVisibility(View.INVISIBLE);
        } else {
            column.setVisibility(View.GONE);
            column.setText("");
            day.setVisibility(View.GONE);
        }
        // onClick is read at tap time, so a callback set after binding is still used. With none
        // set, the tap does nothing.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onSureClickListener(searchChonEarListInfo.getBatchid());
                }

            }
        });
        ear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onEarClickListener(searchChonEarListInfo.getBatchid());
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
     * Only one callback is held, and each call replaces the last.
     */
    public void onSureClickListener(getSureClick click) {
        this.onClick = click;
    }

    public interface getSureClick {
        void onSureClickListener(String batchId);

        void onEarClickListener(String batchid);
    }

}

/*
 * Lists BoarEliminateInfo records as numbered rows showing ttdes, and hands the tapped record to
 * an optional click listener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BoarEliminateInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/*
 * 公母猪点淘页面
 *
 * */

public class BoarEliminateAdapter extends RecyclerUniversalAdapter<BoarEliminateInfo> {

    private onItemClickLinstener onClick;

    public BoarEliminateAdapter(Context ct, List<BoarEliminateInfo> ls, int res) {
        super(ct, ls, res);
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(BoarEliminateInfo list, int position) {
        return 0;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final BoarEliminateInfo t, final int position) {
        // The row number is 1-based: position 0 shows "1" and position 4 shows "5".
        holder.setText(R.id.tv_num, "" + (position + 1))
                .setText(R.id.tv_date, t.getTtdes());
        LinearLayout llItem = holder.getView(R.id.ll_item);
        // The whole row is clickable. Taps are dropped while no listener is set, and the record
        // passed is the one bound here.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onItemClick(t);
                }
            }
        });
    }

    public void setOnItemClickLinstener(onItemClickLinstener setOnItemClickLinstener) {
        this.onClick = setOnItemClickLinstener;
    }

    /**
     * Receives the full record, not its position.
     */
    public interface onItemClickLinstener {
        void onItemClick(BoarEliminateInfo info);
    }

}

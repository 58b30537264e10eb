/*
 * Shows user tree entries as tiles, each with the entry's name and an icon picked from its tree
 * id. A tap on a tile is forwarded with the entry and its position to the listener set through
 * setOnItemClickLinstener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.UserTreeInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class MainNewFragmentAdapter extends RecyclerUniversalAdapter<UserTreeInfo> {

    /**
     * Until a listener is set, taps do nothing. It is read at click time, so setting it late still
     * works for rows already bound.
     */
    private onItemClickLinstener onClick;

    public MainNewFragmentAdapter(Context context, List<UserTreeInfo> list, int layoutID) {
        super(context, list, layoutID);
    }

    @Override
    public void setDate(RecycleViewHolder holder, final UserTreeInfo userTreeInfo, final int position) {
        holder.setText(R.id.tv_name, userTreeInfo.getTreename());
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        LinearLayout llItme = (LinearLayout) holder.getView(R.id.ll_item);
        // Each bind replaces the tile's listener, so a reused view reports the entry it currently
        // shows.
        llItme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setOnItemClick(userTreeInfo, position);
                }
            }
        });

        // Ids 1 through 8 each choose an icon. Any other id leaves the ImageView untouched, so a
        // reused view keeps the icon it last showed.
        switch (userTreeInfo.getTreeid()) {
            case 1:
                ivImg.setImageResource(R.drawable.icon_product_cz_new);
                break;
            case 2:
                ivImg.setImageResource(R.drawable.icon_daily_new);
                break;
            case 3:
                ivImg.setImageResource(R.drawable.icon_table_new);
                break;
            case 4:
                ivImg.setImageResource(R.drawable.icon_hang_new);
                break;
            case 5:
                ivImg.setImageResource(R.drawable.icon_wz_manager_new);
                break;
            case 6:
                ivImg.setImageResource(R.drawable.icon_product_cs_new);
                break;
            case 7:
                ivImg.setImageResource(R.drawable.icon_money_new);
                break;
            case 8:
                ivImg.setImageResource(R.drawable.icon_manager_new);
                break;
        }
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(UserTreeInfo tree, int position) {
        return 0;
    }

    public void setOnItemClickLinstener(onItemClickLinstener onClick) {
        this.onClick = onClick;
    }

    /**
     * This is called with the tapped entry and the position it had when it was bound.
     */
    public interface onItemClickLinstener {
        void setOnItemClick(UserTreeInfo userTreeInfo, int position);
    }

}

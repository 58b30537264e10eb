/*
 * Binds rows of UserTreeInfo entries. Each row shows a name, an icon chosen by the entry's numeric
 * tree id, and a count badge. Tapping the row's container passes the whole entry and its position
 * to the listener set through setOnItemClickLinstener, and taps are ignored while no listener is
 * set. Apart from that listener, the adapter keeps no state of its own.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.UserTreeInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class UserTreeAdapter extends RecyclerUniversalAdapter<UserTreeInfo> {

    /**
     * Null until setOnItemClickLinstener is called.
     */
    private onItemClickLinstener onClick;

    public UserTreeAdapter(Context context, List<UserTreeInfo> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    @Override
    public void setDate(RecycleViewHolder holder, final UserTreeInfo userTreeInfo, final int position) {
        holder.setText(R.id.tv_name, userTreeInfo.getTreename());

        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);

        // Ids 1 to 10 each pick a fixed icon. Any other id sets nothing, so the ImageView keeps
        // whatever image it already had, from the layout or an earlier binding.
        switch (userTreeInfo.getTreeid()) {
            case 1:
                ivImg.setImageResource(R.drawable.icon_cj);
                break;
            case 2:
                ivImg.setImageResource(R.drawable.icon_new_search);
                break;
            case 3:
                ivImg.setImageResource(R.drawable.icon_new_matting);
                break;
            case 4:
                ivImg.setImageResource(R.drawable.icon_new_born);
                break;
            case 5:
                ivImg.setImageResource(R.drawable.icon_new_pre);
                break;
            case 6:
                ivImg.setImageResource(R.drawable.icon_new_weanning);
                break;
            case 7:
                ivImg.setImageResource(R.drawable.icon_new_null);
                break;
            case 8:
                ivImg.setImageResource(R.drawable.icon_new_pla);
                break;
            case 9:
                ivImg.setImageResource(R.drawable.icon_new_death);
                break;
            case 10:
                ivImg.setImageResource(R.drawable.icon_new_change);
                break;
        }

        // A count from 1 to 99 is shown as is, so 7 shows "7". Anything above 99 is capped, so 150
        // shows "99". Zero or a negative count hides the badge with GONE, which also frees its
        // layout space.
        if (userTreeInfo.getNum() > 0 && userTreeInfo.getNum() <= 99) {
            tvNum.setText("" + userTreeInfo.getNum());
            tvNum.setVisibility(View.VISIBLE);
        } else if (userTreeInfo.getNum() > 99) {
            tvNum.setText("99");
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
        }

        LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll_item);
        // The listener receives the entry object itself together with the position captured at
        // bind time.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setOnItemClick(userTreeInfo, position);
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
    public int setBoadyView(UserTreeInfo list, int position) {
        return 0;
    }

    public interface onItemClickLinstener {
        void setOnItemClick(UserTreeInfo userTreeInfo, int position);
    }

    public void setOnItemClickLinstener(onItemClickLinstener onClick) {
        this.onClick = onClick;
    }
}

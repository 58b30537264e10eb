/*
 * Drives a drop-down list where each BuildListsInfo carries its own check flag. setCheck marks the
 * rows whose description equals a given name and clears the rest; getView draws checked rows in
 * blue with the check mark shown. Because the state lives in the items, anything else holding the
 * same objects sees the change, and a list given to setList keeps whatever flags its items already
 * have. A tap passes the row's position and item to the listener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BuildListsInfo;

import java.util.List;

/**
 * 下拉选择列表 (buildings, sort orders, filter values): the checked row shows blue with the check
 * mark; a tap reports the row's position and item.
 */
public class BuildPopupwindowNewAdapter extends BaseAdapter {

    private List<BuildListsInfo> list;
    private Context context;
    private tvOnClickLinstener onClick;

    public interface tvOnClickLinstener {
        void onClickLinstener(int position, BuildListsInfo info);
    }

    /**
     * @param checkName the name of the row to show checked at first ("" for none)
     */
    public BuildPopupwindowNewAdapter(Context context, List<BuildListsInfo> list, String checkName) {
        this.context = context;
        this.list = list;
        // Passing false skips notifyDataSetChanged, since no list view is drawing this adapter
        // yet.
        setCheck(checkName, false);
    }

    /**
     * Checks the rows named builddes and unchecks the others.
     */
    public void setCheck(String builddes, boolean change) {
        // Matching is by description text, so every row with that name is checked; null or a name
        // that matches nothing clears every check. Example: rows A, B, A with "A" gives the first
        // and third checked.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(builddes != null && builddes.equals(list.get(i).getBuilddes()));
            }
            // With change false only the flags change; callers that need the visible rows redrawn
            // pass true.
            if (change) {
                notifyDataSetChanged();
            }
        }
    }

    public void setList(List<BuildListsInfo> list) {
        // Replaces the list without touching its check flags; call setCheck afterwards to mark a
        // row.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_build_lv_new, parent, false);
            holder.llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.tvBuild = (TextView) convertView.findViewById(R.id.tv_build);
            holder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvBuild.setText(list.get(position).getBuilddes());
        // Both branches set colour and visibility, because a recycled row still shows whatever
        // state its last item had.
        if (list.get(position).isCheck()) {
            holder.tvBuild.setTextColor(context.getResources().getColor(R.color.blue_0ae));
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.tvBuild.setTextColor(context.getResources().getColor(R.color.gray_333));
            holder.ivCheck.setVisibility(View.GONE);
        }
        // Rebound on every getView so a recycled row reports its current position.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onClickLinstener(position, list.get(position));
                }
            }
        });
        return convertView;
    }

    public void setOnBuildClickLinstener(tvOnClickLinstener onClick) {
        this.onClick = onClick;
    }

    public class ViewHolder {
        TextView tvBuild;
        ImageView ivCheck;
        LinearLayout llItem;
    }
}

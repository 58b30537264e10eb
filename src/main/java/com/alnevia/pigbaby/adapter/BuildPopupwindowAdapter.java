/*
 * Shows buildings by their description text, one recycled row per item, with the check mark always
 * hidden. Tapping a row passes that row's BuildListsInfo to the listener set through
 * setOnBuildClickLinstener. A ViewHolder kept in each row's tag means findViewById runs only when
 * a row is first inflated.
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
 * 建筑下拉列表: one row per building name; a tap reports the building.
 */
public class BuildPopupwindowAdapter extends BaseAdapter {

    /**
     * The list passed in is held, not copied; a null list shows no rows.
     */
    private List<BuildListsInfo> list;
    private Context context;
    /**
     * May stay null, in which case taps are ignored.
     */
    private tvOnClickLinstener onClick;

    public interface tvOnClickLinstener {
        void onClickLinstener(BuildListsInfo info);
    }

    public BuildPopupwindowAdapter(Context context, List<BuildListsInfo> list) {
        this.context = context;
        this.list = list;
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
        // A row is inflated only when the ListView has none to recycle, and its holder is stored
        // as the tag.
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
        // This list never shows a checked state, even though it shares the row layout that has a
        // check mark.
        holder.ivCheck.setVisibility(View.GONE);
        // The listener is replaced on every bind, because a recycled row must report its current
        // position, not the one it was first built for.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onClickLinstener(list.get(position));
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

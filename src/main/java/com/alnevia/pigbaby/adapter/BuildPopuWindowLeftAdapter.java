/*
 * Backs a ListView of buildings through a BaseAdapter with a view holder. Each BuildListsInfo
 * carries two flags: checkIng marks the highlighted row (white background, others gray), and check
 * marks rows that show a tick icon. setCheckIng and setCheck update those flags by building id and
 * redraw only when change is true. getIdList turns the ticks on this list and on each item's right
 * list into one id per row, and taps are reported through OnLeftClickListener.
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

import java.util.ArrayList;
import java.util.List;

public class BuildPopuWindowLeftAdapter extends BaseAdapter {

    private List<BuildListsInfo> list;
    private Context context;
    private OnLeftClickListener onClick;

    public interface OnLeftClickListener {
        void OnLeftClickListener(int postion, BuildListsInfo info);
    }

    public BuildPopuWindowLeftAdapter(Context context, List<BuildListsInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 处理选中
     *
     * @param buildid
     */
    public void setCheckIng(String buildid, boolean change) {
        // Exclusive highlight: items whose buildid equals the argument are set true and every
        // other item false, so with no match all are cleared. The comparison calls equals on each
        // item's id, so items need a non-null id.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getBuildid().equals(buildid)) {
                    list.get(i).setCheckIng(true);
                } else {
                    list.get(i).setCheckIng(false);
                }
            }
            // Passing change as false lets a caller update several flags and redraw once.
            if (change) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置有可勾选的背景
     *
     * @param buildid
     */
    public void setCheck(String buildid, boolean change) {
        // Only ever sets check to true. Non-matching items keep their previous value, so ticks
        // accumulate across calls.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getBuildid().equals(buildid)) {
                    list.get(i).setCheck(true);
                }
            }
            if (change) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the list reference and redraws.
     */
    public void setList(List<BuildListsInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<BuildListsInfo> getList() {
        return list;
    }

    /**
     * Returns one entry per item, in order. A ticked item gives the buildid of the first ticked
     * entry in its right list, or "" if none is ticked; an unticked item gives "". For example,
     * items A (unticked) and B (ticked, right list x unticked, y ticked) give ["", y's id].
     * Returns null when list is null.
     */
    public List<String> getIdList() {
        if(list == null) {
            return null;
        }

        List<String> mList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            String buildId = "";
            if(list.get(i).isCheck()) {
                for (int j = 0; j < list.get(i).getRightList().size(); j++) {
                    if (list.get(i).getRightList().get(j).isCheck()) {
                        buildId = list.get(i).getRightList().get(j).getBuildid();
                        break;
                    }
                }
                mList.add(buildId);
            } else {
                mList.add("");
            }
        }
        return mList;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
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
        ViewHolder holder = null;
        // Inflates and caches the three views only for a new row; recycled rows reuse them through
        // the tag.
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
        // Both flags are reapplied every time because the row view may have shown another item
        // before.
        if (list.get(position).isCheckIng()) {
            holder.llItem.setBackgroundResource(R.color.white);
        } else {
            holder.llItem.setBackgroundResource(R.color.gray_f0);
        }
        if (list.get(position).isCheck()) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // Reads list.get(position) at tap time, so after setList it reports whatever
                    // item is then at that position.
                    onClick.OnLeftClickListener(position, list.get(position));
                }
            }
        });

        return convertView;
    }

    public void setOnClickLeftListener(OnLeftClickListener onClick) {
        this.onClick = onClick;
    }

    public class ViewHolder {
        TextView tvBuild;
        ImageView ivCheck;
        LinearLayout llItem;
    }
}

/*
 * Shows a checkable list of TreeListInfo items, with each item's checked state kept in its
 * selectflag. A tap on the check icon only forwards the row position to the listener. The icon
 * changes once the caller calls changeSelectBg, which flips the flag and redraws the list.
 * returnTreeList then collects the items whose flag is set.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.TreeListInfo;
import com.mellalor.myrecycleview.listview.UniversalAdapter;
import com.mellalor.myrecycleview.listview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UserManagerRoleDetailTreeAdapter extends UniversalAdapter<TreeListInfo> {

    private List<TreeListInfo> treeList;

    public UserManagerRoleDetailTreeAdapter(Context context, List<TreeListInfo> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    getTreeSelectOnClick onClick;

    /**
     * Builds a fresh list on every call, in list order, holding the same item objects as datas. An
     * empty result means nothing is checked.
     */
    public List<TreeListInfo> returnTreeList() {
        treeList = new ArrayList<>();

        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).isSelectflag()) {
                treeList.add(datas.get(i));
            }
        }
        return treeList;
    }

    /**
     * Flips one item's flag, so false becomes true and true becomes false, then redraws every row
     * so the icon matches. The position must be a valid index into datas.
     */
    public void changeSelectBg(int position) {
        datas.get(position).setSelectflag(!datas.get(position).isSelectflag());

        notifyDataSetChanged();
    }

    @Override
    public void setDate(ViewHolder holder, final TreeListInfo t, final int position) {
        holder.setText(R.id.tv_name, t.getTreename());
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);

        if (t.isSelectflag()) {
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_check));
        } else {
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_uncheck));

        }
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set, and the icon itself does not change
                // here.
                if (onClick != null) {
                    onClick.onTreeSelectOnclickListener(position);
                }
            }
        });
    }

    public interface getTreeSelectOnClick{
        void onTreeSelectOnclickListener(int position);
    }

    public void setOnSelectClickListener(getTreeSelectOnClick onClick) {
        this.onClick = onClick;
    }
}

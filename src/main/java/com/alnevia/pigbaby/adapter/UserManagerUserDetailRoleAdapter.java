/*
 * Shows role rows that can be checked, with the checked state kept in each RoleListInfo's
 * selectflag. Tapping the check icon only passes the row position to the listener. The icon
 * changes after the caller calls changeSelectBg, which flips that flag and redraws all rows.
 * returnRoleList then gathers the checked roles for the caller.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.RoleListInfo;
import com.mellalor.myrecycleview.listview.UniversalAdapter;
import com.mellalor.myrecycleview.listview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UserManagerUserDetailRoleAdapter extends UniversalAdapter<RoleListInfo> {

    private List<RoleListInfo> roleList;

    public UserManagerUserDetailRoleAdapter(Context context, List<RoleListInfo> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    getRoleSelectOnClick onClick;

    /**
     * Rebuilt on every call, in list order, from the same item objects. Two calls return separate
     * lists, and the field keeps the latest one.
     */
    public List<RoleListInfo> returnRoleList(){
        roleList=new ArrayList<>();

        for (int i=0;i<datas.size();i++){
            if (datas.get(i).isSelectflag()){
                roleList.add(datas.get(i));
            }
        }
        return roleList;
    }

    /**
     * 刷新布局
     *
     * @param position
     */
    public void changeSelectBg(int position) {
        // Toggles one role. For example, a checked role becomes unchecked. The position must be a
        // valid index into datas.
        datas.get(position).setSelectflag(!datas.get(position).isSelectflag());

        notifyDataSetChanged();
    }

    @Override
    public void setDate(ViewHolder holder, RoleListInfo t, final int position) {
        holder.setText(R.id.tv_name, t.getRolename());
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);

        // Both branches set a drawable, so the icon always reflects this item, whatever the view
        // showed before.
        if (t.isSelectflag()) {
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_check));
        } else {
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_uncheck));

        }
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onRoleSelectOnclickListener(position);
                }
            }
        });
    }

    public interface getRoleSelectOnClick{
        void onRoleSelectOnclickListener(int position);
    }

    public void setOnSelectClickListener(getRoleSelectOnClick onClick) {
        this.onClick = onClick;
    }
}

/*
 * Shows one role per row with its name. The modify and delete taps each pass the role id to one
 * getItemClick callback registered through setItemClick.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.RoleListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class FragmentRoleListAdapter extends RecyclerUniversalAdapter<RoleListInfo> {
    getItemClick onClick;

    public FragmentRoleListAdapter(Context context, List<RoleListInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public int setBoadyView(RoleListInfo roleListInfo, int position) {
        // Returns 0 for every item, whatever the role.
        return 0;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final RoleListInfo roleListInfo, int position) {
        holder.setText(R.id.tv_name, roleListInfo.getRolename());
        TextView modify = (TextView) holder.getView(R.id.tv_modify);
        TextView delete = (TextView) holder.getView(R.id.tv_delete);
        // Both listeners read onClick when tapped. Taps made before setItemClick is called do
        // nothing rather than failing.
        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setModifyClickListener(roleListInfo.getRoleid());
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setDeleteClickListener(roleListInfo.getRoleid());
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
     * Only one callback is kept, and a later call replaces the earlier one.
     */
    public void setItemClick(getItemClick click) {
        this.onClick = click;
    }

    public interface getItemClick {
        void setModifyClickListener(String id);

        void setDeleteClickListener(String id);
    }


}

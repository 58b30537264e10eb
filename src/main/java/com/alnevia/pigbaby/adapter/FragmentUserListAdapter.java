/*
 * Shows one user per row with real name, phone and role name. The modify and delete taps each pass
 * the user id to a getItemClick callback set through setItemClick.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.UserListInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class FragmentUserListAdapter extends RecyclerUniversalAdapter<UserListInfo> {
    getItemClick onClick;

    public FragmentUserListAdapter(Context context, List<UserListInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public int setBoadyView(UserListInfo userListInfo, int position) {
        // Returns 0 for every user.
        return 0;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final UserListInfo userListInfo, int position) {
        holder.setText(R.id.tv_name, userListInfo.getRealname())
                .setText(R.id.tv_phone, userListInfo.getTel())
                .setText(R.id.tv_role, userListInfo.getRolename());
        TextView modify = (TextView) holder.getView(R.id.tv_modify);
        TextView delete = (TextView) holder.getView(R.id.tv_delete);
        // Listeners are attached on each bind and read onClick at tap time. With no callback set,
        // taps do nothing.
        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setModifyClickListener(userListInfo.getUserid());
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setDeleteClickListener(userListInfo.getUserid());
                }
            }
        });
    }

    /**
     * No header or footer content is bound for this list.
     */
    @Override
    public void setHeadDate(View head, int position) {

    }

    @Override
    public void setFootDate(View foot, int position) {

    }

    /**
     * A later call replaces the earlier callback.
     */
    public void setItemClick(getItemClick click) {
        this.onClick = click;
    }

    public interface getItemClick {
        void setModifyClickListener(String id);

        void setDeleteClickListener(String id);
    }

}

/*
 * Shows building rows that can be checked, keeping the checked state in each BuildListsInfo's
 * allSelect flag. The check icon forwards only the row position to the listener. The caller then
 * calls changeSelectBg to flip that one row, or clearChangeSelectBg to set every row at once, and
 * both redraw the whole list. returnBuildList collects the rows whose flag is set.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.mellalor.myrecycleview.listview.UniversalAdapter;
import com.mellalor.myrecycleview.listview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UserManagerUserDetailBuildAdapter extends UniversalAdapter<BuildListsInfo> {

    private List<BuildListsInfo> buildList;

    public UserManagerUserDetailBuildAdapter(Context context, List<BuildListsInfo> mDatas, int mLayoutId) {
        super(context, mDatas, mLayoutId);
    }

    getBuildSelectOnClick onClick;

    /**
     * A new list is built on each call, in list order, with the same item objects as datas. It is
     * empty if no row is checked.
     */
    public List<BuildListsInfo> returnBuildList(){
        buildList=new ArrayList<>();

        for (int i=0;i<datas.size();i++){
            if (datas.get(i).isAllSelect()){
                buildList.add(datas.get(i));
            }
        }
        return buildList;
    }

    /**
     * 刷新布局
     *
     * @param position
     */
    public void changeSelectBg(int position) {
        // Toggles one row. For example, a checked building becomes unchecked. The position must be
        // a valid index into datas.
        datas.get(position).setAllSelect(!datas.get(position).isAllSelect());

        notifyDataSetChanged();
    }

    /**
     * 清空已选的bg
     * @param selectStatus 0为全选...1为全不选
     */
    public void clearChangeSelectBg(int selectStatus) {

        // Only 0 selects. Any other value, such as 1 or 2, clears every row. With an empty list,
        // only the redraw happens.
        for(int i=0;i<datas.size();i++){
            if (selectStatus==0) {
                datas.get(i).setAllSelect(true);
            }else {
                datas.get(i).setAllSelect(false);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void setDate(ViewHolder holder, BuildListsInfo t, final int position) {
        holder.setText(R.id.tv_name, t.getBuilddes());
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);

        // A row shows as checked when allSelect is set, matching returnBuildList and the toggles.
        if (t.isAllSelect()) {
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_check));
        } else {
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_uncheck));

        }
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set. The icon does not change until the
                // listener toggles the row.
                if (onClick != null) {
                    onClick.onBuildSelectOnclickListener(position);
                }
            }
        });
    }

    public interface getBuildSelectOnClick{
        void onBuildSelectOnclickListener(int position);
    }

    public void setOnSelectClickListener(getBuildSelectOnClick onClick) {
        this.onClick = onClick;
    }
}

/*
 * Binds each OperationListInfo to a recycler row and shows either a confirm button or a tag
 * according to its revflg. The row lists the operation, head count, info, operation and plan
 * dates, user and location. The farmType given at construction decides whether the location is
 * shown. Tapping the confirm button passes the record's oprecordearid to the getCommitClick
 * callback registered with setCommitClickListener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.OperationListInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class OperationListAdapter extends RecyclerUniversalAdapter<OperationListInfo> {
    private Utils utils;
    /**
     * Compared with the literal "0", which blanks the location on every row.
     */
    private String farmType;
    getCommitClick onClick;

    public OperationListAdapter(Context context, List<OperationListInfo> list, int layoutId, String farmType) {
        super(context, list, layoutId);
        this.farmType = farmType;
        utils = new Utils();
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(OperationListInfo list, int position) {
        return 0;
    }

    @Override
    public void setDate(RecycleViewHolder holder,final OperationListInfo t, int position) {
        // Count and plan date become an empty string when utils.isNull reports them empty, so no
        // bare unit or prefix is shown; for example, num 12 shows 12头.
        holder.setText(R.id.tv_operatedes, t.getOperatedes())
                .setText(R.id.tv_num, !utils.isNull(t.getNum()) ? t.getNum() + "头" : "")
                .setText(R.id.tv_info, t.getInfo()).setText(R.id.tv_operatedate, "操作 " + t.getOperatedate())
                .setText(R.id.tv_userdes, t.getUserdes())
                .setText(R.id.tv_plandate, !utils.isNull(t.getPlandate()) ? "计划 " + t.getPlandate() : "");

        TextView tvColumn = (TextView) holder.getView(R.id.tv_column);
        TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
        Button btnCommit = (Button) holder.getView(R.id.btn_commit);

        if ("0".equals(farmType)) {
            tvColumn.setText("");
        } else {
            // Building, unit and column descriptions are joined with no separator.
            tvColumn.setText(t.getBuilddes() + t.getUnitdes() + t.getColumndes());
        }

        // An empty revflg hides both views, "0" shows only the button and "1" shows only the tag;
        // any other value leaves both visibilities as they were.
        if (utils.isNull(t.getRevflg())){
            tvTag.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
        }else if ("0".equals(t.getRevflg())){
            btnCommit.setVisibility(View.VISIBLE);
            tvTag.setVisibility(View.GONE);
        }else if ("1".equals(t.getRevflg())){
            tvTag.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.GONE);
        }

        //设置确认操作
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached on every bind, even when the button is hidden, and does
                // nothing while no callback is registered.
                if (onClick != null){
                    onClick.setCommitClickListener(t.getOprecordearid());
                }
            }
        });
    }

    public void setCommitClickListener(getCommitClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Receives the oprecordearid of the row whose confirm button was tapped.
     */
    public interface getCommitClick {
        void setCommitClickListener(int oprecordearid);
    }


}

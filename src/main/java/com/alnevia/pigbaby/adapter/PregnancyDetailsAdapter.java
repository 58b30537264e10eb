/*
 * Lists pregnancy detail rows, each showing ear tag, breed and column text. A day line takes its
 * prefix from the pig's phase status id, and a count line is colored by its value. Both lines are
 * built with TextUtils.getSpanTextCenter from a prefix, the value and a suffix, with a green or
 * red color as the last argument.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.PregnancyDetails;
import com.alnevia.pigbaby.utils.TextUtils;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class PregnancyDetailsAdapter extends RecyclerUniversalAdapter<PregnancyDetails>{

    private final TextUtils textUtils = new TextUtils();
    private final Utils utils = new Utils();

    /**
     * Reassigned on every bind, so they hold the views of the row bound most recently.
     */
    private TextView tvDay, tvLkf;

    public PregnancyDetailsAdapter(Context mContext, List<PregnancyDetails> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void setDate(RecycleViewHolder holder, PregnancyDetails t, int position) {
        holder.setText(R.id.tv_ear, t.getEartagsn()).
                setText(R.id.tv_pigbrddes, t.getPigbrddes()).
                setText(R.id.tv_column, t.getColumndes());

        tvDay = (TextView) holder.getView(R.id.tv_day);
        tvLkf = (TextView) holder.getView(R.id.tv_lkf);

        // "ZSP" and "ZEP" each select their own prefix; any other id, including null, gets "配后 ".
        if ("ZSP".equals(t.getPigphasestatId())) {
            tvDay.setText(textUtils.getSpanTextCenter("首配 ", t.getYpday(), " 天", 0, context.getResources().getColor(R.color.green_049)));
        } else if ("ZEP".equals(t.getPigphasestatId())) {
            tvDay.setText(textUtils.getSpanTextCenter("二配 ", t.getYpday(), " 天", 0, context.getResources().getColor(R.color.green_049)));
        } else {
            tvDay.setText(textUtils.getSpanTextCenter("配后 ", t.getYpday(), " 天", 0, context.getResources().getColor(R.color.green_049)));
        }

        // A count that Utils reports as null, or one below 3, is green; 3 or more turns red, so
        // "2" is green and "3" red. Any count that passes the null check must parse as an int.
        if (utils.isNull(t.getLkfnum())||
                Integer.parseInt(t.getLkfnum())<3){
            tvLkf.setText(textUtils.getSpanTextCenter("流空返 ", t.getLkfnum(), " 次", 0, context.getResources().getColor(R.color.green_049)));
        }else {
            tvLkf.setText(textUtils.getSpanTextCenter("流空返 ", t.getLkfnum(), " 次", 0, context.getResources().getColor(R.color.red_c32)));
        }



    }

    @Override
    public void setHeadDate(View headView, int position) {
    }

    @Override
    public void setFootDate(View headView, int position) {

    }

    @Override
    public int setBoadyView(PregnancyDetails list, int position) {
        return 0;
    }
}

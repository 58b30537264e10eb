/*
 * Shows death reason rows, each with a name, a chosen value and a check icon drawn from the bean's
 * isCheck flag. Tapping the icon only reports the position and bean to an onClickItemListener; the
 * listener is expected to change the flag and refresh the list.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.DieOutResonList;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class DeathPigReasonAdapter extends RecyclerUniversalAdapter<DieOutResonList> {
    private onClickItemListener listener;
    private TextView tvContent;
    private ImageView ivIv;
    public DeathPigReasonAdapter(Context context, List<DieOutResonList> list, int layoutId) {
        super(context, list, layoutId);
    }
    @Override
    public void setDate(RecycleViewHolder holder, final DieOutResonList t, final int position) {
        holder.setText(R.id.tv_content, t.getName()).setText(R.id.tv_choose, t.getChooseName());
        // These fields hold the views of the row bound most recently.
        tvContent=(TextView) holder.getView(R.id.tv_content);
        ivIv=(ImageView) holder.getView(R.id.iv_iv);
        // Only the icon is clickable, not the whole row.
        ivIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(position,t);
                }
            }
        });
        // The icon comes only from t.isCheck(), so a change shows once the row is bound again.
        if(t.isCheck()){
            ivIv.setImageResource(R.drawable.iv_check);
        }else{
            ivIv.setImageResource(R.drawable.iv_uncheck);
        }
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(DieOutResonList list, int position) {
        return 0;
    }

    public interface onClickItemListener {
        void onItemClick(int pos, DieOutResonList t);
    }

    public void setOnClickIetmListener(onClickItemListener listener){
        this.listener = listener;
    }
}

/*
 * Binds each BreedingPlanlistInfo to a list row showing its ear tag and column, and makes the ear
 * tag open FileCardDetailsActivity_ for that pig.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.FileCardDetailsActivity_;
import com.alnevia.pigbaby.net.model.BreedingPlanlistInfo;
import com.mellalor.myrecycleview.listview.UniversalAdapter;
import com.mellalor.myrecycleview.listview.ViewHolder;

import java.util.List;

public class MattingSettingChoosePigAdapter extends UniversalAdapter<BreedingPlanlistInfo> {
    public MattingSettingChoosePigAdapter(Context context, List<BreedingPlanlistInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void setDate(ViewHolder holder, final BreedingPlanlistInfo t, final int position) {
        holder.setText(R.id.tv_ear, t.getEartagsn()).setText(R.id.unit_tv, t.getColumndes());
        TextView tvEar = (TextView) holder.getView(R.id.tv_ear);
        // The item is captured as final, so each tap opens the pig that was bound to the row. The
        // extra named pigearid is filled from getEarid, so the key name differs from the getter
        // that supplies it.
        tvEar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, FileCardDetailsActivity_.class);
                intent.putExtra("eartagsn", t.getEartagsn());
                intent.putExtra("pigearid", t.getEarid());
                context.startActivity(intent);
            }
        });
    }
}

/*
 * Binds each SowAndBoarColumnDetailInfo to a list row with its ear tag and column; tapping the ear
 * tag starts FileCardDetailsActivity_ for that pig.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.FileCardDetailsActivity_;
import com.alnevia.pigbaby.net.model.SowAndBoarColumnDetailInfo;
import com.mellalor.myrecycleview.listview.UniversalAdapter;
import com.mellalor.myrecycleview.listview.ViewHolder;

import java.util.List;

public class MattingSettingNoPlanChooseAdapter extends UniversalAdapter<SowAndBoarColumnDetailInfo> {
    public MattingSettingNoPlanChooseAdapter(Context context, List<SowAndBoarColumnDetailInfo> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void setDate(ViewHolder holder, final SowAndBoarColumnDetailInfo t, final int position) {
        holder.setText(R.id.tv_ear, t.getEartagsn()).setText(R.id.unit_tv, t.getColumndes());
        TextView tvEar = (TextView) holder.getView(R.id.tv_ear);
        // Sends the same extra keys as the breeding-plan chooser, eartagsn and pigearid, but fills
        // pigearid from getPigearid. startActivity is called directly on context with no
        // FLAG_ACTIVITY_NEW_TASK, so context is expected to be an Activity.
        tvEar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, FileCardDetailsActivity_.class);
                intent.putExtra("eartagsn", t.getEartagsn());
                intent.putExtra("pigearid", t.getPigearid());
                context.startActivity(intent);
            }
        });
    }
}

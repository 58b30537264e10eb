/*
 * Binds cart rows that are either a single tagged item or a batch. A tagged row shows a fixed
 * count. A batch row shows a stepper capped at the stock count, and its choice is stored back into
 * the item. Delete taps and stepper changes go to one listener. Each bind also reports the row's
 * current choice to that listener, so the caller hears about every row as it is drawn, not only
 * when the user changes something.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.SalesProTempInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.alnevia.pigbaby.view.MyAddAndDeleteView;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

public class SalePigShoppCartAdapter extends RecyclerUniversalAdapter<SalesProTempInfo> {

    /**
     * These hold the views of the row bound most recently. setBatchNumber and setLeftDrawable read
     * them, so both must run inside setDate.
     */
    private TextView tvEar, tvDelete, tvNum;
    private MyAddAndDeleteView myAdd;
    private onClickItemListener listener;

    private final Utils utils = new Utils();

    public SalePigShoppCartAdapter(Context context, List<SalesProTempInfo> list, int mLayoutId) {
        super(context, list, mLayoutId);
    }


    @Override
    public void setDate(RecycleViewHolder holder, SalesProTempInfo t, int position) {
        holder.setText(R.id.tv_column, t.getBuildDes() + " " + t.getUnitDes() + " " + t.getColumnDes())
                .setText(R.id.tv_type, "" + t.getPigMatdes());

        tvEar = (TextView) holder.getView(R.id.tv_ear);
        tvNum = (TextView) holder.getView(R.id.tv_num);
        tvDelete = (TextView) holder.getView(R.id.tv_delete);
        myAdd = (MyAddAndDeleteView) holder.getView(R.id.my_add);
        // A non-empty ear tag chooses the tagged layout, with a text count and the stepper hidden.
        // Otherwise the batch name and the stepper are shown.
        if (!utils.isNull(t.getEartagsn())) {
            tvEar.setText(t.getEartagsn());
            setLeftDrawable(R.drawable.iv_ear);
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("" + t.getNum());
            myAdd.setVisibility(View.GONE);
        } else {
            tvEar.setText(t.getBatchName());
            setLeftDrawable(R.drawable.iv_pi);
            tvNum.setVisibility(View.GONE);
            myAdd.setVisibility(View.VISIBLE);
        }
        // This runs for tagged rows too, so their userChooseNum is also seeded from num.
        setBatchNumber(t, position);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(position, t);
                }
            }
        });
    }

    /**
     * A userChooseNum of -1 means the item is not yet initialised. Every bind caps the stepper at
     * stocknum; the first seeds the choice from num. Later binds keep whatever the user picked.
     */
    private void setBatchNumber( final SalesProTempInfo t, final int position) {
        myAdd.setMaxNum("" + t.getStocknum());
        if(t.getUserChooseNum()==-1){
            t.setUserChooseNum(t.getNum());
        }
        myAdd.setNowNum(t.getUserChooseNum());

        // Each stepper change writes the new value into the item before telling the listener, so
        // the item is already up to date when the listener reads it.
        myAdd.setMyAddAndDeleteOnclickLinstener(new MyAddAndDeleteView.myAddAndDeleteOnclickLinstener() {
            @Override
            public void onClickLinstener(int nowNum) {
                t.setUserChooseNum(nowNum);
                if(null !=listener){
                    listener.onMyAddAndDeleteClick(position,t);
                }
            }
        });
        if(null !=listener){
            listener.onMyAddAndDeleteClick(position,t);
        }
    }

    /**
     * The drawable needs bounds, otherwise setCompoundDrawables draws nothing.
     */
    private void setLeftDrawable(int res) {
        Drawable drawable = context.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvEar.setCompoundDrawables(drawable, null, null, null);
    }


    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(SalesProTempInfo list, int position) {
        return 0;
    }

    public void setOnClickIetmListener(onClickItemListener listener) {
        this.listener = listener;
    }

    public interface onClickItemListener {
        void onItemClick(int position, SalesProTempInfo salesProTempInfo);
        void onMyAddAndDeleteClick(int position, SalesProTempInfo salesProTempInfo);
    }
}

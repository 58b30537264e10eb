/*
 * Binds each FyAdvanceDetailInfo to a recycler row for an upcoming prevention task, showing
 * material, location and dose. The target appears either as an individual pig by ear tag or as a
 * batch by name. Selection lives in each item's allSelect flag: changeSelectBg flips one,
 * clearChangeSelectBg sets all, and both call notifyDataSetChanged to redraw the icons, while
 * returnSelectList collects the selected items. Check-icon and ear or batch taps go to the
 * getSelectOnClick callback registered through setOnSelectClickListener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.FyAdvanceDetailInfo;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlaguePreventionAdvanceAdapter extends RecyclerUniversalAdapter<FyAdvanceDetailInfo> {

    /**
     * Replaced with a new list on every returnSelectList call.
     */
    private List<FyAdvanceDetailInfo> pigList;

    getSelectOnClick onClick;

    public PlaguePreventionAdvanceAdapter(Context context, List<FyAdvanceDetailInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(FyAdvanceDetailInfo list, int position) {
        return 0;
    }

    /**
     * Returns a new list of the items whose allSelect is true, in list order; isSelect is not read
     * here, and the list is empty when nothing is selected.
     */
    public List<FyAdvanceDetailInfo> returnSelectList() {
        pigList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isAllSelect()) {
                pigList.add(list.get(i));
            }
        }
        return pigList;
    }

    /**
     * position must index the list; the flag is toggled and every row is rebound.
     */
    public void changeSelectBg(int position) {
        list.get(position).setAllSelect(!list.get(position).isAllSelect());
        notifyDataSetChanged();
    }

    /**
     * 0 selects every item; any other value deselects every item.
     */
    public void clearChangeSelectBg(int selectStatus) {
        for (int i = 0; i < list.size(); i++) {
            if (selectStatus == 0) {
                list.get(i).setAllSelect(true);
            } else {
                list.get(i).setAllSelect(false);
            }
        }
        notifyDataSetChanged();

    }


    @Override
    public void setDate(RecycleViewHolder holder,  final FyAdvanceDetailInfo t, final int position) {

        // Location is building, unit and column joined directly; the dose line is cycle type, a
        // space, then quantity and unit with no space between them.
        holder.setText(R.id.tv_pigmat, t.getPigmatdes())
                .setText(R.id.tv_column, t.getBuildDes() + t.getUnitdes() + t.getColumndes())
                .setText(R.id.tv_type, t.getCycleTypeDes() + " " + t.getUseQuantity() + t.getMatUnitDes());


        final TextView tvEar = (TextView) holder.getView(R.id.tv_ear);
        TextView tvOld = (TextView) holder.getView(R.id.tv_old);
        ImageView ivSelect = (ImageView) holder.getView(R.id.iv_select);

        // A non-empty ear tag marks an individual pig, shown with the iv_ear icon and its phase
        // plus days; otherwise the batch name is shown with iv_pi and the age in days. Both
        // branches set text and icon, so a reused row always matches its item.
        if (t.getEartagsn() != null && t.getEartagsn().length() > 0) {
            tvEar.setText(t.getEartagsn());
            tvOld.setText(t.getPigphasedes() + t.getDay() + "天");
            setTextView(tvEar, R.drawable.iv_ear);
        } else {
            tvEar.setText(t.getBatchname());
            tvOld.setText("日龄" + t.getDay() + "天");
            setTextView(tvEar, R.drawable.iv_pi);
        }

        // The icon is checked when either flag is set, though the selection methods above change
        // and read only allSelect.
        if (t.isAllSelect() || t.isSelect()) {
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_check));
        } else {
            ivSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_uncheck));
        }

        // Reports only the position; the adapter changes no flag here, so the icon changes only
        // after changeSelectBg or clearChangeSelectBg is called.
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null){
                    onClick.onSelectOnclickListener(position);
                }
            }
        });

        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick!=null){
                    // The same ear-tag test as in the binding picks the call: true with ear tag
                    // and pig ear id, or false with the batch id and an empty ear id.
                    if (t.getEartagsn() != null && t.getEartagsn().length() > 0) {
                        onClick.onEarClickListener(true,t.getEartagsn(),t.getPigearid());
                    }else{
                        onClick.onEarClickListener(false,t.getBatchid(),"");
                    }
                }
            }
        });


    }
    //TextView设置指定位置图片
    void setTextView(TextView tv,int res){
        // res is used without a check, so it must name an existing drawable; it becomes the left
        // compound drawable at its minimum size.
        Drawable drawable = context.getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * isEarTag tells whether id is an ear tag or a batch id; earId is empty for batches.
     */
    public interface getSelectOnClick{
        void onEarClickListener(boolean isEarTag, String id, String earId);
        void onSelectOnclickListener(int position);
    }

    public void setOnSelectClickListener(getSelectOnClick onClick){
        this.onClick = onClick;
    }
}

/*
 * Binds each SowAndBoarColumnDetailInfo to a recycler row and keeps a multi-selection in each
 * item's allSelect flag. The row shows ear tag, material, parity, return count, column, remark, a
 * phase-day label and a due-date or weaning line. changeSelectBg toggles one item and
 * clearChangeSelectBg sets every item; both call notifyDataSetChanged so setDate redraws the check
 * icons, and returnMattingList then collects the selected items. Taps on the check icon, the ear
 * tag and the remark go to the onClickItemListener set through setOnClickIetmListener, and do
 * nothing while none is set.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.SowAndBoarColumnDetailInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.ArrayList;
import java.util.List;

public class MattingNoPlanAdapter extends RecyclerUniversalAdapter<SowAndBoarColumnDetailInfo> {

    /**
     * The click handlers read this field when tapped, not when bound, so a listener set after
     * binding still receives clicks; while it is null, taps do nothing.
     */
    onClickItemListener listener;
    /**
     * Replaced with a new list on each returnMattingList call.
     */
    private List<SowAndBoarColumnDetailInfo> mattingList;
    private Utils utils = new Utils();

    public MattingNoPlanAdapter(Context context, List<SowAndBoarColumnDetailInfo> list, int layoutId) {
        super(context, list, layoutId);

    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    /**
     * Scans the adapter's list in order and returns a fresh list of the items whose allSelect is
     * true; isSelect is not consulted, and the result is empty when nothing is selected.
     */
    public List<SowAndBoarColumnDetailInfo> returnMattingList(){
        mattingList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isAllSelect()){
                mattingList.add(list.get(i));
            }
        }
        return mattingList;
    }

    /**
     * position must be a valid index into the list; the flag is flipped and every row is rebound
     * so the icon updates.
     */
    public void changeSelectBg(int position) {
        list.get(position).setAllSelect(!list.get(position).isAllSelect());
        notifyDataSetChanged();
    }

    /**
     * selectStatus 0 marks every item selected; any other value, for example 1, clears every item.
     */
    public  void clearChangeSelectBg(int selectStatus){
        for (int i = 0; i < list.size(); i++) {
            if (selectStatus == 0){
                list.get(i).setAllSelect(true);
            }else{
                list.get(i).setAllSelect(false);
            }
        }
        notifyDataSetChanged();

    }

    @Override
    public int setBoadyView(SowAndBoarColumnDetailInfo list, int position) {
        // Returns 0 for every item, whatever its contents.
        return 0;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final SowAndBoarColumnDetailInfo t, final int position) {
        // The prefixed labels are built by string concatenation, so a null getter shows the
        // literal text null inside them; for example, a null tcnum gives 第null胎.
        holder.setText(R.id.tv_ear, t.getEartagsn())
                .setText(R.id.tv_pig_matdes, t.getPigmatdes()).setText(R.id.tv_tai, "第" + t.getTcnum() + "胎")
                .setText(R.id.tv_null, "流空返" + t.getLkfcount() + "次").setText(R.id.tv_colum, t.getColumndes())
                .setText(R.id.tv_remark, "备注：" + t.getRemark());

        TextView tvEar = (TextView) holder.getView(R.id.tv_ear);
        TextView tvDay = (TextView) holder.getView(R.id.tv_day);
        TextView tvOld = (TextView) holder.getView(R.id.tv_old);
        TextView tvNull = (TextView) holder.getView(R.id.tv_null);
        TextView tvRemark = (TextView) holder.getView(R.id.tv_remark);
        ImageView ivIv = (ImageView) holder.getView(R.id.iv_iv);
        // Made visible on every bind, so the check icon is always shown in this list.
        ivIv.setVisibility(View.VISIBLE);
        //所剩生产周期天数

        setSpanTextSize(t.getPigphasestatdes() == null ? "" : t.getPigphasestatdes(),t.getDay(),"天",tvDay);

        // Phase ids ZRS, ZSP, ZEP and ZSANP show the due date, ZPR shows the expected weaning
        // date, and an empty or any other id hides the line.
        if (!utils.isNull(t.getPigphasestatid()) && ("ZRS".equals(t.getPigphasestatid()) || "ZSP".equals(t.getPigphasestatid()) || "ZEP".equals(t.getPigphasestatid()) || "ZSANP".equals(t.getPigphasestatid()))) {
            tvOld.setVisibility(View.VISIBLE);
            tvOld.setText("预产期" + t.getDuedate());
        } else if (!utils.isNull(t.getPigphasestatid()) && "ZPR".equals(t.getPigphasestatid())) {
            tvOld.setVisibility(View.VISIBLE);
            tvOld.setText("预计断奶" + t.getExpectDnDate());
        } else {
            tvOld.setVisibility(View.GONE);
        }

        // Runs whether or not tvOld is visible. A yjflag of Y gives red text with the warning icon
        // on the left; anything else gives gray text, and passing 0 removes the icon.
        if (!utils.isNull(t.getYjflag()) && "Y".equals(t.getYjflag())) {
            tvOld.setTextColor(context.getResources().getColor(R.color.red_c32));
            setTextView(tvOld, R.drawable.icon_new_warnning);
        } else {
            tvOld.setTextColor(context.getResources().getColor(R.color.gray_666));
            setTextView(tvOld, 0);
        }
        //流空返次数达到3次标红，大于0次标橙
        if (Integer.parseInt(utils.isNull(t.getLkfcount()) ? "0" : t.getLkfcount()) >= 3) {
            tvNull.setVisibility(View.VISIBLE);
            tvNull.setTextColor(context.getResources().getColor(R.color.red_c32));
            tvNull.setBackgroundResource(R.drawable.red_line_dadius_3);
        } else if (Integer.parseInt(utils.isNull(t.getLkfcount()) ? "0" : t.getLkfcount()) > 0) {
            tvNull.setVisibility(View.VISIBLE);
            tvNull.setTextColor(context.getResources().getColor(R.color.orange_ff5));
            tvNull.setBackgroundResource(R.drawable.orange_dadius_stoke_2);
        } else {
            tvNull.setVisibility(View.GONE);
        }

        // The remark text is set above in every case, but the view is hidden when utils.isNull
        // reports the remark empty.
        if (!utils.isNull(t.getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        // The icon is checked when either flag is set, but changeSelectBg and returnMattingList
        // work only with allSelect.
        if (t.isAllSelect() || t.isSelect()) {
            ivIv.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_check));
        } else {
            ivIv.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_uncheck));
        }

        // Only reports the bound position; the adapter changes no flag here, so the icon changes
        // only after changeSelectBg or clearChangeSelectBg is called.
        ivIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(position);
                }
            }
        });

        // Hands the ear tag text and the pig ear id to the listener; the remark handler below
        // passes the same pair.
        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onEarTagClick(t.getEartagsn(),t.getPigearid());
                }
            }
        });

        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onRemarkClick(t.getEartagsn(),t.getPigearid());
                }
            }
        });

    }

    public void setOnClickIetmListener(onClickItemListener listener){
        this.listener = listener;

    }
    //TextView设置指定位置图片
    void setTextView(TextView tv,int res){
        // Sets res as the left compound drawable at its minimum size; a res of 0 or less sets
        // null, which removes any icon the reused view was carrying.
        Drawable drawable = null;
        if (res > 0) {
            drawable = context.getResources().getDrawable(res);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    //TextView设置指定文字大小
    public void setSpanTextSize(String phaseDes,String day,String calendar,TextView tvDay) {
        // Example: "妊娠" + "21" + "天" puts the sp30 span over indices 2 to 4, so only "21" is
        // enlarged.
        SpannableString ss = new SpannableString(phaseDes+day+calendar);
        // phaseDes must be non-null because its length sets the span start, which is why setDate
        // substitutes an empty string. A null day becomes the text null and is the part that gets
        // enlarged.
        ss.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp30)), phaseDes.length(), (phaseDes+day).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDay.setText(ss);
    }

    /**
     * Callbacks for the three tappable parts of a row: the check icon reports its position, and
     * the ear tag and remark each report the ear tag and pig ear id.
     */
    public interface onClickItemListener{
        void onItemClick(int i);
        void onEarTagClick(String eartag,String pigearid);
        void onRemarkClick(String eartag,String pigearid);
    }
}

/*
 * Binds each farrowing record to a list row. Text fields are filled through the holder first; then
 * colors, backgrounds, a left warning icon and visibility are chosen from the delay flag,
 * delaydays, lkfcount and remark. Taps on the next button, ear tag and remark go to one
 * onClickItemListener set through setOnClickIetmListener, and nothing is reported while it is
 * null. setTextView and setSpanTextSize are helpers used during binding. The view fields are
 * rewritten on every bind, so they hold only the views of the row bound most recently.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BornListInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 分娩列表
 */

public class BornListAdapter extends RecyclerUniversalAdapter<BornListInfo> {
    /**
     * Receives row clicks. It stays null until setOnClickIetmListener is called, and every click
     * handler checks for null first.
     */
    private onClickItemListener listener;

    public BornListAdapter(Context context, List<BornListInfo> list, int id) {
        super(context, list, id);
    }

    private final Utils utils=new Utils();
    private Button btNext;
    /**
     * These fields are reassigned on every setDate call, so between binds they point at the last
     * bound row's views. The click handlers capture t and position rather than reading these
     * fields.
     */
    private TextView tvEar,tvNull,tvDay,tvDate,tvRemark;
    /**
     * Fills one row from t. The remark line is set to "备注：" plus the raw remark; the whole remark
     * view is hidden further down when the remark is absent.
     */
    @Override
    public void setDate(RecycleViewHolder holder, final BornListInfo t,final int position) {
        holder.setText(R.id.tv_ear,t.getEartagsn())
                .setText(R.id.tv_pigbrddes,t.getPigbrddes())
                .setText(R.id.tv_tai,"第"+t.getTainum()+"胎")
                .setText(R.id.tv_date,"预产期"+t.getDuedate())
                .setText(R.id.tv_colum,t.getColumndes())
        .setText(R.id.tv_null,"流空返"+t.getLkfcount()+"次")
        .setText(R.id.tv_remark,"备注："+t.getRemark());
        tvEar=holder.getView(R.id.tv_ear);
        tvNull=holder.getView(R.id.tv_null);
        tvDay=holder.getView(R.id.tv_day);
        btNext=holder.getView(R.id.bt_next);
        tvDate=holder.getView(R.id.tv_date);
        tvRemark=holder.getView(R.id.tv_remark);
        TextView tvRs=holder.getView(R.id.tv_rs);
        // Shows pregnancy days as a three-part label with only the day count enlarged. For
        // example, 112 days gives "妊娠112天" with the span on characters 2 to 5.
        setSpanTextSize("妊娠",t.getPregdays()+"","天",tvRs);
        //预产期是否延迟
        if(!utils.isNull(t.getDelayflag()) && "Y".equals(t.getDelayflag())){
            tvDate.setTextColor(context.getResources().getColor(R.color.red_c32));
            setTextView(tvDate,R.drawable.icon_new_warnning);
        }else{
            tvDate.setTextColor(context.getResources().getColor(R.color.gray_666));
            // Passing 0 clears the left drawable instead of loading a resource.
            setTextView(tvDate,0);
        }
        // Zero counts as overdue, so a delaydays of 0 shows "超期0天" in red.
        if(t.getDelaydays()>=0){
            //延迟几天
            tvDay.setTextColor(context.getResources().getColor(R.color.red_c32));
            tvDay.setBackgroundResource(R.drawable.red_line_dadius_3);
            tvDay.setText("超期"+t.getDelaydays()+"天");
        }else{
            // A negative delaydays is printed without its minus sign by dropping the first
            // character. For example, -5 becomes "-5", substring(1) gives "5", and the label reads
            // "还差5天".
            String v=t.getDelaydays()+"";
            tvDay.setTextColor(context.getResources().getColor(R.color.orange_ff5));
            tvDay.setBackgroundResource(R.drawable.orange_dadius_stoke_2);
            tvDay.setText("还差"+v.substring(1,v.length())+"天");
        }
        //流返次数是否超出2次
        int num=Integer.parseInt(utils.isNull(t.getLkfcount())?"0":t.getLkfcount());
        if(num>=3){
            tvNull.setVisibility(View.VISIBLE);
            tvNull.setTextColor(context.getResources().getColor(R.color.red_c32));
            tvNull.setBackgroundResource(R.drawable.red_line_dadius_3);
        }else if(Integer.parseInt(utils.isNull(t.getLkfcount())?"0":t.getLkfcount())>0){
            tvNull.setVisibility(View.VISIBLE);
            tvNull.setTextColor(context.getResources().getColor(R.color.orange_ff5));
            tvNull.setBackgroundResource(R.drawable.orange_dadius_stoke_2);
        }else{
            tvNull.setVisibility(View.GONE);
        }

        // Both branches set visibility so that a reused row never keeps the previous record's
        // remark visibility.
        if(!utils.isNull(t.getRemark())){
            tvRemark.setVisibility(View.VISIBLE);
        }else{
            tvRemark.setVisibility(View.GONE);
        }

        // The handlers capture the final position and t of this bind, so a click reports the row
        // as it was when bound.
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDetailsClick(position,t);
                }
            }
        });
        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEargnClick(position,t);
                }
            }
        });
        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Unlike the other two callbacks, this one passes only the ear tag and
                    // pigearid as a string, not the position or the record.
                    listener.onRemarkClick(t.getEartagsn(),t.getPigearid()+"");
                }
            }
        });
    }

    @Override
    public void setHeadDate(View headView, int status) {

    }

    @Override
    public void setFootDate(View footer, int status) {

    }

    @Override
    public int setBoadyView(BornListInfo list, int postion) {
        // Returns 0 for every item; the arguments do not affect the result.
        return 0;
    }

    public interface onClickItemListener {
        void onItemDetailsClick(int position,BornListInfo info);
        void onEargnClick(int position,BornListInfo info);
        void onRemarkClick(String eartagsn,String pigearid);

    }

    public void setOnClickIetmListener(onClickItemListener listener) {
        this.listener=listener;
    }

    /**
     * 设置textView 向左边添图片
     *
     * @param textView
     * @param resid
     */
    void setTextView(TextView textView, int resid) {
        Drawable drawable = null;
        // A resid of 0 or below means no icon, so setCompoundDrawables receives null and any left
        // drawable is removed.
        if (resid > 0) {
            drawable = context.getResources().getDrawable(resid);
            // setCompoundDrawables draws with the bounds already set on the drawable, so they are
            // set to its minimum size first. Without them the drawable would have empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        textView.setCompoundDrawables(drawable, null, null, null);
    }
    /**
     * 文字三段式，中间段不同样式
     *
     * @param str1 字符串一
     * @param str2 字符串二
     * @param str3 字符串三
     * @param tvDay
     */
    public void setSpanTextSize(String str1, String str2, String str3, TextView tvDay){
        SpannableString ss = new SpannableString(str1 + str2 + str3);
        // getDimension returns pixels and AbsoluteSizeSpan(int) takes pixels, so the sp30 resource
        // is already scaled for the device.
        AbsoluteSizeSpan ab = new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp30));
        // The span covers only str2, from str1.length() to the end of str1+str2.
        // EXCLUSIVE_EXCLUSIVE keeps it from growing if text is inserted at its edges.
        ss.setSpan(ab, str1.length(), (str1 + str2).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDay.setText(ss);
    }

}

/*
 * Binds boar cards: ear tag, pen, remark, an age in days with the number enlarged, and the breed
 * with a source suffix picked from pigflag. A presence label reads isdel as the string "0" for
 * present. A per-row action text appears only when the entry's show flag is on, the boar is
 * present and its flag is WC or JY. setCheckAll turns show on or off for every entry at once, and
 * taps on that text go to the listener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.FileCardBoarInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.List;

/**
 * 猪卡  公猪
 */

public class FileCardBoardAdapter extends RecyclerUniversalAdapter<FileCardBoarInfo> {
    private onClickItemListener listener;
    private final Utils utils = new Utils();
    private TextView tvPigMateds;
    private TextView tvUser;
    private TextView tvIsUser;

    public FileCardBoardAdapter(Context context, List<FileCardBoarInfo> List, int layoutId) {
        super(context, List, layoutId);
    }

    /**
     * 设置全部条目的按钮是否显示（0 显示，其他 隐藏）
     */
    public void setCheckAll(int type) {
        // A null or empty list does nothing. Otherwise each entry's show flag is set and the whole
        // list is refreshed once.
        if (!utils.isNull(list) && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (type == 0) {
                    list.get(i).setShow(true);
                } else {
                    list.get(i).setShow(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void setDate(RecycleViewHolder holder, FileCardBoarInfo t, int position) {
        // tv_pig_matdes gets the bare breed here and is overwritten below only when pigflag
        // matches one of the handled codes.
        holder.setText(R.id.tv_ear, t.getEartagsn())
                .setText(R.id.tv_pig_matdes, t.getEarbreed())
                .setText(R.id.tv_colum, t.getColumndes())
                .setText(R.id.tv_remark, "备注：" + t.getRemark());
        TextView tvDay = (TextView) holder.getView(R.id.tv_day);
        TextView tvRemark = (TextView) holder.getView(R.id.tv_remark);
        tvUser = (TextView) holder.getView(R.id.tv_user);
        tvIsUser = (TextView) holder.getView(R.id.tv_is_user);
        tvPigMateds = (TextView) holder.getView(R.id.tv_pig_matdes);
        // The empty prefix makes the span start at 0. For example, old "120" gives "120天" with
        // characters 0–3 at sp30.
        setSpanTextSize("", t.getOld(), "天", tvDay);


        // A missing flag and ZY both read as an own boar. An unrecognised code keeps the bare
        // breed text set above.
        if (utils.isNull(t.getPigflag()) || "ZY".equals(t.getPigflag())) {
            tvPigMateds.setText(t.getEarbreed() + "-自有公猪");
        } else {
            if ("WC".equals(t.getPigflag())) {
                tvPigMateds.setText(t.getEarbreed() + "-外厂公猪");
            } else if ("JY".equals(t.getPigflag())) {
                tvPigMateds.setText(t.getEarbreed() + "-外购精液");
            } else if ("BRL".equals(t.getPigflag())) {
                tvPigMateds.setText(t.getEarbreed() + "-不入栏");
            }
        }
        // The remark text was already given its prefix above, and this only decides whether the
        // line is visible.
        if (!utils.isNull(t.getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        // isdel is a String here, so null or any value other than "0" reads as not present.
        if ("0".equals(t.getIsdel())) {
            tvUser.setText("在场");
        } else {
            tvUser.setText("不在场");
        }
        // All three conditions must hold. setCheckAll(0) alone does not show the text for an
        // absent boar or for a ZY/BRL flag.
        if (t.isShow() && "0".equals(t.getIsdel()) && ("WC".equals(t.getPigflag()) || "JY".equals(t.getPigflag()))) {
            tvIsUser.setVisibility(View.VISIBLE);
        } else {
            tvIsUser.setVisibility(View.GONE);
        }
        // The listener is attached even while the text is GONE, and a GONE view cannot be tapped.
        tvIsUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, t);
                }
            }
        });

    }

    @Override
    public void setHeadDate(View headView, int position) {

    }

    @Override
    public void setFootDate(View footView, int position) {

    }

    @Override
    public int setBoadyView(FileCardBoarInfo t, int position) {
        return 0;
    }

    /**
     * Item点击事件
     */
    public interface onClickItemListener {
        void onItemClick(int position, FileCardBoarInfo fileCardBoarInfo);
    }

    public void setOnClickIetmListener(onClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * 设置改变字体大小 textView
     */
    public void setSpanTextSize(String str1, String str2, String str3, TextView tvDay) {
        // Enlarges only str2, the range from str1.length() to (str1 + str2).length(). An empty
        // str2 gives a zero-length span, and a null str2 is concatenated as the text "null".
        SpannableString spannableString = new SpannableString(str1 + str2 + str3);
        spannableString.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp30)),
                str1.length(), (str1 + str2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDay.setText(spannableString);
    }
}

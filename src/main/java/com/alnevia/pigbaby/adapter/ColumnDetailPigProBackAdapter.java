/*
 * Binds ProBackColumnDetailInfo rows into a recycler list that shows batch, material, age, pen,
 * remark and a stock count. The row beans also hold each row's check flag and chosen head count.
 * The constructor's activity code selects the mode. With 0, the mother ear tag link can appear
 * when pigType is "2". With 1 or 2, each row gets a check icon and an add/delete counter. setCheck
 * and setCheckAll write the check flags and call notifyDataSetChanged, so setDate redraws the
 * icons from them, and getCheckList reads them back. Clicks go to the one
 * onPigProBackClickItemListener registered with setOnClickIetmListener.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.ProBackColumnDetailInfo;
import com.alnevia.pigbaby.utils.Utils;
import com.alnevia.pigbaby.view.MyAddAndDeleteView;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 猪栏详情列表Adapter:初始化，转栏选择，老包肉销售，老包肉返场
 */

public class ColumnDetailPigProBackAdapter extends RecyclerUniversalAdapter<ProBackColumnDetailInfo> {
    /**
     * Compared only against "2" in setDate, to decide whether the mother ear tag line may appear.
     */
    private String pigType;
    /**
     * Reassigned on every bind to the row being bound; setBatchNumber works on whatever this field
     * holds, so it must run only after setDate has assigned it.
     */
    private MyAddAndDeleteView myAdd;
    private final Utils utils;
    private View tvPi;
    private ImageView ivIv;
    /**
     * Mode code: 0 enables the ear tag link, 1 or 2 enable the check icon and counter, and any
     * other value hides all three.
     */
    private final int activity;
    private onPigProBackClickItemListener listener;

    public interface onPigProBackClickItemListener {
        void onEarTagSnClick(String eartagsn, String eartagid);//跳转猪耳标

        void onPigProBackItemClick(int pos, ProBackColumnDetailInfo t);

        void onMyAddAndDeleteClick(int pos, ProBackColumnDetailInfo t);

        void onBatchClick(int pos, ProBackColumnDetailInfo t);
    }

    public ColumnDetailPigProBackAdapter(Context context, List<ProBackColumnDetailInfo> list, int layoutId, String pigType, int activity) {
        super(context, list, layoutId);
        this.pigType = pigType;
        this.activity = activity;
        utils = new Utils();
    }

    //点击选择某一项
    public void setCheck(int position) {
        // Flips the check flag of one row and redraws; nothing happens while the list is null or
        // empty.
        if (!utils.isNull(list) && list.size() > 0) {
            if (list.get(position).isCheck()) {
                list.get(position).setCheck(false);
            } else {
                list.get(position).setCheck(true);
            }
            notifyDataSetChanged();
        }
    }

    /***************
     * 更新选择项
     ********************************/
    public void setCheckAll(int type) {
        // Type 0 checks every row whose pignum parses to a positive integer and unchecks the rest;
        // any other type unchecks all rows. For example, pignum "3" becomes checked while "0" or a
        // null pignum stays unchecked. A non-numeric pignum makes Integer.parseInt throw
        // NumberFormatException.
        if (!utils.isNull(list) && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (type == 0 && !utils.isNull(list.get(i).getPignum()) && Integer.parseInt(list.get(i).getPignum()) > 0) {
                    list.get(i).setCheck(true);
                } else {
                    list.get(i).setCheck(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /***************
     * 获取全部选中的Bean
     ********************************/
    public List<ProBackColumnDetailInfo> getCheckList() {
        // Builds a new list of the beans whose flag is set, in adapter order; the local name
        // shadows the field, so the field is reached through this.list.
        List<ProBackColumnDetailInfo> list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).isCheck()) {
                list.add(this.list.get(i));
            }
        }
        return list;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final ProBackColumnDetailInfo t, final int position) {
        holder.setText(R.id.tv_pi, t.getBatchname()).setText(R.id.tv_pig_matdes, t.getPigmatdes()).setText(R.id.tv_old, "日龄：" + t.getOld() + "天")
                .setText(R.id.tv_pig_matdes, t.getPigmatdes()).setText(R.id.tv_column, t.getColumndes()).setText(R.id.tv_eartag, "母耳标：" + t.getEartagsn())
                .setText(R.id.tv_remark, "备注" + t.getRemark());
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);//数量
        TextView tvEarTag = (TextView) holder.getView(R.id.tv_eartag);//母耳标
        TextView tvTai = (TextView) holder.getView(R.id.tv_tai);//并苔
        ImageView ivXh = (ImageView) holder.getView(R.id.iv_xh);//销
        TextView tvRemark = (TextView) holder.getView(R.id.tv_remark);//备注
        tvPi = holder.getView(R.id.tv_pi);//批
        ivIv = (ImageView) holder.getView(R.id.iv_iv);
        myAdd = (MyAddAndDeleteView) holder.getView(R.id.my_add);
        // Renders the stock count as "存栏" + pignum + "头", with only the number enlarged.
        setSpanTextSize("存栏", t.getPignum(), "头", tvNum);
        //母耳标 存在跳转
        if ("2".equals(pigType)) {
            if (activity == 0 && !utils.isNull(t.getEartagsn())) {
                tvEarTag.setVisibility(View.VISIBLE);
            } else {
                tvEarTag.setVisibility(View.GONE);
            }
        } else {
            tvEarTag.setVisibility(View.GONE);
        }
        if (t.getMergeBatch() != null && "1".equals(t.getMergeBatch())) {
            tvTai.setVisibility(View.VISIBLE);
        } else {
            tvTai.setVisibility(View.GONE);
        }
        if (t.getContract() != null && "1".equals(t.getContract())) {
            ivXh.setVisibility(View.VISIBLE);
        } else {
            ivXh.setVisibility(View.GONE);
        }
        if (!utils.isNull(t.getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }
        // The batch and ear tag clicks are wired on every bind, whatever the activity mode.
        tvPi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBatchClick(position, t);
                }
            }
        });
        tvEarTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEarTagSnClick(t.getEartagsn(), t.getPigearid());
                }
            }
        });
        // In modes 1 and 2 the check icon reflects t.isCheck(); tapping it only notifies the
        // listener, which is expected to call setCheck to flip the flag.
        if (activity == 1 || activity == 2) {
            ivIv.setVisibility(View.VISIBLE);
            myAdd.setVisibility(View.VISIBLE);
            ivIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPigProBackItemClick(position, t);
                    }
                }
            });
            if (t.isCheck()) {
                ivIv.setImageResource(R.drawable.iv_check);
            } else {
                ivIv.setImageResource(R.drawable.iv_uncheck);
            }
            setBatchNumber(position, t);
        } else {
            ivIv.setVisibility(View.GONE);
            myAdd.setVisibility(View.GONE);
        }
    }

    /***************
     * 猪栏列表输入头数
     *********************************/
    private void setBatchNumber(final int position, final ProBackColumnDetailInfo t) {
        // Caps the counter at the row's stock, passed as a string.
        myAdd.setMaxNum("" + t.getPignum());
        // A value of -1 marks a count that is not chosen yet. In mode 2 it defaults to the whole
        // stock, with an empty pignum treated as 0, and in mode 1 it defaults to 1. Once set, it
        // is kept across rebinds.
        if (t.getUserChooseNum() == -1) {
            if (activity == 2) {
                t.setUserChooseNum(Integer.parseInt(utils.isNull(t.getPignum()) ? "0" : t.getPignum()));
            }
            if (activity == 1) {
                t.setUserChooseNum(1);
            }
        }
        myAdd.setNowNum(t.getUserChooseNum());
        // Each counter change is written back into the bean before the listener runs, so the host
        // reads the new count from t.
        myAdd.setMyAddAndDeleteOnclickLinstener(new MyAddAndDeleteView.myAddAndDeleteOnclickLinstener() {
            @Override
            public void onClickLinstener(int nowNum) {
                t.setUserChooseNum(nowNum);
                if (listener != null) {
                    listener.onMyAddAndDeleteClick(position, t);
                }
            }
        });
        // Also fires on every bind, not only on user input, so the host sees default counts for
        // rows as they are shown.
        if (listener != null) {
            listener.onMyAddAndDeleteClick(position, t);
        }
    }

    @Override
    public void setHeadDate(View v, int position) {

    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(ProBackColumnDetailInfo list, int position) {
        return 0;
    }

    public void setOnClickIetmListener(onPigProBackClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * str1 前缀文字 <br>
     * str2 放大显示的内容<br>
     * str3 单位<br>
     */
    public void setSpanTextSize(String str1, String str2, String str3, TextView tvDay) {
        SpannableString ss = new SpannableString(str1 + str2 + str3);
        // The span covers only the middle string. For "存栏", "12" and "头" it runs from index 2 to
        // 4. getDimension returns pixels, so AbsoluteSizeSpan gets a pixel size.
        ss.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp30)), str1.length(), (str1 + str2).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDay.setText(ss);
    }
}

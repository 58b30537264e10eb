/*
 * Renders transfer-plan rows for pigs and lets the user either pick a target pen for each row or
 * tick rows in bulk, depending on the adapter-wide isBatch mode. setDate looks up the row's views
 * into shared fields, and every helper (setBatchShow, setBatch, setEar, setBatchSet,
 * setInColumnShow, setDrawable) writes to those fields, so the helpers are only valid during the
 * current setDate call. Each row is laid out by its flag: BATCH rows show a batch with an
 * adjustable head count, and TAG rows show one animal in either the boar or the sow layout, chosen
 * by pigType. User actions are passed out through OnChangeColunHavePlanClickLinstener. State comes
 * back in through setBuildDate, setAllBatch and setBatch, and each of these calls a notify method
 * so the affected rows are bound again.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.ChangeColumnPigInfo;
import com.alnevia.pigbaby.view.MyAddAndDeleteView;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the views of the row being bound in fields rather than in the holder, so these fields
 * always point at the most recently bound row.
 */
public class ChangeColumnHavePlanDetailsListAdapter extends RecyclerUniversalAdapter<ChangeColumnPigInfo> {
    private Context mContext;
    private boolean isBatch;
    private TextView tvEar;
    private TextView btChooseCloumn;
    private TextView tvPigType;
    private TextView tvAge;
    private TextView tvNum;
    private ImageView ivXh;
    private TextView tvPigMatdes;
    private CheckBox cbChoose;
    private MyAddAndDeleteView mvNumChange;
    private String farmType;
    private TextView tvColumn;
    private TextView tvData;
    private TextView tvColumIn;
    private TextView tvEarTag;
    private List<ChangeColumnPigInfo> chooseList;
    private String pigType;
    private TextView tvRemark;
    private LinearLayout llItem;
    private OnChangeColunHavePlanClickLinstener onClick;

    public ChangeColumnHavePlanDetailsListAdapter(Context context, List<ChangeColumnPigInfo> list, int layoutId, boolean isBatch, String farmType) {
        super(context, list, layoutId);
        mContext = context;
        this.isBatch = isBatch;
        this.farmType = farmType;
    }

    public ChangeColumnHavePlanDetailsListAdapter(Context context, List<ChangeColumnPigInfo> list, int layoutId, boolean isBatch, String farmType, String pigType) {
        super(context, list, layoutId);
        mContext = context;
        this.isBatch = isBatch;
        this.farmType = farmType;
        this.pigType = pigType;
    }

    /**
     * 返回已经选择了批次的数据集合
     *
     * @return
     */
    public List<ChangeColumnPigInfo> returnChooseList() {
        // Builds a new list on every call and keeps it in the field, holding the same item objects
        // as the adapter list, in adapter order.
        chooseList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChoose()) {
                chooseList.add(list.get(i));
            }
        }
        return chooseList;
    }

    public void setBatch(boolean batch) {
        isBatch = batch;
        // Rebinds every row because setBatchSet reads isBatch to choose between the checkbox and
        // the transfer button.
        notifyDataSetChanged();
    }

    public void setList(List<ChangeColumnPigInfo> mList, String type) {
        this.pigType = type;
        super.setList(mList);
    }

    /**
     * @param isChoose 设置为全选或者取消
     */
    public void setAllBatch(boolean isChoose) {
        // Sets the same choose flag on every item and then redraws all rows; returnChooseList
        // later reads those flags.
        if (list != null && list.size() >= 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoose(isChoose);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * @param buildId     栋舍id
     * @param buildName   栋舍名字
     * @param unitId      单元id
     * @param unitName    单元名字
     * @param columnid    转栏的columnid
     * @param columnName  栏位名字
     * @param chooseIndex 列表中的位置
     */
    public void setBuildDate(String buildId, String buildName, String unitId, String unitName, String columnid, String columnName, int chooseIndex) {
        // chooseIndex must be a valid index into list. After the six target fields are written,
        // notifyItemChanged rebinds the row so setInColumnShow and setBatchSet can show the new
        // target pen.
        list.get(chooseIndex).setInBuildId(buildId);
        list.get(chooseIndex).setInBuildName(buildName);
        list.get(chooseIndex).setInUnitId(unitId);
        list.get(chooseIndex).setInUnitName(unitName);
        list.get(chooseIndex).setInColumnId(columnid);
        list.get(chooseIndex).setInColumnName(columnName);
        notifyItemChanged(chooseIndex);
    }

    @Override
    public void setHeadDate(View v, int position) {
    }

    @Override
    public void setDate(RecycleViewHolder holder, final ChangeColumnPigInfo mInfo, final int position) {
        tvEar = (TextView) holder.getView(R.id.tv_ear);
        btChooseCloumn = (TextView) holder.getView(R.id.bt_choose_cloumn);
        cbChoose = (CheckBox) holder.getView(R.id.cb_choose);
        mvNumChange = (MyAddAndDeleteView) holder.getView(R.id.mv_num_change);
        tvNum = (TextView) holder.getView(R.id.tv_num);
        ivXh = (ImageView) holder.getView(R.id.iv_xh);
        tvPigMatdes = (TextView) holder.getView(R.id.tv_pig_matdes);
        tvAge = (TextView) holder.getView(R.id.tv_age);
        tvColumn = (TextView) holder.getView(R.id.tv_column);
        tvData = (TextView) holder.getView(R.id.tv_data);
        tvPigType = (TextView) holder.getView(R.id.tv_pig_type);
        tvColumIn = (TextView) holder.getView(R.id.tv_colum_in);
        tvEarTag = (TextView) holder.getView(R.id.tv_ear_tag);
        tvRemark = (TextView) holder.getView(R.id.tv_remark);
        llItem = (LinearLayout) holder.getView(R.id.ll_item);
        //所属位置
        tvColumn.setText(mInfo.getColumndes());
        //备注
        tvRemark.setText("备注：" + mInfo.getRemark());
        // The click listener is cleared on every bind so that a recycled row does not keep a
        // remark listener from an earlier sow row; setSowDate attaches it again for sow rows only.
        tvRemark.setOnClickListener(null);
        tvRemark.setClickable(false);
        // The remark is visible only when it is neither null nor empty.
        if (mInfo.getRemark() == null || "".equals(mInfo.getRemark())) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
        }
        //根据返回的字段来判断是否可以选择
        setBatchShow(mInfo);
        //设置耳标还是批次，然后在给这一项全局设置批次或者选择的时候，要隐藏掉的布局
        if ("BATCH".equals(mInfo.getFlag())) {
            // A flag that is neither BATCH nor TAG skips both layouts, so the ear, age and number
            // views keep whatever an earlier bind left in them.
            setBatch(mInfo, position);
        } else if ("TAG".equals(mInfo.getFlag())) {
            setEar(mInfo);
        }
        tvPigMatdes.setText(mInfo.getPigmatdes());
        //转栏
        btChooseCloumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onChooseColumn(position);
                }
            }
        });
        if (mInfo.getSugguestdate() != null) {
            tvData.setVisibility(View.VISIBLE);
            tvData.setText("计划日期：" + mInfo.getSugguestdate());
        } else {
            tvData.setVisibility(View.GONE);
        }
        // The confirm label is used only for TAG rows when farmType is "0"; every other
        // combination gets the choose label.
        if ("0".equals(farmType) && "TAG".equals(mInfo.getFlag())) {
            btChooseCloumn.setText("确认转栏");
        } else {
            btChooseCloumn.setText("转入选择");
        }
        // This replaces the long-click listener that setBatchShow set earlier in the same bind. It
        // returns false, so the long click is reported as not consumed.
        llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onClick != null) {
                    onClick.delPlan(mInfo.getPlanid());
                }
                return false;
            }
        });
        //根据是全局设置批次还是选择再去显示不同的布局
        setBatchSet(mInfo, position);
        //批次带有母耳标时显示母耳标
        if ("BATCH".equals(mInfo.getFlag()) && mInfo.getEartagsn() != null && !"".equals(mInfo.getEartagsn())) {
            tvEarTag.setVisibility(View.VISIBLE);
            tvEarTag.setText("母耳标: " + mInfo.getEartagsn());
            tvEarTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.earClick(true, mInfo.getEartagsn(), mInfo.getPigearid());
                    }
                }
            });
        } else {
            tvEarTag.setVisibility(View.GONE);
        }
    }

    /**
     * @param mInfo
     * @param pos   此处是判断当前布局是显示转栏还是批次
     */
    void setBatchSet(final ChangeColumnPigInfo mInfo, final int pos) {
        // In batch mode each row shows a checkbox in place of the transfer button. Clicking it
        // flips the item's choose flag and rebinds only that row, so the checkbox state always
        // comes from the model.
        if (isBatch) {
            btChooseCloumn.setVisibility(View.GONE);
            cbChoose.setVisibility(View.VISIBLE);
            tvColumIn.setVisibility(View.GONE);
            if (mInfo.isChoose()) {
                cbChoose.setChecked(true);
            } else {
                cbChoose.setChecked(false);
            }
            Log.e("checkbox", mInfo.isChoose() + "");
            cbChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInfo.setChoose(!mInfo.isChoose());
                    notifyItemChanged(pos);
                }
            });
        } else {
            btChooseCloumn.setVisibility(View.VISIBLE);
            cbChoose.setVisibility(View.GONE);
            // Outside batch mode, tvColumIn is shown only when inColumnName is not empty. This
            // overrides the visibility that setInColumnShow chose from inBuildId.
            if (mInfo.getInColumnName() == null || "".equals(mInfo.getInColumnName())) {
                tvColumIn.setVisibility(View.GONE);
            } else {
                tvColumIn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 批次可以选择
     */
    void setBatchShow(ChangeColumnPigInfo mInfo) {
        // Chooses the checkbox or the transfer button from the item's own batch flag; setBatchSet
        // later sets both views again from the adapter-wide isBatch.
        if (mInfo.isBatch()) {
            cbChoose.setVisibility(View.VISIBLE);
            btChooseCloumn.setVisibility(View.GONE);
            llItem.setOnLongClickListener(null);
        } else {
            cbChoose.setVisibility(View.GONE);
            btChooseCloumn.setVisibility(View.VISIBLE);
            llItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
        }
    }

    /**
     * 设置为耳标时
     *
     * @param mInfo
     */
    void setEar(ChangeColumnPigInfo mInfo) {
        // A TAG row uses the boar layout only when pigType equals one of the two labels; a null or
        // other pigType falls through to the sow layout.
        if (pigType != null && ("种公猪".equals(pigType) || "后备耳标".equals(pigType))) {
            setBoarDate(mInfo);
        } else {
            setSowDate(mInfo);
        }
    }

    /**
     * 公猪的数据
     *
     * @param mInfo
     */
    private void setBoarDate(final ChangeColumnPigInfo mInfo) {
        tvEar.setText(mInfo.getEartagsn());
        //如果是母猪就要有箭头
        if (mInfo.getPigmatdes().contains("母猪")) {
            setDrawable(R.drawable.icon_new_ear, true);
            tvEar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClick != null) {
                        onClick.earClick(true, mInfo.getEartagsn(), mInfo.getPigearid());
                    }
                }
            });
        } else {
            tvEar.setOnClickListener(null);
            setDrawable(R.drawable.icon_new_ear, false);
        }
        mvNumChange.setVisibility(View.GONE);
        tvAge.setText("日龄");
        tvAge.setVisibility(View.VISIBLE);
        tvNum.setVisibility(View.GONE);
        // Concatenating getOld() with an empty string turns the age into text; for example, 45 is
        // shown as "45天" with "45" enlarged.
        setSpanTextSize("", mInfo.getOld() + "", "天", tvPigType);
        setInColumnShow(mInfo);
    }

    /**
     * 母猪的数据
     *
     * @param mInfo
     */
    private void setSowDate(final ChangeColumnPigInfo mInfo) {
        tvEar.setText(mInfo.getEartagsn());
        setDrawable(R.drawable.icon_new_ear, true);
        mvNumChange.setVisibility(View.GONE);
        // A null phase description becomes an empty prefix, so only the day count and its unit
        // appear.
        setSpanTextSize(mInfo.getPigphasestatdes() == null ? "" : mInfo.getPigphasestatdes(), mInfo.getRefdays(), "天", tvPigType);
        //这些状态显示预产期
        if (mInfo.getPigphasestatid() != null && ("ZRS".equals(mInfo.getPigphasestatid()) || "ZSP".equals(mInfo.getPigphasestatid())
                || "ZEP".equals(mInfo.getPigphasestatid()) || "ZSANP".equals(mInfo.getPigphasestatid()))) {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText("预产期" + mInfo.getDuedate());
        } else if (mInfo.getPigphasestatid() != null && "ZPR".equals(mInfo.getPigphasestatid())) {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText("预计断奶" + mInfo.getExpectDnDate());
        } else {
            tvAge.setVisibility(View.GONE);
        }
        tvNum.setText("第" + mInfo.getTaicinum() + "胎");
        tvNum.setVisibility(View.VISIBLE);
        setInColumnShow(mInfo);
        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.earClick(true, mInfo.getEartagsn(), mInfo.getPigearid());
                }
            }
        });
        // The sow layout is the only one that attaches the remark click listener, which setDate
        // cleared earlier.
        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.onRemarkClick(mInfo.getEartagsn(), mInfo.getPigearid());
                }
            }
        });
    }


    /**
     * 批次的数据
     *
     * @param mInfo
     */
    void setBatch(final ChangeColumnPigInfo mInfo, int position) {
        // Batch rows reuse tvEar for the batch name and tvAge for the age in days, and show the
        // count stepper.
        Log.e("当前所在的位置", position + "");
        tvEar.setText(mInfo.getBatchname());
        setDrawable(R.drawable.icon_new_batch, true);
        mvNumChange.setVisibility(View.VISIBLE);
        tvAge.setText("日龄" + mInfo.getOld() + "天");
        tvAge.setVisibility(View.VISIBLE);
//        是否合批
        if (mInfo.getMergeBatch() != null && "1".equals(mInfo.getMergeBatch())) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText("合批");
        } else {
            tvNum.setVisibility(View.GONE);
        }
        if (mInfo.getContract() != null && "1".equals(mInfo.getContract())) {
            ivXh.setVisibility(View.VISIBLE);
        } else {
            ivXh.setVisibility(View.GONE);
        }
        setSpanTextSize("现存栏", mInfo.getPigquantity(), "头", tvPigType);
        //设置最大值和当前所选择的猪只数量
        if (mInfo.getUserChooseNum() == -1) {//如果是-1说明还没有赋值，就插入一个pigquantity的值
            mvNumChange.setMaxNum("".equals(mInfo.getPigquantity()) || mInfo.getPigquantity() == null ? "0" : mInfo.getPigquantity());
            mvNumChange.setNowNum("".equals(mInfo.getPigquantity()) || mInfo.getPigquantity() == null ? 0 : Integer.parseInt(mInfo.getPigquantity()));
            mInfo.setUserChooseNum(mvNumChange.getNowNum());
        } else {//直接从里面拿出保存的现存栏数据
            // On later binds the maximum is set again from pigquantity, and the stored count is
            // restored, so scrolling does not reset the user's choice.
            mvNumChange.setMaxNum("".equals(mInfo.getPigquantity()) || mInfo.getPigquantity() == null ? "0" : mInfo.getPigquantity());
            mvNumChange.setNowNum(mInfo.getUserChooseNum());
        }
        mvNumChange.setMyAddAndDeleteOnclickLinstener(new MyAddAndDeleteView.myAddAndDeleteOnclickLinstener() {
            @Override
            public void onClickLinstener(int nowNum) {
                // Each stepper change is saved back to the item, which is where the -1 check above
                // reads it from on the next bind.
                mInfo.setUserChooseNum(nowNum);
            }
        });
//        点击事件
        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // Batch clicks report false with the batch id in the tag parameter and an
                    // empty pigearid.
                    onClick.earClick(false, mInfo.getBatchid(), "");
                }
            }
        });
    }

    /**
     * 转入的数据
     *
     * @param mInfo
     */
    void setInColumnShow(ChangeColumnPigInfo mInfo) {
        // Whether the row is shown depends only on inBuildId. The unit is left out when it is
        // null; for example, a build of "A", a null unit and a column of "3" give the prefix
        // followed by "A 3".
        if (mInfo.getInBuildId() != null) {
            tvColumIn.setVisibility(View.VISIBLE);
            if (mInfo.getInUnitName() != null) {
                tvColumIn.setText("转入栏位：" + mInfo.getInBuildName() + " " + mInfo.getInUnitName() + " " + mInfo.getInColumnName());
            } else {
                tvColumIn.setText("转入栏位：" + mInfo.getInBuildName() + " " + mInfo.getInColumnName());
            }

        } else {
            tvColumIn.setVisibility(View.GONE);
        }
    }

    /**
     * @param icon       左侧图标
     * @param isShowNext 是否显示有下一级
     */
    void setDrawable(int icon, boolean isShowNext) {
        Drawable drawableLeft = mContext.getResources().getDrawable(icon);
        // Bounds are set to each drawable's minimum size because setCompoundDrawables draws using
        // the bounds already on the drawable.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_new_next);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The right-hand arrow is drawn only when isShowNext is true; the left icon is always
        // drawn.
        if (isShowNext) {
            tvEar.setCompoundDrawables(drawableLeft, null, drawable, null);
        } else {
            tvEar.setCompoundDrawables(drawableLeft, null, null, null);
        }
    }

    /**
     * 转栏
     */
    public interface OnChangeColunHavePlanClickLinstener {
        /**
         * Receives the adapter position of the row whose transfer button was clicked; setBuildDate
         * later expects the same index.
         */
        void onChooseColumn(int position);

        void onRemarkClick(String mEarTag, String pigearid);

        /**
         * isTag是否是耳标 true是 false是批次
         *
         * @param isTag
         * @param mEarTag id
         */
        void earClick(boolean isTag, String mEarTag, String pigearid);

        /**
         * 删除任务
         *
         * @param planid
         */
        void delPlan(String planid);
    }

    /**
     * Every call site checks for null, so while no listener is set, clicks do nothing.
     */
    public void setOnHavePlanClickLinstener(OnChangeColunHavePlanClickLinstener onClick) {
        this.onClick = onClick;
    }

    @Override
    public void setFootDate(View v, int position) {

    }

    @Override
    public int setBoadyView(ChangeColumnPigInfo list, int position) {
        return 0;
    }

    /**
     * @param strFr   前缀文字
     * @param strMaxe 放大显示的文字
     * @param strLast 后缀文字
     */
    public void setSpanTextSize(String strFr, String strMaxe, String strLast, TextView tvDay) {
        SpannableString ss = new SpannableString(strFr + strMaxe + strLast);
        // The enlarged span covers only strMaxe, from strFr.length() to (strFr +
        // strMaxe).length(); for example, "", "45" and "天" enlarge characters 0 to 2. strFr must
        // not be null, and a null strMaxe is shown as the text "null".
        ss.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp30)), strFr.length(), (strFr + strMaxe).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDay.setText(ss);
    }
}

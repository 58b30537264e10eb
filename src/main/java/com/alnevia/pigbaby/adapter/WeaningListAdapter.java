/*
 * Renders each pig row in a batch weaning transfer list, with a tick box, a plus/minus count
 * control and, depending on unitTag, either a batch popup, a read-only batch name, or a pen popup
 * plus a batch popup. setDate runs for every bind and stores the row's views in shared fields.
 * setBatchNumber, setBatch and setColumnAnBatch then act on those fields, so they must run within
 * that same bind. Popup choices are written straight into the PigListInfo item, and the row is
 * redrawn with notifyItemChanged. Counts and taps are reported through onClickItemListener, and
 * getCheckList and getCheckChildNum read the ticked rows back.
 */
package com.alnevia.pigbaby.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.BatchItemsInfo;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.PigListInfo;
import com.alnevia.pigbaby.utils.TextUtils;
import com.alnevia.pigbaby.utils.Utils;
import com.alnevia.pigbaby.view.MyAddAndDeleteView;
import com.alnevia.pigbaby.view.widget.MyBuildTextView;
import com.mellalor.myrecycleview.listview.RecycleViewHolder;
import com.mellalor.myrecycleview.listview.RecyclerUniversalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量转栏，断奶信息的
 */

public class WeaningListAdapter extends RecyclerUniversalAdapter<PigListInfo> {
    private final Utils utils = new Utils();
    private onClickItemListener listener;

    private final TextUtils textUtils = new TextUtils();
    /**
     * Batch choices shared by the whole adapter; when unitTag is 1 every bound row gets this list
     * as its batch items.
     */
    public List<BatchItemsInfo> batchitemsList;

    /**
     * These view fields are overwritten on each setDate call, so they always point at the row
     * currently being bound, not at any fixed row.
     */
    private LinearLayout llLw, llBatch;
    private MyBuildTextView btBatch, btLw;
    private TextView tvEar, tvBr, tvOld, tvPigLw, tvhe, tvBatch;
    private MyAddAndDeleteView myAdd;
    private ImageView ivIv;
    /**
     * Display mode: 1 shows a batch popup and hides the pen text, 2 shows the batch name as plain
     * text, 3 shows a pen popup and a batch popup.
     */
    private final int unitTag;

    public WeaningListAdapter(Context context, List<PigListInfo> list, int layoutId, List<BatchItemsInfo> batchitemsList, int unitTag) {
        super(context, list, layoutId);
        this.batchitemsList = batchitemsList;
        this.unitTag = unitTag;
    }

    /**
     * Flips the tick on one row and redraws the whole list; pos must be a valid index, since only
     * a null or empty list is guarded.
     */
    public void setCheck(int pos) {
        if (!utils.isNull(list) && list.size() > 0) {
            if (list.get(pos).isCheck()) {
                list.get(pos).setCheck(false);
            } else {
                list.get(pos).setCheck(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * A tag of 0 ticks every row; any other value unticks every row.
     */
    public void setCheckAll(int tag) {
        if (!utils.isNull(list) && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (tag == 0) {
                    list.get(i).setCheck(true);
                } else {
                    list.get(i).setCheck(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list holding the ticked rows in list order; it is empty when nothing is ticked
     * or the list is null or empty.
     */
    public List<PigListInfo> getCheckList() {
        List<PigListInfo> mList = new ArrayList<>();
        if (!utils.isNull(list) && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    mList.add(list.get(i));
                }
            }
        }
        return mList;
    }

    /**
     * Sums the piglet counts of ticked rows, for example two ticked rows with counts 3 and 5 give
     * 8; unticked rows add nothing.
     */
    public int getCheckChildNum() {
        int lwNum = 0;
        if (!utils.isNull(list) && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck()) {
                    lwNum += Integer.parseInt(utils.isNull("" + list.get(i).getBatchnum()) ? "0" : "" + list.get(i).getBatchnum());
                }
            }
        }
        return lwNum;
    }

    @Override
    public void setDate(RecycleViewHolder holder, final PigListInfo t, final int position) {
        // The expected weaning date is shown with a fixed prefix, and these three texts are set
        // before the view lookups because they need no further logic.
        holder.setText(R.id.tv_ear, t.getEartagsn()).setText(R.id.tv_old, "预计断奶" + t.getExpectDnDate()).setText(R.id.tv_pigbrddes, t.getPigMatDes());

        // Refreshes the shared view fields for this row; the helper methods called below depend on
        // them.
        tvEar = (TextView) holder.getView(R.id.tv_ear);
        tvPigLw = (TextView) holder.getView(R.id.tv_pig_lw);
        tvBr = (TextView) holder.getView(R.id.tv_br);
        tvOld = (TextView) holder.getView(R.id.tv_old);
        tvhe = (TextView) holder.getView(R.id.tv_he);
        tvBatch = (TextView) holder.getView(R.id.tv_batch);
        btBatch = (MyBuildTextView) holder.getView(R.id.bt_batch);
        btLw = (MyBuildTextView) holder.getView(R.id.bt_lw);
        llLw = (LinearLayout) holder.getView(R.id.ll_lw);
        llBatch = (LinearLayout) holder.getView(R.id.ll_batch);
        myAdd = (MyAddAndDeleteView) holder.getView(R.id.my_add);
        ivIv = (ImageView) holder.getView(R.id.iv_iv);

        //哺乳天数
        setSpanTextSize("哺乳 ", t.getBrday() + "", " 天", tvBr);

        //断奶后仔猪耳号的预警信息颜色
        if (!utils.isNull(t.getWarnflag()) && "Y".equals(t.getWarnflag())) {
            tvOld.setTextColor(context.getResources().getColor(R.color.red_c32));
            setTextView(tvOld, R.drawable.icon_new_warnning);
        } else {
            tvOld.setTextColor(context.getResources().getColor(R.color.gray_666));
            setTextView(tvOld, 0);
        }

        // Pen text is shown only when a pen description exists and the mode is not 1.
        if (!utils.isNull(t.getColumndes()) && (unitTag != 1)) {
            tvPigLw.setVisibility(View.VISIBLE);
            tvPigLw.setText(t.getColumndes());
        } else {
            tvPigLw.setVisibility(View.GONE);
        }

        if (t.isMergebatch()) {
            tvhe.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the merge marker's space, so rows line up whether
            // or not the batch is merged.
            tvhe.setVisibility(View.INVISIBLE);
        }

        //耳号点击事件
        tvEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEarTagClick(position, t);
                }
            }
        });

        ivIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, t);
                }
            }
        });

        if (t.isCheck()) {
            ivIv.setImageResource(R.drawable.iv_check);
        } else {
            ivIv.setImageResource(R.drawable.iv_uncheck);
        }

        // Runs before the mode checks, so the count control is set up even when the batch and pen
        // layouts are hidden.
        setBatchNumber(t, position);
        // When the global pigMana flag is off, both batch and pen layouts are hidden regardless of
        // unitTag.
        if (!Constant.pigMana) {
            llBatch.setVisibility(View.GONE);
            llLw.setVisibility(View.GONE);
        } else {
            if (unitTag == 1) {
                llLw.setVisibility(View.GONE);
                llBatch.setVisibility(View.VISIBLE);
                btBatch.setVisibility(View.VISIBLE);
                tvBatch.setVisibility(View.GONE);
                btBatch.setText(t.getBatchname());
                // In mode 1 the row's batch items are replaced with the adapter-wide list on every
                // bind, so any earlier per-row list is discarded.
                t.setBatchItemsInfos(batchitemsList);
                setBatch(t, position);
            } else if (unitTag == 2) {
                llBatch.setVisibility(View.VISIBLE);
                btBatch.setVisibility(View.GONE);
                tvBatch.setVisibility(View.VISIBLE);
                tvBatch.setText(t.getBatchname());
                llLw.setVisibility(View.GONE);
            } else if (unitTag == 3) {
                llBatch.setVisibility(View.VISIBLE);
                btBatch.setVisibility(View.VISIBLE);
                tvBatch.setVisibility(View.GONE);
                llLw.setVisibility(View.VISIBLE);
                btLw.setText(t.getBabycolumndes());
                btBatch.setText(t.getBatchname());
                // The pen popup is set up first; choosing a pen replaces the row's batch items,
                // and the redraw then feeds them into setBatch.
                setColumnAnBatch(t, position);
                setBatch(t, position);
            }
        }
    }

    /**
     * 设置批次头数
     *
     * @param t
     * @param position
     */
    private void setBatchNumber(final PigListInfo t, final int position) {
        // The count can go down to 0; the upper limit is computed below.
        myAdd.setMinNum("0");

        int maxNum = utils.isNull(t.getBatchnum()) ? 0 : t.getBatchnum();
        // The limit is at least 999: a count of 20 gives 999, while a count of 1500 gives 1500.
        maxNum = maxNum > 999 ? t.getBatchnum() : 999;
        myAdd.setMaxNum(maxNum + "");
        myAdd.setNowNum(t.getBatchnum());
        // Each plus/minus tap stores the new number in the item before telling the host.
        myAdd.setMyAddAndDeleteOnclickLinstener(new MyAddAndDeleteView.myAddAndDeleteOnclickLinstener() {
            @Override
            public void onClickLinstener(int number) {
                t.setBatchnum(number);
                if (listener != null) {
                    listener.onMyAddAndDeleteClick(position, t);
                }
            }
        });

        // The host is also told on every bind, even without a tap, so its totals follow the data
        // currently shown.
        if (listener != null) {
            listener.onMyAddAndDeleteClick(position, t);
        }
    }

    /**
     * 设置批次
     *
     * @param t
     */
    private void setBatch(final PigListInfo t, final int pos) {
        // With no batch items the popup is left as it is and no click handler is set.
        if (t.getBatchItemsInfos() == null || t.getBatchItemsInfos().size() == 0) {
            return;
        }
        // Batches are mapped into the shared popup model: id to buildid, name to builddes, and
        // count to unitcount as a string.
        List<BuildListsInfo> batchList = new ArrayList<>();
        for (int i = 0; i < t.getBatchItemsInfos().size(); i++) {
            BuildListsInfo batchInfo = new BuildListsInfo();
            batchInfo.setBuildid(t.getBatchItemsInfos().get(i).getBatchid());
            batchInfo.setBuilddes(t.getBatchItemsInfos().get(i).getBatchname());
            batchInfo.setUnitcount(t.getBatchItemsInfos().get(i).getBatchnum() + "");
            batchList.add(batchInfo);
        }
        btBatch.createPopupWindow(batchList);
        btBatch.setOnBuildClickLinstener(new MyBuildTextView.OnBuildClickLinstener() {
            @Override
            public void onClickLinstener(BuildListsInfo mBuild) {
                // Picking a batch copies its count, id and name back into the item; the count is
                // parsed from the string stored above.
                t.setBatchnum(Integer.parseInt(mBuild.getUnitcount()));
                t.setBatchid(mBuild.getBuildid());
                t.setBatchname(mBuild.getBuilddes());
                // Redraws only this row so the button and count control show the new batch.
                notifyItemChanged(pos);
            }
        });
    }

    private void setColumnAnBatch(final PigListInfo t, final int pos) {
        // With no pen list the pen popup is left unchanged.
        if (t.getColumnInfoses() == null || t.getColumnInfoses().size() == 0) {
            return;
        }
        List<BuildListsInfo> columnList = new ArrayList<>();
        for (int i = 0; i < t.getColumnInfoses().size(); i++) {
            BuildListsInfo columnInfo = new BuildListsInfo();
            columnInfo.setBuildid(t.getColumnInfoses().get(i).getColumnid());
            columnInfo.setBuilddes(t.getColumnInfoses().get(i).getColumndes());
            // Each pen carries its own batch list, which becomes the row's batch choices once that
            // pen is picked.
            columnInfo.setBatchitems(t.getColumnInfoses().get(i).getBatchitems());
            columnList.add(columnInfo);
        }

        btLw.createPopupWindow(columnList);
        btLw.setOnBuildClickLinstener(new MyBuildTextView.OnBuildClickLinstener() {

            @Override
            public void onClickLinstener(BuildListsInfo mBuild) {
                // 换栏位时清空已选批次
                if (!t.getBabycolumnid().equals(mBuild.getBuildid())) {
                    t.setBatchid("");
                    t.setBatchnum(0);
                    t.setBatchname("");
                }
                t.setBabycolumndes(mBuild.getBuilddes());
                t.setBabycolumnid(mBuild.getBuildid());
                t.setBatchItemsInfos(mBuild.getBatchitems());
                notifyItemChanged(pos);
            }
        });
    }

    /**
     * No header or footer is bound by this adapter.
     */
    @Override
    public void setHeadDate(View holder, int pos) {

    }

    @Override
    public void setFootDate(View holder, int pos) {

    }

    /**
     * Returns 0 for every row regardless of its data.
     */
    @Override
    public int setBoadyView(PigListInfo mList, int pos) {
        return 0;
    }

    /**
     * Callbacks to the host screen; every call site checks for a null listener first, so none has
     * to be registered.
     */
    public interface onClickItemListener {
        void onMyAddAndDeleteClick(int pos, PigListInfo mInfo);

        void onEarTagClick(int pos, PigListInfo mInfo);

        void onItemClick(int pos, PigListInfo mInfo);
    }

    public void setOnClickIetmListener(onClickItemListener listener) {
        this.listener = listener;
    }

    /**
     * A resource of 0 or below removes the left drawable; setCompoundDrawables draws nothing
     * unless bounds are set, hence setBounds on the loaded drawable.
     */
    void setTextView(TextView tvOld, int resource) {
        Drawable mDrawable = null;
        if (0 < resource) {
            mDrawable = context.getResources().getDrawable(resource);
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
        }
        tvOld.setCompoundDrawables(mDrawable, null, null, null);
    }

    /**
     * 设置TextView部分文字大小
     *
     * @param s1      第一部分文字内容
     * @param s2      第二部分文字内容
     * @param s3      第三部分文字内容
     * @param tvDay
     */
    public void setSpanTextSize(String s1, String s2, String s3, TextView tvDay) {
        SpannableString ss;
        // The span covers only s2: with "哺乳 " (3 chars) and a day count of "12", it runs from
        // index 3 to 5, and getDimension supplies the size in pixels.
        ss = new SpannableString(s1 + s2 + s3);
        // 设置字体大小（绝对值,单位：像素）
        ss.setSpan(new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp30)), s1.length(),
                (s1 + s2).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvDay.setText(ss);
    }

}

/*
 * Records a sow's farrowing: it loads her details, works out which pen and piglet-batch fields
 * apply, totals the piglet counts as they are typed, and posts a save request. nowStatus is set
 * once from Constant.pigMana and unitTag, and it decides which rows are shown, where columnId
 * comes from, whether a batch list is fetched and what btSave checks. Network calls run in the
 * background and report back through setNet type numbers that getDate routes: 1 for details, 2 for
 * the batch list, 3 for the save. Pen and batch pickers return through onActivityResult with
 * result code 1015. A new pen clears the batch choice and reloads the batch list. The batch state
 * (batchId, newoldbatchflg) must be filled before btSave lets the save go through.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.BornDetailInfo;
import com.alnevia.pigbaby.net.model.BornSaveRequest;
import com.alnevia.pigbaby.net.model.ColumnListInfo;
import com.alnevia.pigbaby.net.model.CombineBatchListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.BornDetailsResult;
import com.alnevia.pigbaby.net.result.CombineBatchResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogView;
import com.alnevia.pigbaby.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_born_details)
public class BornDetailsActivity extends BaseActivity implements TextWatcher {
    @Extra
    String pigearid;

    @Extra
    String eartagsn;

    @Extra
    String pigbrddes;

    /**
     * 1, 2 and 3 map to nowStatus 2, 3 and 4 in setShowData; any other value is treated as bad
     * data.
     */
    @Extra
    int unitTag;

    /**
     * The pen id passed in by the caller, used as-is in some cases; columnId below is the pen that
     * is actually saved.
     */
    @Extra
    String columnid;

    private boolean isClickBatch;// 有可合并的批次时为true
    private boolean isFirstPc;// 创建新批时true;合批是false;

    private int nowStatus; // 当前几级管理 1场、2区、3猪舍、4栋舍

    @ViewById
    TextView tvEar;
    @ViewById
    TextView tvPigbrddes;
    @ViewById
    TextView tvType;
    @ViewById
    TextView tvColumn;
    @ViewById
    TextView tvDate;
    @ViewById
    TextView tvBatch;
    @ViewById
    TextView tvAllNum;
    @ViewById
    TextView tvHz;
    @ViewById
    TextView tvFmWeight;
    @ViewById
    TextView tvUnit;

    @ViewById
    EditText etJz;
    @ViewById
    EditText etRz;
    @ViewById
    EditText etJx;
    @ViewById
    EditText etSz;
    @ViewById
    EditText etMz;
    @ViewById
    EditText etFmWeight;
    @ViewById
    CardView cvCv;
    @ViewById
    LinearLayout llColumn;
    @ViewById
    LinearLayout llBatch;
    @ViewById
    TextView tvTip;

    @ViewById
    View viewColumn;
    @ViewById
    View viewBatch;

    private BornDetailsResult bornDetailsResult;
    private BaseResult baseResult;

    private BornDetailInfo detailInfo;

    private CombineBatchResult batchResult;

    /**
     * Fixed at "1" and sent with both the batch-list request and the batch picker.
     */
    private String typeid = "1";
    private LoadingDialog ld;

    private DateTimePickDialogView dDialog;// 日期的提示框
    /**
     * Sum of all five piglet count fields, recomputed on every edit; btSave rejects a save while
     * it is zero or less.
     */
    private int allNumber;
    /**
     * Only the first two count fields (etJz and etRz) count toward this figure.
     */
    private int allHzNumber;
    private String columnId;

    /**
     * Empty or null means no existing batch is chosen; it only matters when newoldbatchflg is "N".
     */
    private String batchId;
    private String unitId;
    /**
     * "Y" means a new batch is created and "N" means the piglets join batchId; empty or null means
     * no choice yet, which btSave rejects for nowStatus 2 to 4.
     */
    private String newoldbatchflg;

    private String buildId;
    private String isRealCol;

    @Override
    void afterViews() {

        setTitle("分娩详情");

        // The farrowing date starts as today's date in yyyy-MM-dd format, so the date check in
        // btSave passes unless the picker clears it.
        tvDate.setText(utils.DateNow("yyyy-MM-dd"));

        // Must run before getBornDetails, because setDetailsSuccess and setColumnData branch on
        // the nowStatus set here.
        setShowData();

        setShowWeight();

        setTextWatcherListener();

        ld = new LoadingDialog(this);
        ld.show();
        getBornDetails();
    }

    public void setShowWeight() {

        // Weight fields are always shown, but btSave only requires a weight when
        // Constant.birthWeight is set.
        tvFmWeight.setVisibility(View.VISIBLE);
        tvUnit.setVisibility(View.VISIBLE);
        etFmWeight.setVisibility(View.VISIBLE);

    }

    private void setShowData() {
        // With pig management off, level 1 hides both rows. Example: pigMana on and unitTag 2
        // gives nowStatus 3 with the pen and batch rows shown. An unknown unitTag leaves nowStatus
        // at 0, so later pen and batch steps are skipped and btSave checks only date, counts,
        // weight and material.
        if (!Constant.pigMana) {
            nowStatus = 1;
            setColumnShow(false);
            setBatchShow(false);
        } else if (unitTag == 1) {
            nowStatus = 2;
            setColumnShow(false);
            setBatchShow(true);
        } else if (unitTag == 2) {
            nowStatus = 3;
            setColumnShow(true);
            setBatchShow(true);
        } else if (unitTag == 3) {
            nowStatus = 4;
            setColumnShow(true);
            setBatchShow(true);
        } else {
            ToastUtil.ToastCenter(context, "数据有误");
            setColumnShow(false);
            setBatchShow(false);
        }
    }

    /**
     * 是否显示栏位
     *
     * @param isShow
     */
    public void setColumnShow(boolean isShow) {
        viewColumn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        llColumn.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示批次
     *
     * @param isShow
     */
    public void setBatchShow(boolean isShow) {
        viewBatch.setVisibility(isShow ? View.VISIBLE : View.GONE);
        llBatch.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setTextAllNum() {
        tvHz.setText("活仔总数 " + allHzNumber + " 头");
        tvAllNum.setText("小猪总数 " + allNumber + " 头");
    }

    @Background
    void getBornDetails() {
        bornDetailsResult = netHandler.postBornDetails(pigearid);
        setNet(bornDetailsResult, 1, ld, null);

    }

    @Background
    void getBatchListData() {
        batchResult = netHandler.postComineBatchList(typeid, columnId);
        setNet(batchResult, 2, ld, null);
    }

    @Background
    void getBornSave(String bornInfo) {
        baseResult = netHandler.postBornSave(bornInfo);
        setNet(baseResult, 3, ld, null);
    }

    @Override
    void getDate(int type) {

        if (type == 1) {
            // Details come back first; the batch list is then requested from inside
            // setDetailsSuccess, so type 2 follows type 1.
            setDetailsSuccess();
        } else if (type == 2) {
            setbatchSuccess();
        } else if (type == 3) {
            ToastUtil.ToastCenter(context, "保存成功");
            // Result code 1022 tells the caller that a farrowing was saved.
            setResult(1022);
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }

    }

    /**
     * 创建或者合批的获取
     */
    private void setbatchSuccess() {
        List<CombineBatchListInfo> listInfo = batchResult.getBody();
        // With no batch to merge into, the row is locked to "create new batch": the arrow is
        // removed, clicks are ignored and "Y" is set, so btSave's batch checks pass.
        if (utils.isNull(listInfo) || listInfo.size() <= 0) {

            // 不合批， 必须创建新批
            tvBatch.setText("创建新批");
            setTextView(tvBatch, -1);
            isClickBatch = false;
            newoldbatchflg = "Y";

        } else {
            // With batches available, the text is cleared and newoldbatchflg is left unset, so the
            // user must pick merge or new before saving.
            tvBatch.setText("");
            // 可合批也可创建新批
            setTextView(tvBatch, R.drawable.sp_right);
            isClickBatch = true;
        }
    }

    private void setDetailsSuccess() {
        detailInfo = bornDetailsResult.getBody();

        // buildId and unitId are kept for the pen and batch pickers opened later.
        buildId = mainApp.getBuildId();
        unitId = detailInfo.getUnitid();

        isRealCol = detailInfo.getIsRealCol();
        // Must come before the batch-list request below, because getBatchListData sends the
        // columnId this sets.
        setColumnData();

        tvEar.setText(eartagsn);
        tvPigbrddes.setText(pigbrddes);
        tvType.setText(detailInfo.getPigmatdes());

        // For levels 2 and 3 the arrow is removed because tvColumn only opens a picker at level 4;
        // level 4 keeps its arrow.
        if (nowStatus == 2 || nowStatus == 3) {
            setTextView(tvColumn, -1);
            tvColumn.setText(detailInfo.getColumndes());
        } else if (nowStatus == 4) {
            tvColumn.setText(detailInfo.getColumndes());
        }

        if (nowStatus == 2 || nowStatus == 3 || nowStatus == 4) {
            ld.show();
            getBatchListData();
        }

    }

    private void setColumnData() {

        if (nowStatus == 1) {
            // 场
            columnId = detailInfo.getColumnid();

        } else if (nowStatus == 2) {
            // 区

            if ("1".equals(mainApp.getFarmtype())) {// 中心场时去上一层带过来的
                // At level 2 the pen id comes from the caller's extra when the farm type is "1",
                // otherwise from the app-wide pen id.
                columnId = columnid;

            } else {

                columnId = mainApp.getColumnId();
            }

        } else {
            // 猪舍和栋舍
            columnId = detailInfo.getColumnid();

        }

    }

    @Click
    void tvColumn() {

        // Only level 4 lets the user change the pen; at other levels this click does nothing.
        if (nowStatus == 4) {

            if ("1".equals(isRealCol)) {

                // When isRealCol is "1", the picker gets a fixed two-item list: the caller's pen
                // id labelled with the not-into-pen text, and the sow's current pen from the
                // details.
                List<ColumnListInfo> infos = new ArrayList<>();

                ColumnListInfo info1 = new ColumnListInfo();
                info1.setColumnid(columnid);
                info1.setColumndes("不入栏");
                infos.add(info1);

                ColumnListInfo info3 = new ColumnListInfo();
                info3.setColumnid(detailInfo.getColumnid());
                info3.setColumndes(detailInfo.getColumndes());
                infos.add(info3);

                // 不入栏列表里的
                PublicBuildChooseNewsActivity_.intent(context).isOnlyLw(true).isShowPc(false).buildid(buildId)
                        .unitid(unitId).columnListStr(serializeUtils.serialize(infos))
                        .startForResult(1014);
            } else {
                // 没有不入栏的
                PublicBuildChooseNewsActivity_.intent(context).isOnlyLw(true).isShowPc(false).buildid(buildId)
                        .unitid(unitId).startForResult(1014);

            }

        }

    }

    @Click
    void tvBatch() {
        // 合批
        if (isClickBatch && nowStatus != 1) {
            // At level 4 a pen must be chosen first, because the batch picker is scoped by
            // columnId.
            if (utils.isNull(tvColumn.getText().toString()) && nowStatus == 4) {
                ToastUtil.ToastCenter(context, "请先选择栏位");
            } else {
                // The picker may only offer creating a new batch when unitTag is 2 (isDissCreate).
                PublicBuildChooseNewsActivity_.intent(context).isOnlyPc(true).isShowPc(true).buildid(buildId)
                        .unitid(unitId).columnid(columnId).typeid(typeid).isDissCreate(unitTag == 2 ? true : false)
                        .startForResult(1035);
            }
        }
    }

    @Click
    void tvDate() {
        // The picker opens on the current text, or on an empty string if the date field is blank.
        dDialog = new DateTimePickDialogView(this,
                utils.isNull(tvDate.getText().toString()) ? "" : tvDate.getText().toString());
        dDialog.dateTimePicKDialog(tvDate);
    }

    @Click
    void btSave() {

        // Checks run in a fixed order and stop at the first failure: date, pen (levels 3 and 4),
        // batch choice (levels 2 to 4), piglet total, weight, and finally the loaded piglet
        // material id.
        if (utils.isNull(tvDate.getText().toString())) {

            ToastUtil.ToastCenter(context, "请填写分娩日期");

        } else {

            if ((nowStatus == 3 || nowStatus == 4) && utils.isNull(tvColumn.getText().toString())) {

                ToastUtil.ToastCenter(context, "小猪栏位不能为空");

            } else {

                if (nowStatus == 2 || nowStatus == 3 || nowStatus == 4) {

                    if (utils.isNull(newoldbatchflg)) {

                        ToastUtil.ToastCenter(context, "请选择批次处理方式");
                        return;
                    }

                    // Merging ("N") needs a batch id; a new batch ("Y") does not.
                    if ("N".equals(newoldbatchflg) && utils.isNull(batchId)) {
                        ToastUtil.ToastCenter(context, "请选择小猪批次");
                        return;
                    }
                }

                if (allNumber <= 0) {
                    ToastUtil.ToastCenter(context, "请输入分娩仔猪数");
                } else if (Constant.birthWeight && utils.isNull(etFmWeight.getText().toString())) {
                    // 当有均重时进这个判断是否为空
                    ToastUtil.ToastCenter(context, "请输入均重");
                } else if (utils.isNull(detailInfo) || utils.isNull(detailInfo.getPigmaterialid())) {

                    ToastUtil.ToastCenter(context, "小猪类别为空");

                } else {

                    // The dialog stays up until setNet handles the type 3 save result.
                    ld.show(2);
                    setRequest();

                }
            }
        }
    }

    /**
     * 分娩保存所需的参数
     */
    public void setRequest() {

        BornSaveRequest saveInfo = new BornSaveRequest();
        saveInfo.setPigearid(pigearid);
        saveInfo.setPigmaterialid(detailInfo.getPigmaterialid());
        saveInfo.setBronDate(tvDate.getText().toString());

        saveInfo.setNewoldbatchflg(newoldbatchflg);
        saveInfo.setUnitid(unitId);
        saveInfo.setColumnid(columnId);

        // Batch id is sent only at levels 2 to 4; at level 1 it stays unset.
        if (nowStatus == 2 || nowStatus == 3 || nowStatus == 4) {
            saveInfo.setBatchid(batchId);
        }

        // Each blank count is sent as "0". Example: Jz 8, Rz 2, the rest blank gives "8", "2",
        // "0", "0", "0" and a total of "10".
        saveInfo.setJzNum(utils.isNull(etJz.getText().toString()) ? "0" : etJz.getText().toString());
        saveInfo.setRzNum(utils.isNull(etRz.getText().toString()) ? "0" : etRz.getText().toString());
        saveInfo.setJxNum(utils.isNull(etJx.getText().toString()) ? "0" : etJx.getText().toString());
        saveInfo.setStNum(utils.isNull(etSz.getText().toString()) ? "0" : etSz.getText().toString());
        saveInfo.setMnyNum(utils.isNull(etMz.getText().toString()) ? "0" : etMz.getText().toString());

        saveInfo.setCzTotalNum(allNumber + "");
        saveInfo.setWeight(utils.isNull(etFmWeight.getText().toString()) ? "0" : etFmWeight.getText().toString());
        saveInfo.setOperateflag("1");
        // The request is sent as JSON on a background thread.
        getBornSave(jacksonUtil.toJSon(saveInfo));
    }

    public void setTextWatcherListener() {
        etJz.addTextChangedListener(this);
        etRz.addTextChangedListener(this);
        etMz.addTextChangedListener(this);
        etJx.addTextChangedListener(this);
        etSz.addTextChangedListener(this);
    }

    /**
     * TextWatcher
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank fields count as 0, so a change in any one of the five fields recomputes both
        // totals from all five. Example: Jz 8, Rz 2, Mz 1, Jx 0, Sz 1 gives 12 piglets, of which
        // 10 are live.
        int jzNum = Integer.parseInt(utils.isNull(etJz.getText().toString()) ? "0" : etJz.getText().toString());
        int rzNum = Integer.parseInt(utils.isNull(etRz.getText().toString()) ? "0" : etRz.getText().toString());
        int mzNum = Integer.parseInt(utils.isNull(etMz.getText().toString()) ? "0" : etMz.getText().toString());

        int jxNum = Integer.parseInt(utils.isNull(etJx.getText().toString()) ? "0" : etJx.getText().toString());
        int szNum = Integer.parseInt(utils.isNull(etSz.getText().toString()) ? "0" : etSz.getText().toString());

        allNumber = jzNum + rzNum + mzNum + jxNum + szNum;

        allHzNumber = jzNum + rzNum;

        setTextAllNum();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent date) {
        super.onActivityResult(requestCode, resultCode, date);

        // A picker closed without returning an Intent is ignored.
        if (!utils.isNull(date)) {

            if (requestCode == 1014 && resultCode == 1015) {

                setOnResultColumnData(date);

                ld.show();
                // A new pen can change which batches are available, so the batch list is fetched
                // again and setbatchSuccess resets the batch row.
                getBatchListData();

            } else if (requestCode == 1035 && resultCode == 1015) {
                // 合批或创建新批之后

                setOnResultBatchData(date);

            }

        }
    }

    /**
     * 返回的栏位选中
     *
     * @param date
     */
    private void setOnResultColumnData(Intent date) {

        columnId = date.getStringExtra("columnId");

        String columnName = date.getStringExtra("columnName");
        if (!utils.isNull(columnName)) {
            tvColumn.setText(columnName);
        }

        // 栏位改了 那么批次就要清空了

        batchId = "";
        // The old batch choice belonged to the old pen, so both batch fields are cleared and
        // btSave will ask for a new choice.
        newoldbatchflg = "";

    }

    /**
     * 返回的批次选中
     *
     * @param date
     */
    private void setOnResultBatchData(Intent date) {

        // A null batch means the picker returned no existing batch, which is treated as creating a
        // new one.
        CombineBatchListInfo infoList = (CombineBatchListInfo) serializeUtils
                .deSerialization(date.getStringExtra("batchInfo"));
        isFirstPc = date.getBooleanExtra("isFirstPc", false);

        if (infoList != null) {
            batchId = infoList.getBatchid();
        } else {
            // 如果等于null 说明是创建新批 给空
            batchId = "";
        }

        // The flag is only updated while merging is allowed; when merging is off, newoldbatchflg
        // stays "Y" from setbatchSuccess.
        if (isClickBatch) {
            // 合批或创建新批

            if (isFirstPc) {
                // 创建新批
                tvBatch.setText("创建新批");
                setTextView(tvBatch, -1);

                newoldbatchflg = "Y";
                // 清空整个批次 因为这是新建的
                batchId = "";

            } else {
                // 合批
                tvBatch.setText("合批");
                setTextView(tvBatch, R.drawable.sp_right);

                newoldbatchflg = "N";
            }
        }
    }

    /**
     * A res of -1 removes the right-hand drawable. Otherwise bounds are set from the drawable's
     * minimum size, because setCompoundDrawables draws using the drawable's own bounds.
     */
    void setTextView(TextView tv, int res) {
        Drawable drawable = null;

        if (res != -1) {
            drawable = getResources().getDrawable(res);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }

        tv.setCompoundDrawables(null, null, drawable, null);
    }

}

/*
 * Runs a step-by-step picker for a build, then a unit, a column and, when isShowPc is set, a
 * batch. Each list is fetched by a @Background method that stores the result in a field and passes
 * a code from 1 to 4 to setNet. getDate maps the same codes to setBuildSuccess, setUnitSuccess,
 * setColumnSuccess and setBatchSuccess. Those handlers fill the adapters, switch panels, and may
 * start the next fetch, as do item clicks. The isOnlyLw and isOnlyPc extras begin at the column or
 * batch step instead. btSave checks that every visible list has a selection, then returns the
 * chosen ids and the mode flags with result code 1015.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ChooseBatchAdapter;
import com.alnevia.pigbaby.adapter.ChooseBuildAdapter;
import com.alnevia.pigbaby.adapter.ChooseColumnAdapter;
import com.alnevia.pigbaby.adapter.ChooseUnitAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.ColumnListInfo;
import com.alnevia.pigbaby.net.model.CombineBatchListInfo;
import com.alnevia.pigbaby.net.model.UnitListInfo;
import com.alnevia.pigbaby.net.result.BuildListResult;
import com.alnevia.pigbaby.net.result.ColumnListResult;
import com.alnevia.pigbaby.net.result.CombineBatchResult;
import com.alnevia.pigbaby.net.result.UnitListResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 选择栋舍、单元、栏位、批次
 *
 */
@EActivity(R.layout.activity_public_build_choose_new)
public class PublicBuildChooseNewsActivity extends BaseActivity implements ChooseBuildAdapter.onBuildClickItemListener, ChooseUnitAdapter.onUnitClickItemListener, ChooseColumnAdapter.onColumnClickItemListener, ChooseBatchAdapter.onBatchClickItemListener {
    @ViewById
    Button btSave;
    @ViewById
    CardView cvCv;
    @ViewById
    TextView btHp, btCreate, btZjzl;
    @ViewById
    MyRecycleView myUnitList, myColumnList, myBatchList, myBuildList;
    @ViewById
    View viewColumn, viewUnit, viewBatchTitle, viewBatch, viewNull;
    @ViewById
    LinearLayout llBuildTitle, llBatch;
    @ViewById
    TextView tvBuildTitle, tvBuild;
    @ViewById
    CardView cvBuild;

    /**
     * Serialized column list. When it is present in only-column mode, setOnlyLw uses it and skips
     * the column request.
     */
    @Extra
    String columnListStr;//未分栏数据
    //判断是否跳转过来
    @Extra
    boolean isOnlyLw;
    @Extra
    boolean isOnlyPc;
    @Extra
    boolean isShowZJZL;
    @Extra
    boolean isDissCreate;
    @Extra
    boolean isShowPc;

    /**
     * Sent to postBuildList as the only argument of the first request in the full chain.
     */
    @Extra
    String pigTypeDateId;
    /**
     * Used directly in the only-column and only-batch modes, and as fallbacks for typeid and
     * columnid when a level has no entries.
     */
    @Extra
    String typeid, buildid, unitid, columnid;

    private BuildListResult buildResult;
    private UnitListResult unitResult;
    private ColumnListResult columnResult;
    private CombineBatchResult batchResult;
    private LoadingDialog ld;

    private ChooseBuildAdapter chooseBuildAdapter;
    private ChooseUnitAdapter chooseUnitAdapter;
    private ChooseColumnAdapter chooseColumnAdapter;
    private ChooseBatchAdapter chooseBatchAdapter;
    private List<UnitListInfo> unitListInfos;
    private List<ColumnListInfo> columnListInfos;
    private List<BuildListsInfo> buildListsInfos;
    private List<CombineBatchListInfo> batchListInfos;//猪只栏位变动选择的批次

    /**
     * Only one of the three modes is true at a time, because every call to setChooseBackground in
     * this class passes exactly one true. setCommonIntent and llBuildTitle read these modes.
     */
    private boolean isZJZL, isHP, isCreate;

    @Override
    void afterViews() {
        setTitle("选择");
        // Called on all four lists before any adapter exists, so no list ever requests more pages.
        setListCanNotLoad();
        ld = new LoadingDialog(this);
        setShowView();
    }

    private void setShowView() {
        // Picks the first step. isOnlyLw wins over isOnlyPc, and the full chain starts only when
        // both are false.
        if (isOnlyLw)
            setOnlyLw();
        else if (isOnlyPc) {
            ld.show();
            getBatchListData(typeid, columnid);
        } else {
            ld.show();
            getBuildListData();
        }
        // Only one of the two buttons is made visible here. setBatchSuccess may later override
        // btCreate.
        if (isShowZJZL)
            btZjzl.setVisibility(View.VISIBLE);
        else
            btCreate.setVisibility(View.VISIBLE);
        if (isShowPc) {
            setTextView(tvBuild, R.drawable.iocn_up);
        }
    }

    /***
     * 只获取栏位
     **/
    private void setOnlyLw() {
        tvBuildTitle.setText("栏位选择");
        // A null extra leaves columnListInfos null, and an empty list also falls through, so both
        // cases fetch columns from the server with the buildid and unitid extras.
        if (columnListStr != null)
            columnListInfos = (List<ColumnListInfo>) serializeUtils.deSerialization(columnListStr);
        if (columnListInfos != null && columnListInfos.size() > 0) {
            setColumnSuccess();
        } else {
            ld.show();
            getColumnListData(buildid, unitid);
        }
    }

    @Background
    void getBuildListData() {
        // The result is stored in a field before setNet so that the matching success handler can
        // read it. The code 1 here must match the branch in getDate.
        buildResult = netHandler.postBuildList(pigTypeDateId);
        setNet(buildResult, 1, ld, myBuildList);
    }

    @Background
    void getUnitListData(String buildId) {
        unitResult = netHandler.postUnitList(buildId);
        setNet(unitResult, 2, ld, myUnitList);
    }

    @Background
    void getColumnListData(String buildId, String unitId) {
        columnResult = netHandler.postColumnList(buildId, unitId);
        setNet(columnResult, 3, ld, myColumnList);
    }

    @Background
    void getBatchListData(String typeId, String columnId) {
        batchResult = netHandler.postComineBatchList(typeId, columnId);
        setNet(batchResult, 4, ld, myBatchList);
    }

    @Override
    void getDate(int date) {
        if (date == 1) {
            setBuildSuccess();
        } else if (date == 2) {
            setUnitSuccess();
        } else if (date == 3) {
            // Only this branch copies the body itself. setColumnSuccess reads columnListInfos
            // because the only-column path fills that field from the extra instead.
            columnListInfos = columnResult.getBody();
            setColumnSuccess();
        } else if (date == 4) {
            setBatchSuccess();
        }
    }

    private void setBuildSuccess() {
        buildListsInfos = buildResult.getBody();
        // The adapter is created on the first load and reused on later loads, so the click
        // listener and line style are set only once.
        if (chooseBuildAdapter == null) {
            chooseBuildAdapter = new ChooseBuildAdapter(this, buildListsInfos, R.layout.item_public_build_choose);
            myBuildList.setAdapter(chooseBuildAdapter);
            chooseBuildAdapter.setOnBuildClickIetmListener(this);
            myBuildList.setLineVertical();
        } else {
            chooseBuildAdapter.setList(buildListsInfos);
        }
        // A new build list resets the screen. The build card shows only if builds exist, and every
        // lower level and the batch area are hidden until the user clicks a build.
        setShowBuildAnUnitAnColum((buildListsInfos != null && buildListsInfos.size() > 0));
        setShowBuildList((buildListsInfos != null && buildListsInfos.size() > 0));
        setShowUnitList(false);
        setShowColumnList(false);
        setShowBatchLL(false);
        setShowBatchList(false);
    }

    private void setUnitSuccess() {
        unitListInfos = unitResult.getBody();
        // A single unit is auto-selected. Its list stays hidden, because only more than one unit
        // is shown, and its columns are fetched at once without a click.
        if (unitListInfos != null && unitListInfos.size() == 1) {
            unitListInfos.get(0).setSelect(true);
        }
        if (chooseUnitAdapter == null) {
            chooseUnitAdapter = new ChooseUnitAdapter(this, unitListInfos, R.layout.item_public_build_choose);
            myUnitList.setAdapter(chooseUnitAdapter);
            chooseUnitAdapter.setOnUnitClickIetmListener(this);
            myUnitList.setLineVertical();
        } else {
            chooseUnitAdapter.setList(unitListInfos);
        }
        setShowBuildAnUnitAnColum((buildListsInfos != null && buildListsInfos.size() > 0) || (unitListInfos != null && unitListInfos.size() > 0));
        setShowUnitList(unitListInfos != null && unitListInfos.size() > 1);
        setShowColumnList(false);
        setShowBatchLL(false);
        setShowBatchList(false);
        // With two or more units nothing is fetched here; the next request waits for
        // onUnitItemClick. With zero units, columns are requested with typeid and the selected
        // build's columnid. That request needs chooseBuildAdapter to hold a selected build, which
        // the build click that led here provides.
        if (unitListInfos != null && unitListInfos.size() > 0) {
            if (unitListInfos != null && unitListInfos.size() == 1) {
                ld.show();
                getColumnListData(chooseBuildAdapter.getBuild().getBuildid(), unitListInfos.get(0).getUnitid());
            }
        } else {
            ld.show();
            getColumnListData(typeid, chooseBuildAdapter.getBuild().getColumnid());
        }
    }

    private void setColumnSuccess() {
        if (chooseColumnAdapter == null) {
            chooseColumnAdapter = new ChooseColumnAdapter(this, columnListInfos, R.layout.item_public_build_choose);
            myColumnList.setAdapter(chooseColumnAdapter);
            chooseColumnAdapter.setOnColumnClickIetmListener(this);
            myColumnList.setLineVertical();
        } else {
            chooseColumnAdapter.setList(columnListInfos);
        }
        // The build card stays open if any level has entries. The column list shows whenever at
        // least one column came back.
        setShowBuildAnUnitAnColum((buildListsInfos != null && buildListsInfos.size() > 0) || (unitListInfos != null && unitListInfos.size() > 0) || (columnListInfos != null && columnListInfos.size() > 0));
        setShowColumnList(columnListInfos != null && columnListInfos.size() > 0);
        setShowBatchLL(false);
        setShowBatchList(false);
        //没有栏位时，直接获取批次数据
        if (isShowPc && (columnListInfos == null || columnListInfos.size() <= 0)) {
            ld.show();
            if (unitListInfos != null && unitListInfos.size() == 1) {
                getBatchListData(typeid, unitListInfos.get(0).getColumnid());
            } else {
                getBatchListData(typeid, (chooseBuildAdapter != null && (chooseBuildAdapter.getBuild() != null)) ? chooseBuildAdapter.getBuild().getColumnid() : columnid);
            }
        }
    }

    private void setBatchSuccess() {
        batchListInfos = batchResult.getBody();
        // Unlike the other levels, a new batch adapter is built on every load, which replaces the
        // previous list and listener.
        chooseBatchAdapter = new ChooseBatchAdapter(this, batchListInfos, R.layout.item_public_batch_choose);
        chooseBatchAdapter.setOnBatchClickIetmListener(this);
        myBatchList.setLineVertical();
        myBatchList.setAdapter(chooseBatchAdapter);
        // Showing batches collapses the build card and opens the batch area.
        setShowBuildAnUnitAnColum(false);
        setShowBatchLL(true);
        // 获取栏位下批次后，查看是否有批次，如果有批次为合批，如果无批次为直接创建
        if (batchListInfos != null && batchListInfos.size() > 0) {
            setShowBatchList(true);
            if (isDissCreate)
                btCreate.setVisibility(View.VISIBLE);
            setChooseBackground(true, false, false);
        } else {
            setShowBatchList(false);
            if (isShowZJZL)
                btCreate.setVisibility(View.GONE);
            else
                btCreate.setVisibility(View.VISIBLE);
            //设置按钮默认选中状态
            if (isShowZJZL)
                setChooseBackground(false, false, true);
            else
                setChooseBackground(false, true, false);
        }
    }

    @Override
    public void onBuildItemClick(int position, BuildListsInfo mBuildListsInfo) {
        // Clears every flag before setting the clicked one, so at most one build is marked
        // selected. The next level is then loaded for that build.
        if (buildListsInfos != null && buildListsInfos.size() > 0) {
            for (int i = 0; i < buildListsInfos.size(); i++) {
                buildListsInfos.get(i).setSelect(false);
            }
            buildListsInfos.get(position).setSelect(true);
            chooseBuildAdapter.notifyDataSetChanged();
            tvBuild.setText(buildListsInfos.get(position).getBuilddes());
            ld.show();
            getUnitListData(buildListsInfos.get(position).getBuildid());
        }
    }

    @Override
    public void onUnitItemClick(int position, UnitListInfo mUnitListInfo) {
        if (unitListInfos != null && unitListInfos.size() > 0) {
            for (int i = 0; i < unitListInfos.size(); i++) {
                unitListInfos.get(i).setSelect(false);
            }
            unitListInfos.get(position).setSelect(true);
            chooseUnitAdapter.notifyDataSetChanged();
            // Builds the caption from the selected build and the clicked unit, then loads that
            // unit's columns.
            tvBuild.setText(chooseBuildAdapter.getBuild().getBuilddes() + " " + unitListInfos.get(position).getUnitdes());
            ld.show();
            getColumnListData(chooseBuildAdapter.getBuild().getBuildid(), unitListInfos.get(position).getUnitid());
        }
    }

    @Override
    public void onColumnItemClick(int position, ColumnListInfo mColumnListInfo) {
        if (columnListInfos != null && columnListInfos.size() > 0) {
            for (int i = 0; i < columnListInfos.size(); i++) {
                columnListInfos.get(i).setSelect(false);
            }
            columnListInfos.get(position).setSelect(true);
            chooseColumnAdapter.notifyDataSetChanged();
            // Each part of the caption falls back to an empty string when its level has no adapter
            // or selection. For example, build A with no unit adapter and column 3 reads "A3".
            tvBuild.setText(((chooseBuildAdapter != null ? chooseBuildAdapter.getBuild().getBuilddes() : "") + (chooseUnitAdapter != null && chooseUnitAdapter.getUnit() != null ? chooseUnitAdapter.getUnit().getUnitdes() : "") + columnListInfos.get(position).getColumndes()));
            //栏位选择之后，获取批次数据,根据流程来的
            if (isShowPc) {
                ld.show();
                getBatchListData(typeid, columnListInfos.get(position).getColumnid());
            }
        }
    }

    @Override
    public void onBatchItemClick(int position, CombineBatchListInfo mCombineBatchListInfo) {
        // Single selection, like the other levels. No further request follows a batch pick.
        if (batchListInfos != null && batchListInfos.size() > 0) {
            for (int i = 0; i < batchListInfos.size(); i++) {
                batchListInfos.get(i).setSelect(false);
            }
            batchListInfos.get(position).setSelect(true);
            chooseBatchAdapter.notifyDataSetChanged();
        }
    }

    @Click
    void btSave() {
        // Only visible lists are checked, so levels that were hidden, such as an auto-selected
        // single unit or an empty column list, do not block saving.
        if (myBuildList.getVisibility() == View.VISIBLE && (chooseBuildAdapter == null || chooseBuildAdapter.getBuild() == null)) {
            ToastUtil.ToastCenter(context, "请选择栋舍信息");
            return;
        }
        if (myUnitList.getVisibility() == View.VISIBLE && (chooseUnitAdapter == null || chooseUnitAdapter.getUnit() == null)) {
            ToastUtil.ToastCenter(context, "请选择单元信息");
            return;
        }
        if (myColumnList.getVisibility() == View.VISIBLE && (chooseColumnAdapter == null || chooseColumnAdapter.getColumn() == null)) {
            ToastUtil.ToastCenter(context, "请选择栏位信息");
            return;
        }
        if (myBatchList.getVisibility() == View.VISIBLE && (chooseBatchAdapter == null || chooseBatchAdapter.getBatch() == null)) {
            ToastUtil.ToastCenter(context, "请选择批次信息");
            return;
        }
        // The launching intent is reused as the result, so its original extras go back alongside
        // the values added by setCommonIntent.
        Intent intent = getIntent();
        setCommonIntent(intent);
        setResult(1015, intent);
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    private void setCommonIntent(Intent intent) {
        // In the full chain the build must have a selection. Unit values fall back to empty
        // strings. The column id falls back to the unit's columnid, or to the build's when no unit
        // is selected.
        if (!isOnlyLw && !isOnlyPc) {
            intent.putExtra("buildId", chooseBuildAdapter.getBuild().getBuildid());
            intent.putExtra("buildName", chooseBuildAdapter.getBuild().getBuilddes());
            intent.putExtra("unitId", (chooseUnitAdapter != null && chooseUnitAdapter.getUnit() != null) ? chooseUnitAdapter.getUnit().getUnitid() : "");
            intent.putExtra("unitName", (chooseUnitAdapter != null && chooseUnitAdapter.getUnit() != null) ? chooseUnitAdapter.getUnit().getUnitdes() : "");
            if (chooseColumnAdapter != null && chooseColumnAdapter.getColumn() != null) {
                intent.putExtra("columnId", chooseColumnAdapter.getColumn().getColumnid());
                intent.putExtra("columnName", chooseColumnAdapter.getColumn().getColumndes());
            } else {
                intent.putExtra("columnId", (chooseUnitAdapter != null && chooseUnitAdapter.getUnit() != null) ? chooseUnitAdapter.getUnit().getColumnid() : chooseBuildAdapter.getBuild().getColumnid());
                intent.putExtra("columnName", "");
            }
        } else {
            // The only-column and only-batch modes return the extras they were given. In
            // only-column mode, the picked column replaces columnid and supplies columnName.
            intent.putExtra("buildId", buildid);
            intent.putExtra("buildName", "");
            intent.putExtra("unitId", unitid);
            intent.putExtra("unitName", "");
            intent.putExtra("columnId", isOnlyLw && chooseColumnAdapter != null && chooseColumnAdapter.getColumn() != null ? chooseColumnAdapter.getColumn().getColumnid() : columnid);
            intent.putExtra("columnName", isOnlyLw && chooseColumnAdapter != null && chooseColumnAdapter.getColumn() != null ? chooseColumnAdapter.getColumn().getColumndes() : "");
        }
        //判断是否创建批次或老批次
        intent.putExtra("isOldPC", isZJZL);
        intent.putExtra("isFirstPc", isCreate);
        // The selected batch is serialized only in HP mode. In the other modes batchInfo is null.
        intent.putExtra("batchInfo", isHP ? serializeUtils.serialize(chooseBatchAdapter.getBatch()) : null);
    }

    //合批
    @Click
    void btHp() {
        // Merging is offered only when batches exist. Otherwise a toast is shown and the current
        // mode is kept.
        if (batchListInfos != null && batchListInfos.size() > 0) {
            setShowBatchList(true);
            setChooseBackground(true, false, false);
        } else
            ToastUtil.ToastCenter(context, "没有批次");
    }

    //直接创建
    @Click
    void btCreate() {
        // Hides the batch list and switches to create mode. btZjzl below does the same for ZJZL
        // mode.
        setShowBatchList(false);
        setChooseBackground(false, true, false);
    }

    //原批号转栏
    @Click
    void btZjzl() {
        setShowBatchList(false);
        setChooseBackground(false, false, true);
    }

    @Click
    void llBuildTitle() {
        //是否是显示批次列表状态
        if (llBatch.getVisibility() == View.VISIBLE) {
            setShowBatchLL(false);
            setShowBatchList(false);
            setShowBuildAnUnitAnColum(true);
        } else {
            //显示批次列表状态  //如果数据为空就不显示
            if ((batchListInfos != null && batchListInfos.size() > 0) || (isCreate) || (isZJZL)) {
                setShowBatchLL(true);
                setShowBuildAnUnitAnColum(false);
                if (!isCreate && !isZJZL)
                    setShowBatchList(true);
            } else {
                ToastUtil.ToastCenter(context, "请正确选择");
            }
        }
    }

    /**
     * 设置选中背景
     **/
    public void setChooseBackground(boolean isHpChoose, boolean isCreateChoose, boolean isZJZLChoose) {
        // Stores the three modes and shows a check icon on the left of the chosen button and an
        // uncheck icon on the other two.
        isHP = isHpChoose;
        isCreate = isCreateChoose;
        isZJZL = isZJZLChoose;
        setTextViewLeft(btHp, isHpChoose ? R.drawable.iv_check : R.drawable.iv_uncheck);
        setTextViewLeft(btCreate, isCreateChoose ? R.drawable.iv_check : R.drawable.iv_uncheck);
        setTextViewLeft(btZjzl, isZJZLChoose ? R.drawable.iv_check : R.drawable.iv_uncheck);
    }

    public void setShowBuildList(boolean isShow) {
        myBuildList.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowUnitList(boolean isShow) {
        viewUnit.setVisibility(isShow ? View.VISIBLE : View.GONE);
        myUnitList.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowColumnList(boolean isShow) {
        viewColumn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        myColumnList.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowBatchList(boolean isShow) {
        // cvCv and the list toggle together. viewBatchTitle is shown whenever they are hidden, and
        // hidden whenever they are shown.
        cvCv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        viewBatchTitle.setVisibility(isShow ? View.GONE : View.VISIBLE);
        myBatchList.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowBuildAnUnitAnColum(boolean isShow) {
        // In only-batch mode the title row is always hidden. Otherwise the arrow on tvBuild points
        // up while the card is open and down while it is closed, but only in batch mode.
        if (isOnlyPc) {
            llBuildTitle.setVisibility(View.GONE);
        } else {
            llBuildTitle.setVisibility(View.VISIBLE);
            if (isShowPc)
                setTextView(tvBuild, isShow ? R.drawable.iocn_up : R.drawable.iocn_bottom);
        }
        cvBuild.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowBatchLL(boolean isShowPc) {
        // The parameter, not the field of the same name, decides here. The llBatch and viewNull
        // views swap visibility.
        llBatch.setVisibility(isShowPc ? View.VISIBLE : View.GONE);
        viewNull.setVisibility(isShowPc ? View.GONE : View.VISIBLE);
    }


    //设置右边图片和字体
    void setTextView(TextView tv, int res) {
        // Draws the icon on the right of the text, at the drawable's minimum size.
        Drawable drawableRight = getResources().getDrawable(res);
        // 这一步必须要做,否则不会显示.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawableRight, null);
    }

    //设置左边图片和字体
    void setTextViewLeft(TextView tv, int res) {
        // Same as setTextView but places the icon on the left, as used for the three mode buttons.
        Drawable drawableRight = getResources().getDrawable(res);
        // 这一步必须要做,否则不会显示.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tv.setCompoundDrawables(drawableRight, null, null, null);
    }

    /**
     * 设置不支持下拉加载，只用滑动列表 *
     */
    private void setListCanNotLoad() {
        myBuildList.canNotLoad();
        myColumnList.canNotLoad();
        myUnitList.canNotLoad();
        myBatchList.canNotLoad();
    }
}

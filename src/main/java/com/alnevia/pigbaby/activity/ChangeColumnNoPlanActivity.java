/*
 * Lists the current building's pigs that can be moved to another pen without a plan. The user can
 * filter, sort, page and select rows one by one or in bulk, and the move is then posted. Loading
 * is a chain of background requests whose results come back through getDate, which handles the
 * same type codes the loaders pass to setNet. Units lead to pig phases (and, on farm type "1", to
 * columns); the phases fill the pig-type and change-type selectors, and setViewShow then picks a
 * sort and reloads page 1. Rows live in the adapter, whose chosen flags and destination fields are
 * read back when saving. Destination and batch picks go through other screens started for a
 * result, and onActivityResult routes each request/result code pair to the matching save or
 * refresh.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ChangeColumnHavePlanDetailsListAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.model.PigSaveBatchInfo;
import com.alnevia.pigbaby.model.PigSaveHaveEarInfo;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.ChangeColumnPigInfo;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;
import com.alnevia.pigbaby.net.model.CombineBatchListInfo;
import com.alnevia.pigbaby.net.model.UnitListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.ChangeColumnPigResult;
import com.alnevia.pigbaby.net.result.ColumnListResult;
import com.alnevia.pigbaby.net.result.EarPigMatsResult;
import com.alnevia.pigbaby.net.result.PigPhaseResult;
import com.alnevia.pigbaby.net.result.UnitListResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.PxListUtils;
import com.alnevia.pigbaby.utils.SxListUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewNew;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewPxPopuWindow;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewSxPopuWindow;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * AndroidAnnotations generates the ChangeColumnNoPlanActivity_ subclass that injects the views,
 * extras and bean below. The class itself is the list's paging listener, the adapter's row
 * callback, the select-all checkbox listener and the sort popup's listener.
 */
@EActivity(R.layout.activity_change_column_have_plan)
public class ChangeColumnNoPlanActivity extends BaseActivity implements MyRecycleView.OnLoadingClickLinstener,
        ChangeColumnHavePlanDetailsListAdapter.OnChangeColunHavePlanClickLinstener, CompoundButton.OnCheckedChangeListener,
        MyBuildTextViewPxPopuWindow.setPxClickListener {

    @ViewById
    MyBuildTextViewNew mvChangeType;

    @ViewById
    MyRecycleView mvMv;
    @ViewById
    MyBuildTextViewNew mvPigType;

    @ViewById
    MyBuildTextViewSxPopuWindow tvSx;

    @ViewById
    Button btSave, btChoose;
    @ViewById
    CheckBox cbChooseAll;
    @ViewById
    ImageView ivSearch;
    @ViewById
    MyBuildTextViewNew mvUnit;
    @ViewById
    MyBuildTextViewPxPopuWindow tvPx;
    @ViewById
    LinearLayout activityChangeColumnHavePlan;
    @ViewById
    View vPx;
    private View pxBottomV;

    /**
     * Keyword sent with every list request. It comes from the launching intent, is replaced by the
     * search screen's result, and is set to null when that screen returns no data.
     */
    @Extra
    String search;
    /**
     * Sort id sent as text with each list request. Only setPxClickListener sets it.
     */
    private int sort;

    private UnitListResult unitResult;
    /**
     * isBatch is true in checkbox mode. setViewShow always sets it and btChoose toggles it;
     * btSave, setBatch and setEarList read it to decide which rows count as selected. isBatchAll
     * is the select-all state, reapplied to the adapter after each page-1 load.
     */
    private boolean isBatch, isBatchAll;
    private ChangeColumnPigResult mResult;
    /**
     * Page being requested: 1 replaces the adapter rows, and anything larger appends to them.
     */
    private int pagerNum = 1;
    private LoadingDialog lDialog;
    /**
     * Unit that the column, phase and list requests are scoped to. It stays empty until the unit
     * list arrives.
     */
    private String unitId = "";
    /**
     * Label and id of the chosen change type. The label goes out with list requests and saved
     * rows, and getTypeId derives the type number from it.
     */
    private String pigTypeDateDes, pigTypeDateId;

    /**
     * Filter ids from the filter popup, sent with list requests. setClear resets them to empty
     * strings, while the popup sets blank picks to null.
     */
    private String breedid;
    private String columnid;
    private String phasestatid;
    private String pigmatid;
    private String xiehuiid;

    private String breedDes;
    private String columnDes;
    private String phasestatDes;
    private String pigmatDes;
    private String xiehuiDes;
    /**
     * Option lists for the filter popup's left side. Each is replaced only when its own response
     * has a non-empty body.
     */
    private List<BuildListsInfo> columnList, breedList;
    private PigPhaseResult pigPhaseResult;
    /**
     * Label of the chosen pig type; most branches below compare against it.
     */
    private String zlplantype = "";
    /**
     * Code of the chosen pig type (MZ, GZ, SPZ, HBZ or HBEB). It is sent with list requests and
     * decides how the filter popup's ids are read.
     */
    private String zlplantypeId;
    private ChangeColumnHavePlanDetailsListAdapter mAdapter;
    private PopupWindow pxPop;
    /**
     * Set by setBatch when a collected batch row's chosen count equals its whole quantity;
     * whereIntent reads it.
     */
    private boolean isMaxChoose = false;//是否全选
    /**
     * While this is true and tag is 1, saveUnitDate and savePigTyeDate take the unit and pig type
     * from the search result instead of the first option. savePigTyeDate clears it after use.
     */
    private boolean isInitData = true;
    /**
     * Tag returned by the search screen; 1 makes the result restart the whole load chain. It keeps
     * its last value when the search returns no data.
     */
    private int tag;
    private ColumnDetailPigSearchListInfo info;
    private EarPigMatsResult earPigMatsResult;
    private ColumnListResult columnResult;
    private boolean isSxCancleClick;
    /**
     * Row index from the last onChooseColumn call. The destination picked under request 1014 is
     * written back into this row.
     */
    private int position;

    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;

    @Override
    void afterViews() {
        setTitle("无计划");

        iUmengUtils.setChangeNoPlanUserTime(this);

        ivSearch.setVisibility(View.VISIBLE);
        lDialog = new LoadingDialog(this);
        setSxCreateAnListener();
        setPxCreateAnListener();
        lDialog.show(1);
        getUnitListData();
        getEarpigMats();
    }

    @Background
    void getColumnList() {
        columnResult = netHandler.postColumnList(mainApp.getBuildId(), unitId);
        setNet(columnResult, 6, lDialog, mvMv, -1);
    }

    @Background(delay = 100)
    void getEarpigMats() {
        earPigMatsResult = netHandler.postEarPigMats();
        setNet(earPigMatsResult, 5, lDialog, mvMv, -1);
    }

    @Background
    void getPigPhase() {
        pigPhaseResult = netHandler.postPigPhase(mainApp.getBuildId(), unitId, "");
        setNet(pigPhaseResult, 4, lDialog, mvMv, 1);
    }

    @Background
    void getUnitListData() {
        unitResult = netHandler.postUnitList(mainApp.getBuildId());
        setNet(unitResult, 3, lDialog, mvMv, 1);
    }

    /**
     * Puts the screen in checkbox batch mode and reloads the list from page 1: setPxClickListener
     * parses the sort id and calls setOnRecylerViewClick, which requests page 1. The sort id is
     * "1" on farm type "1". Otherwise it is "3" when the pig type label contains 公猪 or 母猪 (as 种公猪
     * and 经产母猪 do) and "5" for the rest. Selector changes, successful saves and several returned
     * screens end here.
     */
    void setViewShow() {
        btChoose.setVisibility(View.GONE);
        cbChooseAll.setVisibility(View.VISIBLE);
        btSave.setText("转入选择");
        isBatch = true;
        setSaveShow();
        if ("1".equals(mainApp.getFarmtype())) {
            setPxClickListener(0, "1");
        } else {
            if (zlplantype.contains("公猪") || zlplantype.contains("母猪")) {
                setPxClickListener(0, "3");
            } else {
                setPxClickListener(0, "5");
            }
        }
        // setOnCheckedChangeListener replaces the previous listener, so repeated calls leave
        // exactly one.
        cbChooseAll.setOnCheckedChangeListener(this);
    }

    private void setSaveShow() {
        // The save button is hidden only in single-row mode on farm type "0". In that mode rows
        // are sent through onChooseColumn instead.
        if (!isBatch && "0".equals(mainApp.getFarmtype())) {
            btSave.setVisibility(View.GONE);
        } else {
            btSave.setVisibility(View.VISIBLE);
        }
    }

    @Background
    void getList() {
        mResult = netHandler.postChangeColumnPigList(pagerNum, sort + "", zlplantypeId, unitId, pigTypeDateDes, columnid, phasestatid, breedid,
                pigmatid, search, xiehuiid);
        setNet(mResult, 0, lDialog, mvMv, -1);
    }

    @Override
    void getDate(int type) {
        if (type == 0) {// 列表
            setListDate();
        } else if (type == 1) {// 保存
            ToastUtil.ToastCenter(this, "转栏成功");
            isBatchAll = false;
            // If the box was checked, this fires onCheckedChanged, which pushes the cleared state
            // to the adapter.
            cbChooseAll.setChecked(isBatchAll);

            setViewShow();
        } else if (type == 3) {// 获取单元
            saveUnitDate();
        } else if (type == 4) {
            savePigTyeDate();
            setClear();

            tvSx.setLeftAdapte(SxListUtils.setSxColumnList(mainApp, columnList, breedList, zlplantypeId));
        } else if (type == 5) {
            AddPigBreedData();
            setClear();
            tvSx.setLeftAdapte(SxListUtils.setSxColumnList(mainApp, columnList, breedList, zlplantypeId));

        } else if (type == 6) {
            AddColumnData();
            setClear();
            tvSx.setLeftAdapte(SxListUtils.setSxColumnList(mainApp, columnList, breedList, zlplantypeId));
        }
    }

    void AddPigBreedData() {
        // Turns the breed response into filter options: the id comes from breedid and the label
        // from pigmatdes. A missing or empty body leaves breedList as it was, which may still be
        // null.
        if (earPigMatsResult.getBody() != null && earPigMatsResult.getBody().size() > 0) {
            breedList = new ArrayList<BuildListsInfo>();
            for (int i = 0; i < earPigMatsResult.getBody().size(); i++) {
                BuildListsInfo breedInfo = new BuildListsInfo();
                breedInfo.setBuildid(earPigMatsResult.getBody().get(i).getBreedid());
                breedInfo.setBuilddes(earPigMatsResult.getBody().get(i).getPigmatdes());
                breedList.add(breedInfo);
            }
        }
    }

    void AddColumnData() {
        // Turns the column response into filter options. A missing or empty body leaves columnList
        // unchanged, possibly null.
        if (columnResult.getBody() != null && columnResult.getBody().size() > 0) {
            columnList = new ArrayList<BuildListsInfo>();
            for (int i = 0; i < columnResult.getBody().size(); i++) {
                BuildListsInfo columnInfo = new BuildListsInfo();
                columnInfo.setBuildid(columnResult.getBody().get(i).getColumnid());
                columnInfo.setBuilddes(columnResult.getBody().get(i).getColumndes());
                columnList.add(columnInfo);
            }
        }
    }

    /**
     * Builds the pig type options from the phase response, where each count field equal to "1"
     * enables one type. Sows and boars appear only on farm type "1", commercial pigs and reserve
     * batches only when Constant.pigMana is set, and reserve ear tags whenever their flag is "1".
     * For example, farm type "0" with pigMana false and every flag "1" yields only HBEB.
     */
    void savePigTyeDate() {
        List<BuildListsInfo> pigPhaseList = new ArrayList<BuildListsInfo>();

        if ("1".equals(pigPhaseResult.getBody().getMzcount()) && "1".equals(mainApp.getFarmtype())) {//经产母猪
            pigPhaseList.add(addPigTypeDate("MZ", "经产母猪"));
        }
        if ("1".equals(pigPhaseResult.getBody().getGzcount()) && "1".equals(mainApp.getFarmtype())) {// 种公猪
            pigPhaseList.add(addPigTypeDate("GZ", "种公猪"));
        }
        if ("1".equals(pigPhaseResult.getBody().getSpzcount()) && Constant.pigMana) {//  商品猪
            pigPhaseList.add(addPigTypeDate("SPZ", "商品猪"));
        }
        if ("1".equals(pigPhaseResult.getBody().getHbpccount()) && Constant.pigMana) {//  后备批次
            pigPhaseList.add(addPigTypeDate("HBZ", "后备批次"));
        }
        if ("1".equals(pigPhaseResult.getBody().getHbebcount())) {// 后备耳标
            pigPhaseList.add(addPigTypeDate("HBEB", "后备耳标"));
        }

        // With no options the selector is hidden and the chain stops here. No list request is
        // made, and zlplantype keeps its last value.
        if (pigPhaseList.size() < 1) {
            mvPigType.setVisibility(View.GONE);
        } else {
            mvPigType.createPopupWindow(pigPhaseList);
            mvPigType.setOnBuildClickLinstener(mPigType);
            mvPigType.setVisibility(View.VISIBLE);
            // 如果第一次进来就判断是否有数据过来----------------------------------------------
            if (tag == 1 && !utils.isNull(info) && isInitData) {
                zlplantype = setCommon(info.getType());
                mvPigType.setText(zlplantype);
                isInitData = false;
            } else {
                // Otherwise the first option becomes the current pig type, replacing both label
                // and code.
                mvPigType.setText(pigPhaseList.get(0).getBuilddes());
                zlplantype = pigPhaseList.get(0).getBuilddes();
                zlplantypeId = pigPhaseList.get(0).getBuildid();
            }

            // Sort options depend on the pig type label, so they are rebuilt before
            // addpigChangeType reloads the list.
            tvPx.setAdapter(PxListUtils.setPxNoClomnList(mainApp, zlplantype));
            addpigChangeType();

        }
    }

    /**
     * Maps the search result's type code to a pig type label: "0" gives 经产母猪, through "4" which
     * gives 后备耳标. Any other value, including null, gives an empty label.
     */
    private String setCommon(String zlplantypeId) {
        return "0".equals(zlplantypeId) ? "经产母猪" : "1".equals(zlplantypeId) ? "种公猪" : "2".equals(zlplantypeId) ? "商品猪" :
                "3".equals(zlplantypeId) ? "后备批次" : "4".equals(zlplantypeId) ? "后备耳标" : "";
    }

    /**
     * Only 商品猪 and 后备批次 get a change-type selector; for the three ear-tag types it is hidden. A
     * label matching none of the five branches leaves the selector's visibility unchanged. The
     * method always ends in setViewShow, which reloads page 1.
     */
    void addpigChangeType() {

        if ("经产母猪".equals(zlplantype)) {
            mvChangeType.setVisibility(View.GONE);
        } else if ("种公猪".equals(zlplantype)) {
            mvChangeType.setVisibility(View.GONE);
        } else if ("商品猪".equals(zlplantype)) {
            mvChangeType.setVisibility(View.VISIBLE);
            addPigTypeListDate(1);
        } else if ("后备批次".equals(zlplantype)) {
            mvChangeType.setVisibility(View.VISIBLE);
            addPigTypeListDate(2);
        } else if ("后备耳标".equals(zlplantype)) {
            mvChangeType.setVisibility(View.GONE);
        }
        // Checked after the branches, so the fixed 一般转栏 label also applies when no branch matched
        // but the selector was already hidden.
        if (mvChangeType.getVisibility() == View.GONE) {
            pigTypeDateDes = "一般转栏";
        }

        setViewShow();
    }

    /**
     * Fills the change-type selector and selects its first entry. Type 1 offers 一般转栏 (farm type
     * "1" only), then 仔猪转保育, 保育转育肥 and 育肥转后备, so farm type "0" starts at 仔猪转保育. Type 2 offers only
     * 有批次猪转栏. Callers pass only 1 or 2, so the list has an entry when get(0) runs.
     */
    void addPigTypeListDate(int type) {
        List<BuildListsInfo> mInfo = new ArrayList<BuildListsInfo>();
        if (type == 1) {
            if ("1".equals(mainApp.getFarmtype())) {
                mInfo.add(addPigTypeListDateItem("一般转栏", "1"));
            }
            mInfo.add(addPigTypeListDateItem("仔猪转保育", "ZBYS"));
            mInfo.add(addPigTypeListDateItem("保育转育肥", "ZYFS"));
            mInfo.add(addPigTypeListDateItem("育肥转后备", "4"));
        } else if (type == 2) {
            mInfo.add(addPigTypeListDateItem("有批次猪转栏", "2"));
        }
        mvChangeType.setVisibility(View.VISIBLE);
        mvChangeType.createPopupWindow(mInfo);
        mvChangeType.setText(mInfo.get(0).getBuilddes());
        mvChangeType.setOnBuildClickLinstener(mChangeType);
        pigTypeDateDes = mInfo.get(0).getBuilddes();
        pigTypeDateId = mInfo.get(0).getBuildid();
    }

    /**
     * Unchecks every filter option and resets all filter ids, pigmatid included, to empty strings,
     * so the next list request is unfiltered.
     */
    private void setClear() {
        if (columnList != null && columnList.size() > 0) {
            for (int i = 0; i < columnList.size(); i++) {
                columnList.get(i).setCheck(false);
            }
        }

        if (breedList != null && breedList.size() > 0) {
            for (int i = 0; i < breedList.size(); i++) {
                breedList.get(i).setCheck(false);
            }
        }

        columnid = "";
        phasestatid = "";
        breedid = "";
        pigmatid = "";
        xiehuiid = "";
    }

    /**
     * Takes the label first and the id second, the reverse order of addPigTypeDate.
     */
    BuildListsInfo addPigTypeListDateItem(String type, String id) {
        BuildListsInfo mInfo = new BuildListsInfo();
        mInfo.setBuilddes(type);
        mInfo.setBuildid(id);
        return mInfo;
    }

    /**
     * Takes the id first and the label second.
     */
    BuildListsInfo addPigTypeDate(String id, String des) {
        BuildListsInfo allType = new BuildListsInfo();
        allType.setBuildid(id);
        allType.setBuilddes(des);
        return allType;
    }

    /**
     * Converts the unit response into selector options. No units hides the selector and ends the
     * chain. A single unit is used but its selector stays hidden. With several, picking one runs
     * mUnitId.
     */
    void saveUnitDate() {
        List<BuildListsInfo> mList = new ArrayList<BuildListsInfo>();
        for (UnitListInfo mInfo : unitResult.getBody()) {
            BuildListsInfo bInfo = new BuildListsInfo();
            bInfo.setBuildid(mInfo.getUnitid());
            bInfo.setBuilddes(mInfo.getUnitdes());
            mList.add(bInfo);
        }

        if (mList.size() < 1) {
            mvUnit.setVisibility(View.GONE);
        } else {
            if (mList.size() == 1) {
                mvUnit.setVisibility(View.GONE);
            } else {
                mvUnit.createPopupWindow(mList);
                mvUnit.setOnBuildClickLinstener(mUnitId);
                mvUnit.setVisibility(View.VISIBLE);
            }
            // After a search with tag 1, the unit comes from the search result rather than the
            // first entry.
            if (tag == 1 && !utils.isNull(info) && isInitData) {
                unitId = info.getUnitid();
                mvUnit.setText(info.getUnitdes());
            } else {
                unitId = mList.get(0).getBuildid();
                mvUnit.setText(mList.get(0).getBuilddes());
            }

            // Starts the phase request, which through getDate type 4 builds the pig type selector
            // and loads the list. On farm type "1" the column filter options are fetched as well.
            getPigPhase();

            if ("1".equals(mainApp.getFarmtype())) {
                lDialog.show();
                getColumnList();
            }
        }
    }

    /**
     * Pages above 1 append to the adapter. Page 1 replaces the rows, passing the current pig type
     * label. On the first response it instead creates the adapter with the current batch mode,
     * farm type and label, and wires paging and row callbacks to this activity. Select-all is then
     * reapplied so the new rows match the checkbox.
     */
    void setListDate() {
        if (pagerNum > 1) {
            mAdapter.addListMore(mResult.getBody());

        } else {
            if (mAdapter != null) {
                mAdapter.setList(mResult.getBody(), zlplantype);
            } else {

                mAdapter = new ChangeColumnHavePlanDetailsListAdapter(this, mResult.getBody(), R.layout.item_change_column_have_plan_new,
                        isBatch,
                        mainApp.getFarmtype(), zlplantype);
                mvMv.setNeedLoadingMore(true);
                mvMv.setAdapter(mAdapter);
                mvMv.setOnLoadingClick(this);
                mAdapter.setOnHavePlanClickLinstener(this);
            }
            setBatchAll();
        }
    }

    @Override
    public void setOnRecylerViewClick(boolean type, int pager) {
        if (type) {
            pagerNum = 1;
            mvMv.setPager(pagerNum);

        } else {
            pagerNum = pager;
        }
        getList();
    }

    @Override
    public void earClick(boolean type, String des, String id) {
        if (type) {
            FileCardDetailsActivity_.intent(this).extra("eartagsn", des).extra("pigearid", id).startForResult(1042);
        } else {
            BatchDeatilsActivity_.intent(this).batchId(des).start();
        }
    }

    @Override
    public void delPlan(String planId) {
    }

    @Override
    public void onRemarkClick(String eartagsn, String earId) {
        RemarkListActivity_.intent(context).pigEarId(earId).EartagsnOrBatch(eartagsn).startForResult(1042);
    }

    @Override
    public void onChooseColumn(int position) {
        // Kept for the 1014 result, which writes the picked destination into this row.
        this.position = position;
        if ("育肥转后备".equals(pigTypeDateDes)) {
            mAdapter.getList().get(position).setChoose(true);
            // setBatch also resets isMaxChoose and shows a prompt when nothing is collected; the
            // marked row is included only if it has a batch id.
            ChangeColumnNoPlanAddPigTypeActivity_.intent(this).flag(1).date(lSheft.SceneList2String(setBatch())).startForResult(1025);
        } else {
            if (("经产母猪".equals(zlplantype) || "种公猪".equals(zlplantype) || "后备耳标".equals(zlplantype)) && "0".equals(mainApp
                    .getFarmtype())) {
                mAdapter.getList().get(position).setChoose(true);
                // saveEarDate sends every chosen row with an ear id, not only the tapped one.
                saveEarDate(mainApp.getColumnId());

            } else if (("商品猪".equals(zlplantype) || "后备批次".equals(zlplantype)) && "0".equals(mainApp.getFarmtype())) {
                // 选栏选批次
                PublicBuildChooseNewsActivity_.intent(this).isOnlyPc(true).isShowPc(true).columnid(mainApp.getColumnId()).typeid(
                        getTypeId(pigTypeDateDes)).startForResult(1023);
            } else if (("商品猪".equals(zlplantype) || "后备批次".equals(zlplantype)) && "1".equals(mainApp.getFarmtype())) {
                // 选栏选批次
                PublicBuildChooseNewsActivity_.intent(this).isShowPc(true).typeid(getTypeId(pigTypeDateDes)).startForResult(1014);
            } else if (("种公猪".equals(zlplantype) || "经产母猪".equals(zlplantype) || "后备耳标".equals(zlplantype)) && "1".equals
                    (mainApp.getFarmtype())) {
                // 选栏
                PublicBuildChooseNewsActivity_.intent(this).startForResult(1014);
            }
        }
    }

    @Click
    void ivSearch() {
        Intent intent = new Intent(this, ColumnDetailPigSearchActivity_.class);
        intent.putExtra("type", 0);
        startActivityForResult(intent, 1031);
    }

    @Click
    void btChoose() {

        isBatch = !isBatch;
        if (isBatch) {
            cbChooseAll.setVisibility(View.VISIBLE);
            btSave.setVisibility(View.VISIBLE);
            btSave.setText("转入选择");
            btChoose.setText("单头处理");
        } else {
            btChoose.setText("批量处理");
            cbChooseAll.setVisibility(View.GONE);
            btSave.setText("记录保存");
            setSaveShow();
        }
        mAdapter.setBatch(isBatch);

    }

    @Click
    void btSave() {
        if (mAdapter != null) {
            int earNum = 0;
            int batchNum = 0;
            List<ChangeColumnPigInfo> mList = mAdapter.getList();
            for (int i = 0; i < mList.size(); i++) {
                // A row counts as a batch when it is chosen or has a destination column, and has a
                // batch name. Otherwise it counts as an ear tag when it is chosen or has a
                // destination, and has an ear id. For example, a chosen row with batch name "B" is
                // a batch, and a chosen row with no batch name and ear id "E" is an ear tag. An
                // unchosen row with no destination counts as neither.
                if ((!mList.get(i).isChoose() && utils.isNull(mList.get(i).getInColumnId())) || utils.isNull(mList.get(i)
                        .getBatchname())) {
                    if ((mList.get(i).isChoose() || !utils.isNull(mList.get(i).getInColumnId())) && !utils.isNull(mList.get(i)
                            .getPigearid())) {
                        earNum++;
                    }
                } else {
                    batchNum++;
                }
            }

            // 猪只阶段不同不能选--------------------------------------------
            if ("商品猪".equals(zlplantype) && mAdapter != null && mAdapter.returnChooseList() != null && mAdapter.returnChooseList()
                    .size() >= 2) {
                String mat = "";
                for (int i = 0; i < mAdapter.returnChooseList().size(); i++) {
                    if (i == 0) {
                        mat = mAdapter.returnChooseList().get(i).getPigmatdes().split("-")[1];
                    } else {
                        if (!mat.equals(mAdapter.returnChooseList().get(i).getPigmatdes().split("-")[1])) {
                            ToastUtil.ToastCenter(this, "猪只阶段不相同，请分开处理");
                            return;
                        }
                    }
                }
            }

            if (isBatch) {
                // 批量操作
                whereIntent(earNum, batchNum);
            } else {
                // 单头操作
                setSave(earNum);

            }
        }
    }

    /**
     * Batch rows take priority: if any were counted, ear-tag rows are not handled in this call.
     * 育肥转后备 goes to the pig-type screen on either farm type. Otherwise a batch destination picker
     * opens under 1023; on farm type "0" it is limited to the current column and to batches. It
     * adds the isShowZJZL option when exactly one commercial-pig batch is collected, fully chosen,
     * under 一般转栏.
     */
    void whereIntent(int earNum, int batchNum) {
        {
            if (batchNum > 0) {
                // setBatch must run before the branches, because it also updates isMaxChoose,
                // which the checks below read.
                List<PigSaveBatchInfo> saveDate = setBatch();
                /*
                 * 跳转至选择类别
                 */
                if ("育肥转后备".equals(pigTypeDateDes) && "0".equals(mainApp.getFarmtype())) {
                    ChangeColumnNoPlanAddPigTypeActivity_.intent(context).flag(1).type(getTypeId(pigTypeDateDes)).date(lSheft
                            .SceneList2String(saveDate)).startForResult(1025);
                } else if ("育肥转后备".equals(pigTypeDateDes) && "1".equals(mainApp.getFarmtype())) {
                    ChangeColumnNoPlanAddPigTypeActivity_.intent(context).flag(1).type(getTypeId(pigTypeDateDes)).date(lSheft
                            .SceneList2String(saveDate)).startForResult(1025);
                } else if ("1".equals(mainApp.getFarmtype()) && "商品猪".equals(zlplantype) && saveDate.size() == 1 && isMaxChoose
                        && "一般转栏".equals(pigTypeDateDes)) {// 如果全选，跳转选择
                    PublicBuildChooseNewsActivity_.intent(this).pigTypeDateId(pigTypeDateId).isShowPc(true).isShowZJZL(true).typeid
                            (getTypeId(pigTypeDateDes)).startForResult(1023);
                } else if ("1".equals(mainApp.getFarmtype())) {
                    PublicBuildChooseNewsActivity_.intent(this).pigTypeDateId(pigTypeDateId).isShowPc(true).typeid
                            (getTypeId(pigTypeDateDes)).startForResult(1023);
                } else {
                    if ("0".equals(mainApp.getFarmtype()) && "商品猪".equals(zlplantype) && saveDate.size() == 1 && isMaxChoose && "一般转栏"
                            .equals(pigTypeDateDes)) {
                        PublicBuildChooseNewsActivity_.intent(this).pigTypeDateId(pigTypeDateId).isShowPc(true).isShowZJZL(true)
                                .columnid(mainApp.getColumnId()).isOnlyPc(true).typeid(getTypeId(pigTypeDateDes)).startForResult(1023);
                    } else if ("0".equals(mainApp.getFarmtype())) {
                        PublicBuildChooseNewsActivity_.intent(this).pigTypeDateId(pigTypeDateId).isShowPc(true).columnid(mainApp
                                .getColumnId())
                                .isOnlyPc(true).typeid(getTypeId(pigTypeDateDes)).startForResult(1023);
                    }
                }

            } else if (earNum > 0 && "1".equals(mainApp.getFarmtype())) {
                // 选择接收方
                PublicBuildChooseNewsActivity_.intent(this).isShowPc(false).typeid(getTypeId(pigTypeDateDes)).startForResult(1024);
            } else if (earNum > 0 && "0".equals(mainApp.getFarmtype())) {
                // 直接接收
                saveEarDate(mainApp.getColumnId());

            } else {
                ToastUtil.ToastCenter(this, "请选择之后再提交");
            }
        }
    }

    /**
     * Collects batch rows to save. In single-row mode this is any row with a destination building
     * and a batch id; in either mode it is any chosen row with a batch id. The count sent is the
     * user's chosen count, or the whole quantity when that is -1. isMaxChoose ends true if any
     * collected row's chosen count equals its quantity, for example quantity "20" with 20 chosen.
     * A row left at -1 does not set it, even though its whole quantity is sent.
     */
    List<PigSaveBatchInfo> setBatch() {
        isMaxChoose = false;
        List<ChangeColumnPigInfo> mList = mAdapter.getList();
        List<PigSaveBatchInfo> mBatchList = new ArrayList<PigSaveBatchInfo>();
        for (int i = 0; i < mList.size(); i++) {
            if ((!utils.isNull(mList.get(i).getInBuildId()) && !utils.isNull(mList.get(i).getBatchid()) && !isBatch)
                    || (mList.get(i).isChoose() && !utils
                    .isNull(mList.get(i).getBatchid()))) {// 已选中
                PigSaveBatchInfo mInfo = new PigSaveBatchInfo();
                ChangeColumnPigInfo cInfo = mList.get(i);
                mInfo.setBatchid(cInfo.getBatchid());
                mInfo.setPlanid("");
                mInfo.setHasplan(0);
                mInfo.setPigmatdes(cInfo.getPigmatdes());
                mInfo.setNum(cInfo.getUserChooseNum() == -1 ? cInfo.getPigquantity() : cInfo.getUserChooseNum() + "");
                mInfo.setExtype(pigTypeDateDes);
                mInfo.setFarmcolumnid(cInfo.getFarmcolumnid());
                mBatchList.add(mInfo);

                if (cInfo.getPigquantity().equals(cInfo.getUserChooseNum() + "")) {
                    isMaxChoose = true;
                }
            }
        }
        // The prompt does not stop the caller; the empty list is still returned and used.
        if (mBatchList.size() < 1) {
            ToastUtil.ToastCenter(this, "请选择之后提交");
        }
        return mBatchList;
    }

    /**
     * Collects ear-tag rows for the single-row save: any row with a destination building and an
     * ear id, plus, in batch mode, chosen rows with an ear id. Each entry carries the destination
     * column from its own row, so rows can go to different columns.
     */
    List<PigSaveHaveEarInfo> setEarList() {
        List<ChangeColumnPigInfo> mList = mAdapter.getList();
        List<PigSaveHaveEarInfo> mPigEarList = new ArrayList<PigSaveHaveEarInfo>();
        for (int i = 0; i < mList.size(); i++) {
            if ((!utils.isNull(mList.get(i).getInBuildId()) && !utils.isNull(mList.get(i).getPigearid())) || (mList.get(i).isChoose() &&
                    !utils
                            .isNull(mList.get(i).getPigearid()) && isBatch)) {// 已选中
                PigSaveHaveEarInfo mInfo = new PigSaveHaveEarInfo();
                ChangeColumnPigInfo cInfo = mList.get(i);
                mInfo.setEarid(cInfo.getPigearid());
                mInfo.setPlanid("");
                mInfo.setPigmatdes(cInfo.getPigmatdes());
                mInfo.setHasplan(0);
                mInfo.setExtype(pigTypeDateDes);
                mInfo.setFarmcolumnid(cInfo.getFarmcolumnid());
                mInfo.setTofarmcolumnid(cInfo.getInColumnId());
                mPigEarList.add(mInfo);
            }
        }
        if (mPigEarList.size() < 1) {
            ToastUtil.ToastCenter(this, "请选择之后提交");
        }
        return mPigEarList;
    }

    /**
     * Saves only when btSave counted at least one ear-tag row; batch rows are not sent from
     * single-row mode.
     */
    void setSave(int earNum) {
        if (earNum > 0) {
            lDialog.show();
            saveHaveEarDate(setEarList());
        } else {
            ToastUtil.ToastCenter(this, "请选择之后提交");
        }
    }

    @Background
    void saveHaveEarDate(List<PigSaveHaveEarInfo> mEarList) {
        BaseResult mResult = netHandler.postChangeColumnPigEarSave(mEarList, "", "");
        setNet(mResult, 1, lDialog, mvMv);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mAdapter != null && mAdapter.getList().size() > 0) {
            isBatchAll = isChecked;
            setBatchAll();
        } else {
            cbChooseAll.setChecked(false);
        }
    }

    void setBatchAll() {
        // Also runs after each page-1 load, so freshly loaded rows follow the checkbox.
        cbChooseAll.setText("全选");
        if (mAdapter != null) {
            mAdapter.setAllBatch(isBatchAll);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1014 && resultCode == 1015) {
            /**
             * 选择接收方数据
             */
            mAdapter.setBuildDate(data.getStringExtra("buildId"), data.getStringExtra
                    ("buildName"), data.getStringExtra("unitId"), data
                    .getStringExtra("unitName"), data.getStringExtra
                    ("columnId"), data.getStringExtra
                    ("columnName"), position);
        } else if (requestCode == 1024 && resultCode == 1015) {
            // 单头位选择--------------------------------------------
            saveEarDate(data.getStringExtra("columnId"));
        } else if (resultCode == 1030 && requestCode == 1025) {// 选择"育肥转后备"类型成功
            setViewShow();
        } else if (requestCode == 1023 && resultCode == 1015) {
            // 如果是商品猪或者后备批次，需要选批次-------------------------------
            if (data != null) {
                // createBatchSaveDate calls setBatch again, so the rows sent are those selected
                // when the picker returns.
                lDialog.show(2);
                createBatchSaveDate(data);
            }
        } else if ((requestCode == 1042 && resultCode == 1041) || (requestCode == 1042 && resultCode == 1051)) {
            setViewShow();
        } else if (requestCode == 1031 && resultCode == 1001) {
            // The pig type code and label and the unit are taken straight from the returned info.
            // The type maps as 0 to MZ, 1 to GZ, 2 to SPZ, 3 to HBZ and 4 to HBEB. The change-type
            // text set for type 2 is overwritten when addpigChangeType runs.
            if (data != null) {
                tag = data.getIntExtra("tag", 0);
                info = jacksonUtil.readValue(data.getStringExtra("info"), ColumnDetailPigSearchListInfo.class);
                search = info.getName();
                String pigtype = info.getType();
                if ("0".equals(pigtype)) {
                    mvPigType.setText("经产母猪");
                    zlplantypeId = "MZ";
                } else if ("1".equals(pigtype)) {
                    mvPigType.setText("种公猪");
                    zlplantypeId = "GZ";
                } else if ("2".equals(pigtype)) {
                    mvPigType.setText("商品猪");
                    zlplantypeId = "SPZ";
                    mvChangeType.setVisibility(View.VISIBLE);
                    mvChangeType.setText("一般转栏");
                } else if ("3".equals(pigtype)) {
                    mvPigType.setText("后备批次");
                    zlplantypeId = "HBZ";
                } else if ("4".equals(pigtype)) {
                    mvPigType.setText("后备耳标");
                    zlplantypeId = "HBEB";
                }
                zlplantype = setCommon(pigtype);
                tvPx.setAdapter(PxListUtils.setPxNoClomnList(mainApp, zlplantype));

                unitId = info.getUnitid();
                mvUnit.setText(info.getUnitdes());

            } else {
                // A search returning no data only clears the keyword; tag and info keep their
                // earlier values.
                search = null;
            }

            // tag 1 broadcasts build_list to any registered receivers and restarts the whole load
            // chain with isInitData set, so saveUnitDate and savePigTyeDate take the unit and pig
            // type from info.
            if (tag == 1) {
                //通知刷新筛选项
                isSxCancleClick = true;
                isInitData = true;
                Intent intents = new Intent();
                intents.setAction("build_list");
                sendBroadcast(intents);
                lDialog.show(1);
                getUnitListData();
            } else if (data != null) {
                // Otherwise only the change type and list are refreshed for the new pig type,
                // within the current unit.
                addpigChangeType();
            } else {
                setViewShow();
            }
        }
    }

    /**
     * 根据选择的批次结果保存批量转栏
     */
    void createBatchSaveDate(Intent reData) {
        // The picker's flags choose the batch mode code: isOldPC gives "2" and wins over
        // isFirstPc, isFirstPc gives "1", and neither gives "0". Only in the "0" case is the batch
        // id taken from the deserialized batchInfo. For example, isOldPC false with isFirstPc true
        // sends "1" with an empty batch id.
        boolean isOldPc = reData.getBooleanExtra("isOldPC", false);
        boolean isFirstPc = reData.getBooleanExtra("isFirstPc", false);
        String batchId = "";
        if (!isOldPc && !isFirstPc) {
            CombineBatchListInfo mInfo = (CombineBatchListInfo) serializeUtils.deSerialization(reData.getStringExtra("batchInfo"));
            batchId = mInfo.getBatchid();
        }
        String id = "0";
        if (isOldPc) {
            id = "2";
        } else {
            if (isFirstPc) {
                id = "1";
            }
        }
        saveHaveBatchDate(setBatch(), reData.getStringExtra("columnId"), id, batchId);
    }

    /**
     * 批量转栏
     */
    @Background
    void saveHaveBatchDate(List<PigSaveBatchInfo> mBatchList, String columnId, String id, String batchId) {
        // Success returns as getDate type 1, which clears select-all and reloads.
        BaseResult mResult = netHandler.postChangeColumnPigBatchSave(id, batchId, 0, columnId, mBatchList, "", pigTypeDateDes);
        setNet(mResult, 1, lDialog, mvMv);
    }

    /**
     * 单头接收
     */
    void saveEarDate(String columnId) {
        // Unlike setEarList, takes only rows marked chosen, whatever the mode, and sends every one
        // to the single columnId given, ignoring each row's own destination. The request is sent
        // even when no row qualifies.
        List<ChangeColumnPigInfo> mList = mAdapter.getList();
        List<PigSaveHaveEarInfo> mEarList = new ArrayList<PigSaveHaveEarInfo>();
        for (int i = 0; i < mList.size(); i++) {
            if ((mList.get(i).isChoose() && !utils.isNull(mList.get(i).getPigearid()))) {// 已选中
                PigSaveHaveEarInfo mInfo = new PigSaveHaveEarInfo();
                ChangeColumnPigInfo cInfo = mList.get(i);
                mInfo.setEarid(cInfo.getPigearid());
                mInfo.setPlanid("");
                mInfo.setHasplan(0);
                mInfo.setTofarmcolumnid(columnId);
                mInfo.setFarmcolumnid(cInfo.getFarmcolumnid());

                mInfo.setExtype(pigTypeDateDes);
                mEarList.add(mInfo);
            }
        }
        lDialog.show(2);
        saveHaveEarDate(mEarList);
    }

    /**
     * 按转栏类型取类型编号：1 仔猪，2 保育，3 育肥，4 后备/有批次猪转栏
     */
    private String getTypeId(String type) {
        if (utils.isNull(type)) {
            return "";
        }
        // For 一般转栏 the first chosen row's stage decides. With no chosen rows, or a stage not
        // listed here, the code falls through to the split below, where "一般转栏" becomes ["一般", "栏"]
        // and yields "".
        if ("一般转栏".equals(type)) {
            if (mAdapter != null && mAdapter.returnChooseList() != null && mAdapter.returnChooseList().size() > 0) {
                if ("仔猪"
                        .equals(mAdapter.returnChooseList().get(0).getPigmatdes().split("-")[1])) {
                    return "1";
                } else if ("保育猪"
                        .equals(mAdapter.returnChooseList().get(0).getPigmatdes().split("-")[1])) {
                    return "2";
                } else if ("育肥猪"
                        .equals(mAdapter.returnChooseList().get(0).getPigmatdes().split("-")[1])) {
                    return "3";
                }
            }
        } else if ("有批次猪转栏".equals(type)) {
            return "4";
        }
        // Splits a label such as "保育转育肥" into ["保育", "育肥"] and matches the second part, giving
        // "3". Likewise "仔猪转保育" gives "2" and "育肥转后备" gives "4".
        String[] split = type.split("转");
        if (split.length == 2 && split[1].contains("仔猪")) {
            return "1";
        } else if (split.length == 2 && split[1].contains("保育")) {
            return "2";
        } else if (split.length == 2 && split[1].contains("育肥")) {
            return "3";
        } else if (split.length == 2 && split[1].contains("后备")) {
            return "4";
        } else {

            return "";
        }
    }

    void setTextView(TextView tv, int res) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void setPxClickListener(int position, String id) {
        sort = Integer.parseInt(id);
        mvMv.startLoad();
        setOnRecylerViewClick(true, 1);
    }

    void setPxCreateAnListener() {
        // Created with no options; savePigTyeDate, onActivityResult and mPigType fill them later
        // from the pig type label.
        tvPx.createPopupWindow(null);
        tvPx.setPxClickListener(this);
    }

    private void setSxCreateAnListener() {
        // Created empty; getDate fills the left options after the phase, breed and column
        // responses.
        tvSx.createPopupWindow(null);
        tvSx.setOnSureListener(new MyBuildTextViewSxPopuWindow.OnSureClickListener() {
            @Override
            public void OnSureClickIdListListener(List<String> Idlist) {
                if (Idlist != null) {
                    if ("MZ".equals(zlplantypeId)) {
                        if ("1".equals(mainApp.getFarmtype())) {
                            columnid = utils.isNull(Idlist.get(0)) ? null : Idlist.get(0);
                            phasestatid = utils.isNull(Idlist.get(1)) ? null : Idlist.get(1);
                            breedid = utils.isNull(Idlist.get(2)) ? null : Idlist.get(2);
                        } else {
                            phasestatid = utils.isNull(Idlist.get(0)) ? null : Idlist.get(0);
                            breedid = utils.isNull(Idlist.get(1)) ? null : Idlist.get(1);
                        }
                    } else if ("GZ".equals(zlplantypeId)) {
                        setCommon(Idlist);
                    } else if ("SPZ".equals(zlplantypeId)) {
                        if ("1".equals(mainApp.getFarmtype())) {
                            columnid = utils.isNull(Idlist.get(0)) ? null : Idlist.get(0);
                            phasestatid = utils.isNull(Idlist.get(1)) ? null : Idlist.get(1);
                            breedid = utils.isNull(Idlist.get(2)) ? null : Idlist.get(2);
                            xiehuiid = utils.isNull(Idlist.get(3)) ? null : Idlist.get(3);
                        } else {
                            phasestatid = utils.isNull(Idlist.get(0)) ? null : Idlist.get(0);
                            breedid = utils.isNull(Idlist.get(1)) ? null : Idlist.get(1);
                            xiehuiid = utils.isNull(Idlist.get(2)) ? null : Idlist.get(2);
                        }
                    } else if ("HBZ".equals(zlplantypeId)) {
                        setCommon(Idlist);
                    } else if ("HBEB".equals(zlplantypeId)) {
                        setCommon(Idlist);
                    }
                    setViewShow();
                }
            }

            // Inside this anonymous class the name resolves to this list overload, not the
            // activity's setCommon(String). Farm type "1" reads column then breed; farm type "0"
            // reads only breed.
            private void setCommon(List<String> Idlist) {
                if ("1".equals(mainApp.getFarmtype())) {
                    columnid = utils.isNull(Idlist.get(0)) ? null : Idlist.get(0);
                    breedid = utils.isNull(Idlist.get(1)) ? null : Idlist.get(1);
                } else {
                    breedid = utils.isNull(Idlist.get(0)) ? null : Idlist.get(0);

                }
            }
        });
    }

    /**
     * Stores the chosen change type, reloads page 1 through setViewShow, then clears select-all.
     */
    MyBuildTextViewNew.OnBuildClickLinstener mChangeType = new MyBuildTextViewNew.OnBuildClickLinstener() {

        @Override
        public void onClickLinstener(BuildListsInfo mbuild) {
            pigTypeDateDes = mbuild.getBuilddes();
            pigTypeDateId = mbuild.getBuildid();
            setViewShow();
            isBatchAll = false;
            cbChooseAll.setChecked(isBatchAll);
        }
    };
    /**
     * Switching unit empties the current rows at once. It then reloads the column options on farm
     * type "1" and the pig phases, which rebuild the pig type selector and reload the list.
     */
    MyBuildTextViewNew.OnBuildClickLinstener mUnitId = new MyBuildTextViewNew.OnBuildClickLinstener() {

        @Override
        public void onClickLinstener(BuildListsInfo mbuild) {
            unitId = mbuild.getBuildid();
            if (mAdapter != null) {
                mAdapter.delList();
            }
            if ("1".equals(mainApp.getFarmtype())) {
                lDialog.show();
                getColumnList();
            }
            getPigPhase();

            isBatchAll = false;
            cbChooseAll.setChecked(isBatchAll);
        }
    };

    MyBuildTextViewNew.OnBuildClickLinstener mPigType = new MyBuildTextViewNew.OnBuildClickLinstener() {

        @Override
        public void onClickLinstener(BuildListsInfo mbuild) {
            // The new label and code must be set before addpigChangeType, which reads the label to
            // build the change-type selector and pick the sort.
            zlplantype = mbuild.getBuilddes();
            zlplantypeId = mbuild.getBuildid();
            setClear();
            // addpigChangeType reloads the list after the filters are cleared, so that first load
            // uses no previous filter ids.
            addpigChangeType();

            isBatchAll = false;
            cbChooseAll.setChecked(isBatchAll);

            // Filter and sort options are rebuilt afterwards from the new code and label.
            tvSx.setLeftAdapte(SxListUtils.setSxColumnList(mainApp, columnList, breedList, zlplantypeId));
            tvPx.setAdapter(PxListUtils.setPxNoClomnList(mainApp, zlplantype));
        }
    };
}

/*
 * Shows a paged list of ear-tagged pigs for rut checking and lets the user confirm rut for one
 * row. Setup first fetches units, columns and breeds in the background. setUnitData turns them
 * into the unit picker and the filter options, selects a unit, and starts the first list load
 * through the sort setter. Filter, sort, unit and refresh actions all end in reflash, which
 * returns to page 1 and calls getListData. getDate routes each finished request by the type code
 * that was passed to setNet with it.
 */
package com.alnevia.pigbaby.fragment;

import android.content.Intent;
import android.view.View;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.FileCardDetailsActivity_;
import com.alnevia.pigbaby.activity.RemarkListActivity_;
import com.alnevia.pigbaby.adapter.FragmentSearchRutHasEarListAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.ColumnListInfo;
import com.alnevia.pigbaby.net.model.EarPigMatsInfo;
import com.alnevia.pigbaby.net.model.UnitListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.ColumnListResult;
import com.alnevia.pigbaby.net.result.SearRutHansEarResult;
import com.alnevia.pigbaby.net.result.SearchRutListResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.PxListUtils;
import com.alnevia.pigbaby.utils.SxListUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewNew;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewPxPopuWindow;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewSxPopuWindow;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Registers itself for list paging, for the adapter's confirm, ear and remark clicks, and for the
 * sort popup, so those views call back into the methods below.
 */
@EFragment(R.layout.fragment_searchrut_hasear)
public class SearchRutHasEarFragment extends BaseFragment implements
        MyRecycleView.OnLoadingClickLinstener,
        FragmentSearchRutHasEarListAdapter.getSureClick,
        MyBuildTextViewPxPopuWindow.setPxClickListener {

    @ViewById
    MyRecycleView myList;

    @ViewById
    MyBuildTextViewNew tvUnit;

    @ViewById
    MyBuildTextViewSxPopuWindow tvSx;

    @ViewById
    View vTop;

    @ViewById
    MyBuildTextViewPxPopuWindow tvPx;

    /**
     * Created on the first page-1 result and reused after that, so later results only swap or
     * append rows.
     */
    private FragmentSearchRutHasEarListAdapter bAdapter;

    private LoadingDialog ld;

    private String unitName;
    private String unitId;
    /**
     * A value of 1 means the next unit result should select unitName and unitId instead of the
     * first unit; it goes back to 0 once applied.
     */
    private int tag;

    /**
     * One-based page number sent with each list request; every refresh sets it back to 1.
     */
    private int page = 1;

    private SearchRutListResult listResult;

    /**
     * Count shown in the list header; each list response overwrites it, and a confirmed rut adds
     * one locally in the meantime.
     */
    private int lookNum;

    private ColumnListResult rutColumnResult; // 带出发情列表

    private List<BuildListsInfo> columnList; // 列表

    // 搜索
    public String search;

    /************************
     * 筛选
     */
    private String phasestatid;
    /**
     * The filter popup sets breedsid, columnid and phasestatid, and the unit picker sets unitid;
     * every list request sends all of them.
     */
    private String breedsid;
    private String columnid;
    private String unitid;
    /**
     * When utils.isNull reports this as non-empty, reflash writes it into the unit picker label.
     */
    public String unitDes;

    private List<BuildListsInfo> breedList; // 品种
    private List<ColumnListInfo> columnInfosList; // 列表
    private List<EarPigMatsInfo> matsInfoList; // 品种
    private List<UnitListInfo> unitListInfosList; // 单元
    /**
     * Ear id of the row whose confirm button was tapped; getConfirmrut reads it after the dialog's
     * yes.
     */
    private String earid;

    private MyDialog mDialog;

    private SearRutHansEarResult searRutHansEarResult; // 所有数据

    /********************
     * 排序
     **************/
    private int sort;

    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;

    @Override
    void afterViews() {
        // Unit, column and breed data are loaded first; the list itself loads only later, once
        // setUnitData has picked a unit and set the sort.
        myList.setNeedLoadingMore(true);
        myList.setOnLoadingClick(this);
        ld = new LoadingDialog(getActivity());
        setSxCreateAnListener();
        setPxCreateAnListener();
        upLoadDate(0, "", "");
        setInitView();
    }

    /**
     * Keeps the requested unit for setUnitData; for example upLoadDate(1, "A", "7") makes the
     * picker show "A" and sends unitid "7", while tag 0 selects the first unit returned.
     */
    public void upLoadDate(int tag, String unitName, String unitId) {
        this.tag = tag;
        this.unitName = unitName;
        this.unitId = unitId;
        ld.show(1);
        getUnitAnColumnAnMats();
    }

    void setInitView() {
        createDialog();
    }

    // 处理筛选条件
    void setUnitData() {
        // Nothing is built until a result with a body is present.
        if (searRutHansEarResult != null
                && searRutHansEarResult.getBody() != null) {
            unitListInfosList = searRutHansEarResult.getBody().getUnits();
            columnInfosList = searRutHansEarResult.getBody().getColumns();
            matsInfoList = searRutHansEarResult.getBody().getMats();

            // Column options are built only for farm type "1"; other farm types leave columnList
            // as it was.
            if ("1".equals(mainApp.getFarmtype())) {
                AddColumnData();
            }
            AddPigBreedData();

            List<BuildListsInfo> unitList = new ArrayList<BuildListsInfo>();
            // Each unit is copied into BuildListsInfo (unit id as buildid, description as
            // builddes), because the picker takes that type.
            for (int i = 0; i < unitListInfosList.size(); i++) {
                BuildListsInfo unitInfo = new BuildListsInfo();
                unitInfo.setBuildid(unitListInfosList.get(i).getUnitid());
                unitInfo.setBuilddes(unitListInfosList.get(i).getUnitdes());
                unitList.add(unitInfo);
            }
            if (unitList.size() > 0) {
                // With one unit the picker is hidden but that unit is still selected below; it is
                // shown only when there is a choice.
                if (unitList.size() > 1) {
                    tvUnit.setVisibility(View.VISIBLE);
                } else {
                    tvUnit.setVisibility(View.GONE);
                }
                // 如果是单元切换，需要更改单元
                if (tag == 1) {
                    tvUnit.setText(unitName);
                    unitid = unitId;
                    // Reset so that a later type-0 result falls back to the first unit.
                    tag = 0;
                } else {
                    tvUnit.setText(unitList.get(0).getBuilddes());
                    unitid = unitList.get(0).getBuildid();
                }
                // Sets the sort, which calls reflash, so the first list load happens here, after
                // unitid is known.
                setLwPxShow();
                tvUnit.createPopupWindow(unitList);
                // A unit pick stores the new unitid and reloads the list; farm type "1" also
                // refetches that unit's columns through getRutColumn.
                tvUnit.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {
                    @Override
                    public void onClickLinstener(BuildListsInfo mBuild) {
                        unitid = mBuild.getBuildid();
                        setLwPxShow();
                        if ("1".equals(mainApp.getFarmtype())) {
                            getRutColumn();
                        }
                    }
                });
            } else {
                tvUnit.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Farm type "1" sorts by 1 and any other type by 3; going through setPxClickListener also
     * refreshes the list.
     */
    void setLwPxShow() {
        if ("1".equals(mainApp.getFarmtype())) {
            setPxClickListener(0, "1");
        } else {
            setPxClickListener(0, "3");
        }
    }

    @Background
    void getUnitAnColumnAnMats() {
        // 获得单元，列表，品种
        searRutHansEarResult = netHandler.postSearRutHansEar(mainApp
                .getBuildId());
        // Runs on a background thread for the building from mainApp.getBuildId(), and reports as
        // type 0.
        setNet(searRutHansEarResult, 0, ld, myList, 1);
    }

    @Background
    void getListData() {
        // Sends the page as a string with a fixed page size of "20", plus every current filter,
        // the sort and the search text.
        listResult = netHandler.postGetSearchrut(phasestatid, breedsid,
                columnid, unitid, sort, page + "", "20", search);
        setNet(listResult, 1, ld, myList);
    }

    @Background
    void getConfirmrut() {
        BaseResult bResult = netHandler.postGetConfirmRut(earid);
        setNet(bResult, 2, ld, null, 1);
    }

    // 带出发情列表
    @Background(delay = 200)
    void getRutColumn() {
        // Runs on a background thread after a 200 ms delay, fetches columns for the unitid just
        // picked, and reports as type 4.
        rutColumnResult = netHandler.postRutColumn(unitid);
        setNet(rutColumnResult, 4, ld, null, 1);
    }

    @Override
    void getDate(int type) {
        if (type == 0) {
            // 获得单元
            setUnitData();
            tvSx.setLeftAdapte(SxListUtils.setSxSearchList(mainApp,columnList, breedList));
        } else if (type == 1 && myList != null) {
            setListData();
        } else if (type == 2) {
            // After a confirmed rut the header is bumped at once; reflash then replaces the count
            // with the server's value through setListData.
            ToastUtil.ToastCenter(getActivity(), "\u53d1\u60c5\u6210\u529f");
            lookNum = lookNum + 1;
            myList.setContentStr("\u5df2\u67e5" + lookNum + "\u5934");
            reflash();
        } else if (type == 4) {
            // 带出发情列表
            columnInfosList = rutColumnResult.getBody();
            // Rebuilds the column options from the per-unit result and hands the filter popup a
            // fresh adapter.
            AddColumnData();
            tvSx.setLeftAdapte(SxListUtils.setSxSearchList(mainApp,columnList, breedList));
        }
    }

    void setListData() {
        // Page 1 creates the adapter the first time and replaces its rows afterwards; any higher
        // page appends, which relies on the adapter already existing.
        if (page == 1) {
            if (bAdapter == null) {
                bAdapter = new FragmentSearchRutHasEarListAdapter(
                        getActivity(), listResult.getBody().getList(),
                        R.layout.item_fragment_searchrut_hasear_list_new);
                bAdapter.onSureClickLinstener(this);
                myList.setAdapter(bAdapter);
            } else {
                bAdapter.setList(listResult.getBody().getList());
            }
        } else {
            bAdapter.addListMore(listResult.getBody().getList());
        }
        // The header shows the looked-at count from the response body.
        lookNum = listResult.getBody().getLookednum();
        myList.setContentStr("\u5df2\u67e5" + lookNum + "\u5934");
    }

    void createDialog() {
        // Yes dismisses the dialog, shows loading and confirms rut for the stored earid; no only
        // dismisses.
        mDialog = new MyDialog(getActivity(), "\u63d0\u793a", "\u662f\u5426\u786e\u8ba4\u53d1\u60c5?", true, true,
                new MyDialog.myDialogButtonOnclickLinstener() {
                    @Override
                    public void myDialogYes() {
                        mDialog.dismiss();
                        ld.show(2);
                        getConfirmrut();
                    }

                    @Override
                    public void myDialogNo() {
                        mDialog.dismiss();
                    }
                });
    }

    @Override
    public void setOnRecylerViewClick(boolean type, int pager) {
        // The list view supplies the page; true means refresh, which resets to page 1 anyway, and
        // false means load the next page.
        page = pager;
        if (type) {
            reflash();
        } else {
            loadMore();
        }
    }

    /*************************** 刷新和加载更多 ********************/
    void loadMore() {
        getListData();
    }

    public void reflash() {
        if (!utils.isNull(unitDes)) {
            tvUnit.setText(unitDes);
        }
        // Resets the list view's pager and reads it back, so page becomes 1 before the request.
        myList.setPager(1);
        page = myList.getPager();
        myList.startLoad();
        getListData();
    }

    /*********************************************** 接口回调 *************************************/
    @Override
    public void onSureClickLinstener(String earId) {
        // The id is stored before the dialog is shown, so the yes button confirms this row.
        earid = earId;
        mDialog.show();
    }

    @Override
    public void onEarClickListener(String matdes, String earTagSn,
                                   String pigearid) {
        // matdes must contain a "-"; the part after the first one is checked, so "X-Y-Z" yields
        // "Y", and a match shows a toast instead of opening the card.
        String pigStatdes = matdes.split("-")[1];
        if ("\u540e\u5907\u6bcd\u732a".equals(pigStatdes)) {
            ToastUtil.ToastCenter(getActivity(), "\u65e0\u6863\u6848\u5361");
        } else {
            // Started with request code 1041 so that its return can refresh the list in
            // onActivityResult.
            FileCardDetailsActivity_.intent(this)
                    .extra("eartagsn", earTagSn).extra("pigearid", pigearid)
                    .startForResult(1041);
        }
    }

    @Override
    public void onRemarkClick(int position, String eartagsn, String earId) {
        // Uses the same request code 1041 as the file card screen.
        Intent intent = new Intent(getActivity(), RemarkListActivity_.class);
        intent.putExtra("pigEarId", earId);
        intent.putExtra("EartagsnOrBatch", eartagsn);
        startActivityForResult(intent, 1041);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is refreshed when request 1041 returns result 1041 or 1051; any other result is
        // ignored.
        if (requestCode == 1041
                && resultCode == 1041) {
            reflash();
        }
        if (requestCode == 1041
                && resultCode == 1051) {
            reflash();
        }
    }

    /*********************************************** 数据处理 ***********************************************/
    // 品种
    void AddPigBreedData() {
        // Rebuilds only when the source list is non-empty; a null or empty list keeps the previous
        // breedList.
        if (matsInfoList != null && matsInfoList.size() > 0) {
            breedList = new ArrayList<BuildListsInfo>();
            for (int i = 0; i < matsInfoList.size(); i++) {
                BuildListsInfo breedInfo = new BuildListsInfo();
                breedInfo.setBuildid(matsInfoList.get(i).getBreedid());
                breedInfo.setBuilddes(matsInfoList.get(i).getPigmatdes());
                breedList.add(breedInfo);
            }
        }
    }

    // 列表
    void AddColumnData() {
        // Same rule as the breed list: an empty or null source keeps the previous columnList.
        if (columnInfosList != null && columnInfosList.size() > 0) {
            columnList = new ArrayList<BuildListsInfo>();
            for (int i = 0; i < columnInfosList.size(); i++) {
                BuildListsInfo columnInfo = new BuildListsInfo();
                columnInfo.setBuildid(columnInfosList.get(i).getColumnid());
                columnInfo.setBuilddes(columnInfosList.get(i).getColumndes());
                columnList.add(columnInfo);
            }
        }
    }

    // 处理排序
    @Override
    public void setPxClickListener(int position, String id) {
        // The id must be numeric, for example "3" gives sort 3, or parseInt throws
        // NumberFormatException; position is not used.
        sort = Integer.parseInt(id);
        reflash();
    }
    /********************************************************** 筛选开始 *********************************************/
    private void setSxCreateAnListener() {
        tvSx.createPopupWindow(null);
        tvSx.setOnSureListener(new MyBuildTextViewSxPopuWindow.OnSureClickListener() {

            @Override
            public void OnSureClickIdListListener(List<String> Idlist) {
                // The popup's list is read by index: 0 is the column, 1 the phase status and 2 the
                // breed, so it needs at least three entries; a null list is ignored.
                if (Idlist != null) {
                    columnid = Idlist.get(0);
                    phasestatid = Idlist.get(1);
                    breedsid = Idlist.get(2);
                    reflash();
                }
            }
        });
    }

    /*********************************************** 排序开始 **********************************************/
    void setPxCreateAnListener() {
        tvPx.createPopupWindow(null);
        tvPx.setPxClickListener(this);
        // Sort options come from PxListUtils for the current app context.
        tvPx.setAdapter(PxListUtils.setPxSearch(mainApp));
    }
}

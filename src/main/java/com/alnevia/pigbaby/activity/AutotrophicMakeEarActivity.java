/*
 * Lists pig batches for self-raised ear tagging, filtered by building, unit and sort order, with
 * paging. Loading runs as a chain: the building list, then the units of the chosen building, then
 * a page of batches. Each request runs in the background and passes 1, 2 or 3 to setNet, which
 * matches the type that getDate dispatches on. The chosen building, unit and column live in shared
 * string fields that each request reads and each selector updates. Tapping a batch opens the add
 * screen for result 1016, and a 1001 reply reloads page 1; leaving returns 1001.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.InitStockAdapter;
import com.alnevia.pigbaby.net.model.BatchListInfo;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.UnitListInfo;
import com.alnevia.pigbaby.net.result.BatchResult;
import com.alnevia.pigbaby.net.result.BuildListResult;
import com.alnevia.pigbaby.net.result.UnitListResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.PxListUtils;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewNew;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewPxPopuWindow;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 自养打耳标列表
 */
@EActivity(R.layout.activity_init_stock_list)
public class AutotrophicMakeEarActivity extends BaseActivity implements
        MyRecycleView.OnLoadingClickLinstener, InitStockAdapter.onClickItemListener, MyBuildTextViewPxPopuWindow.setPxClickListener {
    @ViewById
    MyRecycleView myList;

    @ViewById
    MyBuildTextViewNew tvBuild;

    @ViewById
    MyBuildTextViewPxPopuWindow tvPx;

    @ViewById
    MyBuildTextViewNew tvUnit;

    @ViewById
    View vTop;

    /**
     * Replaced whenever page 1 loads, and only added to when later pages load.
     */
    private InitStockAdapter initStockAdapter;

    /**
     * The current filter choices start empty. A building or unit selection overwrites them, and
     * getUnitListData and getBatchListData read them.
     */
    private String buildId = "";
    private String buildName = "";
    private String unitId = "";
    private String unitName = "";
    private String columnId = "";
    private String batchid;

    /**
     * The sort code is 0 until the first unit load sets it to 1 through setPxClickListener.
     */
    private int sort;
    /**
     * Pages are 1-based. Page 1 rebuilds the adapter and any higher page appends to it.
     */
    private int page = 1;

    private LoadingDialog ld;
    private BuildListResult buildResult;
    private UnitListResult unitResult;
    private BatchResult batchResult;

    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;

    @Override
    void afterViews() {
        setTitle("自养打耳标");
        myList.setNeedLoadingMore(true);
        myList.setOnLoadingClick(this);
        // The sort popup is set up before any data arrives, so it works on an empty list.
        setPxCreateAnListener();
        ld = new LoadingDialog(this);
        // The dialog is shown before each request in the chain.
        ld.show();
        getBuildListData();
    }

    //设置排序点击事件
    void setPxCreateAnListener() {
        // The popup is created empty; its sort items come from setAdapter on the next lines.
        tvPx.createPopupWindow(null);
        tvPx.setPxClickListener(this);
        tvPx.setAdapter(PxListUtils.setPxInitStock(mainApp));
    }

    /**
     * setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to its
     * minimum size first. Without them the icon would not show.
     */
    void setTextView(TextView tv, int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    @Background
    void getBuildListData() {
        // Sends an empty filter to fetch the building list.
        buildResult = netHandler.postBuildList("");
        setNet(buildResult, 1, ld, null, 1);
    }

    @Background
    void getUnitListData() {
        // Reads buildId, so it must run after setFirstBuild or a building tap has set it.
        unitResult = netHandler.postUnitList(buildId);
        setNet(unitResult, 2, ld, null, 1);
    }


    @Background
    void getBatchListData() {
        // Asks for 20 rows on the current page, for the current unit, building and sort code; the
        // other fixed arguments pass as they stand.
        batchResult = netHandler.postBatchList("20", page + "", unitId, "4", buildId, "", sort+"", "", "");
        setNet(batchResult, 3, ld, myList, 1);
    }

    @Override
    void getDate(int type) {
        // Types 1, 2 and 3 continue the chain: building, then unit, then batch.
        if (type == 1) {
            setBuildSuccess();
        } else if (type == 2) {
            setUnitSuccess();
        } else if (type == 3) {
            setBatchSuccess();
        }
    }

    public void setNull() {
        // With no units, the unit selector is hidden and page 1 of batches reloads with the unitId
        // taken from the building row.
        tvUnit.setVisibility(View.INVISIBLE);
        reflash();
    }

    /**
     * 获取栋舍列表成功
     */
    private void setBuildSuccess() {
        // An empty building list stops the chain here, so no units or batches are requested.
        if (buildResult.getBody() != null && buildResult.getBody().size() > 0) {
            //如果栋舍大于1才显示,控制显示栋舍标题
            if (buildResult.getBody().size() > 1) {
                tvBuild.setVisibility(View.VISIBLE);
            } else {
                tvBuild.setVisibility(View.GONE);
            }
            if (buildResult.getBody().size() > 0){
                setFirstBuild();
            }
            // Starts the unit request for the first building.
            ld.show();
            getUnitListData();
            tvBuild.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {
                @Override
                public void onClickLinstener(BuildListsInfo mBuild) {
                    // Choosing a building resets the unit and column from that building's row,
                    // then reloads its units.
                    buildId = mBuild.getBuildid();
                    buildName = mBuild.getBuilddes();
                    unitId = mBuild.getUnitid();
                    columnId = mBuild.getColumnid();
                    ld.show();
                    getUnitListData();
                }
            });
        }
    }

    private void setFirstBuild() {
        // Copies each building into the popup's item type so the selector can list them.
        List<BuildListsInfo> buildList = new ArrayList<>();
        for (int i = 0; i < buildResult.getBody().size(); i++) {
            BuildListsInfo buildInfo = new BuildListsInfo();
            buildInfo.setBuildid(buildResult.getBody().get(i).getBuildid());
            buildInfo.setBuilddes(buildResult.getBody().get(i).getBuilddes());
            buildInfo.setUnitid(buildResult.getBody().get(i).getUnitid());
            buildInfo.setColumnid(buildResult.getBody().get(i).getColumnid());
            buildList.add(buildInfo);
        }
        tvBuild.setText(buildList.get(0).getBuilddes());
        tvBuild.createPopupWindow(buildList);
        // The first building is preselected, and its ids seed the unit request.
        buildId = buildResult.getBody().get(0).getBuildid();
        buildName = buildResult.getBody().get(0).getBuilddes();
        columnId = buildResult.getBody().get(0).getColumnid();
        unitId = buildResult.getBody().get(0).getUnitid();
    }

    /**
     * 如果获取单元列表成功
     */
    private void setUnitSuccess() {
        if (unitResult.getBody() != null && unitResult.getBody().size() > 0) {
            setFirstUnit();
            // Each unit load sets the sort code to 1 and reloads batches from page 1.
            setPxClickListener(0, "1");
            tvUnit.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {
                @Override
                public void onClickLinstener(BuildListsInfo mBuild) {
                    // Unit popup rows reuse the building fields: buildid holds the unit id and
                    // builddes holds the unit name.
                    unitId = mBuild.getBuildid();
                    unitName = mBuild.getBuilddes();
                    columnId = mBuild.getColumnid();
                    setPxClickListener(0, "1");
                }
            });
        } else {
            setNull();
        }
    }

    private void setFirstUnit() {
        List<BuildListsInfo> unitList = new ArrayList<>();
        // The first unit becomes the default choice.
        unitId = unitResult.getBody().get(0).getUnitid();
        unitName = unitResult.getBody().get(0).getUnitdes();
        columnId = unitResult.getBody().get(0).getColumnid();

        for (int i = 0; i < unitResult.getBody().size(); i++) {
            BuildListsInfo unitInfo = new BuildListsInfo();
            unitInfo.setBuildid(unitResult.getBody().get(i).getUnitid());
            unitInfo.setBuilddes(unitResult.getBody().get(i).getUnitdes());
            unitInfo.setColumnid(unitResult.getBody().get(i).getColumnid());
            unitList.add(unitInfo);
        }
        //如果单元大于1才显示,控制显示单元标题
        if (unitResult.getBody().size() > 1) {
            // The unit selector uses INVISIBLE rather than GONE, so its space in the layout stays.
            tvUnit.setVisibility(View.VISIBLE);
        } else {
            tvUnit.setVisibility(View.INVISIBLE);
        }

        tvUnit.setText(unitList.get(0).getBuilddes());
        tvUnit.createPopupWindow(unitList);
    }

    /**
     * 如果获取批次列表成功
     */
    private void setBatchSuccess() {
        int type;
        // A farm type of exactly "1" gives adapter type 1; any other value, including null, gives
        // 0.
        if ("1".equals(mainApp.getFarmtype())){
            type = 1;
        }else {
            type = 0;
        }

        // Pages after the first are appended. Page 1, or a missing adapter, builds a new adapter
        // and re-binds the list.
        if (page != 1 && initStockAdapter != null) {
            initStockAdapter.addListMore(batchResult.getBody());
        } else {
            initStockAdapter = new InitStockAdapter(context,
                    batchResult.getBody(), R.layout.item_init_stock_new, type,2);
            initStockAdapter.setOnClickIetmListener(this);

            myList.setNeedLoadingMore(true);
            myList.setOnLoadingClick(this);
            myList.setAdapter(initStockAdapter);

        }
    }

    @Override
    public void setOnRecylerViewClick(boolean type, int page) {
        // The list view supplies the page number: true means pull to refresh, false means load the
        // next page.
        this.page = page;
        if (type) {
            reflash();
        } else {
            loadMore();
        }
    }

    void loadMore() {
        getBatchListData();
    }

    void reflash() {
        // Resets to page 1 and tells the list view, so its paging count matches.
        page = 1;
        myList.setPager(this.page);
        myList.startLoad();
        getBatchListData();
    }

    @Override
    public void onItemClick(int position, BatchListInfo t) {
        batchid = t.getBatchid();
        // Sends the serialized batch and the current building, unit and column choices, with
        // request code 1016.
        AutotrophicMakeEarAddActivity_.intent(context)
                .batchInfo(serializeUtils.serialize(t)).buildid(buildId)
                .buildName(buildName).unitid(unitId).unitName(unitName)
                .columnId(columnId).startForResult(1016);
    }

    @Override
    public void onEarTagClick(int position, BatchListInfo t) {
        BatchDeatilsActivity_.intent(this).batchId(t.getBatchid()).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1001 reply to request 1016 reloads the list.
        if (requestCode == 1016 && resultCode == 1001) {
            reflash();
        }
    }

    @Override
    void ivBack() {
        // The caller always gets result 1001 when this screen closes through the back button.
        setResult(1001);
        super.ivBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through ivBack as well, so it also sets result 1001.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// / 监控/拦截/屏蔽返回键
            this.ivBack();
            return true;
        }
        // / 默认返回
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setPxClickListener(int position, String id) {
        // The sort id must be numeric; a non-numeric id throws NumberFormatException before the
        // reload.
        sort = Integer.parseInt(id);
        reflash();
    }
}

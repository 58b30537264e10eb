/*
 * Shows a paged list of stock batches that can be filtered by building, unit, a Px sort code and
 * an Sx isadopt value, and opens screens to add, modify or inspect a batch. Loading runs as a
 * chain: afterViews fetches buildings, the building result may lead to a unit fetch, and either
 * path ends in reflash, which fetches page 1 of the batches. Each fetch runs in the background,
 * and getDate then routes its result by the type code the fetch passed to setNet. The filter
 * fields set by the pickers are the shared state that getBatchListData reads. The add and modify
 * screens both start with request 1016, and a 1017 result from either reloads the list.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.InitStockAdapter;
import com.alnevia.pigbaby.net.model.BatchListInfo;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.result.BatchResult;
import com.alnevia.pigbaby.net.result.BuildListResult;
import com.alnevia.pigbaby.net.result.UnitListResult;
import com.alnevia.pigbaby.sp.TourGuideSp_;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.PxListUtils;
import com.alnevia.pigbaby.utils.SxListUtils;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewNew;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewPxPopuWindow;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewSxPopuWindow;
import com.mellalor.myrecycleview.listview.MyRecycleView;
import com.mellalor.myrecycleview.listview.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * Acts as the listener for list paging, for item and ear-tag clicks from the adapter, and for Px
 * sort choices.
 */
@EActivity(R.layout.activity_init_stock_list)
public class InitStockActivity extends BaseActivity implements MyRecycleView.OnLoadingClickLinstener, InitStockAdapter.onClickItemListener, MyBuildTextViewPxPopuWindow.setPxClickListener{
    /**
     * When this equals 1, the screen shows the showTypeTitle extra as its title, uses ListStr as
     * the fixed earidgroup filter, and hides llSa and the more menu.
     */
    @Extra
    int showType;
    @Extra
    String showTypeTitle;
    @Extra
    String ListStr;

    @ViewById
    TextView tvUserAddress;
    @ViewById
    MyRecycleView myList;
    @ViewById
    LinearLayout llSa;

    @ViewById
    MyBuildTextViewNew tvBuild;
    @ViewById
    MyBuildTextViewNew tvUnit;

    @ViewById
    MyBuildTextViewPxPopuWindow tvPx;
    @ViewById
    MyBuildTextViewSxPopuWindow tvSx;
    @ViewById
    View vPop;
    @ViewById
    View vTop;
    private LoadingDialog ld;
    private BuildListResult buildResult;
    private UnitListResult unitResult;
    private BatchResult batchResult;
    private InitStockAdapter initStockAdapter;
    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;
    /**
     * Filter and selection state read by getBatchListData and by the add-batch launch. The picker
     * callbacks overwrite these fields in place.
     */
    private String buildId = "";
    private String buildName = "";
    private String unitId = "";
    private String unitName = "";
    private String columnId = "";
    private String earidgroup = "";

    private String isadopt = "";

    /**
     * Sort code parsed from the chosen Px id. The pickers reset it to 1 whenever the building or
     * unit changes.
     */
    private int sort;
    /**
     * The page requested next. reflash sets it to 1, and MyRecycleView supplies it when loading
     * more.
     */
    private int page = 1;
    private int unitTag = 1;
    @Pref
    TourGuideSp_ tourGuideSp;
    private PopupWindow morePop;
    private TextView tvAdd;
    private View vLeft;
    private View vBottom;

    /**
     * The popups must exist before any network result arrives, because the result handlers read
     * and fill them.
     */
    @Override
    void afterViews() {
        if (showType == 1) {
            setTitle(showTypeTitle);
            earidgroup = ListStr;
            llSa.setVisibility(View.GONE);
            setTitleRight(false);
        } else {
            setTitle("批次管理");
            setTitleRight(true);
        }
        setPxCreateAnListener();
        setSxCreateAnListener();
        ld = new LoadingDialog(this);
        ld.show();
        getBuildListData();
    }

    void setPxCreateAnListener() {
        tvPx.createPopupWindow(null);
        tvPx.setPxClickListener(this);
        tvPx.setAdapter(PxListUtils.setPxInitStock(mainApp));
    }

    private void setTitleRight(boolean is) {
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // from the drawable's own minimum size.
        Drawable left = this.getResources().getDrawable(R.drawable.icon_more_white);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        tvUserAddress.setCompoundDrawables(left, null, null, null);
        tvUserAddress.setVisibility(is ? View.VISIBLE : View.GONE);
        // The more popup is built even when the icon is hidden, so tvAdd, vLeft and vBottom are
        // never null inside the click handler.
        setPopWindow();
    }

    void setPopWindow() {
        morePop = popUtils.onCreatePop(this, R.layout.pop_more_add);
        View mPop = popUtils.getPopView();
        morePop.setAnimationStyle(R.anim.push_top_in);
        nFindViewById(mPop);
        morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (morePop.isShowing()){
                    morePop.dismiss();
                }
            }
        });
    }

    /**
     * Every view in the popup shares onTvClick, so a tap on the side or bottom area also closes
     * the popup.
     */
    void nFindViewById(View mPop) {
        tvAdd = (TextView) mPop.findViewById(R.id.tv_add);
        vLeft = mPop.findViewById(R.id.v_left);
        vBottom = mPop.findViewById(R.id.v_bottom);
        tvAdd.setOnClickListener(onTvClick);
        vLeft.setOnClickListener(onTvClick);
        vBottom.setOnClickListener(onTvClick);
    }

    // Handles the "add" entry of the more-popup; any click inside the popup closes it
    View.OnClickListener onTvClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvAdd) {
                // When no building is picked, the handler returns early, so the popup stays open
                // after the toast.
                if (utils.isNull(buildId)) {
                    ToastUtil.ToastCenter(context, "请选择栋舍！");
                    return;
                } else {
                    // The column label joins the building and unit names with a space, for example
                    // "B1 U2". unitName is empty until a unit is picked from tvUnit.
                    InitStockAddActivity_.intent(context).column(buildName + " " + unitName).buildId(buildId).unitId(unitId).columnId(columnId).unitTag(unitTag).startForResult(1016);
                }
            }
            if (morePop.isShowing()) {
                morePop.dismiss();
            }
        }
    };

    private void setSxCreateAnListener() {
        tvSx.createPopupWindow(SxListUtils.setSxInitStockList());
        tvSx.setOnSureListener(new MyBuildTextViewSxPopuWindow.OnSureClickListener() {
            @Override
            public void OnSureClickIdListListener(List<String> Idlist) {
                // A null id list leaves the filter unchanged. An empty list makes get(0) throw
                // IndexOutOfBoundsException.
                if (Idlist == null) {
                    return;
                }
                isadopt = Idlist.get(0);
                reflash();
            }
        });
    }

    @Background
    void getBuildListData() {
        buildResult = netHandler.postBuildList("");
        setNet(buildResult, 1, ld, null, 1);
    }

    @Background
    void getUnitListData() {
        unitResult = netHandler.postUnitList(buildId);
        setNet(unitResult, 2, ld, null, 1);
    }

    @Background
    void getBatchListData() {
        // Sends "20" and the page as strings, together with the unit and building ids, the sort
        // code, earidgroup and isadopt. The other positions are sent as empty strings.
        batchResult = netHandler.postBatchList("20", page + "", unitId, "", buildId, "", sort + "", earidgroup, isadopt);
        setNet(batchResult, 3, ld, myList, 1);
    }

    /**
     * The codes 1, 2 and 3 are the second arguments given to setNet by the building, unit and
     * batch fetches.
     */
    @Override
    void getDate(int type) {
        if (type == 1) {
            setBuildSuccess();
        } else if (type == 2) {
            setUnitSuccess();
        } else if (type == 3) {
            setBatchSuccess();
        }
    }

    /**
     * Used when a building has no units. The unit picker is hidden and the batches reload with the
     * current building filter.
     */
    public void setNull() {
        tvUnit.setVisibility(View.INVISIBLE);
        reflash();
    }

    private void setBuildSuccess() {

        // A null or empty building list leaves the pickers unset and starts no batch fetch.
        if (buildResult.getBody() != null && buildResult.getBody().size() > 0) {
            // The picker shows only when there are at least two real buildings. With one building,
            // just the all-buildings entry would be there to pick.
            if (buildResult.getBody().size() > 1) {
                tvBuild.setVisibility(View.VISIBLE);
            } else {
                tvBuild.setVisibility(View.GONE);
            }

            if (buildResult.getBody().size() > 0) {
                setFirstBuild();
            }

            // setFirstBuild has just selected the all-buildings entry, whose id is empty. The
            // usual path here is therefore a sort of 1 and a batch reload, with no unit fetch.
            if (!utils.isNull(buildId)) {
                ld.show();
                getUnitListData();
            } else {
                setPxClickListener(0,"1");
            }
            tvBuild.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {
                @Override
                public void onClickLinstener(BuildListsInfo mBuild) {

                    // Hides the unit picker of the old building until the new building's units
                    // arrive. The unit id and column id come from the building entry itself.
                    tvUnit.setVisibility(View.INVISIBLE);
                    buildId = mBuild.getBuildid();
                    buildName = mBuild.getBuilddes();
                    unitId = mBuild.getUnitid();
                    columnId = mBuild.getColumnid();

                    unitName = "";
                    if (!utils.isNull(buildId)) {
                        ld.show();
                        getUnitListData();
                    } else {
                        setPxClickListener(0,"1");
                    }

                }
            });
        }

    }

    private void setFirstBuild() {
        // Index 0 is a synthetic entry with an empty building id that stands for all buildings.
        // The real buildings follow it in server order, so the real building at index i sits at
        // list index i + 1.
        List<BuildListsInfo> buildList = new ArrayList<BuildListsInfo>();
        BuildListsInfo info = new BuildListsInfo();
        info.setBuilddes("所有栋舍");
        info.setBuildid("");
        buildList.add(info);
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
        buildId = buildList.get(0).getBuildid();
        buildName = buildList.get(0).getBuilddes();
        unitId = buildList.get(0).getUnitid();
        columnId = buildList.get(0).getColumnid();
    }

    private void setUnitSuccess() {


        // A non-empty unit list selects its first unit and reloads with sort 1. An empty list
        // falls back to setNull.
        if (unitResult.getBody() != null && unitResult.getBody().size() > 0) {

            setFirstUnit();
            setPxClickListener(0,"1");

            tvUnit.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {
                @Override
                public void onClickLinstener(BuildListsInfo mBuild) {
                    // Unit entries keep the unit id in the buildid slot. setFirstUnit fills them
                    // that way, so getBuildid here returns the unit id.
                    unitId = mBuild.getBuildid();

                    unitName = mBuild.getBuilddes();
                    columnId = mBuild.getColumnid();
                    unitTag = mBuild.getTag();
                    setPxClickListener(0,"1");
                }
            });
        } else {
            setNull();
        }

    }

    /**
     * Turns units into BuildListsInfo, so that MyBuildTextViewNew can list them the same way it
     * lists buildings. The first unit's id, column and tag become the current selection.
     */
    private void setFirstUnit() {
        List<BuildListsInfo> unitList = new ArrayList<BuildListsInfo>();
        unitId = unitResult.getBody().get(0).getUnitid();

        columnId = unitResult.getBody().get(0).getColumnid();
        unitTag = unitResult.getBody().get(0).getTag();

        for (int i = 0; i < unitResult.getBody().size(); i++) {
            BuildListsInfo unitInfo = new BuildListsInfo();
            unitInfo.setBuildid(unitResult.getBody().get(i).getUnitid());
            unitInfo.setBuilddes(unitResult.getBody().get(i).getUnitdes());
            unitInfo.setColumnid(unitResult.getBody().get(i).getColumnid());
            unitInfo.setTag(unitResult.getBody().get(i).getTag());
            unitList.add(unitInfo);
        }
        // INVISIBLE rather than GONE keeps the picker's space in the layout when there is only one
        // unit.
        if (unitResult.getBody().size() > 1) {
            tvUnit.setVisibility(View.VISIBLE);
        } else {
            tvUnit.setVisibility(View.INVISIBLE);
        }
        tvUnit.setText(unitList.get(0).getBuilddes());
        tvUnit.createPopupWindow(unitList);
    }

    private void setBatchSuccess() {
        // The adapter gets a farm type of 1 only when mainApp reports "1". Any other value, null
        // included, gives 0.
        int type = "1".equals(mainApp.getFarmtype()) ? 1 : 0;
        // Later pages are appended to the existing adapter. Page 1, or a missing adapter, builds a
        // fresh adapter, which replaces the old rows and turns load-more back on.
        if (page != 1 && initStockAdapter != null) {
            initStockAdapter.addListMore(batchResult.getBody());
        } else {
            initStockAdapter = new InitStockAdapter(context, batchResult.getBody(), R.layout.item_init_stock_new, type, 1);
            initStockAdapter.setOnClickIetmListener(this);
            myList.setNeedLoadingMore(true);
            myList.setOnLoadingClick(this);
            myList.setAdapter(initStockAdapter);
        }
    }

    void setTextView(TextView tv, int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onItemClick(int position, BatchListInfo t) {
        InitStockModifyActivity_.intent(context).batchListInfoStr(serializeUtils.serialize(t)).startForResult(1016);
    }

    @Override
    public void onEarTagClick(int position, BatchListInfo t) {
        BatchDeatilsActivity_.intent(this).batchId(t.getBatchid()).start();
    }

    /**
     * A value of true means pull-to-refresh, which reflash answers by forcing page 1. A value of
     * false loads the page number that the list passed in.
     */
    @Override
    public void setOnRecylerViewClick(boolean type, int page) {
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

    /**
     * The page field and the list's pager are both reset to 1, so the result replaces the rows
     * instead of being appended to them.
     */
    void reflash() {
        page = 1;
        myList.setPager(1);
        myList.startLoad();
        getBatchListData();
    }

    @Click
    void tvUserAddress() {
        // The label is set on every open, and the same tap closes the popup when it is already
        // showing.
        tvAdd.setText("新增批次");
        if (!morePop.isShowing()) {
            morePop.showAsDropDown(vPop, 0, 0);
        }else{
            morePop.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the add and the modify screens are started with 1016, so a 1017 result from either
        // one reloads from page 1.
        if (requestCode == 1016 && resultCode == 1017) {
            reflash();
        }
    }

    @Override
    public void setPxClickListener(int position, String id) {
        // A Px id that is not an integer makes this throw NumberFormatException. The new sort code
        // always restarts the list at page 1.
        sort = Integer.parseInt(id);
        reflash();
    }
}

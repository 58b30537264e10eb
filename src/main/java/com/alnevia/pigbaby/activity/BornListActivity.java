/*
 * Shows the born-record list for the current building, one page at a time, filtered by unit, sort
 * order and an optional search term. From the list it opens the detail, file-card, remark and help
 * screens. afterViews shows the loading dialog and requests the unit list. getDate(1) builds the
 * unit selector, chooses a unit and applies the default sort; that sort goes through
 * setPxClickListener to reflash and on to getBornListData. getDate(2) then either appends a page
 * to the list or builds a new adapter. The fields page, unitId, unitTag, sort and search are
 * shared by every load. onActivityResult reloads the list when a child screen reports a change. A
 * search result either reloads the units or only the list.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.BornListAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.BornListInfo;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;
import com.alnevia.pigbaby.net.model.UnitListInfo;
import com.alnevia.pigbaby.net.result.BornListResult;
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
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 分娩列表
 *
 */
@EActivity(R.layout.activity_born_list)
public class BornListActivity extends BaseActivity implements
        MyRecycleView.OnLoadingClickLinstener, BornListAdapter.onClickItemListener, MyBuildTextViewPxPopuWindow.setPxClickListener {


    /**
     * onCreatePop builds the more-menu popup, and getPopView then returns that popup's content
     * view for wiring in setPopWindow.
     */
    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;
    /**
     * Unit selector. It is shown only when there is more than one unit, and choosing an entry
     * resets the sort and reloads the list.
     */
    @ViewById
    MyBuildTextViewNew tvUnit;
    /**
     * 显示更多 的pop
     */
    private PopupWindow morePop;
    /**
     * Created and shown in afterViews, and passed to setNet for both the unit request and the list
     * request.
     */
    private LoadingDialog ld;
    private View vLeft;
    private View vBottom;
    private TextView tvAdd;
    @ViewById
    MyBuildTextViewPxPopuWindow tvPx;
    /**
     * 列表的adapter
     */
    private BornListAdapter bAdapter;
    @ViewById
    MyRecycleView myList;
    /**
     * 页数
     */
    private int page = 1;
    /**
     * 版块Id
     */
    private String unitId = "";
    /**
     * The anchor that morePop drops down beneath.
     */
    @ViewById
    View vPop;
    /**
     * 显示更多布局
     */
    @ViewById
    TextView tvUserAddress;
    /**
     * 搜索按钮
     */
    @ViewById
    ImageView ivSearch;


    /**
     * 栏目Id
     */
    private String columnId = "";
    /**
     * 全局列表的实体类
     */
    private BornListResult bornListResult;
    /**
     * 全局版块的实体类
     */
    private UnitListResult unitResult;

    /**
     * Parsed from the search screen's JSON result. setFirstUnit uses it only while tag is 1.
     */
    private ColumnDetailPigSearchListInfo info;
    /**
     * 版块的tag
     */
    private int unitTag = 1;
    /**
     * Search term. It is kept for later pages and cleared by pull-to-refresh or a unit switch.
     */
    private String search;
    /**
     * Sent to postBornList as text. It is changed only through setPxClickListener, so the first
     * list load always uses the default chosen by setLwPxShow.
     */
    private int sort;
    /**
     * Taken from the search screen's result, defaulting to 0. When it is 1, the unit list is
     * reloaded and the searched record's unit is preselected. It keeps its last value between
     * searches.
     */
    private int tag;

    /**
     * ld must exist before getUnitListData, because that request hands ld to setNet. setTitleRight
     * builds morePop, which tvUserAddress clicks need. The first list load waits until the units
     * have arrived.
     */
    @Override
    void afterViews() {
        setTitle("分娩");
        ivSearch.setVisibility(View.VISIBLE);
        //设置排序详情
        setPxCreateAnListener();
        //初始化LoadingDialog
        ld = new LoadingDialog(this);
        //显示
        ld.show();
        //直接去获取版块列表
        getUnitListData();
        //设置更多按钮
        setTitleRight(true);

    }

    /**
     * 设置排序的相关事件
     */
    void setPxCreateAnListener() {
        //初始化排序popuwindow
        tvPx.createPopupWindow(null);
        //设置点击事件
        tvPx.setPxClickListener(this);
        //获取排序数据源并传入
        tvPx.setAdapter(PxListUtils.setPxBornList(mainApp));
    }


    /**
     * 获取版块列表数据的方法
     */
    @Background
    void getUnitListData() {
        //获取全局的版块实体列表
        unitResult = netHandler.postUnitList(mainApp.getBuildId());
        //开始联网
        setNet(unitResult, 1, ld, null, 1);
    }

    /**
     * 联网获取分娩列表数据
     */
    @Background
    void getBornListData() {
        //获取全局的分娩实体列表
        bornListResult = netHandler.postBornList(page + "", "20", mainApp.getBuildId(), unitId, sort + "", search);
        //开始联网
        setNet(bornListResult, 2, ld, myList, 1);
    }

    @Override
    void getDate(int type) {
        // The type values match the second argument that getUnitListData (1) and getBornListData
        // (2) pass to setNet.
        if (type == 1) {
            setUnitSuccess();
        } else if (type == 2) {
            setBornListSuccess();
        }
    }

    /**
     * 联网成功执行该方法
     */
    private void setBornListSuccess() {
        //当当前分页数不等于1,并且该适配器不为空
        if (page != 1 && bAdapter != null) {
            //往适配器中添加新的数据源
            bAdapter.addListMore(bornListResult.getBody());
        } else {
            //初始化适配器
            bAdapter = new BornListAdapter(this, bornListResult.getBody(), R.layout.item_born_list_new);
            //添加监听
            myList.setOnLoadingClick(this);
            // This branch runs for page 1 or when there is no adapter yet, so a refresh replaces
            // the whole list. With page 3 and an existing adapter, the new rows are appended
            // through addListMore instead.
            myList.setNeedLoadingMore(true);
            //添加监听
            bAdapter.setOnClickIetmListener(this);
            //myList设置适配器
            myList.setAdapter(bAdapter);
        }
    }

    /**
     * 版块数据添加后的相关操作
     */
    private void setUnitSuccess() {
        // A null or empty body only hides the selector. setLwPxShow is not called in that case, so
        // no list request is made.
        if (unitResult.getBody() != null && unitResult.getBody().size() > 0) {
            // The selector is shown only when there is more than one unit to choose from.
            if (unitResult.getBody().size() > 1) {
                //显示下拉框
                tvUnit.setVisibility(View.VISIBLE);
            } else {
                //隐藏下拉框
                tvUnit.setVisibility(View.GONE);
            }
            //降版块数据源转换为新的模型,添加到tvUnit控件中
            List<BuildListsInfo> unitList = new ArrayList<>();
            // setFirstUnit also chooses the current unit and tag, so it must run before
            // setLwPxShow starts the first list load.
            setFirstUnit(unitList);
            //初始化
            tvUnit.createPopupWindow(unitList);
            //设置默认排序
            setLwPxShow();
            //添加点击事件
            tvUnit.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {
                // Switching unit updates the unit ids and tag and clears search, so the new unit
                // is not filtered by the old term. setLwPxShow then resets the sort and reloads
                // page 1.
                @Override
                public void onClickLinstener(BuildListsInfo mBuild) {
                    //获取版块ID
                    unitId = mBuild.getBuildid();
                    //获取栏目ID
                    columnId = mBuild.getColumnid();
                    //获取版块Tag
                    unitTag = mBuild.getTag();
                    search = null;
                    //设置默认排序
                    setLwPxShow();
                }
            });
        } else {
            tvUnit.setVisibility(View.GONE);
        }
    }

    /**
     * 设置默认排序
     */
    void setLwPxShow() {
        // The default sort id is "1" when the farm type is "1" and "3" otherwise. The position
        // argument of 0 is ignored by setPxClickListener.
        if ("1".equals(mainApp.getFarmtype())) {
            setPxClickListener(0, "1");
        } else {
            setPxClickListener(0, "3");
        }
    }

    /**
     * 把版块数据设置给UNIT
     *
     * @param unitList
     */
    private void setFirstUnit(List<BuildListsInfo> unitList) {
        //把版块数据转换为新的数据源
        for (int i = 0; i < unitResult.getBody().size(); i++) {
            // Each unit is copied into a BuildListsInfo because the selector works on that type;
            // the unit id goes into the buildid field.
            BuildListsInfo unitInfo = new BuildListsInfo();
            unitInfo.setBuildid(unitResult.getBody().get(i).getUnitid());
            unitInfo.setBuilddes(unitResult.getBody().get(i).getUnitdes());
            unitInfo.setColumnid(unitResult.getBody().get(i).getColumnid());
            unitInfo.setTag(unitResult.getBody().get(i).getTag());
            unitList.add(unitInfo);

        }

        //如果是搜索列表
        if (tag == 1 && !utils.isNull(info)) {
            //获取搜索版块ID
            unitId = info.getUnitid();
            //获取搜索栏目ID
            columnId = info.getColumnid();
            // After a search that picked a unit, the selector shows that unit's name, and its id,
            // column and tag become current.
            tvUnit.setText(info.getUnitdes());
            unitTag = info.getTag();
        } else {
            //获取第一个版块的ID
            unitId = unitResult.getBody().get(0).getUnitid();
            // get(0) relies on setUnitSuccess having already checked that the body is non-empty.
            columnId = unitResult.getBody().get(0).getColumnid();
            tvUnit.setText(unitList.get(0).getBuilddes());
            unitTag = unitResult.getBody().get(0).getTag();
        }
    }

    /**
     * 打开搜索界面
     */
    @Click
    void ivSearch() {
        // The search result comes back under request code 1031 and is handled in onActivityResult.
        Intent intent = new Intent(this, ColumnDetailPigSearchActivity_.class);
        intent.putExtra("type", 1);
        intent.putExtra("activity", 3);
        code.getClass();
        startActivityForResult(intent, 1031);
    }

    /**
     * 刷新或加载更多时执行该方法,pager表示页数
     *
     * @param type
     * @param pager
     */
    @Override
    public void setOnRecylerViewClick(boolean type, int pager) {
        //传入页数
        page = pager;
        // true means pull-to-refresh, which drops the search term and reloads page 1. false loads
        // the page number the list passed in.
        if (type) {
            search = null;
            reflash();
        } else {
            loadMore();
        }
    }

    /**
     * Uses the page already set by setOnRecylerViewClick and keeps the current unit, sort and
     * search term.
     */
    void loadMore() {
        getBornListData();
    }

    /**
     * 刷新数据
     */
    void reflash() {
        //把页数置为1
        page = 1;
        //开始给page赋值
        myList.setPager(1);
        // page is read back from myList after setPager(1), so the field matches the list's own
        // page counter.
        page = myList.getPager();
        myList.startLoad();
        //联网获取新的数据源
        getBornListData();
    }

    /**
     * 打开分娩详情
     *
     * @param position
     * @param t
     */
    @Override
    public void onItemDetailsClick(int position, BornListInfo t) {
        // The details screen gets the current columnId and unitTag; pigearid is turned into a
        // String by concatenation. onActivityResult reloads the list when this request returns
        // 1022 or 1051.
        BornDetailsActivity_.IntentBuilder_ builder_ = BornDetailsActivity_.intent(context).columnid(columnId).eartagsn(t.getEartagsn()).pigearid(t.getPigearid() + "").pigbrddes(t.getPigbrddes())
                .unitTag(unitTag);
        code.getClass();
        builder_.startForResult(1021);
    }

    /**
     * 打开档案卡详情
     *
     * @param position
     * @param t
     */
    @Override
    public void onEargnClick(int position, BornListInfo t) {
        // onActivityResult reloads the list when this request (1042) returns 1041.
        FileCardDetailsActivity_.IntentBuilder_ builder_ = FileCardDetailsActivity_.intent(this).extra("eartagsn", t.getEartagsn()).extra("pigearid", t.getPigearid() + "");
        code.getClass();
        builder_.startForResult(1042);
    }

    /**
     * 打开备注列表
     *
     * @param eartagsn
     * @param earId
     */
    @Override
    public void onRemarkClick(String eartagsn, String earId) {
        // Uses the same request code as the details screen, so the same result codes trigger a
        // refresh.
        RemarkListActivity_.IntentBuilder_ builder_ = RemarkListActivity_.intent(context).pigEarId(earId).EartagsnOrBatch(eartagsn);
        code.getClass();
        builder_.startForResult(1021);
    }

    /**
     * tvUserAddress 点击事件 显示更多
     */
    @Click
    void tvUserAddress() {
        // morePop is created in afterViews through setTitleRight. Each click toggles it between
        // shown and hidden.
        if (!morePop.isShowing()) {
            morePop.showAsDropDown(vPop, 0, 0);
        } else {
            morePop.dismiss();
        }
    }

    /**
     * 显示 更多的 tv
     *
     * @param isShow
     */
    private void setTitleRight(boolean isShow) {
        //获取图片
        Drawable drawable = getResources().getDrawable(R.drawable.icon_more_white);
        //设置图片的大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //把图片放到tvUserAddress控件左边
        tvUserAddress.setCompoundDrawables(drawable, null, null, null);
        //判断是否显示
        tvUserAddress.setVisibility(isShow ? View.VISIBLE : View.GONE);
        //设置popuWindow
        setPopWindow();
    }

    /**
     * 创建popuWindow
     */
    void setPopWindow() {
        // Replaces morePop each time it is called; afterViews calls it once, through
        // setTitleRight.
        morePop = popUtils.onCreatePop(this, R.layout.pop_more_add);

        View mPop = popUtils.getPopView();
        morePop.setAnimationStyle(R.anim.push_top_in);
        nFindViewById(mPop);
        morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (morePop.isShowing()) {
                    morePop.dismiss();
                }
            }
        });
    }

    /**
     * 初始化popuWindow中的控件
     *
     * @param mPop
     */
    void nFindViewById(View mPop) {
        // Only tvAdd opens the help page, but clicks on all three views close the popup through
        // onTvClick.
        tvAdd = (TextView) mPop.findViewById(R.id.tv_add);
        tvAdd.setText("帮助");
        setTextViewLeft(tvAdd, R.drawable.icon_help);
        vLeft = mPop.findViewById(R.id.v_left);
        vBottom = mPop.findViewById(R.id.v_bottom);
        tvAdd.setOnClickListener(onTvClick);
        vLeft.setOnClickListener(onTvClick);
        vBottom.setOnClickListener(onTvClick);
    }

    /**
     * pop 中的tv控件点击事件
     */
    View.OnClickListener onTvClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The help page opens only for tvAdd; the popup is closed for any click.
            if (v == tvAdd) {
                PublicWebViewActivity_.intent(BornListActivity.this).title("帮助文档").url(Constant.URL + "docAction!showDocList_doc?functionId=cfm").start();
            }
            if (morePop.isShowing()) {
                morePop.dismiss();
            }

        }

    };
    /**
     * 设置TextView左侧的图片
     *
     * @param tv
     * @param res
     */
    void setTextViewLeft(TextView tv, int res) {
        // setCompoundDrawables uses the drawable's existing bounds, so they are set from its
        // minimum size first.
        Drawable drawable = getResources().getDrawable(res);
        //设置大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 添加数据成功后的返回方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        code.getClass();
        // Both codes returned by the details and remark screens trigger a refresh; any other
        // result leaves the list as it is.
        if (requestCode == 1021) {
            code.getClass();
            if (resultCode == 1022) {
                reflash();
                return;
            }
            code.getClass();
            if (resultCode == 1051) {
                reflash();
                return;
            }
        }
        code.getClass();
        if (requestCode == 1042) {
            code.getClass();
            if (resultCode == 1041) {
                reflash();
                return;
            }
        }
        code.getClass();
        if (requestCode == 1031) {
            code.getClass();
            if (resultCode == 1001) {
                if (data != null) {
                    // The search term becomes info's name. tag defaults to 0 when the extra is
                    // absent.
                    info = jacksonUtil.readValue(data.getStringExtra("info"), ColumnDetailPigSearchListInfo.class);
                    tag = data.getIntExtra("tag", 0);
                    search = info.getName();
                } else {
                    // With no data, search is cleared but tag keeps its previous value, so the
                    // branch below follows the last search's tag.
                    search = null;
                }
                // When tag is 1, a "build_list" broadcast is sent and the units are reloaded, so
                // setFirstUnit selects info's unit before the list loads. Otherwise only the list
                // is refreshed, within the current unit.
                if (tag == 1) {
                    Intent intent = new Intent();
                    intent.setAction("build_list");
                    sendBroadcast(intent);
                    ld.show();
                    getUnitListData();
                } else {
                    reflash();
                }

            }
        }
    }

    /**
     * pop 选择点击事件后执行方法
     *
     * @param position item 的 position
     * @param id       排序的id
     */
    @Override
    public void setPxClickListener(int position, String id) {
        // The id must be numeric, or parseInt throws NumberFormatException. After the sort
        // changes, the list reloads from page 1 with the current search term kept.
        sort = Integer.parseInt(id);
        reflash();
    }

}

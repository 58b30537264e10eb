/*
 * Shows the sows that can be bred directly, filtered by parity status and sorted by pen or ear
 * tag, and lets the user pick some and hand them to the breeding settings screen. afterViews
 * builds the sort options and their popup, then the status dropdown, then applies the default
 * sort. Every sort choice, status change, pull-to-refresh or returned result goes through reflash,
 * which resets to page 1 and calls getPigList on a background thread. getPigList passes the result
 * to setNet with type 1, and getDate(1) either replaces the list or appends the rows. The
 * selection count label is kept in step with the adapter's matting list after each tap or
 * select-all.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.CommonPxAdapter;
import com.alnevia.pigbaby.adapter.MattingNoPlanAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.CommonIdAnName;
import com.alnevia.pigbaby.net.result.MattingNoPlanListResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewNew;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @Description: 直接配种
 */
@EActivity(R.layout.activity_matting_noplan)
public class MattingNoPlanActivity extends BaseActivity implements MyRecycleView.OnLoadingClickLinstener, MattingNoPlanAdapter.onClickItemListener, CommonPxAdapter.getPxClick {
    @ViewById
    MyRecycleView myList;
    @ViewById
    TextView tv_all_select, tvPx, tv_select_num;
    @ViewById
    MyBuildTextViewNew tvStatus;
    @ViewById
    View vPx;
    private LoadingDialog ld;
    private MattingNoPlanAdapter bAdapter;
    private MattingNoPlanListResult listResult;
    private PopupWindow pxPop;
    private ListView pxLv;
    /**
     * Arrow icons for the sort label: pxMrIcon while the popup is closed, pxClickIcon while it is
     * open.
     */
    private int pxMrIcon = R.drawable.sa_normal, pxClickIcon = R.drawable.sa_normaled;
    private CommonPxAdapter pxAdapter;
    private List<CommonIdAnName> pxList;
    /**
     * Numeric id of the chosen sort option: 1 or 2 for pen up or down, 3 or 4 for ear tag up or
     * down. It is sent to the server as a string.
     */
    private int sort;
    private String phasestatid;//胎次状态
    private View pxBottomV;
    /**
     * Page being requested. It is set by the list view for load-more and reset to 1 by reflash.
     */
    private int page = 1;//当前页数
    private boolean isAllCheck = false;//是否全选状态
    /**
     * Left-hand icons for the select-all label, checked and unchecked.
     */
    private int isAllChecked = R.drawable.iv_check, notAllChecked = R.drawable.iv_uncheck;

    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;


    @Override
    void afterViews() {
        setTitle("直接配种");
        ld = new LoadingDialog(this);
        myList.setNeedLoadingMore(true);
        myList.setOnLoadingClick(this);//存在下拉刷新
        // Must run before setLwPxShow, because setPxClickListener calls pxAdapter, which is only
        // created inside setPxPopWindow.
        setInitSortData();
        setPigPhaseData();
        setLwPxShow();
    }

    /**
     * 设置初始化排序
     */
    void setInitSortData() {
        pxList = new ArrayList<>();
        // The pen options exist only when farmtype is "1". Otherwise the ear-tag options start at
        // position 0, which setLwPxShow relies on.
        if ("1".equals(mainApp.getFarmtype())) {//farmtype为1时才有栏位排序
            CommonIdAnName info = new CommonIdAnName();
            info.setId("1");
            info.setName("栏位↑");
            pxList.add(info);
            CommonIdAnName infoB = new CommonIdAnName();
            infoB.setId("2");
            infoB.setName("栏位↓");
            pxList.add(infoB);
        }
        CommonIdAnName infoC = new CommonIdAnName();
        infoC.setId("3");
        infoC.setName("耳标↑");
        pxList.add(infoC);
        CommonIdAnName infoD = new CommonIdAnName();
        infoD.setId("4");
        infoD.setName("耳标↓");
        pxList.add(infoD);
        setPxPopWindow();
    }

    /**
     * 默认显示选择那种排序方式
     */
    void setLwPxShow() {
        if ("1".equals(mainApp.getFarmtype())) {//farmtype为1时才有栏位排序
            // Position 0 holds id "1" (pen ascending) when the pen options exist, and id "3" (ear
            // tag ascending) when they do not. This keeps the highlighted row and the sort value
            // matched.
            setPxClickListener(0, "1");
        } else {
            setPxClickListener(0, "3");
        }
    }

    /**
     * 胎次状态
     */
    void setPigPhaseData() {
        List<BuildListsInfo> pigPhaseList = new ArrayList<>();
        BuildListsInfo allType = new BuildListsInfo();
        // An empty id stands for the "all" entry. Choosing it sends an empty phasestatid rather
        // than a status code.
        allType.setBuildid("");
        allType.setBuilddes("所有");
        pigPhaseList.add(allType);

        BuildListsInfo zk = new BuildListsInfo();
        zk.setBuildid("ZKH");
        zk.setBuilddes("空怀");
        pigPhaseList.add(zk);

        BuildListsInfo zl = new BuildListsInfo();
        zl.setBuildid("ZLCKH");
        zl.setBuilddes("流产");
        pigPhaseList.add(zl);


        BuildListsInfo c = new BuildListsInfo();
        c.setBuildid("ZDN");
        c.setBuilddes("断奶");
        pigPhaseList.add(c);

        BuildListsInfo r = new BuildListsInfo();
        r.setBuildid("ZHBMZ");
        r.setBuilddes("后备母猪");
        pigPhaseList.add(r);
        tvStatus.createPopupWindow(pigPhaseList);
        tvStatus.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {
            @Override
            public void onClickLinstener(BuildListsInfo mBuild) {
                // Until a status is picked, phasestatid stays null for the first fetches.
                phasestatid = mBuild.getBuildid();
                //切换胎次状态后重置为默认排序并刷新
                setLwPxShow();
            }
        });


    }

    /**
     * 待配种猪列表
     */
    @Background
    void getPigList() {
        // Requests 20 rows per page. For example, page 2 with sort 3 posts "3", the current status
        // and 2, 20.
        listResult = netHandler.postBreedingSowList(sort + "", phasestatid, page, 20);
        setNet(listResult, 1, ld, myList);
    }

    @Override
    void getDate(int type) {
        // Only type 1 fills the list. The select-all reset below runs for any type.
        if (type == 1) {
            if (myList != null) {
                // Page 1 replaces the rows and creates the adapter on the first load. Later pages
                // are appended to what is already shown.
                if (page == 1) {
                    if (bAdapter == null) {
                        bAdapter = new MattingNoPlanAdapter(this, listResult.getBody(), R.layout.item_columndetail_sowpig_list_new);
                        bAdapter.setOnClickIetmListener(this);
                        myList.setAdapter(bAdapter);
                    } else {
                        bAdapter.setList(listResult.getBody());
                    }
                } else {
                    bAdapter.addListMore(listResult.getBody());
                }
            }
        }
        // After each load the select-all icon, the flag and the "(0)" count are reset, so a stale
        // selected-all state is not carried onto new rows.
        setTextViewLeft(tv_all_select, notAllChecked);
        tv_select_num.setText("(0)");
        isAllCheck = false;
    }

    /**
     * 排序
     */
    @Click
    void tvPx() {
        // Tapping the sort label toggles the popup open or closed.
        if (!pxPop.isShowing()) {
            setPxViewShow();
        } else {
            setPxViewDiss();
        }

    }

    /**
     * 弹出排序框设置
     */
    void setPxViewShow() {
        tvPx.setTextColor(getResources().getColor(R.color.blue_0ae));
        setTextView(tvPx, pxClickIcon);
        // The popup drops down under the vPx anchor with no offset.
        pxPop.showAsDropDown(vPx, 0, 0);
    }

    /**
     * 隐藏排序框设置
     */
    void setPxViewDiss() {
        setTextView(tvPx, pxMrIcon);
        tvPx.setTextColor(getResources().getColor(R.color.gray_3a));
        // Guards against calling dismiss again when this method is reached from the popup's own
        // dismiss listener, since the popup is already closed then.
        if (pxPop.isShowing()) {
            pxPop.dismiss();
        }
    }


    /**
     * 设置右边图标
     */
    void setTextView(TextView tv, int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 排序间的popupwindow
     */
    void setPxPopWindow() {
        pxPop = popUtils.onCreatePop(this, R.layout.pop_px);
        View pPop = popUtils.getPopView();
        pxPop.setAnimationStyle(R.anim.push_top_in);
        pFindViewById(pPop);
        // A dismiss from outside the popup also restores the label's color and arrow.
        pxPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setPxViewDiss();
            }
        });
    }

    void pFindViewById(View vPop) {
        pxLv = (ListView) vPop.findViewById(R.id.px_lv);
        pxBottomV = vPop.findViewById(R.id.px_bottom_v);
        // The adapter is built once and attached to the popup's list. Later calls only replace its
        // data.
        if (pxAdapter == null) {
            pxAdapter = new CommonPxAdapter(this, pxList, R.layout.item_pop_px);
            pxAdapter.setPxClickListener(this);
            pxLv.setAdapter(pxAdapter);
        } else {
            pxAdapter.setList(pxList);
        }
        //点击下方区域关闭排序框
        pxBottomV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPxViewDiss();
            }
        });
    }


    /**
     * 提交按钮
     */
    @Click
    void llCommit() {
        // Nothing happens when the list is empty. The toast appears only when rows exist but none
        // are selected.
        if (bAdapter != null && bAdapter.getList() != null && bAdapter.getList().size() > 0) {
            if (bAdapter.returnMattingList() != null && bAdapter.returnMattingList().size() > 0) {
                iUmengUtils.setPzMission(this);
                Intent intent = new Intent();
                intent.setClass(this, MattingSettingActivity_.class);
                intent.putExtra("type", 2);
                // The selected pigs are serialized to a string through lSheft and sent with type
                // 2. The result comes back under request code 1009.
                intent.putExtra("mattingPigStr", lSheft.SceneList2String(bAdapter.returnMattingList()));
                startActivityForResult(intent, 1009);
            } else {
                ToastUtil.ToastCenter(this, "请选择执行猪只");
            }
        }
    }

    /**
     * 全选
     */
    @Click
     void tv_all_select() {
        if (bAdapter != null && bAdapter.getList() != null && bAdapter.getList().size() > 0) {
            // Each tap flips between selecting and clearing every row. The count is then read back
            // from the adapter's matting list.
            isAllCheck = !isAllCheck;
            if (isAllCheck) {
                iUmengUtils.setPzChooseAll(this);
                selcetAllDateView();
            } else {
                iUmengUtils.setPzCancelAll(this);
                chancelAlLDateView();
            }
            if (bAdapter.returnMattingList().size() > 0) {
                tv_select_num.setText("(" + bAdapter.returnMattingList().size() + ")");
            } else {
                tv_select_num.setText("(0)");
            }
        }
    }

    /**
     * 取消全选
     */
    void chancelAlLDateView() {
        // Argument 1 clears the selection and argument 0 selects all. Both are handled inside the
        // adapter.
        bAdapter.clearChangeSelectBg(1);
        setTextViewLeft(tv_all_select, notAllChecked);

    }

    /**
     * 选中全部
     */
    void selcetAllDateView() {
        bAdapter.clearChangeSelectBg(0);
        setTextViewLeft(tv_all_select, isAllChecked);
    }

    /**
     * 设置左边图标
     */
    void setTextViewLeft(TextView tv, int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 单选选择背景和数值改变
     */
    @Override
    public void onItemClick(int position) {
        // Toggles the tapped row and refreshes the count shown as "(n)".
        bAdapter.changeSelectBg(position);
        if (bAdapter.returnMattingList().size() > 0) {
            tv_select_num.setText("(" + bAdapter.returnMattingList().size() + ")");
        } else {
            tv_select_num.setText("(0)");
        }
    }

    /**
     * 耳标号点击
     */
    @Override
    public void onEarTagClick(String earTagSn, String pigEarId) {
        // A result code of 1041 under request 1042 reloads the list in onActivityResult.
        FileCardDetailsActivity_.intent(this).extra("eartagsn", earTagSn).extra("pigearid", pigEarId).startForResult(1042);

    }

    /**
     * 备注
     */
    @Override
    public void onRemarkClick(String eartagsn, String earId) {
        // Uses request code 1009, the same code as the submit flow, so both screens' results pass
        // through the same branches below.
        RemarkListActivity_.intent(context).pigEarId(earId).EartagsnOrBatch(eartagsn).startForResult(1009);

    }

    /**
     * 加载更多和重新刷新调用的方法
     *
     * @param type true为下拉刷新  false 为加载更多
     */
    @Override
    public void setOnRecylerViewClick(boolean type, int pager) {
        // The list view supplies the page number. Refresh overrides it back to 1 in reflash.
        page = pager;
        if (type) {
            reflash();
        } else {
            loadMore();
        }
    }

    //加载更多调用的方法
    void loadMore() {
        getPigList();
    }

    /**
     * 刷新调用的方法
     */
    void reflash() {
        // Resets both the view's pager and the local page before fetching, so the next getDate
        // replaces the rows instead of appending.
        myList.setPager(1);
        page = myList.getPager();
        myList.startLoad();
        getPigList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent date) {
        super.onActivityResult(requestCode, resultCode, date);
        // Codes 1001 and 1051 from request 1009, and 1041 from request 1042, reload from page 1.
        // Any other result is ignored.
        if (requestCode == 1009 && resultCode == 1001) {
            reflash();
        } else if (requestCode == 1009 && resultCode == 1051) {
            reflash();
        } else if (requestCode == 1042 && resultCode == 1041) {
            reflash();
        }
    }

    /**
     * 排序项点击
     */
    @Override
    public void setPxClickListener(int position, String id) {
        // Highlights the chosen row, closes the popup, stores the parsed id and reloads. For
        // example, id "4" sets sort to 4 and fetches page 1 sorted by ear tag descending.
        pxAdapter.setPxBg(position);
        setPxViewDiss();
        sort = Integer.parseInt(id);
        reflash();
    }

}

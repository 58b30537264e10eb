/*
 * Shows a list of breeding plans, lets the user select rows, and either voids the selected plans
 * or passes them to a settings screen. Loading is always the same path: a UI action shows lDialog
 * and calls getListData, which fetches on a background thread and hands the result to setNet.
 * getDate then refreshes the adapter for tag 1, or reloads the list after a cancellation. Which
 * rows are selected is kept in the adapter's returnMattingList. The tv_select_num count and the
 * isAllCheck flag are kept in step with it by hand. Results from the search, settings, detail and
 * remark screens each trigger a reload.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.MattingListAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.BreedingPlanlistInfo;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.BreedingPlanlistResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.PxListUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewPxPopuWindow;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_matting_list)
public class MattingActivity extends BaseActivity implements MattingListAdapter.getSelectOnClick,
        MyBuildTextViewPxPopuWindow.setPxClickListener {
    @ViewById
    MyRecycleView myList;
    @ViewById
    TextView tv_plan_cancel;
    @ViewById
    TextView tv_all_select;
    @ViewById
    TextView tvUserAddress;
    @ViewById
    MyBuildTextViewPxPopuWindow tvPx;
    @ViewById
    TextView tv_select_num;
    @ViewById
    View vPop;
    @ViewById
    View vPx;
    @ViewById
    ImageView ivSearch;// 搜索
    /**
     * Flipped by tv_all_select; forced back to false whenever the list is reloaded, so the next
     * tap always selects all.
     */
    private boolean isAllCheck = false;

    /**
     * Written on the background thread in getListData and read later in getDate when building or
     * refreshing the adapter.
     */
    private BreedingPlanlistResult listResult;
    private int isAllChecked = R.drawable.iv_check;
    private int notAllChecked = R.drawable.iv_uncheck;
    /**
     * Sort code parsed from the id of the chosen sort option and sent with search in every list
     * request.
     */
    private int sort;// 排序
    private MattingListAdapter bAdapter;
    private LoadingDialog lDialog;// 加载框
    private MyDialog mDialog; // 提示框
    /**
     * Name taken from the search screen's result; reset to null when that screen returns no data.
     */
    private String search;
    private TextView tvPz;
    private TextView tvZr;
    private TextView tvZc;
    private TextView tvHelp;
    private View vLeft;
    private View vBottom;
    private PopupWindow morePop; // 更多弹框
    @Bean(PopupwindowUtils.class)
    IPopupwindowUtils popUtils;
    /**
     * Rebuilt by setCancleData right before getCanclePlan sends it, so it always holds the current
     * selection.
     */
    private JSONArray jsListViewResult;

    @Override
    void afterViews() {
        setTitle("配种列表");
        Drawable drawable = getResources().getDrawable(R.drawable.icon_more_white);
        // setCompoundDrawables draws using the drawable's bounds, so they must be set first or the
        // icon has zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvUserAddress.setCompoundDrawables(drawable, null, null, null);
        ivSearch.setVisibility(View.VISIBLE);
        createDialog();
        setPopWindow();
        myList.canNotLoad();
        // lDialog must exist before setLwPxShow, because the sort callback it triggers calls
        // lDialog.show().
        lDialog = new LoadingDialog(this);
        setPxCreateAnListener();

        setLwPxShow();
    }

    /**
     * 设置首次排序的点击事件
     */
    void setPxCreateAnListener() {
        tvPx.createPopupWindow(null);
        tvPx.setPxClickListener(this);
        tvPx.setAdapter(PxListUtils.setPxMatting(mainApp));
    }

    /**
     * Picks the initial sort and triggers the first load; for example, farm type "2" gives sort 3,
     * while farm type "1" gives sort 1.
     */
    void setLwPxShow() {
        // 按猪场类型选择默认排序
        if ("1".equals(mainApp.getFarmtype())) {
            setPxClickListener(0, "1");
        } else {
            setPxClickListener(0, "3");
        }
    }

    void setPopWindow() {
        morePop = popUtils.onCreatePop(this, R.layout.pop_matting_more);
        View mPop = popUtils.getPopView();
        morePop.setAnimationStyle(R.anim.push_top_in);
        nFindViewById(mPop);
        // 点击外面的时候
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
     * Binds the popup's entries and backdrop views to one shared listener; tvZr and tvZc are
     * hidden again each time the popup opens.
     */
    void nFindViewById(View mPop) {
        tvPz = (TextView) mPop.findViewById(R.id.tv_pz);
        tvZr = (TextView) mPop.findViewById(R.id.tv_zr);
        tvZc = (TextView) mPop.findViewById(R.id.tv_zc);
        tvHelp = (TextView) mPop.findViewById(R.id.tv_help);
        tvHelp.setVisibility(View.VISIBLE);
        vLeft = mPop.findViewById(R.id.v_left);
        vBottom = mPop.findViewById(R.id.v_bottom);

        tvPz.setOnClickListener(onTvClick);
        tvZr.setOnClickListener(onTvClick);
        tvZc.setOnClickListener(onTvClick);
        vLeft.setOnClickListener(onTvClick);
        vBottom.setOnClickListener(onTvClick);
        tvHelp.setOnClickListener(onTvClick);
    }

    View.OnClickListener onTvClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the plan and help entries open a screen; taps on the other bound views fall
            // through to closing the popup.
            if (v == tvPz) {
                // 流程制定
                MattingNoPlanActivity_.intent(MattingActivity.this).start();
            } else if (v == tvHelp) {
                // 帮助文档
                PublicWebViewActivity_.intent(MattingActivity.this).title("帮助文档").url(Constant.URL + "docAction!showDocList_doc?functionId=cpz").start();
            }
            if (morePop.isShowing()) {
                morePop.dismiss();
            }
        }
    };

    /**
     * Runs off the UI thread; callers show lDialog before calling it.
     */
    @Background
    void getListData() {
        listResult = netHandler.postBreedingPlanlist(search, sort);
        setNet(listResult, 1, lDialog, myList);
    }

    /**
     * Sends jsListViewResult, so setCancleData must fill it first.
     */
    @Background
    void getCanclePlan() {
        BaseResult bResult = netHandler.postMatingBatchinvalid(jsListViewResult);
        setNet(bResult, 2, lDialog, null);
    }


    @Override
    void getDate(int tag) {
        // Tag 1 is the list load; a null myList sends tag 1 into the else branch as well.
        if(tag == 1 && myList != null) {

            // The adapter is created once and reused; later loads only swap its list.
            if (bAdapter == null) {
                bAdapter = new MattingListAdapter(this, listResult.getBody().getList(), R.layout.item_matting_list_new);
                bAdapter.setOnSelectClickListener(this);
                myList.setAdapter(bAdapter);
            } else {
                bAdapter.setList(listResult.getBody().getList());
            }
            // The header shows the mated count from the response, e.g. 12 becomes "已配12头".
            myList.setContentStr("已配"+listResult.getBody().getMatingnum()+"头");

            // A fresh list means the selection count and the all-select button go back to their
            // empty state.
            tv_select_num.setText("(0)");
            // 全选按钮重置
            isAllCheck = false;
            setTextViewLeft(tv_all_select, notAllChecked);

        }else {
            ToastUtil.ToastCenter(this,"配种取消成功");
            tv_select_num.setText("(0)");
            // 加载数据
            lDialog.show();
            getListData();
        }

    }

    /**
     * 搜索
     */
    @Click
    void ivSearch() {
        // 搜索页面
        Intent intent = new Intent(this, ColumnDetailPigSearchActivity_.class);
        intent.putExtra("type", 1);
        intent.putExtra("activity", 2);
        // Request code 1031 is handled in onActivityResult to apply the chosen search name.
        startActivityForResult(intent, 1031);
    }


    private void createDialog() {
        // Confirming voids the current selection; cancelling only closes the dialog.
        mDialog = new MyDialog(this, "提示", "当前选择配种计划是否作废?", true, true, new MyDialog.myDialogButtonOnclickLinstener() {
            @Override
            public void myDialogYes() {
                //点击确定执行这个方法
                // 加载数据
                lDialog.show(4);
                setCancleData();
                mDialog.dismiss();
            }

            @Override
            public void myDialogNo() {
                //点击取消执行这个方法
                mDialog.dismiss();
            }
        });
    }

    /**
     * Builds one object per selected row, with planid and pigPhaseStatid taken from getNowstatid.
     * For example, two selected rows give an array of two objects, which is then posted.
     */
    void setCancleData() {
        // 组装数据
        jsListViewResult = new JSONArray();
        for (int i = 0; i < bAdapter.returnMattingList().size(); i++) {
            try {
                JSONObject js = new JSONObject();
                js.put("planid", ((BreedingPlanlistInfo) bAdapter.returnMattingList().get(i)).getPlanid());
                js.put("pigPhaseStatid", ((BreedingPlanlistInfo) bAdapter.returnMattingList().get(i)).getNowstatid());
                jsListViewResult.put(js);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 请求网络
        getCanclePlan();
    }

    /**
     * 取消计划
     */
    @Click
    void tv_plan_cancel() {
        // Nothing happens while the list is empty; the toast appears only when rows exist but none
        // is selected.
        if (bAdapter != null && bAdapter.getList() != null && bAdapter.getList().size() > 0) {
            if (bAdapter.returnMattingList() != null && bAdapter.returnMattingList().size() > 0) {
                mDialog.show();
            } else {
                ToastUtil.ToastCenter(this, "请选择取消猪只");
            }
        }

    }

    /**
     * 执行计划
     */
    @Click
    void llCommit() {
        // The selection is serialized to a string and sent to the settings screen under request
        // code 1009. A result of 1001 or 1051 reloads the list.
        if (bAdapter != null) {
            if (bAdapter.getList() != null) {
                if (bAdapter.returnMattingList() != null && bAdapter.returnMattingList().size() > 0) {
                    iUmengUtils.setPzMission(this);

                    Intent intent = new Intent();
                    intent.setClass(this, MattingSettingActivity_.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("mattingPigStr", lSheft.SceneList2String(bAdapter.returnMattingList()));
                    startActivityForResult(intent, 1009);
                } else {
                    ToastUtil.ToastCenter(this, "请选择执行猪只");
                }

            }
        }

    }

    /**
     * 全选
     */
    @Click
    void tv_all_select() {
        // The flag is toggled and the adapter is told to select or clear everything; the count
        // label is then re-read from the adapter's selection.
        if (bAdapter != null) {
            if (bAdapter.getList() != null) {
                if (bAdapter.getList().size() > 0) {
                    isAllCheck = !isAllCheck;
                    if (isAllCheck) {
                        iUmengUtils.setPzChooseAll(this);
                        selcetAllDateView();
                    } else {
                        iUmengUtils.setPzCancelAll(this);
                        chancelAlLDateView();
                    }

                    if (bAdapter.returnMattingList().size() > 0) {
                        tv_select_num.setText("("+bAdapter.returnMattingList().size() + ")");
                    } else {
                        tv_select_num.setText("(0)");
                    }
                }
            }
        }

    }

    /**
     * Calls the adapter with 1 to clear the selection, and shows the unchecked icon.
     */
    void chancelAlLDateView() {
        bAdapter.clearChangeSelectBg(1);
        setTextViewLeft(tv_all_select, notAllChecked);
    }

    /**
     * Calls the adapter with 0 to select every row, and shows the checked icon.
     */
    void selcetAllDateView() {
        bAdapter.clearChangeSelectBg(0);
        setTextViewLeft(tv_all_select, isAllChecked);
    }

    /**
     * Same as setTextViewLeft, but puts the icon on the right of the text.
     */
    void setTextViewRight(TextView tv, int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    void setTextViewLeft(TextView tv, int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    @Click
    void tvUserAddress() {
        // Only the plan and help entries stay visible in this popup.
        tvZr.setVisibility(View.GONE);
        tvZc.setVisibility(View.GONE);

        // Acts as a toggle: a tap opens the popup below vPop, and a second tap closes it.
        if (!morePop.isShowing()) {
            morePop.showAsDropDown(vPop, 0, 0);
        } else {
            morePop.dismiss();
        }

    }

    /**
     * Toggles one row's selection, then shows the new count, e.g. three selected rows give "(3)".
     */
    @Override
    public void onSelectOnclickListener(int position) {
        bAdapter.changeSelectBg(position);
        if (bAdapter.returnMattingList().size() > 0) {
            tv_select_num.setText("(" + bAdapter.returnMattingList().size() + ")");
        } else {
            tv_select_num.setText("(0)");
        }
    }

    @Override
    public void onEarClickListener(String earTagSn, String pigEarid) {
        // Request code 1042; a 1041 result from the detail screen reloads the list.
        FileCardDetailsActivity_.intent(this)
                .extra("eartagsn",earTagSn)
                .extra("pigearid",pigEarid)
                .startForResult(1042);
    }

    @Override
    public void onRemarkClick(String eartagsn, String earId) {
        // Uses request code 1009 too, so a 1001 or 1051 result from the remark screen also resets
        // the selection and reloads.
        RemarkListActivity_.intent(context).pigEarId(earId).EartagsnOrBatch(eartagsn).startForResult(1009);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent date) {
        super.onActivityResult(requestCode, resultCode, date);
        // The settings screen and the remark screen both return here, and either result clears the
        // selection state before reloading.
        if (requestCode == 1009 && (resultCode == 1001
                || resultCode == 1051)) {
            tv_select_num.setText("(0)");
            // 全选按钮重置
            isAllCheck = false;
            setTextViewLeft(tv_all_select, notAllChecked);

            // 加載數據
            lDialog.show();
            getListData();
        }

        if (requestCode == 1042 && (resultCode == 1041)) {
            // 刷新数据
            lDialog.show();
            getListData();
        }

        // A search result sets or clears the name filter, then reloads. A returned tag of 1 also
        // broadcasts the "build_list" action.
        if (requestCode == 1031 && resultCode == 1001) {
            if (date != null) {
                ColumnDetailPigSearchListInfo info = jacksonUtil.readValue(date.getStringExtra("info"),
                        ColumnDetailPigSearchListInfo.class);
                search = info.getName();
            } else {
                search = null;
            }

            if (date != null && date.getIntExtra("tag",0) == 1){
                Intent intent = new Intent();
                intent.setAction("build_list");
                sendBroadcast(intent);
            }

            // 加载数据
            lDialog.show();
            getListData();
        }

    }

    @Override
    public void setPxClickListener(int position, String id) {
        // The option id must be numeric, since Integer.parseInt throws NumberFormatException
        // otherwise; for example, id "3" sets sort to 3 and reloads.
        sort = Integer.parseInt(id);
        // 加载数据
        lDialog.show();
        getListData();
    }
}

/*
 * Shows the reserve pigs that have not yet been vaccinated and lets the user select rows and pass
 * them on to a commit screen. afterViews shows a loading dialog and fetches the list in the
 * background for the current build id. getDate then creates the adapter the first time or swaps in
 * the new rows. Row taps and the select-all toggle update the adapter's selection and the "(n)"
 * counter. Commit serializes the selected rows into the commit screen's intent, and a 1001 result
 * resets the selection UI and reloads the list.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.PlaguePreventionpHBListAdapter;
import com.alnevia.pigbaby.net.result.PlaguePreventionpHBListResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 后备防疫里的未做防疫查看列表界面
 * 
 */
@EActivity(R.layout.activity_plague_prevention_hb)
public class PlaguePreventionpHBActivity extends BaseActivity implements PlaguePreventionpHBListAdapter.getSelectOnClick {

    @ViewById
    MyRecycleView myList;

    @ViewById
    TextView tv_all_select, tv_select_num;

    private LoadingDialog lDialog;

    private PlaguePreventionpHBListAdapter bAdapter;

    private PlaguePreventionpHBListResult listResult;

    private boolean isAllCheck = false;
    /**
     * Drawable ids for the left icon of the select-all label, checked and unchecked.
     */
    private int isAllChecked = R.drawable.iv_check, notAllChecked = R.drawable.iv_uncheck;

    @Override
    void afterViews() {

        setTitle("后备防疫");

        myList.canNotLoad();
        lDialog = new LoadingDialog(PlaguePreventionpHBActivity.this);

        lDialog.show();

        // 获取未防疫的数据
        getProBackListData();
    }

    @Background
    void getProBackListData() {

        // 获取未防疫的数据
        listResult = netHandler.posthbPigList(mainApp.getBuildId());
        // Passes the result, with type 1, to setNet along with the dialog and list; getDate reads
        // listResult, so the field must be assigned before this call.
        setNet(listResult, 1, lDialog, myList);

    }

    @Override
    void getDate(int type) {

        if (bAdapter == null) {
            bAdapter = new PlaguePreventionpHBListAdapter(PlaguePreventionpHBActivity.this, listResult.getBody(), R.layout.item_plague_prevention_hb_list);
            bAdapter.setOnSelectClickListener(PlaguePreventionpHBActivity.this);
            myList.setAdapter(bAdapter);
        } else {
            // The existing adapter is reused, so the selection listener and list binding set up
            // above stay in place.
            bAdapter.setList(listResult.getBody());
        }

    }

    @Click
    void llCommit() {

        // 判断当前是否有数据
        if (bAdapter != null && bAdapter.getList() != null && bAdapter.getList().size() > 0) {

            // 判断当前是否有选中的栏
            if (bAdapter.returnSelectList() != null && bAdapter.returnSelectList().size() > 0) {

                Intent intent = new Intent(PlaguePreventionpHBActivity.this, PlaguePreventionpHBCommitActivity_.class);
                // The selected rows travel as one string under "listStr", which the commit screen
                // reads back as its listStr extra.
                intent.putExtra("listStr", lSheft.SceneList2String(bAdapter.returnSelectList()));
                // Request code 1008 is the one onActivityResult checks for when the commit screen
                // returns.
                startActivityForResult(intent, 1008);

            } else {
                ToastUtil.ToastCenter(PlaguePreventionpHBActivity.this, "请选择执行猪只");
            }
        }
    }

    @Click
    void tv_all_select() {
        // 判断当前是否有数据
        if (bAdapter != null && bAdapter.getList() != null && bAdapter.getList().size() > 0) {
            // The flag flips on each tap, so taps alternate between selecting all rows and
            // clearing them.
            isAllCheck = !isAllCheck;
            if (isAllCheck) {
                // 全部选中
                selcetAllDateView();
            } else {
                // 全部不选中
                chancelAlLDateView();
            }

            // Shows the selected count in parentheses; for example, three selected rows give
            // "(3)".
            if (bAdapter.returnSelectList().size() > 0) {
                tv_select_num.setText("(" + bAdapter.returnSelectList().size() + ")");
            } else {
                tv_select_num.setText("(0)");
            }
        }

    }

    void chancelAlLDateView() {
        // The clear path passes 1 and the select-all path passes 0 to the same adapter method.
        bAdapter.clearChangeSelectBg(1);
        setTextViewLeft(tv_all_select, notAllChecked);
    }

    void selcetAllDateView() {
        bAdapter.clearChangeSelectBg(0);
        setTextViewLeft(tv_all_select, isAllChecked);
    }

    void setTextViewLeft(TextView tv, int res) {

        Drawable drawable;
        drawable = getResources().getDrawable(res);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size; without bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onSelectOnclickListener(int position) {

        // 修改选中的背景
        bAdapter.changeSelectBg(position);

        if (bAdapter.returnSelectList().size() > 0) {
            tv_select_num.setText("(" + bAdapter.returnSelectList().size() + ")");
        } else {
            tv_select_num.setText("(0)");
        }
    }

    @Override
    public void onEarClickListener(String id) {
        // Opens the batch details screen for the tapped row's id.
        BatchDeatilsActivity_.intent(PlaguePreventionpHBActivity.this).batchId(id).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1008) {
            // 1001 is the code the commit screen sets on a successful save; any other result
            // leaves this screen unchanged.
            if (resultCode == 1001) {
                // 界面数据恢复
                tv_select_num.setText("(0)");
                setTextViewLeft(tv_all_select, notAllChecked);
                // Resetting the flag makes the next select-all tap select every row of the
                // reloaded list.
                isAllCheck = false;
                lDialog.show();
                getProBackListData();
            }
        }
    }
}

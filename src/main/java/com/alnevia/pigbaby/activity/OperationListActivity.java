/*
 * Lists the operation records for one ear tag, whose tag and description arrive as extras, in
 * pages of 20, and lets the user revoke a record. getListData fetches the current page with tag 1;
 * getDate builds or replaces the adapter for page 1 and appends rows for later pages. Tapping
 * revoke in a row stores that row's id and asks for confirmation; on yes, getDataSave posts the
 * revocation with tag 2, after which result code 1041 is set and the list reloads from page 1.
 */
package com.alnevia.pigbaby.activity;

import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.OperationListAdapter;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.OperationListResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_operation_list)
public class OperationListActivity extends BaseActivity implements MyRecycleView.OnLoadingClickLinstener, OperationListAdapter.getCommitClick {

    @Extra
    String earTagsn, pigMatDes;
    @Extra
    String earId;
    @ViewById
    MyRecycleView myList;
    @ViewById
    TextView tvEar, tvPigmat;
    private OperationListResult listResult;
    private int page = 1;
    private OperationListAdapter bAdapter;
    private LoadingDialog ld;
    /**
     * Id of the record chosen for revocation; set before the dialog is shown and read later by
     * getDataSave.
     */
    private int oprecordearid;
    private MyDialog myDialog;

    @Override
    void afterViews() {
        setTitle("操作记录");
        myList.setNeedLoadingMore(true);
        myList.setOnLoadingClick(this);
        ld = new LoadingDialog(this);
        // The dialog must exist before any row can call setCommitClickListener, which shows it.
        creatDialog();
        setInit();
        myList.startLoad();
        getListData();
    }

    void setInit() {
        tvEar.setText(earTagsn);
        tvPigmat.setText(pigMatDes);
    }

    void creatDialog() {
        myDialog = new MyDialog(this, "提示", "是否确认撤销?", true, true, new MyDialog.myDialogButtonOnclickLinstener() {
            @Override
            public void myDialogYes() {
                myDialog.dismiss();
                ld.show(2);
                getDataSave();
            }

            @Override
            public void myDialogNo() {
                myDialog.dismiss();
            }
        });
    }

    @Background
    void getListData() {
        listResult = netHandler.postOperationItemReport(earId, page, 20);
        setNet(listResult, 1, ld, myList);
    }

    @Background
    void getDataSave() {
        BaseResult bResult = netHandler.postRevocation(oprecordearid);
        setNet(bResult, 2, ld, null);
    }

    @Override
    void getDate(int type) {
        if (type == 1) {
            // Page 1 comes from both the first load and a refresh; the adapter is created only
            // once and later refreshes replace its list.
            if (page == 1) {
                if (bAdapter == null) {
                    bAdapter = new OperationListAdapter(this, listResult.getBody(), R.layout.item_operation_list, mainApp.getFarmtype());
                    bAdapter.setCommitClickListener(this);
                    myList.setAdapter(bAdapter);
                } else {
                    bAdapter.setList(listResult.getBody());
                }
            } else {
                bAdapter.addListMore(listResult.getBody());
            }
        } else {
            ToastUtil.ToastCenter(this, "撤销成功");
            setResult(1041);
            reflash();
        }
    }

    @Override
    public void setOnRecylerViewClick(boolean type, int pager) {
        page = pager;
        if (type) {
            reflash();
        } else {
            loadMore();
        }
    }

    void loadMore() {
        getListData();
    }

    void reflash() {
        // Resetting the list's pager keeps page and the list's own counter both at 1.
        myList.setPager(1);
        page = myList.getPager();
        myList.startLoad();
        getListData();
    }

    @Override
    public void setCommitClickListener(int oprecordearid) {
        this.oprecordearid = oprecordearid;
        myDialog.show();
    }
}

/*
 * Lists boars for the host FileCardActivity in pages of 20, filtered by pigflag, isusedBord,
 * sortBoard, the activity's earidgroup and an optional search string. Loads run in the background
 * and report through setNet with a type code. getDate then handles type 1, a loaded page, or type
 * 2, a successful marking of an ear as not on site followed by a reload from page 1. The edit
 * button switches a delete mode, and that mode is also applied to every page loaded later. Tapping
 * an item asks for confirmation before the ear is marked.
 */
package com.alnevia.pigbaby.fragment;

import android.view.View;
import android.widget.Button;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.FileCardActivity;
import com.alnevia.pigbaby.adapter.FileCardBoardAdapter;
import com.alnevia.pigbaby.net.model.FileCardBoarInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.FileCardBoarResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_file_card)
public class FileCardBoarFragment extends BaseFragment implements MyRecycleView.OnLoadingClickLinstener, FileCardBoardAdapter.onClickItemListener {
    @ViewById
    MyRecycleView myList;
    @ViewById
    Button btEdit;

    private FileCardBoarResult fileCardBoarResult;
    private List<FileCardBoarInfo> body;
    private FileCardBoardAdapter bAdapter;
    /**
     * One-based page number, sent as a string; reflash resets it to 1, and the list view sets it
     * on load-more.
     */
    private int page = 1;
    private LoadingDialog ld;
    private BaseResult baseResult;
    private MyDialog dialog;
    private String pigflag = "";
    private String isusedBord = "";
    private String sortBoard;
    private String search;

    /**
     * Edit mode flag; setBornSuccess marks each newly loaded item as shown while it is true.
     */
    private boolean isShowDetele;

    private FileCardActivity mActivity;

    @AfterInject
    void afterInject() {
        // The cast requires the host to be FileCardActivity; getListData later reads its
        // earidgroup.
        mActivity = (FileCardActivity) getActivity();
    }

    @Override
    void afterViews() {
        page = 1;
        isShowDetele = false;
        btEdit.setText("编辑");
        btEdit.setVisibility(View.VISIBLE);
        ld = new LoadingDialog(getActivity());
        // Applies only to the first load, because setBornSuccess clears it after a page arrives.
        search = getArguments().getString("search");
        myList.startLoad();
        // The default sort depends on farm type: "1" gives sortBoard "1", and any other value,
        // null included, gives "3".
        if ("1".equals(mainApp.getFarmtype())) {
            sortBoard = "1";
        } else {
            sortBoard = "3";
        }
        getListData();
    }

    @Background
    void getListData() {
        // Page size is fixed at "20"; the result is passed on with type 1, which getDate treats as
        // a list page.
        fileCardBoarResult = netHandler.postFileCardBoarResult(page + "", "20", pigflag,
                isusedBord, sortBoard, mActivity.earidgroup, search);
        setNet(fileCardBoarResult, 1, ld, myList);
    }

    @Background
    void InvalidBoardEar(String pigearid,String pigflag){
       baseResult= netHandler.postFileCardInvalidBoarEar(pigearid,pigflag);
        setNet(baseResult, 2, ld, null);
    }

    @Override
    void getDate(int type) {
        // The myList check skips a result that arrives after the view has been destroyed.
        if (type == 1 && myList != null) {
            setBornSuccess();
        } else if (type == 2) {
            ToastUtil.ToastCenter(getContext(), "删除成功");
            reflash();
        }
    }

    private void setBornSuccess() {
        // The search term is cleared here and in the activity, so later page loads and refreshes
        // no longer filter by it unless refresh supplies a new one.
        search = null;
        ((FileCardActivity) getActivity()).search = search;
        myList.setContentStr("共" + fileCardBoarResult.getBody().getPignum() + "头");
        body = fileCardBoarResult.getBody().getBoarlist();
        // Without this, pages loaded in edit mode would come in with their delete controls hidden.
        if (isShowDetele) {
            for (int i = 0; i < body.size(); i++) {
                body.get(i).setShow(true);
            }
        }
        // Only a later page with an existing adapter is appended, for example page 2 goes to
        // addListMore; page 1, or any page before an adapter exists, builds a new adapter and
        // attaches the listeners again.
        if (page != 1&&bAdapter!=null) {
            bAdapter.addListMore(body);
        } else {
            bAdapter = new FileCardBoardAdapter(getContext(), body, R.layout.item_file_card_board_new);
            myList.setOnLoadingClick(this);
            myList.setNeedLoadingMore(true);
            bAdapter.setOnClickIetmListener(this);
            myList.setAdapter(bAdapter);
        }
    }

    @Override
    public void setOnRecylerViewClick(boolean type, int page) {
        // Pull-to-refresh (type true) restarts from page 1 whatever page is passed, while
        // load-more fetches the given page.
        this.page = page;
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
        // Resets the list view's pager and clears the head-count text before reloading, so stale
        // totals are not shown during the load.
        page = 1;
        myList.setPager(page);
        myList.startLoad();
        myList.setContentStr("");
        getListData();
    }

    public void refresh(String pigflag, String isusedBord, String sortBoard, String earidgroup, String search) {
        // Stores the new filters, puts the button text in line with the current edit mode, then
        // reloads from page 1.
        this.pigflag = pigflag;
        this.isusedBord = isusedBord;
        this.sortBoard = sortBoard;
        this.search = search;
        if (isShowDetele) {
            btEdit.setText("取消编辑");

        } else {
            btEdit.setText("编辑");
        }
        reflash();
    }

    @Click
    void btEdit() {
        // The button text always shows the action the next tap will take.
        if (isShowDetele) {
            isShowDetele = false;
            btEdit.setText("编辑");
            // Argument 1 leaves edit mode and 0 enters it; before the first finished load only the
            // flag is kept, and the next loaded page applies it.
            if (bAdapter != null) {
                bAdapter.setCheckAll(1);
            }
        } else {
            isShowDetele = true;
            btEdit.setText("取消编辑");
            if (bAdapter != null) {
                bAdapter.setCheckAll(0);
            }
        }
    }

    @Override
    public void onItemClick(int position, final FileCardBoarInfo t) {
        // Confirming shows the loading dialog and sends the tapped item's ear id and pigflag; the
        // type 2 result then shows a toast and reloads the list.
        dialog = new MyDialog(getContext(), "确定耳标不在场吗？", "不在场耳标影响重大，一般情况下请不要将耳标转为不在场",
                true, true, new MyDialog.myDialogButtonOnclickLinstener() {
            @Override
            public void myDialogYes() {
                dialog.dismiss();
                ld.show(4);
                InvalidBoardEar(t.getPigearid(),t.getPigflag());
            }

            @Override
            public void myDialogNo() {
                dialog.dismiss();
            }
        });
        dialog.setMyDialogYes("在不场");
        dialog.show();
    }

}

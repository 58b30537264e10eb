/*
 * Lists rows with batch ids, page by page in ascending or descending order, and lets the user
 * create an ear tag for a row's batch by typing its number. afterViews builds the input dialog and
 * loads page 1. Every later action, whether the sort toggle, pull refresh or a successful
 * creation, goes back to page 1 through reflash. getDate treats type 1 as a list result and any
 * other type as a successful creation.
 */
package com.alnevia.pigbaby.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.BatchDeatilsActivity_;
import com.alnevia.pigbaby.activity.SearchRutActivity;
import com.alnevia.pigbaby.adapter.FragmentSearchRutNotEarListAdapter;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.SearchChonEarListResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogWithEditText;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_searchrut_notear)
public class SearchRutNotEarFragment extends BaseFragment implements
        MyRecycleView.OnLoadingClickLinstener,
        FragmentSearchRutNotEarListAdapter.getSureClick {

    @ViewById
    MyRecycleView myList;

    @ViewById
    TextView topTv;

    @ViewById
    ImageView topIv;

    @ViewById
    LinearLayout topLl;

    private FragmentSearchRutNotEarListAdapter bAdapter;

    private LoadingDialog ld;

    private int page = 1;

    private SearchChonEarListResult listResult;

    /**
     * Sent as the list's sort order and kept in step with isUp.
     */
    private String sortcolumn = "ASC"; // 排序样式

    private boolean isUp = true;

    private MyDialogWithEditText mDialogNoEar;

    private String batchid;

    /**
     * Host activity; a successful creation sets its isAddReflash flag.
     */
    private SearchRutActivity nActivity;

    @Override
    void afterViews() {
        // The dialog is built first so it exists before any row's button can be tapped.
        createDialog();
        // The host must be a SearchRutActivity, or this cast throws ClassCastException.
        nActivity = (SearchRutActivity) getActivity();
        myList.setNeedLoadingMore(true);
        myList.setOnLoadingClick(this);
        ld = new LoadingDialog(getActivity());
        myList.startLoad();
        getListData();
    }

    @Background
    void getListData() {
        // Runs on a background thread with a fixed page size of "20", and reports as type 1.
        listResult = netHandler.postGetSearchChnoEar(sortcolumn, page + "",
                "20");
        setNet(listResult, 1, ld, myList);
    }

    @Background
    void getCreateEar(String earNum) {
        // The typed number is upper-cased, so "ab12" is sent as "AB12", together with the batchid
        // of the last tapped row.
        BaseResult bResult = netHandler.postCreatEar(earNum.toUpperCase(),
                batchid, "1", "", "","");
        setNet(bResult, 2, ld, null);
    }

    @Override
    void getDate(int type) {
        if (type == 1 && myList != null) {
            // Page 1 creates or replaces the adapter's rows; any higher page appends to the
            // existing adapter.
            if (page == 1) {
                if (bAdapter == null) {
                    bAdapter = new FragmentSearchRutNotEarListAdapter(
                            getActivity(), listResult.getBody(),
                            R.layout.item_fragment_searchrut_notear_list);
                    bAdapter.onSureClickListener(this);
                    myList.setAdapter(bAdapter);
                } else {
                    bAdapter.setList(listResult.getBody());
                }
            } else {
                bAdapter.addListMore(listResult.getBody());
            }
        } else if (type != 1) {
            iUmengUtils.setSearchEartagsnNew(getActivity());
            // Only the creation request reports a type other than 1 here, so this branch is its
            // success path.
            ToastUtil.ToastCenter(getActivity(), "\u751f\u6210\u6210\u529f");
            // The flag is set on the host before the list reloads.
            nActivity.isAddReflash = true;
            reflash();
        }
    }

    /************************** 排序开始 *****************************************************************/
    @Click
    void topLl() {
        // Flips the direction; since isUp starts as true, the first tap switches to DESC with the
        // down icon.
        isUp = !isUp;
        if (isUp) {
            topIv.setBackgroundResource(R.drawable.sa_up);
            topTv.setTextColor(this.getResources().getColor(R.color.blue_0ae));
            sortcolumn = "ASC";
        } else {
            topIv.setBackgroundResource(R.drawable.sa_down);
            topTv.setTextColor(this.getResources().getColor(R.color.gray_3a));
            sortcolumn = "DESC";
        }
        reflash();
    }

    /**************************** 排序结束 ****************************/

    // 手动输入耳标号
    void createDialog() {
        mDialogNoEar = new MyDialogWithEditText(getActivity(), "\u8f93\u5165", "\u8bf7\u8f93\u5165\u8033\u6807\u53f7",
                true, true, new MyDialogWithEditText.myDialogEditTextButtonOnclickLinstener() {
            @Override
            public void myDialogYes(String msg) {
                // An empty entry is rejected first, then any length outside 1 to 14; a valid entry
                // closes the dialog and starts the creation.
                if(utils.isNull(msg)){
                    ToastUtil.ToastDefult(getActivity(), "\u8bf7\u8f93\u5165\u8033\u6807");
                }else if(msg.length()>14||msg.length()<1){
                    ToastUtil.ToastDefult(getActivity(), "\u8bf7\u8f93\u51651\u523014\u4f4d\u7684\u8033\u6807\u53f7");
                }else{
                    ld.show(2);
                    mDialogNoEar.dismiss();
                    getCreateEar(msg);
                }
            }

            @Override
            public void myDialogNo() {
                mDialogNoEar.dismiss();
            }
        });
        mDialogNoEar.setEditTextMaxLines(14);
    }

    /*************************** 刷新和加载更多 ********************/
    @Override
    public void setOnRecylerViewClick(boolean type, int pager) {
        // The list view supplies the page; true refreshes from page 1 and false loads the next
        // page.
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
        myList.setPager(1);
        page = myList.getPager();
        myList.startLoad();
        getListData();
    }

    @Override
    public void onSureClickListener(String batchid) {
        // Stored before the dialog opens, so getCreateEar sends this row's batch.
        this.batchid = batchid;
        mDialogNoEar.show();
    }

    @Override
    public void onEarClickListener(String batchid) {
        // Opens batch details for the tapped row's batch id.
        BatchDeatilsActivity_.intent(this).batchId(batchid).start();
    }
}

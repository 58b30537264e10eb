/*
 * Lists users in a recycler view and lets the user edit or delete each one. It follows the role
 * screen's pattern. getUserList runs on a background thread, keeps the result in userResult and
 * hands it to setNet with code 1, which getDate uses to fill or refresh the adapter. Deleting
 * needs confirmation in a dialog, posts the stored userid with code 2, shows a success toast and
 * reloads. A detail screen that returns 1001 for request 1008 also reloads the list.
 */
package com.alnevia.pigbaby.fragment;

import android.content.Intent;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.UserManagerUserDetailActivity_;
import com.alnevia.pigbaby.adapter.FragmentUserListAdapter;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.UserListResult;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;
import com.mellalor.myrecycleview.listview.ToastUtil;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.common_recycleview)
public class UserManagerUserFragment extends BaseFragment implements FragmentUserListAdapter.getItemClick {

    @ViewById
    MyRecycleView myList;
    private FragmentUserListAdapter bAdapter;
    private LoadingDialog ld;
    /**
     * Set on the background thread before setNet is called and read by getDate when building or
     * updating the adapter.
     */
    private UserListResult userResult;
    /**
     * Id of the user chosen for deletion; it must be set before myDialog is shown, since the
     * confirm handler reads it.
     */
    private String userid;
    private MyDialog myDialog;

    @Override
    void afterViews() {
        myList.canNotLoad();
        ld = new LoadingDialog(getActivity());
        creatDialog();
        ld.show();
        getUserList();
    }

    @Background
    void getUserList() {
        // Runs off the UI thread through @Background, so the blocking network post is allowed
        // here.
        userResult = netHandler.postUserList();
        setNet(userResult, 1, ld, myList);
    }

    @Background
    void getDelData() {
        BaseResult bResult = netHandler.postDelUser(userid);
        setNet(bResult, 2, ld, null);
    }


    @Override
    void getDate(int requestCode) {
        // Code 1 with a live list view means fresh list data; any other combination falls through
        // to the delete-success path.
        if (requestCode == 1 && myList != null) {
            // The first load creates the adapter and hooks this fragment up as its click listener;
            // later loads just replace the list.
            if (bAdapter == null) {
                bAdapter = new FragmentUserListAdapter(getActivity(), userResult.getBody(), R.layout.item_fragment_user_list);
                bAdapter.setItemClick(this);
                myList.setAdapter(bAdapter);
            } else {
                bAdapter.setList(userResult.getBody());
            }
        } else {
            ToastUtil.ToastCenter(getActivity(), "删除成功");
            setRefresh();
        }

    }

    public void setRefresh() {
        // Guards against ld still being null when a refresh comes in before the fragment's own
        // setup.
        if (ld == null)
            ld = new LoadingDialog(getActivity());
        ld.show();
        getUserList();
    }

    void creatDialog() {
        myDialog = new MyDialog(getActivity(), "提示", "是否删除该用户？", true, true, new MyDialog.myDialogButtonOnclickLinstener() {
            @Override
            public void myDialogYes() {
                myDialog.dismiss();
                // The loading dialog is shown before the background delete, which gets ld through
                // setNet.
                ld.show();
                getDelData();
            }

            @Override
            public void myDialogNo() {
                myDialog.dismiss();
            }
        });
    }


    @Override
    public void setModifyClickListener(String date) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), UserManagerUserDetailActivity_.class);
        intent.putExtra("userId", date);
        intent.putExtra("isModify", true);
        // Request 1008 ties this launch to the check in onActivityResult; isModify true asks the
        // detail screen to edit the user.
        startActivityForResult(intent, 1008);
    }

    @Override
    public void setDeleteClickListener(String date) {
        userid = date;
        myDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1008) {
            // A reload happens only when the detail screen reports 1001.
            if (resultCode == 1001) {
                setRefresh();
            }
        }
    }
}

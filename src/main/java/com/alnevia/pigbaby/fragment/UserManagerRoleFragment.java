/*
 * Lists roles in a recycler view and lets the user edit or delete each one. Loading shows a
 * loading dialog and runs getRoleList on a background thread. That method stores the result in
 * roleResult and passes it to setNet with code 1, which getDate treats as a list update. Deleting
 * goes through a confirmation dialog that uses the id saved by setDeleteClickListener, posts with
 * code 2, then reloads the list. Returning from the detail screen with result 1001 also reloads.
 */
package com.alnevia.pigbaby.fragment;

import android.content.Intent;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.UserManagerRoleDetailActivity_;
import com.alnevia.pigbaby.adapter.FragmentRoleListAdapter;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.RoleListResult;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;
import com.mellalor.myrecycleview.listview.ToastUtil;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.common_recycleview)
public class UserManagerRoleFragment extends BaseFragment implements FragmentRoleListAdapter.getItemClick {

    @ViewById
    MyRecycleView myList;
    /**
     * Written on the background thread before setNet is called, then read by getDate to fill the
     * adapter.
     */
    private RoleListResult roleResult;
    private FragmentRoleListAdapter bAdapter;
    private LoadingDialog ld;
    private MyDialog myDialog;
    /**
     * Id of the role picked for deletion; it is stored before the dialog opens so the confirm
     * handler posts the right one.
     */
    private String roleid;

    @Override
    void afterViews() {
        myList.canNotLoad();
        ld = new LoadingDialog(getActivity());
        creatDialog();
        ld.show();
        getRoleList();
    }

    @Background
    void getRoleList() {
        // @Background makes AndroidAnnotations run this off the UI thread, so the network call
        // does not block it.
        roleResult = netHandler.postRoleList();
        setNet(roleResult, 1, ld, myList);
    }

    @Background
    void getDelData() {
        BaseResult bResult = netHandler.postDelRole(roleid);
        setNet(bResult, 2, ld, null);
    }


    @Override
    void getDate(int requestCode) {
        // Only code 1 with the list view present updates the list; every other case is treated as
        // a finished delete.
        if (requestCode == 1 && myList != null) {
            // The adapter is built once and registers this fragment for its edit and delete
            // callbacks; later loads only swap its data.
            if (bAdapter == null) {
                bAdapter = new FragmentRoleListAdapter(getActivity(), roleResult.getBody(), R.layout.item_fragment_role_list);
                bAdapter.setItemClick(this);
                myList.setAdapter(bAdapter);
            } else {
                bAdapter.setList(roleResult.getBody());
            }
        } else {
            ToastUtil.ToastCenter(getActivity(), "删除成功");
            setRefresh();
        }
    }

    public void setRefresh() {
        // Creates the loading dialog if none exists yet, so a refresh arriving before the first
        // setup still has one to show.
        if (ld == null)
            ld = new LoadingDialog(getActivity());
        ld.show();
        getRoleList();
    }

    void creatDialog() {
        myDialog = new MyDialog(getActivity(), "提示", "是否删除该角色？", true, true, new MyDialog.myDialogButtonOnclickLinstener() {
            @Override
            public void myDialogYes() {
                myDialog.dismiss();
                // The loading dialog goes up before the delete starts on the background thread.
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
        intent.setClass(getActivity(), UserManagerRoleDetailActivity_.class);
        intent.putExtra("roleId", date);
        intent.putExtra("isModify", true);
        // Request code 1008 is matched in onActivityResult; isModify true opens the detail screen
        // for editing an existing role.
        startActivityForResult(intent, 1008);
    }

    @Override
    public void setDeleteClickListener(String date) {
        roleid = date;
        myDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1008) {
            // Only result 1001 from the detail screen triggers a reload; any other result leaves
            // the list as it is.
            if (resultCode == 1001) {
                setRefresh();
            }
        }
    }
}

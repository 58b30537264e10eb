/*
 * Shows a role form with a name field and a selectable list of function trees. In modify mode it
 * loads the role's detail by roleId, which supplies the name and its trees. In add mode it loads
 * the full tree list. Each network call runs in the background and hands its result to setNet with
 * a type code; getDate then fills the list, or after a save returns 1001 to the caller and closes.
 * btCommit reads the name, isNull validates it and builds treeids, and then the update or insert
 * call sends both fields.
 */
package com.alnevia.pigbaby.activity;

import android.widget.EditText;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.UserManagerRoleDetailTreeAdapter;
import com.alnevia.pigbaby.net.model.TreeListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.RoleDetailResult;
import com.alnevia.pigbaby.net.result.TreeListResult;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyChildListView;
import com.mellalor.myrecycleview.listview.ToastUtil;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_role_detail)
public class UserManagerRoleDetailActivity extends BaseActivity
        implements UserManagerRoleDetailTreeAdapter.getTreeSelectOnClick {

    @ViewById
    EditText etName;
    @ViewById
    MyChildListView functionList;

    @Extra
    String roleId;
    @Extra
    boolean isModify;

    private UserManagerRoleDetailTreeAdapter treeAdapter;
    /**
     * Written on the background thread, then read in getDate when the type is 4.
     */
    private TreeListResult treeResult;
    private LoadingDialog ld;
    private RoleDetailResult roleDetailResult;
    private String rolename;
    /**
     * Built by isNull as an array of {"treeid": ...} objects and sent by both the update call and
     * the insert call.
     */
    private JSONArray treeids;

    @Override
    void afterViews() {
        setTitle("角色");
        ld = new LoadingDialog(this);
        setInitData();
    }

    void setInitData() {
        if (isModify) {
            ld.show();
            getModifyData();
        } else {
            ld.show();
            getTreeList();
        }
    }

    // Result types passed to setNet: 1 detail, 2 modify, 3 insert, 4 function tree
    @Background
    void getTreeList() {
        treeResult = netHandler.postPadTreeList();
        setNet(treeResult, 4, ld, null);
    }

    @Background
    void getModifyData() {
        roleDetailResult = netHandler.postRoleDetail(roleId);
        setNet(roleDetailResult, 1, ld, null);
    }

    @Background
    void getModifyRole() {
        BaseResult bResult = netHandler.postUpdateRole(roleId, rolename,
                treeids);
        setNet(bResult, 2, ld, null);
    }

    @Background
    void getAddRole() {
        BaseResult bResult = netHandler.postInsertRole(rolename, treeids);
        setNet(bResult, 3, ld, null);
    }

    @Override
    void getDate(int type) {
        if (type == 1) {
            setModifyData();
        } else if (type == 2) {
            ToastUtil.ToastCenter(this, "修改成功");
            setResult(1001);
            finish();
        } else if (type == 3) {
            ToastUtil.ToastCenter(this, "新增成功");
            setResult(1001);
            finish();
        } else {
            // The adapter is created once and reused, so a reload only replaces its list.
            if (treeAdapter == null) {
                treeAdapter = new UserManagerRoleDetailTreeAdapter(this,
                        treeResult.getBody(),
                        R.layout.item_user_manager_detail_list);
                treeAdapter.setOnSelectClickListener(this);
                functionList.setAdapter(treeAdapter);
            } else {
                treeAdapter.setList(treeResult.getBody());
            }
        }
    }

    void setModifyData() {
        etName.setText(roleDetailResult.getBody().getRolename());
        if (treeAdapter == null) {
            // In modify mode the adapter holds the role's own padtrees; getTreeList is never
            // called in that mode.
            treeAdapter = new UserManagerRoleDetailTreeAdapter(this, roleDetailResult.getBody().getPadtrees(),
                    R.layout.item_user_manager_detail_list);
            treeAdapter.setOnSelectClickListener(this);
            functionList.setAdapter(treeAdapter);
        } else {
            treeAdapter.setList(roleDetailResult.getBody().getPadtrees());
        }
    }

    @Click
    void btCommit() {
        // The name is captured on the UI thread into a field, because the background save reads
        // the field rather than the view.
        rolename = etName.getText().toString();
        if (!isNull()) {
            if (isModify) {
                ld.show(3);
                getModifyRole();
            } else {
                ld.show(2);
                getAddRole();
            }
        }
    }

    /**
     * Returns true after showing a toast for the first failed check. On success it rebuilds
     * treeids as a side effect, so it must run before getModifyRole or getAddRole. For example,
     * two entries in returnTreeList() give a two-element array, one treeid object each.
     */
    boolean isNull() {
        if (utils.isNull(rolename)) {
            ToastUtil.ToastCenter(this, "请填写角色名称");
            return true;
        } else if (treeAdapter == null || treeAdapter.returnTreeList() == null
                || treeAdapter.returnTreeList().size() == 0) {
            ToastUtil.ToastCenter(this, "请选择角色功能");
            return true;
        } else {
            // A fresh array on each commit keeps repeated taps from piling up duplicate ids.
            treeids = new JSONArray();
            for (int i = 0; i < treeAdapter.returnTreeList().size(); i++) {
                try {
                    JSONObject js = new JSONObject();
                    js.put("treeid", ((TreeListInfo) treeAdapter.returnTreeList().get(i))
                            .getTreeid());
                    treeids.put(js);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override
    public void onTreeSelectOnclickListener(int position) {
        // Row selection state is kept in the adapter; returnTreeList() is what isNull later reads.
        treeAdapter.changeSelectBg(position);
    }
}

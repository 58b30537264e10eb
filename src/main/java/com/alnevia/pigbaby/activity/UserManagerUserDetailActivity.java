/*
 * Shows a user form with name, phone, an admin checkbox, and role and building pick lists inside
 * llBotttom, which is hidden whenever the user is an admin. In modify mode it loads the user's
 * detail by userId: name, phone, admin flag, roles and buildings. In add mode it fetches roles
 * from the server and reads buildings from the buildSp preference. If mainApp.getFarmMannager() is
 * true, admin is forced and no lists are loaded. Background calls pass their results to setNet
 * with a type code; getDate fills the form, or after a save returns 1001 and finishes. btCommit
 * reads the fields, isNull validates them and fills roleids and buildids, and then the add or
 * update call posts them with isAdmin.
 */
package com.alnevia.pigbaby.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.UserManagerUserDetailBuildAdapter;
import com.alnevia.pigbaby.adapter.UserManagerUserDetailRoleAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.RoleListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.RoleListResult;
import com.alnevia.pigbaby.net.result.UserDetailResult;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyChildListView;
import com.mellalor.myrecycleview.listview.ToastUtil;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_user_detail)
public class UserManagerUserDetailActivity extends BaseActivity
        implements UserManagerUserDetailRoleAdapter.getRoleSelectOnClick,
        UserManagerUserDetailBuildAdapter.getBuildSelectOnClick {

    @ViewById
    CheckBox cbIsadmin;
    @ViewById
    EditText etName, etPhone;
    @ViewById
    MyChildListView roleList, buildList;
    @ViewById
    TextView tvAllCheck;
    @ViewById
    LinearLayout llBotttom;
    @Extra
    String userId;
    @Extra
    boolean isModify;
    @Pref
    BuildSP_ buildSp;

    private LoadingDialog ld;
    private UserManagerUserDetailRoleAdapter roleAdapter;
    private UserManagerUserDetailBuildAdapter buildAdapter;
    private UserDetailResult userDetailResult;
    private RoleListResult roleResult;
    private List<BuildListsInfo> buildResult;
    /**
     * Drawable ids for the all-check icon on tvAllCheck, chosen in setTextViewRight.
     */
    private int isAllChecked = R.drawable.iv_check, notAllChecked = R.drawable.iv_uncheck;

    private String realname, tel;
    private JSONArray roleids, buildids;
    /**
     * isAdmin starts false and is sent with every save. isAllCheck only tracks the tvAllCheck
     * toggle.
     */
    private boolean isAdmin,isAllCheck = false;

    @Override
    void afterViews() {
        setTitle("用户");
        ld = new LoadingDialog(this);
        setInitData();
    }

    void setInitData() {
        if (isModify) {
            ld.show();
            getModifyData();
        } else {
            // In this branch the adapters stay null. isNull then skips the role and building
            // checks because isAdmin is true.
            if (mainApp.getFarmMannager()) {
                cbIsadmin.setChecked(true);
                isAdmin = true;
                llBotttom.setVisibility(View.GONE);
            } else {
                llBotttom.setVisibility(View.VISIBLE);
                ld.show();
                // Roles arrive later through getDate type 4. Buildings are read from preferences
                // synchronously on this thread.
                getRoleList();
                setBuildList();
            }
        }
    }

    void setBuildList() {
        // The stored building list string is turned into a list by lSheft.String2SceneList and
        // cast to BuildListsInfo entries.
        buildResult = (List<BuildListsInfo>) lSheft.String2SceneList(buildSp.buildList().get());
        if (buildAdapter == null) {
            buildAdapter = new UserManagerUserDetailBuildAdapter(this, buildResult,
                    R.layout.item_user_manager_detail_list);
            buildAdapter.setOnSelectClickListener(this);
            buildList.setAdapter(buildAdapter);
        } else {
            buildAdapter.setList(buildResult);
        }
    }

    // Result types passed to setNet: 1 detail, 2 modify, 3 insert, 4 role list
    @Background
    void getRoleList() {
        roleResult = netHandler.postRoleList();
        setNet(roleResult, 4, ld, null);
    }

    @Background
    void getModifyData() {
        userDetailResult = netHandler.postUserInfo(userId);
        setNet(userDetailResult, 1, ld, null);
    }

    @Background
    void getModifyUser() {
        BaseResult bResult = netHandler.postUpdateUser(userId, realname, tel,
                roleids, buildids, isAdmin);
        setNet(bResult, 2, ld, null);
    }

    @Background
    void getAddUser() {
        BaseResult bResult = netHandler.postAddUser(realname, tel, roleids,
                buildids, isAdmin);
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
            if (roleAdapter == null) {
                roleAdapter = new UserManagerUserDetailRoleAdapter(this,
                        roleResult.getBody(),
                        R.layout.item_user_manager_detail_list);
                roleAdapter.setOnSelectClickListener(this);
                roleList.setAdapter(roleAdapter);
            } else {
                roleAdapter.setList(roleResult.getBody());
            }
        }
    }

    void setModifyData() {
        etName.setText(userDetailResult.getBody().getRealname());
        // In modify mode the phone is shown but cannot be edited; its text is still sent as tel on
        // save.
        etPhone.setFocusable(false);
        etPhone.setFocusableInTouchMode(false);
        etPhone.setText(userDetailResult.getBody().getTel());
        // The server's flag is used unless getFarmMannager() is true, in which case admin is
        // forced on.
        isAdmin = userDetailResult.getBody().isadmin();
        if (mainApp.getFarmMannager()) {
            cbIsadmin.setChecked(true);
            isAdmin = true;
            llBotttom.setVisibility(View.GONE);
        } else {
            if (isAdmin) {
                cbIsadmin.setChecked(true);
                llBotttom.setVisibility(View.GONE);
            } else {
                cbIsadmin.setChecked(false);
                llBotttom.setVisibility(View.VISIBLE);
            }
        }
        // In modify mode the lists show the user's own roles and buildings, not the full role list
        // or the stored buildings.
        if (roleAdapter == null) {
            roleAdapter = new UserManagerUserDetailRoleAdapter(this, userDetailResult.getBody().getRoles(),
                    R.layout.item_user_manager_detail_list);
            roleAdapter.setOnSelectClickListener(this);
            roleList.setAdapter(roleAdapter);
        } else {
            roleAdapter.setList(userDetailResult.getBody().getRoles());
        }
        if (buildAdapter == null) {
            buildAdapter = new UserManagerUserDetailBuildAdapter(this, userDetailResult.getBody().getBuilds(),
                    R.layout.item_user_manager_detail_list);
            buildAdapter.setOnSelectClickListener(this);
            buildList.setAdapter(buildAdapter);
        } else {
            buildAdapter.setList(userDetailResult.getBody().getBuilds());
        }
    }

    @Click
    void btCommit() {
        realname = etName.getText().toString();
        // Both values are copied to fields because the background save methods read the fields.
        tel = etPhone.getText().toString();
        if (!isNull()) {
            if (isModify) {
                ld.show(3);
                getModifyUser();
            } else {
                ld.show(2);
                getAddUser();
            }
        }
    }

    @Click
    void cbIsadmin() {
        // Runs after the checkbox has toggled, so isChecked() already holds the new state.
        // Checking it hides the role and building lists.
        if (cbIsadmin.isChecked()) {
            isAdmin = true;
            llBotttom.setVisibility(View.GONE);
        } else {
            isAdmin = false;
            llBotttom.setVisibility(View.VISIBLE);
        }
    }

    @Click
    void tvAllCheck() {
        // Does nothing while no building adapter exists, for example in farm-manager add mode.
        if (buildAdapter != null) {
            isAllCheck = !isAllCheck;
            if (isAllCheck) {
                selcetAllDateView();
            } else {
                chancelAlLDateView();
            }
        }
    }

    void chancelAlLDateView() {
        // Passes 1 to clear every building and 0 to select every building, then swaps the icon to
        // match.
        buildAdapter.clearChangeSelectBg(1);
        setTextViewRight(tvAllCheck, notAllChecked);
    }

    void selcetAllDateView() {
        buildAdapter.clearChangeSelectBg(0);
        setTextViewRight(tvAllCheck, isAllChecked);
    }

    void setTextViewRight(TextView tv, int res) {
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first; without them the icon would not appear.
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Checks run in order: name, phone present, phone format, then roles, then buildings. The
     * first failure shows a toast and returns true. When it passes, roleids and buildids have been
     * rebuilt for the save.
     */
    boolean isNull() {
        if (utils.isNull(realname)) {
            ToastUtil.ToastCenter(this, "请填写用户名称");
            return true;
        } else if (utils.isNull(tel)) {
            ToastUtil.ToastCenter(this, "请填写手机号码");
            return true;
        } else if (!utils.checkPhoneNum(tel)) {
            ToastUtil.ToastCenter(this, "请填写正确的手机号码");
            return true;
        } else {
            // Admins and farm managers need no roles or buildings
            if (isAdmin || mainApp.getFarmMannager()) {
            } else {
                if (roleAdapter == null || roleAdapter.returnRoleList() == null
                        || roleAdapter.returnRoleList().size() == 0) {
                    ToastUtil.ToastCenter(this, "请选择用户角色");
                    return true;
                } else {
                    // Each selected role becomes {"roleid": ...}; for example, three selected
                    // roles give a three-element array.
                    roleids = new JSONArray();
                    for (int i = 0; i < roleAdapter.returnRoleList().size(); i++) {
                        try {
                            JSONObject js = new JSONObject();
                            js.put("roleid", ((RoleListInfo) roleAdapter.returnRoleList().get(i))
                                    .getRoleid());
                            roleids.put(js);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Buildings are checked only after roles pass, so only one toast is shown per
                    // commit.
                    if (buildAdapter == null
                            || buildAdapter.returnBuildList() == null
                            || buildAdapter.returnBuildList().size() == 0) {
                        ToastUtil.ToastCenter(this, "请选择用户栋舍");
                        return true;
                    } else {
                        // Each selected building becomes {"buildid": ...}. A failed put skips that
                        // entry without failing validation.
                        buildids = new JSONArray();
                        for (int i = 0; i < buildAdapter.returnBuildList()
                                .size(); i++) {
                            try {
                                JSONObject js = new JSONObject();
                                js.put("buildid", ((BuildListsInfo) buildAdapter
                                        .returnBuildList().get(i)).getBuildid());
                                buildids.put(js);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onRoleSelectOnclickListener(int position) {
        // Row selection is kept in the adapter, and returnRoleList() reports it to isNull.
        roleAdapter.changeSelectBg(position);
    }

    @Override
    public void onBuildSelectOnclickListener(int position) {
        // Same as for roles, but for buildings; these selections feed buildids.
        buildAdapter.changeSelectBg(position);
    }
}

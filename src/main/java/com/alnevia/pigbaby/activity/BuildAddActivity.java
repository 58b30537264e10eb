/*
 * Creates one new building from a chosen building attribute, a name and a yes/no choice about
 * splitting the building into units. The attribute list arrives as a serialized string extra and
 * is shown as a three-column grid. Picking an attribute also fills the name field. Commit checks
 * the three inputs, then posts the new building on a background thread. After that, the flow
 * either opens UnitOrColumnAddActivity for the next step or finishes with result 1001. Every exit
 * path sets result 1001 so the caller reloads its list.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.BuildAddProListAdapter;
import com.alnevia.pigbaby.net.model.FarmAttribBuildInfo;
import com.alnevia.pigbaby.net.result.BuildAddResResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_build_add)
public class BuildAddActivity extends BaseActivity implements BuildAddProListAdapter.getNameClick {
    @ViewById
    MyRecycleView myList;
    @ViewById
    EditText etName;
    @ViewById
    TextView tvHaveUnit, tvNothaveUnit;
    /**
     * buildProStr is the caller's attribute list serialized with lSheft. isColumnMana "N" lets a
     * building without units finish right after creation; BuildListActivity passes "Y".
     */
    @Extra
    String buildProStr,isColumnMana;
    private List<FarmAttribBuildInfo> buildProList;
    private BuildAddResResult bResult;
    private BuildAddProListAdapter bAdapter;
    /**
     * All three stay null until the user picks an attribute, types or picks a name, and taps a
     * unit choice; btCommit refuses to post while any of them is empty.
     */
    private String farmBdAttribId, ishaveunit, builddes;
    private LoadingDialog lDialog;

    @Override
    public void afterViews() {
        setTitle("新增栋舍");
        lDialog = new LoadingDialog(this);
        myList.canNotLoad();
        getInitData();
    }

    /**
     * 获取传递过来的数据
     */
    void getInitData() {
        // Unchecked cast: the string must have been produced by lSheft.SceneList2String from a
        // FarmAttribBuildInfo list, as BuildListActivity does.
        buildProList = (List<FarmAttribBuildInfo>) lSheft.String2SceneList(buildProStr);
        bAdapter = new BuildAddProListAdapter(this, buildProList, R.layout.item_build_add_pro_list);
        bAdapter.setNameClickListener(this);
        // The grid layout with three columns is set on the list before the adapter is attached.
        myList.setAdapterGridViewVertical(3);
        myList.setAdapter(bAdapter);
    }

    @Background
    void setBuildAdd() {
        // Runs off the UI thread. The response is kept in bResult because intentToUnitOrColumnAdd
        // later reads the new build, unit and unit description ids from its body.
        bResult = netHandler.postInserBuild(farmBdAttribId, builddes, ishaveunit);
        setNet(bResult, 0, lDialog,null);
    }

    @Override
    public void getDate(int type) {
        // Type 0 is the type passed to setNet in setBuildAdd. Only the toast depends on it; the
        // navigation below runs for any type.
        if (type == 0) {
            //新增成功
            ToastUtil.ToastCenter(this, "新增成功");
        }
        // "1" means the user chose units, so the unit step opens with status 1. Otherwise a
        // building without units goes to the column step with status 2, unless columns are not
        // managed.
        if ("1".equals(ishaveunit)) {
            //分单元
            intentToUnitOrColumnAdd(1,builddes);
        } else {
            //不分单元
            if("N".equals(isColumnMana)){//不管列
                // Result 1001 is the code BuildListActivity treats as "reload the list".
                setResult(1001);
                finish();
            }else{
                intentToUnitOrColumnAdd(2,builddes);
            }
        }
    }
    /**
     * Opens the unit or column entry screen for the building just created, using request 1009. For
     * status 1 it asks for at least 2 units. It needs a non-null bResult body, so it must only run
     * after a successful post.
     */
    void intentToUnitOrColumnAdd(int value,String builddes){
        Intent intent = new Intent(this, UnitOrColumnAddActivity_.class);
        intent.putExtra("status", value);
        if(value==1){
            intent.putExtra("minNum",2);
        }
        intent.putExtra("buildName", builddes);
        intent.putExtra("buildId", bResult.getBody().getBuildid());
        intent.putExtra("unitId", bResult.getBody().getUnitid());
        intent.putExtra("unitDes", bResult.getBody().getUnitdes());
        startActivityForResult(intent, 1009);
    }

    /**
     * 按钮点击事件
     */
    @Click
    void tvHaveUnit() {
        // The "1"/"0" codes are sent to the server unchanged. The two buttons swap orange/white
        // and gray colors so that exactly one looks selected.
        ishaveunit = "1";
        tvHaveUnit.setBackgroundColor(getResources().getColor(R.color.orange_ff6));
        tvHaveUnit.setTextColor(getResources().getColor(R.color.white));
        tvNothaveUnit.setBackgroundColor(getResources().getColor(R.color.gray_fa));
        tvNothaveUnit.setTextColor(getResources().getColor(R.color.gray_3a));
    }

    @Click
    void tvNothaveUnit() {
        ishaveunit = "0";
        tvHaveUnit.setBackgroundColor(getResources().getColor(R.color.gray_fa));
        tvHaveUnit.setTextColor(getResources().getColor(R.color.gray_3a));
        tvNothaveUnit.setBackgroundColor(getResources().getColor(R.color.orange_ff6));
        tvNothaveUnit.setTextColor(getResources().getColor(R.color.white));
    }

    @Click
    void btCommit() {
        builddes = etName.getText().toString();
        // Checks run in the order attribute, name, unit choice, and only the first missing one is
        // reported.
        if (utils.isNull(farmBdAttribId)) {
            ToastUtil.ToastCenter(this, "请选择栋舍属性");
            return;
        }
        if (utils.isNull(builddes)) {
            ToastUtil.ToastCenter(this, "请输入栋舍名称");
            return;
        }
        if (utils.isNull(ishaveunit)) {
            ToastUtil.ToastCenter(this, "请选择是否分单元");
            return;
        }
        // The loading dialog is shown on the UI thread before the background post starts; setNet
        // receives it so the dialog can be closed there.
        lDialog.show(2);
        setBuildAdd();
    }


    @Override
    public void setNameClickListener(int position, String name, String id) {
        // Choosing an attribute overwrites whatever name was typed with the attribute's name; the
        // user can still edit the name before committing.
        farmBdAttribId = id;
        bAdapter.setCheckedBg(position);
        etName.setText(name);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the follow-up screen reports 1001, that result is passed up and this screen closes,
        // so the building list reloads once.
        if (requestCode == 1009) {
            if (resultCode == 1001) {
                setResult(1001);
                finish();
            }
        }
    }

    @Override
    void ivBack() {
        // Result 1001 is set even when nothing was added, so the caller always reloads after this
        // screen closes.
        setResult(1001);
        super.ivBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through ivBack so it also sets result 1001.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ivBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Edits the building list passed in as a serialized string: names and attributes are changed in
 * the adapter rows and sent together, and single buildings can be deleted after a confirm dialog.
 * Each delete runs at once on a background thread. On success the row is removed, the adapter
 * rebuilt and the id recorded in mList. Commit turns every row into a JSON object and posts the
 * whole array. Commit, back and hardware back all return result 1001 with the deleted ids, which
 * lets the caller reset its current building.
 */
package com.alnevia.pigbaby.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.BuildModifyListAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.FarmAttribBuildInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_build_modify)
public class BuildModifyActivity extends BaseActivity implements BuildModifyListAdapter.getModifyClick {
    @ViewById
    MyRecycleView myList;
    @ViewById
    TextView tvBuildnum;
    @Extra
    String listStr, buildProStr;
    /**
     * Ids deleted during this screen. They are serialized into the "buildList" result extra on
     * commit and on back.
     */
    private List<String> mList;
    private JSONArray buildJson;
    private List<BuildListsInfo> buildList;
    private List<FarmAttribBuildInfo> buildProList;
    private BuildModifyListAdapter bAdapter;
    private LoadingDialog lDialog;
    private MyDialog myDialog;
    /**
     * position and buildId are set when a delete is tapped and read again in getDate, so they must
     * still point to the row the confirm dialog was shown for.
     */
    private int position;
    private String buildId;

    @Override
    void afterViews() {
        setTitle("编辑栋舍");
        lDialog = new LoadingDialog(this);
        mList = new ArrayList<>();
        myList.canNotLoad();
        getInitData();
        creatDialog();
    }

    void getInitData() {
        buildList = (List<BuildListsInfo>) lSheft.String2SceneList(listStr);
        buildProList = (List<FarmAttribBuildInfo>) lSheft.String2SceneList(buildProStr);
        setAdapter(buildList);
    }

    void setAdapter(List<BuildListsInfo> buildList) {
        // The adapter is rebuilt, not just updated, after each delete. The count label follows the
        // list, e.g. 3 rows minus one delete shows "（共2栋）".
        tvBuildnum.setText("（共" + buildList.size() + "栋）");
        bAdapter = new BuildModifyListAdapter(this, buildList, R.layout.item_build_modify_list, buildProList);
        bAdapter.setModifyClickListener(this);
        myList.setAdapter(bAdapter);
    }

    /**
     * 初始化dialog
     */
    void creatDialog() {
        myDialog = new MyDialog(this, "提示", "是否删除该栋舍？", true, true, new MyDialog.myDialogButtonOnclickLinstener() {
            @Override
            public void myDialogYes() {
                myDialog.dismiss();
                // An analytics event is logged before the delete request, so it is recorded even
                // if the request fails.
                iUmengUtils.setBuildDeleteTime((Activity) context);
                lDialog.show(4);
                deleteBuild();

            }

            @Override
            public void myDialogNo() {
                myDialog.dismiss();
            }
        });
    }

    @Background
    void deleteBuild() {
        // buildId comes from setDeleteClickListener. Type 1 tells getDate to handle a delete.
        BaseResult bResult = netHandler.postDeleteBuild(buildId);
        setNet(bResult, 1, lDialog, null);
    }

    @Background
    void modifyBuild() {
        // Sends the array built in btCommit. Type 2 tells getDate to close the screen.
        BaseResult bResult = netHandler.postUpdateBuild(buildJson);
        setNet(bResult, 2, lDialog, null);
    }

    @Override
    void getDate(int type) {
        // A delete removes the stored position from buildList and records the id. The screen stays
        // open; result 1001 is set now, so the caller reloads even if the user leaves without
        // committing.
        if (type == 1) {
            //删除
            mList.add(buildId);
            ToastUtil.ToastCenter(this, "删除成功");
            buildList.remove(position);
            setAdapter(buildList);
            setResult(1001);
        } else {
            //修改
            ToastUtil.ToastCenter(this, "编辑成功");
            Intent intent = new Intent();
            // The deleted ids go back with the edit result so BuildListActivity can tell whether
            // its current building was removed.
            intent.putExtra("buildList", lSheft.SceneList2String(mList));
            setResult(1001, intent);
            finish();
        }

    }

    @Click
    void btCommit() {
        // The array is rebuilt on each commit. A blank name stops the loop at the first empty row,
        // and the half-built array is dropped on the next try.
        buildJson = new JSONArray();
        // With no rows, no JSON entries are added and an empty array is still posted.
        if (bAdapter.getList() != null && bAdapter.getList().size() > 0) {
            for (int i = 0; i < bAdapter.getList().size(); i++) {
                if (utils.isNull(bAdapter.getList().get(i).getBuilddes())) {
                    ToastUtil.ToastCenter(this, "栋舍名称为空");
                    return;
                } else {
                    addBuildJsonDate(bAdapter.getList().get(i));
                }
            }
        }
        iUmengUtils.setBuildModifyTime(this);
        lDialog.show(3);
        modifyBuild();
    }

    /**
     * 修改时,json数据
     */
    void addBuildJsonDate(BuildListsInfo mListInfo) {
        try {
            JSONObject js = new JSONObject();
            // Each entry carries the build id, the possibly edited name and the attribute id. A
            // failed put only logs and skips that row.
            js.put("farmbuildid", mListInfo.getBuildid());
            js.put("builddes", mListInfo.getBuilddes());
            js.put("farmbdattribid", mListInfo.getFarmbdattribid());
            buildJson.put(js);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDeleteClickListener(int position, String buildid) {
        // Saves which row to delete; the request is sent only from the dialog's yes button.
        this.position = position;
        this.buildId = buildid;
        myDialog.show();
    }

    @Override
    void ivBack() {
        // Leaving without committing still returns 1001 and any ids deleted so far.
        Intent intent = new Intent();
        intent.putExtra("buildList", lSheft.SceneList2String(mList));
        setResult(1001, intent);
        super.ivBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ivBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Commits the vaccination for the reserve pigs that the list screen passed in as listStr. The user
 * picks a date, and btCommit checks it is not empty before showing a confirm dialog. Confirming
 * builds a JSON array of batch ids and posts it with the date on a background thread. On success
 * it shows a toast, sets result 1001, which the list screen waits for, and finishes.
 */
package com.alnevia.pigbaby.activity;

import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.ProBackColumnDetailInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogViewVersion3View;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后备防疫提交界面
 */
@EActivity(R.layout.activity_plague_prevention_hb_commit)
public class PlaguePreventionpHBCommitActivity extends BaseActivity {

    @ViewById
    TextView tvTime;

    /**
     * Serialized selection from the list screen; afterViews turns it back into a list, so the
     * caller must supply it.
     */
    @Extra
    String listStr;

    private String time;

    private LoadingDialog lDialog;

    private DateTimePickDialogViewVersion3View dateTimePicKDialog;

    private MyDialog myDialog;// 提示对话框

    private List<ProBackColumnDetailInfo> list;

    private JSONArray batchJson;

    @Override
    void afterViews() {

        setTitle("后备设置");

        creatDialog();

        lDialog = new LoadingDialog(PlaguePreventionpHBCommitActivity.this);

        // Unchecked cast of the deserialized rows; setBatchJson later reads a batch id from each
        // element.
        list = (List<ProBackColumnDetailInfo>) lSheft.String2SceneList(listStr);

    }

    @Background
    void getDataSave() {
        // 防疫执行的保存
        BaseResult bResult = netHandler.postreserveFyPlan(time, batchJson);

        // No list view on this screen, so null is passed in its place.
        setNet(bResult, 1, lDialog, null);

    }

    @Override
    void getDate(int type) {
        ToastUtil.ToastCenter(PlaguePreventionpHBCommitActivity.this, "执行成功");
        // 1001 tells the caller's onActivityResult to reset its selection and reload.
        setResult(1001);
        finish();
    }

    /**
     * 选择循环日期
     */
    @Click
    void tvTime() {

        // The picker starts from the date already shown, or from an empty string when the label is
        // empty.
        dateTimePicKDialog = new DateTimePickDialogViewVersion3View(PlaguePreventionpHBCommitActivity.this, utils.isNull(tvTime.getText().toString()) ? ""
                : tvTime.getText().toString());
        dateTimePicKDialog.dateTimePicKDialog(tvTime);
    }

    void creatDialog() {
        myDialog = new MyDialog(PlaguePreventionpHBCommitActivity.this, "提示", "是否确认循环日期", true, true, new MyDialog.myDialogButtonOnclickLinstener() {

            @Override
            public void myDialogYes() {
                myDialog.dismiss();
                setBatchJson();
            }

            @Override
            public void myDialogNo() {
                myDialog.dismiss();
            }
        });
    }

    /**
     * 保存
     */
    @Click
    void btCommit() {
        // The date is captured here, before the confirm dialog, and getDataSave sends this stored
        // value.
        time = tvTime.getText().toString();
        if (utils.isNull(time)) {
            ToastUtil.ToastCenter(PlaguePreventionpHBCommitActivity.this, "请选择循环日期");
        } else {
            myDialog.show();
        }
    }

    /**
     * 设置免疫json
     */
    void setBatchJson() {
        // A new array is built on every confirmation, so repeated submits do not pile up entries.
        // Each row adds {"batchid": id}, so two rows give a two-element array. A JSONException
        // skips only that row.
        batchJson = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            try {
                JSONObject js = new JSONObject();
                js.put("batchid", list.get(i).getBatchid());
                batchJson.put(js);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The loading dialog is shown before the background save starts, and the same dialog is
        // handed to setNet.
        lDialog.show(2);
        getDataSave();
    }
}

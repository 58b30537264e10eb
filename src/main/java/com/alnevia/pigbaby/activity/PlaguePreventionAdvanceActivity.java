/*
 * Executes an advance epidemic-prevention step for pigs the user selects. The caller passes
 * listStr (a serialized list of EpidemicSetListInfo) and day. setInitData turns listStr into
 * busfeqidJson, which getListData sends with day. Result code 1 fills or refreshes the adapter.
 * The user selects rows singly or all at once, and tv_select_num shows the count. llCommit builds
 * earcommJson from the adapter's selection and posts it, and code 2 shows success, returns 1001
 * and finishes. Coming back from the file card screen with 1041 reloads the list.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.PlaguePreventionAdvanceAdapter;
import com.alnevia.pigbaby.net.model.EpidemicSetListInfo;
import com.alnevia.pigbaby.net.model.FyAdvanceDetailInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.FyAdvanceDetailResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_plague_prevention_advance)
public class PlaguePreventionAdvanceActivity extends BaseActivity implements
        PlaguePreventionAdvanceAdapter.getSelectOnClick {
    /**
     * Both extras are read in afterViews; listStr must parse into EpidemicSetListInfo items for
     * the cast in setInitData to hold.
     */
    @Extra
    String listStr, day;
    @ViewById
    MyRecycleView myList;
    @ViewById
    TextView tv_select_num, tv_all_select;
    private PlaguePreventionAdvanceAdapter bAdapter;
    private LoadingDialog loadingDialog;
    private JSONArray busfeqidJson, earcommJson;
    /**
     * Flipped only by tv_all_select; single-row clicks do not change it.
     */
    private boolean isAllCheck = false;
    private int isAllChecked = R.drawable.iv_check,
            notAllChecked = R.drawable.iv_uncheck;
    private List<EpidemicSetListInfo> list;
    private FyAdvanceDetailResult listResult;

    @Override
    void afterViews() {
        setTitle("提前防疫执行");
        myList.canNotLoad();
        loadingDialog = new LoadingDialog(this);
        // Must run before getListData, because that request sends the busfeqidJson built here.
        setInitData();
        loadingDialog.show();
        getListData();
    }

    void setInitData() {
        // Unchecked cast of whatever String2SceneList returns for listStr.
        list = (List<EpidemicSetListInfo>) lSheft.String2SceneList(listStr);
        setbusfeqidJson();
    }

    @Background
    void getListData() {
        listResult = netHandler.postfyAdvanceDetail(busfeqidJson, day);
        setNet(listResult, 1, loadingDialog, myList);
    }

    @Background
    void setEarCommit() {
        BaseResult bResult = netHandler.postFyPlanBatchSaveByEar(earcommJson);
        setNet(bResult, 2, loadingDialog, null);
    }

    @Override
    void getDate(int type) {
        if (type == 1) {
            setPigList();
        } else if (type == 2) {
            ToastUtil.ToastCenter(this, "执行成功");
            setResult(1001);
            finish();
        }
    }

    void setPigList() {
        // The first load creates the adapter and registers this activity as its listener; later
        // loads (after a 1041 return) reuse it through setList.
        if (bAdapter == null) {
            bAdapter = new PlaguePreventionAdvanceAdapter(this,
                    listResult.getBody(), R.layout.item_plague_prevention_advance_list);
            bAdapter.setOnSelectClickListener(this);
            myList.setAdapter(bAdapter);
        } else {
            bAdapter.setList(listResult.getBody());
        }
    }

    void setbusfeqidJson() {
        busfeqidJson = new JSONArray();
        // Builds one object with key "busfeqid" per entry, taken from getBusid. If an entry throws
        // JSONException, the stack trace is printed and that entry is skipped.
        for (int i = 0; i < list.size(); i++) {
            try {
                JSONObject js = new JSONObject();
                js.put("busfeqid", list.get(i).getBusid());
                busfeqidJson.put(js);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    void setEarCommitData() {
        earcommJson = new JSONArray();
        // Each selected item is cast to FyAdvanceDetailInfo and sent with four keys. An empty
        // selection never reaches here, because llCommit checks for it first.
        for (int i = 0; i < bAdapter.returnSelectList().size(); i++) {
            try {
                JSONObject js = new JSONObject();
                js.put("pigEarId", ((FyAdvanceDetailInfo) bAdapter.returnSelectList().get(i)).getPigearid());
                js.put("batchItemId", ((FyAdvanceDetailInfo) bAdapter.returnSelectList().get(i)).getBatchid());
                js.put("busFeqId", ((FyAdvanceDetailInfo) bAdapter.returnSelectList().get(i)).getBusFeqId());
                js.put("suggestDate", ((FyAdvanceDetailInfo) bAdapter.returnSelectList().get(i)).getSuggestdate());
                earcommJson.put(js);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The dialog is shown with argument 2 before the background save, whose code 2 reply leads
        // getDate to finish with result 1001.
        loadingDialog.show(2);
        setEarCommit();
    }

    @Click
    void llCommit() {
        // Does nothing when there is no adapter or the list is empty, and shows a toast when
        // nothing is selected.
        if (bAdapter != null && bAdapter.getList() != null && bAdapter.getList().size() > 0) {
            if (bAdapter.returnSelectList() != null && bAdapter.returnSelectList().size() > 0) {
                setEarCommitData();
            } else {
                ToastUtil.ToastCenter(this, "请选择执行猪只");
            }
        }
    }

    @Click
    void tv_all_select() {
        // Ignored while the list is empty. Otherwise it toggles isAllCheck and passes 0 to
        // clearChangeSelectBg to select all or 1 to clear, then shows the count; for example,
        // three selected rows give "(3)".
        if (bAdapter != null && bAdapter.getList() != null && bAdapter.getList().size() > 0) {
            isAllCheck = !isAllCheck;
            if (isAllCheck) {
                selcetAllDateView();
            } else {
                chancelAlLDateView();
            }
            if (bAdapter.returnSelectList().size() > 0) {
                tv_select_num.setText("(" + bAdapter.returnSelectList().size() + ")");
            } else {
                tv_select_num.setText("(0)");
            }
        }
    }

    void chancelAlLDateView() {
        bAdapter.clearChangeSelectBg(1);
        setTextViewLeft(tv_all_select, notAllChecked);
    }

    void selcetAllDateView() {
        bAdapter.clearChangeSelectBg(0);
        setTextViewLeft(tv_all_select, isAllChecked);
    }

    void setTextViewLeft(TextView tv, int res) {
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first, or the icon would not appear.
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onSelectOnclickListener(int position) {
        // Toggles the tapped row and then refreshes the count label from the adapter's selection.
        bAdapter.changeSelectBg(position);
        if (bAdapter.returnSelectList().size() > 0) {
            tv_select_num.setText("(" + bAdapter.returnSelectList().size() + ")");
        } else {
            tv_select_num.setText("(0)");
        }
    }

    @Override
    public void onEarClickListener(boolean type, String id, String pigearid) {
        // true opens the file card with id as "eartagsn" plus pigearid and waits for request 1042;
        // false opens batch details with id as batchId and expects no result.
        if (type) {
            FileCardDetailsActivity_.intent(this).extra("eartagsn", id).extra("pigearid", pigearid).startForResult(1042);
        } else {
            BatchDeatilsActivity_.intent(this).batchId(id).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the file card screen for request 1042 returns 1041.
        if (requestCode == 1042) {
            if (resultCode == 1041) {
                loadingDialog.show();
                getListData();
            }
        }
    }
}

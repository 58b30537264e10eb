/*
 * Drives the vaccination-execution screen for one plan. The plan summary arrives as a JSON string
 * extra and is parsed once; it fills the header labels, and its fields become the query for a
 * paged pig list fetched in the background. Pigs picked in the adapter are packed into JSON arrays
 * and sent either as an ear-by-ear execution or, with a reason from a single-choice dialog, as a
 * cancellation; a third action executes the whole plan. Each request hands setNet a number that
 * matches a branch of getDate, and each write branch sets result 1001 for the caller.
 */
package com.alnevia.pigbaby.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.PlaguePreventionpPerformAdapter;
import com.alnevia.pigbaby.net.model.PlaguePreventionListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.PlaguePreventionDetailResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.alnevia.pigbaby.view.MyDialogSingle;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 防疫 执行
 *
 */
@EActivity(R.layout.activity_plague_prevention_perform)
public class PlaguePreventionpPerformActivity extends BaseActivity implements MyRecycleView.OnLoadingClickLinstener, PlaguePreventionpPerformAdapter.getSelectOnClick {

    @ViewById
    TextView tvRemark,tvTotalquantity,tvUsequantity,tv_plan_all,tv_plan_cancel,tvMatgroup,
            tvNum,tv_all_select,tv_select_num;
    @ViewById
    MyRecycleView myList;
    private PlaguePreventionpPerformAdapter bAdapter;
    private LoadingDialog lDialog;
    private PlaguePreventionDetailResult listResult;
    @Extra
    String info,startTime,endTime;
    private PlaguePreventionListInfo itemInfo;
    @Bean
    MyDialogSingle dialogSingle;

    private MyDialog mDialog;
    //全选标识
    private boolean isAllCheck = false;

    /**
     * Drawable ids for the select-all label; setTextViewLeft swaps between them as isAllCheck
     * flips.
     */
    private int isAllChecked = R.drawable.iv_check;
    private int notAllChecked = R.drawable.iv_uncheck;

    /**
     * Rebuilt from the adapter's selection just before each write and read by the background
     * request, so it must be filled before that request starts.
     */
    private JSONArray commitJson;

    private JSONArray cancleJson;

    private JSONArray earcommJson;
    private String remark;

    /**
     * Page sent with each fetch at 20 rows per page; setOnRecylerViewClick overwrites it with the
     * list's pager and reflash resets it to 1.
     */
    private int page=1;

    /**
     * The index picked in the reason dialog selects the remark text from this array.
     */
    private String[] cancelArr = {"疫苗库存不足","猪只发生疫病","配种、分娩冲突","过期严重防疫失败","其他"};

    @Override
    void afterViews(){
        setTitle("防疫执行");
        createDialog();
        setDialogSingle();
        myList.setNeedLoadingMore(true);
        myList.setOnLoadingClick(this);
        // Must run before getPigList, which reads every query field from itemInfo.
        getInitData();
        // Created before the first fetch because getPigList passes it to setNet.
        lDialog = new LoadingDialog(this);
        myList.startLoad();
        getPigList();
    }

    /**
     * 设置弹出选项
     */
    void setDialogSingle(){
        dialogSingle.setSingleDialog(0,"作废原因", cancelArr,"确定", "取消");
        dialogSingle.setSingeleDialogLinstener(new MyDialogSingle.setSingleDialog() {
            @Override
            public void setSingleDialogYes(DialogInterface dialog, int which) {
                // which is an index into cancelArr, e.g. 2 gives the third reason, which is then
                // sent with the cancellation.
                remark = cancelArr[which];
                // The loading dialog is shown first; setCancelJson then builds the payload and
                // starts the request.
                lDialog.show(4);
                setCancelJson();
                dialog.dismiss();
            }

            @Override
            public void setSingleDialogNo(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置猪耳号
     */
    void setCancelJson(){
        // Each selected pig becomes one object with pigEarId, batchItemId and busFeqId; a
        // JSONException only skips that pig, so the array can be shorter than the selection.
        cancleJson = new JSONArray();
        for (int i = 0; i < bAdapter.returnSelectList().size(); i++) {
            try {
                JSONObject js = new JSONObject();
                js.put("pigEarId",bAdapter.returnSelectList().get(i).getPigearid());
                js.put("batchItemId",bAdapter.returnSelectList().get(i).getBatchid());
                js.put("busFeqId",bAdapter.returnSelectList().get(i).getBusFeqId());
                cancleJson.put(js);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after the loop so the background revoke sees the complete array.
        setPlanCancle();
    }

    void getInitData(){
        // info must hold the plan JSON; the parsed item feeds these labels and every later
        // request.
        itemInfo = jacksonUtil.readValue(info, PlaguePreventionListInfo.class);
        tvRemark.setText(itemInfo.getRemark());
        tvMatgroup.setText(itemInfo.getMatgroupdes());
        tvNum.setText("共"+itemInfo.getPigquantity()+"头");
        tvUsequantity.setText(utils.checkDecimalPoint(itemInfo.getUsequantity())+itemInfo.getUseunitdes()+"/头");
        tvTotalquantity.setText("需疫苗"+utils.checkDecimalPoint(itemInfo.getTotalquantity())+itemInfo.getUseunitdes());
    }


    @Background
    void getPigList(){
        // One page of 20 pigs for this plan, narrowed by the startTime and endTime extras; the
        // call runs off the main thread.
        listResult = netHandler.postfyPlanDetail(itemInfo.getPigphaseid(),itemInfo.getMatgroupid(),itemInfo.getUseunit(),itemInfo.getUsemethoddes(),
                itemInfo.getUsequantity(), page,20,startTime,endTime,itemInfo.getCycleTypeId(),itemInfo.getIsbatch());
        setNet(listResult,1,lDialog,myList);
    }

    @Background
    void setPlanCancle(){
        // Needs cancleJson and remark, both set by the reason dialog before this runs.
        BaseResult bResult = netHandler.postfyPlanRevoke(cancleJson,remark);
        setNet(bResult,2,lDialog,null);
    }

    @Background
    void setPlanAllCommit(){
        // Sends no pig ids, only the same plan fields and time range that getPigList uses.
        BaseResult bResult = netHandler.postallFyPlanSave(itemInfo.getPigphaseid(),
                itemInfo.getMatgroupid(),
                itemInfo.getUseunit(),
                itemInfo.getUsemethoddes(),
                itemInfo.getUsequantity(),
                startTime, endTime, itemInfo.getCycleTypeId(),itemInfo.getIsbatch());
        setNet(bResult,3,lDialog,null);
    }

    @Background
    void setEarCommit(){
        // earcommJson is filled by setEarCommitData right before this call.
        BaseResult bResult = netHandler.postFyPlanBatchSaveByEar(earcommJson);
        setNet(bResult,4,lDialog,null);
    }
    /**
     * Types 2 and 4 reset the count label and reload from page 1 while the screen stays open; type
     * 3 closes it after the whole plan is executed.
     */
    @Override
    void getDate(int type) {
        if(type==1){
            setPigList();
        }else if(type==2){
            ToastUtil.ToastCenter(this, "取消成功");
            tv_select_num.setText("(0)");
            reflash();
            setResult(1001);
        }else if(type==3){
            ToastUtil.ToastCenter(this, "执行成功");
            setResult(1001);
            finish();
        }else {
            ToastUtil.ToastCenter(this, "执行成功");
            tv_select_num.setText("(0)");
            reflash();
            setResult(1001);
        }
    }

    void setPigList(){
        // Page 1 replaces the rows, creating the adapter on the first load; later pages are
        // appended.
        if(page==1){
            // bAdapter stays null until the first page arrives, which is why every click handler
            // checks it first.
            if(bAdapter==null){
                bAdapter = new PlaguePreventionpPerformAdapter(this,listResult.getBody(),R.layout.item_plague_prevention_perform_list);
                bAdapter.setOnSelectClickListener(this);
                myList.setAdapter(bAdapter);
            }else{
                bAdapter.setList(listResult.getBody());
            }
        }else{
            bAdapter.addListMore(listResult.getBody());
        }
    }

    /**
     * 设置弹出框
     */
    private void createDialog(){
        // Confirmation for executing the whole plan; only Yes starts the request.
        mDialog = new MyDialog(this, "提示", "是否执行全部防疫?",true,true, new MyDialog.myDialogButtonOnclickLinstener()
        {
            @Override
            public void myDialogYes()
            {
                lDialog.show(2);
                setPlanAllCommit();
                mDialog.dismiss();
            }

            @Override
            public void myDialogNo()
            {
                mDialog.dismiss();
            }
        });
    }

    /**
     * 作废 选择原因
     */
    @Click
    void tv_plan_cancel(){
        // Does nothing while the list is empty or not yet loaded; with rows but no selection it
        // asks the user to pick pigs.
        if(bAdapter!=null&&bAdapter.getList()!=null&&bAdapter.getList().size()>0){
            if(bAdapter.returnSelectList()!=null&&bAdapter.returnSelectList().size()>0){
                dialogSingle.setSingleShow();
            }else{
                ToastUtil.ToastCenter(this,"请选择取消猪只");
            }
        }
    }

    /**
     * 防疫执行
     */
    @Click
    void llCommit(){
        if(bAdapter!=null&&bAdapter.getList()!=null&&bAdapter.getList().size()>0){
            if(bAdapter.returnSelectList()!=null&&bAdapter.returnSelectList().size()>0){
                setEarCommitData();
            }else{
                ToastUtil.ToastCenter(this,"请选择执行猪只");
            }
        }
    }

    /**
     * Builds the same fields as setCancelJson plus suggestDate for each selected pig, then shows
     * loading and starts the execution request.
     */
    void setEarCommitData(){
        earcommJson = new JSONArray();
        for (int i = 0; i < bAdapter.returnSelectList().size(); i++) {
            try {
                JSONObject js = new JSONObject();
                js.put("pigEarId",bAdapter.returnSelectList().get(i).getPigearid());
                js.put("batchItemId",bAdapter.returnSelectList().get(i).getBatchid());
                js.put("busFeqId",bAdapter.returnSelectList().get(i).getBusFeqId());
                js.put("suggestDate",bAdapter.returnSelectList().get(i).getSuggestdate());
                earcommJson.put(js);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        lDialog.show(2);
        setEarCommit();
    }

    /**
     * 全选
     */
    @Click
    void tv_all_select(){
        if(bAdapter!=null&&bAdapter.getList()!=null&&bAdapter.getList().size()>0){
            // Flips the screen's flag; clearChangeSelectBg is called with 0 alongside the checked
            // icon and with 1 alongside the unchecked one.
            isAllCheck = !isAllCheck;
            if (isAllCheck)
            {
                selcetAllDateView();
            }
            else
            {
                chancelAlLDateView();
            }
            // The label shows the selection size, e.g. three picked pigs give "(3)".
            if(bAdapter.returnSelectList().size()>0){
                tv_select_num.setText("("+bAdapter.returnSelectList().size()+")");
            }else{
                tv_select_num.setText("(0)");
            }
        }
    }

    /**
     * 全部防疫
     */
    @Click
    void tv_plan_all(){
        if(bAdapter!=null&&bAdapter.getList()!=null&&bAdapter.getList().size()>0){
            mDialog.show();
        }
    }

    /**
     * 取消全选
     */
    void chancelAlLDateView()
    {
        bAdapter.clearChangeSelectBg(1);
        setTextViewLeft(tv_all_select,notAllChecked);
    }

    /**
     * 全选
     */
    void selcetAllDateView()
    {
        bAdapter.clearChangeSelectBg(0);
        setTextViewLeft(tv_all_select,isAllChecked);
    }

    /**
     * 设置左边图片
     */
    void setTextViewLeft(TextView tv,int res)
    {
        // Bounds are required because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws nothing without them.
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void setOnRecylerViewClick(boolean type,int pager) {
        // Stores the pager first so the following fetch requests that page; true means refresh,
        // false means load more.
        page = pager;
        if(type){
            reflash();
        }else{
            loadMore();
        }
    }
    /**
     * 加载更多
     */
    void loadMore()
    {
        getPigList();
    }
    /**
     * 重新加载
     */
    void reflash()
    {
        // Resets the list's pager and reads it back so page and list agree before fetching page 1.
        myList.setPager(1);
        page = myList.getPager();
        myList.startLoad();
        getPigList();
    }

    @Override
    public void onSelectOnclickListener(int position) {
        // Toggles the tapped row, then refreshes the count label from the adapter's selection.
        bAdapter.changeSelectBg(position);
        if(bAdapter.returnSelectList().size()>0){
            tv_select_num.setText("("+bAdapter.returnSelectList().size()+")");
        }else{
            tv_select_num.setText("(0)");
        }
    }

    @Override
    public void onEarClickListener(boolean type, String id, String pigearid) {
        // true opens the ear-tag file card and waits on request 1042; false opens batch details
        // without expecting a result.
        if(type){
            FileCardDetailsActivity_.intent(this).extra("eartagsn",id).extra("pigearid",pigearid).startForResult(1042);
        }else{
            BatchDeatilsActivity_.intent(this).batchId(id).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1041 result from the file card reloads the list from page 1.
        if(requestCode==1042){
            if(resultCode==1041){
                reflash();
            }
        }
    }
}

/*
 * Lets the user search pigs by a text term, lists the matching records, and hands a chosen record
 * back to the calling screen as an activity result. btSure reads the term and starts a background
 * request, whose response is kept in listResult and shown through getDate. Tapping a row checks
 * the record's phase status against the set allowed for the caller's activity mode. It then
 * returns the record, first asking to switch mainApp's current building when the record is in
 * another one.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.widget.EditText;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ColumnDetailPigSearchListAdapter;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;
import com.alnevia.pigbaby.net.result.ColumnDetailPigSearchListResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_column_detail_pig_search)
public class ColumnDetailPigSearchActivity extends BaseActivity implements ColumnDetailPigSearchListAdapter.getItemClick {

    private ColumnDetailPigSearchListAdapter bAdapter;
    private MyDialog mDialog;

    /**
     * The caller sets these. activity picks which phase statuses setItemClick accepts (modes 1 to
     * 6), and type is sent with the search request.
     */
    @Extra
    int activity, type;

    /**
     * Holds the latest search response. getListData writes it on a background thread and getDate
     * reads it to fill the list.
     */
    private ColumnDetailPigSearchListResult listResult;
    private String search;
    private LoadingDialog ld;

    @ViewById
    MyRecycleView myList;
    @ViewById
    EditText etSearch;


    @Override
    void afterViews() {
        setTitle("搜索");
        myList.canNotLoad();
        ld = new LoadingDialog(this);
    }

    @Click
    void btSure() {
        search = etSearch.getText().toString();
        // An empty term closes the screen with result code 1001 and no data intent, unlike
        // setCommon, which attaches the chosen record.
        if (utils.isNull(search)) {
            setResult(1001);
            finish();
            return;
        }
        // The dialog is shown before the request and passed on to setNet together with the list.
        ld.show();
        getListData();
    }


    @Background
    void getListData() {
        // Runs off the UI thread and sends the entered term with the type extra; setNet then
        // handles the response with type 1.
        listResult = netHandler.postSearchStock(search, type);
        setNet(listResult, 1, ld, myList);
    }

    @Override
    void getDate(int type) {
        // The adapter is built on the first response only. Later searches replace its list, so the
        // same adapter and click listener stay attached.
        if (bAdapter == null) {
            bAdapter = new ColumnDetailPigSearchListAdapter(this, listResult.getBody(), R.layout.item_columndetail_pigsearch_list);
            bAdapter.setItemClick(this);
            myList.setLineVertical();
            myList.setAdapter(bAdapter);
        } else {
            bAdapter.setList(listResult.getBody());
        }

    }


    @Override
    public void setItemClick(ColumnDetailPigSearchListInfo t) {
        // Each mode accepts only its own set of phase status codes. A record outside that set is
        // refused with a toast and nothing is returned. A record whose status utils.isNull reports
        // as empty skips the check, and a mode outside 1 to 6 accepts every record.
        if(!utils.isNull(activity)&&activity==1){
            if(!utils.isNull(t.getPhaseStatId())){
                if(!"ZLCKH".equals(t.getPhaseStatId())&&
                        !"ZKH".equals(t.getPhaseStatId())&&
                        !"ZFQKH".equals(t.getPhaseStatId())&&
                        !"ZDN".equals(t.getPhaseStatId())&&
                        !"ZINT".equals(t.getPhaseStatId())&&
                        !"ZYCFQ".equals(t.getPhaseStatId())){
                    ToastUtil.ToastCenter(context,"耳标状态不适合查情操作");
                    return;
                }
            }
        }else if(!utils.isNull(activity)&&activity==2){
            if(!utils.isNull(t.getPhaseStatId())){
                if(!"ZSP".equals(t.getPhaseStatId())&&
                        !"ZEP".equals(t.getPhaseStatId())&&
                        !"ZFQ".equals(t.getPhaseStatId())){
                    ToastUtil.ToastCenter(context,"耳标状态不适合配种操作");
                    return;
                }
            }
        }else if(!utils.isNull(activity)&&activity==3){
            if(!utils.isNull(t.getPhaseStatId())){
                if(!"ZRS".equals(t.getPhaseStatId())&&
                        !"ZSP".equals(t.getPhaseStatId())&&
                        !"ZEP".equals(t.getPhaseStatId())&&
                        !"ZSANP".equals(t.getPhaseStatId())){
                    ToastUtil.ToastCenter(context,"耳标状态不适合分娩操作");
                    return;
                }
            }
        }else if(!utils.isNull(activity)&&activity==4){
            if(!utils.isNull(t.getPhaseStatId())){
                if(!"ZPR".equals(t.getPhaseStatId())){
                    ToastUtil.ToastCenter(context,"耳标状态不适合断奶操作");
                    return;
                }
            }
        }else if(!utils.isNull(activity)&&activity==5){
            if(!utils.isNull(t.getPhaseStatId())){
                if(!"ZSP".equals(t.getPhaseStatId())&&
                        !"ZEP".equals(t.getPhaseStatId())&&
                        !"ZSANP".equals(t.getPhaseStatId())){
                    ToastUtil.ToastCenter(context,"耳标状态不适合孕检操作");
                    return;
                }
            }
        }else if(!utils.isNull(activity)&&activity==6){
            if(!utils.isNull(t.getPhaseStatId())){
                if(!"ZRS".equals(t.getPhaseStatId())&&
                        !"ZSP".equals(t.getPhaseStatId())&&
                        !"ZEP".equals(t.getPhaseStatId())&&
                        !"ZSANP".equals(t.getPhaseStatId())){
                    ToastUtil.ToastCenter(context,"耳标状态不适合流空返操作");
                    return;
                }
            }
        }
        // A record in the building mainApp currently holds is returned at once with tag 0. A
        // record in any other building needs confirmation first.
        if (!t.getBuildid().equals(mainApp.getBuildId())) {

            createDialog(t);

        } else {
            setCommon(t, 0);
        }

    }

    /**
     * Sends the record back as JSON under "info", with tag 0 for the same building or 1 for a
     * switched building, then closes. The intent only carries result data through setResult.
     */
    private void setCommon(ColumnDetailPigSearchListInfo info, int tag) {
        Intent i = new Intent(this, ColumnDetailPigNewActivity_.class);
        i.putExtra("info", jacksonUtil.toJSon(info));
        i.putExtra("tag", tag);
        setResult(1001, i);
        finish();
    }

    private void createDialog(final ColumnDetailPigSearchListInfo info) {
        // On yes, the record's building, unit and column become mainApp's current ones before the
        // record is returned with tag 1. On no, the dialog closes and the screen stays open for
        // another choice.
        mDialog = new MyDialog(this, "温馨提示", "确定是否切换栋舍？", true, false, new MyDialog.myDialogButtonOnclickLinstener() {
            @Override
            public void myDialogYes() {
                mDialog.dismiss();
                //切换栋舍
                mainApp.setBuildId(info.getBuildid());
                mainApp.setBuildDes(info.getBuilddes());
                mainApp.setUnitId(info.getUnitid());
                mainApp.setColumnId(info.getColumnid());
                setCommon(info, 1);

            }

            @Override
            public void myDialogNo() {
                mDialog.dismiss();
            }
        });
        mDialog.setMyDialogNo("否");
        mDialog.setMyDialogYes("是");
        mDialog.show();
    }


}

/*
 * Shows two grids of vaccination types, in-use and custom, each fetched in the background when the
 * screen opens, and lets the user add a custom type. The add form stays hidden until tvAdd is
 * tapped. Saving posts the typed name, then hides the form and refetches only the custom grid.
 * getDate branches on the numbers the requests hand to setNet: 1 for the in-use list, 2 for the
 * custom list, anything else for the save.
 */
package com.alnevia.pigbaby.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.PlaguePreventionpTypeAdapter;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.MatgroupListResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 防疫类型
 *
 */
@EActivity(R.layout.activity_plague_prevention_type)
public class PlaguePreventionpTypeActivity extends BaseActivity {

    @ViewById
    Button btCommit;
    @ViewById
    LinearLayout llCustom;
    @ViewById
    TextView tvAdd;
    @ViewById
    EditText etName;
    @ViewById
    MyRecycleView myList,myCustomList;
    private LoadingDialog lDialog;
    private MatgroupListResult listResult;
    private PlaguePreventionpTypeAdapter listAdapter;
    private PlaguePreventionpTypeAdapter customListAdapter;
    private MatgroupListResult customList;

    /**
     * Read from etName on submit and sent by getDataSave.
     */
    private String name;

    @Override
    void afterViews(){
        setTitle("防疫类型");
        myList.canNotLoad();
        myCustomList.canNotLoad();
        lDialog = new LoadingDialog(this);
        // One loading dialog covers both fetches, which start back to back.
        lDialog.show();
        getListData();
        getCustomList();
    }

    @Background
    void getListData(){
        listResult = netHandler.postfyTypeInUse();
        setNet(listResult,1,lDialog,myList,1);
    }

    @Background
    void getCustomList(){
        customList = netHandler.postfyTypeInCustom();
        setNet(customList, 2, lDialog, myCustomList, 1);
    }

    @Background
    void getDataSave(){
        BaseResult bResult = netHandler.postinsertFyType(name);
        setNet(bResult,3,lDialog,null);
    }

    @Override
    void getDate(int type) {
        if(type==1){
            setListData();
        }else if(type==2){
            setCustomListData();
        }else{
            ToastUtil.ToastCenter(this, "新增成功");
            // Hides the form and shows the add link again.
            llCustom.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
            lDialog.show();
            // Only the custom grid is refetched; the in-use grid keeps its rows.
            getCustomList();
        }
    }

    void setListData(){
        // Runs on every load, before the adapter is set, so the in-use grid's height follows its
        // item count in two columns; the custom grid gets no such call.
        myList.setRecycleHeight(listResult.getBody().size(),2,(int)getResources().getDimension(R.dimen.dp46));
        // The adapter is created once; later loads only swap its list.
        if(listAdapter==null){
            listAdapter = new PlaguePreventionpTypeAdapter(this,listResult.getBody(),R.layout.item_textview_32dp_list);
            myList.setAdapterGridViewVertical(2);
            myList.setAdapter(listAdapter);
        }else{
            listAdapter.setList(listResult.getBody());
        }
    }

    void setCustomListData() {
        if (customListAdapter == null) {
            customListAdapter = new PlaguePreventionpTypeAdapter(this, customList.getBody(), R.layout.item_textview_32dp_list);
            myCustomList.setAdapterGridViewVertical(2);
            myCustomList.setAdapter(customListAdapter);
        } else {
            customListAdapter.setList(customList.getBody());
        }
    }

    @Click
    void tvAdd(){
        llCustom.setVisibility(View.VISIBLE);
        tvAdd.setVisibility(View.GONE);
    }

    @Click
    void btCommit(){
        name = etName.getText().toString();
        // Empty input only shows a prompt and sends nothing.
        if(utils.isNull(name)){
            ToastUtil.ToastCenter(this,"请输入自定义类别");
        }else{
            lDialog.show(1);
            getDataSave();
        }
    }
}

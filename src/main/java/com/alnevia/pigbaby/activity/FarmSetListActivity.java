/*
 * Shows the user's farms, marks the current one, and switches the active farm when another row is
 * tapped. Both the list load and the switch run on background threads and pass their results to
 * setNet with type 1 or 2. getDate then uses that type to choose setFarmListSuccess or
 * setChangeFarmSuccess. A successful switch either opens the farm setup web page or rewrites the
 * app-wide farm state, the stored building list and the list selection, then broadcasts
 * "build_list". Leaving by either back route sets result 1001.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.FarmSetListAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.FarmListInfo;
import com.alnevia.pigbaby.net.model.UserFarmListInfo;
import com.alnevia.pigbaby.net.result.ChangeFarmResult;
import com.alnevia.pigbaby.net.result.FarmListResult;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/***
 * 猪场列表
 *
 */
@EActivity(R.layout.common_recycleview_activity)
public class FarmSetListActivity extends BaseActivity implements MyRecycleView.OnLoadingClickLinstener,
        FarmSetListAdapter.onClickItemListener{
    @ViewById MyRecycleView myList;
    @Pref
    BuildSP_ bSp;
    //猪场网络请求结果
    private FarmListResult farmListResult;
    //获取到的猪场数据集合
    private List<FarmListInfo> body;
    /**
     * Created on the first successful load and reused by later loads.
     */
    private FarmSetListAdapter farmSetListAdapter;
    //切换猪场回调
    private ChangeFarmResult changeFarmResult;
    //点击的item值
    private int position;
    private LoadingDialog ld;

    @Override void afterViews(){
        setTitle("我的猪场");
        ld=new LoadingDialog(this);
        myList.canNotLoad();
        ld.show();
        getUserFarmList();
    };
    //获取猪场列表
    @Background
    void getUserFarmList(){
        // Type 1 matches the getDate branch that calls setFarmListSuccess; type 2 below routes to
        // setChangeFarmSuccess.
        farmListResult=netHandler.postUserFarmList();
        setNet(farmListResult,1,ld,myList);
    }

    @Background
    void getChangeFarm(String farmid){
        changeFarmResult=netHandler.postChangeFarm(farmid);
        setNet(changeFarmResult,2,ld,null);
    }
    @Override
    void getDate(int type) {
        if(type==1){
            setFarmListSuccess();
        }else if(type==2){
            setChangeFarmSuccess();
        }
    }
    //成功获取到猪场列表后
    private void setFarmListSuccess(){
        // Marks the row whose pigfarmid equals the app's current farm id. For example, with farms
        // A, B and C while the app holds B, only B is marked. A null or empty body skips marking.
        body=farmListResult.getBody();
        if(body!=null&&body.size()>0){
            for(int i=0;i<body.size();i++){
            if(body.get(i).getPigfarmid().equals(mainApp.getFarmid())){
                body.get(i).setSelcet(true);
            }
            }
        }
        // The first load creates and attaches the adapter; later loads only swap its list.
        if(farmSetListAdapter==null){
            farmSetListAdapter=new FarmSetListAdapter(FarmSetListActivity.this,body,R.layout.item_farm_list);
            farmSetListAdapter.setOnClickIetmListener(this);
            myList.setLineVertical();
            myList.setAdapter(farmSetListAdapter);
        }else{
            farmSetListAdapter.setList(body);
        }
    }
    //成功切换猪场后
    private void setChangeFarmSuccess(){
        UserFarmListInfo userFarmListInfo=changeFarmResult.getBody();
        //用hasFarmSet字段来判断是否有设置猪场情况
        if(!utils.isNull(userFarmListInfo.getHasFarmSet())&&(userFarmListInfo.getHasFarmSet()==0)){
            // A hasFarmSet of 0 means the farm has no setup yet. Nothing is switched locally, and
            // the setup page opens with the farm and user ids in its query string under request
            // code 1049.
            ToastUtil.ToastCenter(context,"没有设置猪场，请前去设置猪场");
            Intent intent=new Intent(context, PublicWebViewActivity_.class);
            intent.putExtra("title","猪场设置");
            intent.putExtra("url",Constant.URL+"pigFarmSet.jsp"+"?farmId="+userFarmListInfo.getFarmid()
                    +"&userId="+userFarmListInfo.getUserid());
            startActivityForResult(intent,1049);
        }else{
            ToastUtil.ToastCenter(context,"切换成功");
            // Every row is cleared before the tapped one is marked, so exactly one row ends up
            // selected. position was saved in onItemClick before the request started.
            for(int i=0;i<body.size();i++){
                body.get(i).setSelcet(false);
            }
            body.get(position).setSelcet(true);
            farmSetListAdapter.notifyDataSetChanged();
            //处理全局变量----------------
            Constant.pigMana=userFarmListInfo.isPigmana();
            // The new farm's settings go into shared static fields and mainApp so other screens
            // read the switched farm. The farm-type and admin booleans are stored as "1" or "0".
            Constant.birthWeight= userFarmListInfo.isBirthweight();
            Constant.weaningWeight=userFarmListInfo.isWeaningweight();
            Constant.feedingDate=userFarmListInfo.getFeedingdate()+"";
            Constant.city=userFarmListInfo.getCity();
            mainApp.setFarmMannagr(userFarmListInfo.isEasymana());
            mainApp.setFarmid(userFarmListInfo.getFarmid());
            mainApp.setFarmname(userFarmListInfo.getFarmname());
            mainApp.setFarmtype(userFarmListInfo.isVersiontype()?"1":"0");
            mainApp.setIsadmin(userFarmListInfo.isadmin()?"1":"0");
            // The whole building list is stored in preferences as a string, and its first entry
            // becomes the default building, unit and column. With no buildings these are cleared
            // to empty strings, so nothing from the previous farm remains.
            bSp.buildList().put(lSheft.SceneList2String(userFarmListInfo.getBuildinfos()));
            if(!utils.isNull(userFarmListInfo.getBuildinfos())&&userFarmListInfo.getBuildinfos().size()>0){
                mainApp.setBuildId(userFarmListInfo.getBuildinfos().get(0).getBuildid());
                mainApp.setBuildDes(userFarmListInfo.getBuildinfos().get(0).getBuilddes());
                mainApp.setUnitId(userFarmListInfo.getBuildinfos().get(0).getUnitid());
                mainApp.setColumnId(userFarmListInfo.getBuildinfos().get(0).getColumnid());
            }else {
                mainApp.setBuildId("");
                mainApp.setBuildDes("");
                mainApp.setUnitId("");
                mainApp.setColumnId("");
            }
            // This is sent after all state is updated, so receivers of "build_list" read the new
            // farm's values.
            Intent intent=new Intent();
            intent.setAction("build_list");
            sendBroadcast(intent);
        }
    }
    @Override
    public void setOnRecylerViewClick(boolean type, int pager) {

    }

    @Override
    public void onItemClick(int position, FarmListInfo t) {
        // Tapping the farm already in use does nothing. Otherwise the row index is kept for
        // setChangeFarmSuccess and the switch request starts.
        if(!t.getPigfarmid().equals(mainApp.getFarmid())){
            this.position=position;  //点击的item
            ld.show();
            getChangeFarm(t.getPigfarmid());
        }
    }
    @Override
    void ivBack() {
        setResult(1001);
        super.ivBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through ivBack so it also returns 1001, and it is consumed
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            ivBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

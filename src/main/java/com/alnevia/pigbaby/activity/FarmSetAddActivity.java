/*
 * Collects the farm details a sale still lacks and forwards them to the sale commit screen.
 * afterViews rebuilds an AddSaleCommonInfo from the serialized extra. setAdapter then shows one
 * spinner row for each farm flag equal to "N" and fills it with that flag's options behind a
 * placeholder whose id is "-1". The spinner listeners copy each picked id into a field, and btSave
 * will not continue while any shown row still holds null or "-1". The ids and the serialized pig
 * category list go to SaleCommitActivity_ under request code 1048, and a 1001 result from it is
 * passed back as this screen closes.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.CommonAdapter;
import com.alnevia.pigbaby.net.model.AddSaleCommonInfo;
import com.alnevia.pigbaby.net.model.CommonIdAnName;
import com.alnevia.pigbaby.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/***
 * 完善猪场信息activity
 *
 */
@EActivity(R.layout.activity_farm_add)
public class FarmSetAddActivity extends BaseActivity {
    @ViewById Spinner spOne;
    @ViewById Button btSave;
    @ViewById View viewOne;
    @ViewById Spinner spTwo;
    @ViewById View viewTwo;
    @ViewById LinearLayout llTwo;
    @ViewById Spinner spThree;
    @ViewById View viewThree;
    @ViewById LinearLayout llThree;
    @ViewById LinearLayout llFour;
    @ViewById Spinner spFour;
    @ViewById LinearLayout llOne;
    //从上一个界面传递来的信息实体类
    @Extra String AddSaleCommonInfoStr;
    /**
     * Deserialized in afterViews; setAdapter and btSave both read it, so it must be set before
     * either runs.
     */
    private AddSaleCommonInfo addSaleCommonInfo;
    //存放喂养方式数据集合
    private List<CommonIdAnName> feedModeList;
    //存放道路情况数据集合
    private List<CommonIdAnName> carSeatList;
    //存放过磅方式数据集合
    private List<CommonIdAnName> weightModelList;
    //存放装猪台数据集合
    private List<CommonIdAnName> pigStandList;
    //用于给下拉列表添加默认选项
    CommonIdAnName info;
    //存放喂养方式id
    String feedModeId;
    //存放道路情况id
    String carSeatId;
    //存放过磅方式id
    String weighModelId;
    //存放装猪台id
    String standId;
    /**
     * Deserialization comes first because setAdapter reads addSaleCommonInfo, and listeners are
     * attached only after the lists they index have been built.
     */
    @Override void afterViews(){
        setTitle("猪场信息");
        addSaleCommonInfo= (AddSaleCommonInfo) serializeUtils.deSerialization(AddSaleCommonInfoStr);
        setAdapter();
        setSpinnerListener();
    };

    @Override
    void getDate(int type) {

    }

    /**
     * The four flags are handled the same way. A row keeps its layout visibility unless its flag
     * is exactly "N". In that case its list comes from addSaleCommonInfo, or is a new empty list
     * when isNull reports it missing, and a placeholder is inserted at index 0. The same list
     * object goes into the field and the adapter, so spinner position i maps to list.get(i) and
     * position 0 is always the placeholder. For example, options [A, B] show as [placeholder, A,
     * B], and picking B stores B's id.
     */
    public void setAdapter(){
        if("N".equals(addSaleCommonInfo.getFarmInfo().getIsHaveFeedMode())){
            llOne.setVisibility(View.VISIBLE);
            viewOne.setVisibility(View.VISIBLE);
            feedModeList=addSaleCommonInfo.getFeedModeList();
            if(utils.isNull(feedModeList)){
                feedModeList=new ArrayList<>();
            }
            // The shared info field gets a new object for each row, so each list holds its own
            // placeholder instance.
            info=new CommonIdAnName();
            info.setId("-1");
            info.setName("请选择喂养方式");
            feedModeList.add(0,info);
            CommonAdapter adapter=new CommonAdapter(context,feedModeList);
            spOne.setAdapter(adapter);
        }
        if("N".equals(addSaleCommonInfo.getFarmInfo().getIsHaveCarSeat())){
            llTwo.setVisibility(View.VISIBLE);
            viewTwo.setVisibility(View.VISIBLE);
            carSeatList=addSaleCommonInfo.getCarSeatList();
            if(utils.isNull(carSeatList)){
                carSeatList=new ArrayList<>();
            }
            info=new CommonIdAnName();
            info.setId("-1");
            info.setName("请选择道路情况");
            carSeatList.add(0,info);
            CommonAdapter carSearAdapter=new CommonAdapter(context,carSeatList);
            spTwo.setAdapter(carSearAdapter);
        }
        if("N".equals(addSaleCommonInfo.getFarmInfo().getIsHaveWeighMode())){
            llThree.setVisibility(View.VISIBLE);
            viewThree.setVisibility(View.VISIBLE);
            weightModelList=addSaleCommonInfo.getWeighModelList();
            if(utils.isNull(weightModelList)){
                weightModelList=new ArrayList<>();
            }
            info=new CommonIdAnName();
            info.setId("-1");
            info.setName("请选择过磅方式");
            weightModelList.add(0,info);
            CommonAdapter weightAdapter=new CommonAdapter(context,weightModelList);
            spThree.setAdapter(weightAdapter);
        }
        // Unlike the other three rows, no divider view is made visible for the pig stand row.
        if("N".equals(addSaleCommonInfo.getFarmInfo().getIsHavePigStand())){
            llFour.setVisibility(View.VISIBLE);
            pigStandList=addSaleCommonInfo.getPigStandList();
            if(utils.isNull(pigStandList)){
                pigStandList=new ArrayList<>();
            }
            info=new CommonIdAnName();
            info.setId("-1");
            info.setName("请选择装猪台");
            pigStandList.add(0,info);
            CommonAdapter pigStandAdapter=new CommonAdapter(context,pigStandList);
            spFour.setAdapter(pigStandAdapter);
        }
    }
    //spinner选择事件
    public void setSpinnerListener(){
        // Each listener reads the id at the spinner's position in the matching list. Picking the
        // placeholder stores "-1", which btSave treats the same as no choice.
        spOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(!utils.isNull(feedModeList)||(feedModeList.size()>0)){
                 feedModeId= feedModeList.get(position).getId();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(!utils.isNull(carSeatList)||(carSeatList.size()>0)){
                    carSeatId= carSeatList.get(position).getId();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(!utils.isNull(weightModelList)||(weightModelList.size()>0)){
                    weighModelId= weightModelList.get(position).getId();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spFour.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(!utils.isNull(pigStandList)||(pigStandList.size()>0)){
                    standId= pigStandList.get(position).getId();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //保存点击事件
    @Click void btSave(){
        // Rows are checked in display order and only while visible, so the first unanswered shown
        // row gives its toast and stops the save. Ids of hidden rows are not checked and can be
        // forwarded as null.
        if((llOne.getVisibility()== View.VISIBLE)&&(utils.isNull(feedModeId)||("-1").equals(feedModeId))){
            ToastUtil.ToastCenter(context,"请选择喂养方式");
            return;
        }
        if((llTwo.getVisibility()==View.VISIBLE)&&(utils.isNull(carSeatId)||("-1").equals(carSeatId))){
            ToastUtil.ToastCenter(context,"请选择道路情况");
            return;
        }
        if((llThree.getVisibility()==View.VISIBLE)&&(utils.isNull(weighModelId)||("-1").equals(weighModelId))){
            ToastUtil.ToastCenter(context,"请选择过磅方式");
            return;
        }
        if((llFour.getVisibility()==View.VISIBLE)&&(utils.isNull(standId)||("-1").equals(standId))){
            ToastUtil.ToastCenter(context,"请选择装猪台");
            return;
        }
        // Request code 1048 ties this launch to the check in onActivityResult. The pig category
        // list travels as a string built by lSheft.SceneList2String.
        SaleCommitActivity_.intent(context)
                .feedModeId(feedModeId)
                .carSeatId(carSeatId)
                .weighModelId(weighModelId)
                .standId(standId)
                .pigTypeStr(lSheft.SceneList2String(addSaleCommonInfo.getPigCategoryList()))
                .startForResult(1048);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1001 result from the 1048 launch closes this screen, and it passes 1001 back so
        // the previous screen sees the same outcome. Any other result leaves the user here to
        // change their choices.
        if(requestCode==1048&&resultCode==1001){
            setResult(1001);
            finish();
        }
    }
}

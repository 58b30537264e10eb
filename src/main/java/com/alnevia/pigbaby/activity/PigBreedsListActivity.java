/*
 * Shows pig breeds for selection and saves the chosen ones. On start the list is fetched in the
 * background with tag 1, and getDate builds the adapter from the response body; item taps toggle a
 * row's check through the adapter. btAdd sends the checked breeds as a JSON list with tag 2, and
 * on success sets result code 1037 and closes the screen.
 */
package com.alnevia.pigbaby.activity;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.PigBreedsListAdapter;
import com.alnevia.pigbaby.net.model.PigBrddesInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.PigBrddesResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.common_title_recycle_add)
public class PigBreedsListActivity extends BaseActivity implements PigBreedsListAdapter.getItemClick {

    @ViewById
    MyRecycleView myList;
    private LoadingDialog ld;
    private PigBrddesResult pigBrddesResult;
    private BaseResult baseResult;
    private List<PigBrddesInfo> body;
    private PigBreedsListAdapter bAdapter;

    @Override
    void afterViews() {
        setTitle("添加猪只品种");
        // postPigBreeds takes no page argument, so the whole list comes in one request and
        // canNotLoad is called on the list.
        myList.canNotLoad();
        ld = new LoadingDialog(this);
        ld.show();
        getPigBreedsList();
    }

    @Background
    void getPigBreedsList() {
        pigBrddesResult = netHandler.postPigBreeds();
        setNet(pigBrddesResult, 1, ld, myList);
    }

    @Background
    void AddPigBreeds(String breedsid){
        baseResult = netHandler.postAddPigBreeds(breedsid);
        setNet(baseResult,2,ld,null);
    }

    @Override
    void getDate(int type) {
        if(type == 1){
            body = pigBrddesResult.getBody();
            bAdapter = new PigBreedsListAdapter(context,body,R.layout.item_pig_breeds_list);
            myList.setAdapter(bAdapter);
            bAdapter.setItemClickListener(this);
            myList.setLineVertical();
        }else if(type == 2){
            ToastUtil.ToastCenter(context,"保存成功");
            setResult(1037);
            finish();
        }
    }

    @Click
    void btAdd() {
        // Does nothing until the list has loaded and the adapter exists.
        if(bAdapter!=null){
            List<PigBrddesInfo> checkListId = bAdapter.getCheckListId();
            // An empty selection only shows a prompt and sends nothing.
            if(checkListId.size()<=0){
                ToastUtil.ToastCenter(context,"请选择");
            }else{
                ld.show(2);
                // The checked items are turned into JSON with jacksonUtil.toListJson and sent as
                // the breedsid argument.
                AddPigBreeds(jacksonUtil.toListJson(checkListId));
            }
        }

    }

    @Override
    public void setItemClickListener(int position) {
        if(bAdapter!=null){
            bAdapter.setCheck(position);
        }
    }
}

/*
 * Shows pregnancy-check details for a set of ids passed in as one string extra, and holds a status
 * chosen on a two-button radio group. The ids are converted to a list once, then sent as JSON with
 * a fixed sort to fetch the rows. savePregnaacyBatch sends the same ids with the chosen status and
 * time. getDate fills or refreshes the adapter for type 1; for type 2 it reports success, returns
 * result 1020 and closes with a slide animation.
 */
package com.alnevia.pigbaby.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.PregnancyDetailsAdapter;
import com.alnevia.pigbaby.net.model.PregnancyDetails;
import com.alnevia.pigbaby.net.result.PregnancyDetailsResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_pregnacy_details)
public class PregnacyDetailsActivity extends BaseActivity {

    private PregnancyDetailsAdapter bAdapter;
    private LoadingDialog ld;
    @ViewById
    MyRecycleView myList;
    @ViewById
    RadioGroup rgRg;
    @ViewById
    RadioButton rbLeft,rbRight;

    @Extra
    String listIdStr;
    private List<String> listId;
    /**
     * Orders rows by column, then ear tag, both ascending; it is sent unchanged with each fetch.
     */
    private String sort = "columndes asc,eartagsn asc";
    private List<PregnancyDetails> pregnancyDetailsList;
    private PregnancyDetailsResult pregnancyDetailsResult;
    private String pregnencytime = "";
    /**
     * ZRS for the left button, ZKH for the right; it stays null until the user checks one.
     */
    private String nowstatus;
    @Override
    void afterViews(){
        setTitle("孕检详情");
        ld = new LoadingDialog(this);
        ld.show();
        // Converted once here; both requests send this list back as JSON.
        listId = (List<String>) lSheft.String2SceneList(listIdStr);
        setButtonChange();
        myList.canNotLoad();
        getPregnacyDetailsList();
    }
    private void setButtonChange() {
        rgRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case sets the status and swaps checked state and text colours, so the
                // chosen button gets white text.
                switch (checkedId) {
                    case R.id.rb_left:
                        nowstatus = "ZRS";
                        setButtonRight(true, false, getResources().getColor(R.color.white), getResources().getColor(R.color.blue_00b));
                        break;
                    case R.id.rb_right:
                        nowstatus = "ZKH";
                        setButtonRight(false, true, getResources().getColor(R.color.blue_00b), getResources().getColor(R.color.white));
                        break;
                }
            }
        });
    }

    private void setButtonRight(boolean checked, boolean checked2, int color1, int color2) {
        rbLeft.setChecked(checked);
        rbRight.setChecked(checked2);
        rbLeft.setTextColor(color1);
        rbRight.setTextColor(color2);
    }
    @Background
    void getPregnacyDetailsList() {
        pregnancyDetailsResult = netHandler.postPregnancyDetais(jacksonUtil.toListJson(listId), sort);
        setNet(pregnancyDetailsResult, 1, ld, myList);
    }
    @Background
    void savePregnaacyBatch() {
        // setNet is given the save response, so the save outcome is judged by the save request.
        setNet(netHandler.postPregnaacyBatchSave(jacksonUtil.toListJson(listId), nowstatus, pregnencytime), 2, ld, null);
    }
    @Override
    void getDate(int type) {
        if (type == 1) {
            // The body is kept in a field; the first result creates the adapter and later ones
            // replace its list.
            pregnancyDetailsList = pregnancyDetailsResult.getBody();
            if (bAdapter == null) {
                bAdapter = new PregnancyDetailsAdapter(context, pregnancyDetailsList, R.layout.item_pregnancy_details);
                myList.setAdapter(bAdapter);
            } else {
                bAdapter.setList(pregnancyDetailsList);
            }
        } else if(type==2){
            ToastUtil.ToastCenter(context, "保存成功");
            // Result 1020 tells the caller the save went through before the screen closes.
            setResult(1020);
            PregnacyDetailsActivity.this.finish();
            // Runs after finish so the closing uses the slide-out animation.
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
    }

}

/*
 * Screen for moving pigs to a new pen or batch. With flag 1 it takes a serialized list of batches
 * from the date extra; with flag 2 it takes a serialized list of ear-tagged pigs. It shows the
 * count and the first entry's material text. Two background requests fill the feeding-stage and
 * pig-material spinners, and their results return through getDate as dispose types 1 and 2.
 * Picking a target sets columnId and batchId. Saving needs columnId and both spinner choices,
 * posts on a background thread, and dispose type 3 closes the screen with result 1030.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.EarTagMatsAdapter;
import com.alnevia.pigbaby.adapter.EarTagPhaseAdapter;
import com.alnevia.pigbaby.model.PigSaveBatchInfo;
import com.alnevia.pigbaby.model.PigSaveHaveEarInfo;
import com.alnevia.pigbaby.net.model.CombineBatchListInfo;
import com.alnevia.pigbaby.net.model.EarPigMatsInfo;
import com.alnevia.pigbaby.net.model.EarPigPhaseInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.EarPigMatsResult;
import com.alnevia.pigbaby.net.result.EarPigPhaseResult;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.ToastUtil;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_change_column_no_plan_add_pig_type)
public class ChangeColumnNoPlanAddPigTypeActivity extends BaseActivity {


    @ViewById
    LinearLayout activityChangeColumnNoPlanAddPigType;
    @ViewById
    LinearLayout llColumn;
    @ViewById
    Button btSave;
    @ViewById
    Spinner spPigType;
    @ViewById
    Spinner spPigStep;
    @ViewById
    TextView tvColumn;
    @ViewById
    TextView tvColumnDes;

    @ViewById
    TextView tvPigType;
    @ViewById
    TextView tvPigNum;
    @Extra
    String typeid;
    @Extra
    String date;

    @Extra
    int flag;//转后备标识

    /**
     * columnId, batchId and batchName are set in onActivityResult; pigPhaseId and pigBreedId are
     * set by the spinner listeners and sent with every save.
     */
    private String columnId, pigTypeDes, pigTypeId, pigPhaseId, pigBreedId, batchId, batchName;//选择的批次或者栋舍id

    private List<PigSaveBatchInfo> mBatchList;

    private List<PigSaveHaveEarInfo> mPigEarList;

    private EarPigPhaseResult earPigPhaseResult;
    private EarPigMatsResult earPigMatsResult;
    /**
     * Sent as the only argument of the feeding-stage request.
     */
    private String earbusinesstypeid = "2";

    private List<EarPigPhaseInfo> earPigPhaseInfoList;
    private List<EarPigMatsInfo> earPigMatsInfoList;

    private String[] pigType;

    private EarTagPhaseAdapter earTagPhaseAdapter;
    private EarTagMatsAdapter earTagMatsAdapter;

    private LoadingDialog loadingDialog;

    @Override
    void afterViews() {
        //转后备
        if (flag == 1) {
            setTitle("育肥转后备");

            // date holds the list as a string that lSheft turns back into batch objects; the first
            // batch's material description labels the whole group.
            mBatchList = (List<PigSaveBatchInfo>) lSheft.String2SceneList(date);

            tvPigNum.setText("转出" + mBatchList.size() + "批");

            tvPigType.setText(mBatchList.get(0).getPigmatdes());

        } else if (flag == 2) {
            //后备转生产
            setTitle("后备转生产");

            mPigEarList = (List<PigSaveHaveEarInfo>) lSheft.String2SceneList(date);

            tvPigNum.setText("转出" + mPigEarList.size() + "头");

            tvPigType.setText(mPigEarList.get(0).getPigmatdes());

        }
        // One dialog is shown while both lookups run and again during the save; each setNet call
        // receives it along with its result.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        getEarPigPhase();
        getEarpigMats();
        // Listeners are attached before either adapter exists; they read the info lists, which
        // stay null until the matching request returns, hence the null and size checks inside
        // them.
        setSpannnerListener();

        // On farm type "0" the target is a batch rather than a pen, so the picker row is
        // relabelled; llColumn and onActivityResult follow the same split.
        if ("0".equals(mainApp.getFarmtype())) {
            tvColumnDes.setText("批次选择");
            tvColumn.setHint("请选择批次");

        }


    }

    @Override
    void getDate(int disposeType) {
        // These numbers match the ones passed to setNet: 1 from getEarPigPhase, 2 from
        // getEarpigMats and 3 from both save methods.
        if (disposeType == 1) {
            setEarPigPhaseSuccess();

        } else if (disposeType == 2) {
            setPigMatsSuccess();
        } else if (disposeType == 3) {
            ToastUtil.ToastCenter(this, "保存成功");
            setResult(1030);
            finish();

        }
    }

    @Background
    void getEarPigPhase() {
        // Runs off the UI thread; the result is kept in a field so setEarPigPhaseSuccess can read
        // its body once getDate(1) is reached.
        earPigPhaseResult = netHandler.postEarTagPhase(earbusinesstypeid);
        setNet(earPigPhaseResult, 1, loadingDialog, null);
    }

    @Background
    void getEarpigMats() {
        earPigMatsResult = netHandler.postEarPigMats();
        setNet(earPigMatsResult, 2, loadingDialog, null);
    }

    //-----------------------------------------饲养阶段网络请求返回-----------------------------------------
    private void setEarPigPhaseSuccess() {
        earTagPhaseAdapter = new EarTagPhaseAdapter(context);
        // The adapter and earPigPhaseInfoList hold the same list, so a spinner position maps
        // directly to an index in that list.
        spPigStep.setAdapter(earTagPhaseAdapter);

        earPigPhaseInfoList = earPigPhaseResult.getBody();

        earTagPhaseAdapter.setList(earPigPhaseInfoList);
    }


    //猪材料
    private void setPigMatsSuccess() {

        earTagMatsAdapter = new EarTagMatsAdapter(context);
        spPigType.setAdapter(earTagMatsAdapter);

        earPigMatsInfoList = earPigMatsResult.getBody();

        earTagMatsAdapter.setList(earPigMatsInfoList);
    }


    public void setSpannnerListener() {
        setSpPigTypeListener();
        setSpPigStepListener();
    }

    private void setSpPigStepListener() {
        spPigStep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!utils.isNull(earPigPhaseInfoList) && earPigPhaseInfoList.size() > 0) {
                    // For example, choosing the third row gives position 2, and the phase id of
                    // element 2 becomes the value sent on save.
                    pigPhaseId = earPigPhaseInfoList.get(position).getPigphaseid();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setSpPigTypeListener() {
        spPigType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!utils.isNull(earPigMatsInfoList) && earPigMatsInfoList.size() > 0) {
                    // Uses the breed id of the material at the chosen position, because the
                    // material adapter shows earPigMatsInfoList in the same order.
                    pigBreedId = earPigMatsInfoList.get(position).getBreedid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Click
    void btSave() {
        // The checks run in order: first a target must have been picked, then both spinners need a
        // selection; only then is the dialog shown and a save started.
        if (utils.isNull(columnId)) {

            ToastUtil.ToastCenter(this, "请选择栋舍栏位");


        } else if (!utils.isNull(spPigStep.getSelectedItem()) && !utils.isNull(spPigType.getSelectedItem())) {
            loadingDialog.show();
            if (flag == 1) {
                //猪群转后备
                saveBatchDate();

            } else if (flag == 2) {
                //耳标转生产
                saveEarDate();

            }


        } else {
            ToastUtil.ToastCenter(this, "请选择之后再提交");
        }

    }

    //转后备的批次

    @Background
    void saveBatchDate() {

        // "1" asks the server to create a batch when utils.isNull treats batchId as unset, for
        // example when nothing was picked or the picker returned no batch; otherwise "0" moves
        // into the picked batch.
        String isNewBatch = "0";

        if (utils.isNull(batchId)) {
            isNewBatch = "1";
        }

        BaseResult mResult = netHandler.postChangeColumnPigBatchSave(isNewBatch, batchId, 0, columnId, mBatchList, pigBreedId, pigPhaseId);

        setNet(mResult, 3, loadingDialog, null);

    }

    //转生产的耳标

    @Background
    void saveEarDate() {
        // Each record is given the target pen before posting, which changes the same list objects
        // decoded in afterViews.
        for (PigSaveHaveEarInfo info : mPigEarList) {
            info.setTofarmcolumnid(columnId);
        }

        BaseResult mResult = netHandler.postChangeColumnPigEarSave(mPigEarList, pigBreedId, pigPhaseId);
        setNet(mResult, 3, loadingDialog, null);

    }


    @Click
    void llColumn() {

        // On farm type "0" the picker opens in batch-only mode and is tied to the app's current
        // column; otherwise it offers building, unit and column, with batches shown.
        if ("0".equals(mainApp.getFarmtype())) {
            PublicBuildChooseNewsActivity_.intent(this).typeid(typeid).isShowPc(true).isOnlyPc(true)

                    .columnid(mainApp.getColumnId()).startForResult(1014);


        } else {

            PublicBuildChooseNewsActivity_.intent(this).typeid(typeid).isShowPc(true)

                    .startForResult(1014);

        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 1014:
                if (!utils.isNull(data)) {
                    // The picker returns its batch as a serialized string under "batchInfo"; if
                    // that string gives null, batchId and batchName are cleared to "".
                    CombineBatchListInfo batchListInfo = (CombineBatchListInfo) serializeUtils.deSerialization(data.getStringExtra("batchInfo"));

                    if (batchListInfo != null) {
                        batchId = batchListInfo.getBatchid();
                        batchName = batchListInfo.getBatchname();

                    } else {
                        batchId = "";
                        batchName = "";
                    }

                    if ("0".equals(mainApp.getFarmtype())) {

                        // Here the pen always comes from the app's current column, and the label
                        // shows the batch name instead of a location.
                        columnId = mainApp.getColumnId();

                        tvColumn.setText(batchName);

                    } else {

                        columnId = data.getStringExtra("columnId");
                        String buildName = data.getStringExtra("buildName");
                        String unitName = data.getStringExtra("unitName");
                        String columnName = data.getStringExtra("columnName");
                        // The label joins building, unit and column names with spaces and leaves
                        // blanks for a missing unit or column, so building "A", no unit and column
                        // "3" gives "A  3".
                        tvColumn.setText(buildName + " " + (utils.isNull(unitName) ? "" : unitName) + " " + (utils.isNull(columnName) ? "" : columnName));

                    }

                }
                break;


        }
    }
}

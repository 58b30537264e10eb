/*
 * Runs a screen that tags one pig from a batch. It deserializes the batch passed in as a string
 * extra, shows the batch details, and seeds the batch, breed, phase and column ids from it. Two
 * background requests load the breed and phase lists, and getDate fills the two spinners on
 * request codes 2 and 1. Each list gets a "-1" placeholder at index 0, and the breed list also
 * gets a "-2" entry at the end that opens the breed list screen. Spinner picks and the building
 * picker change breedid, phaseid and columnid, and btSave checks them before sending the create
 * request under code 3.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.EarTagMatsAdapter;
import com.alnevia.pigbaby.adapter.EarTagPhaseAdapter;
import com.alnevia.pigbaby.net.model.BatchListInfo;
import com.alnevia.pigbaby.net.model.EarPigMatsInfo;
import com.alnevia.pigbaby.net.model.EarPigPhaseInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.EarPigMatsResult;
import com.alnevia.pigbaby.net.result.EarPigPhaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_autotrophic_make)
public class AutotrophicMakeEarAddActivity extends BaseActivity {

    // view
    @ViewById
    TextView tvBuild;
    @ViewById
    LinearLayout llColumn;

    /**
     * batchInfo must hold a serialized BatchListInfo, because setInitData reads every batch field
     * from it. buildid and unitid are later overwritten by the building picker result.
     */
    @Extra
    String buildName, unitName, columnId, buildid, unitid, batchInfo;
    private BatchListInfo batchListInfo;
    @ViewById
    TextView tvEar, tvDay, tvNum, tvColumn, tvPigMatdes;
    @ViewById
    Spinner spPigType, spPigStep;
    @ViewById
    EditText etEarTag;
    @ViewById
    Button tvClick, btSave;

    private LoadingDialog ld;

    // Adapter
    private EarTagMatsAdapter earTagMatsAdapter;
    private EarTagPhaseAdapter earTagPhaseAdapter;

    // entity
    private List<EarPigMatsInfo> earPigMatsInfoList;
    private List<EarPigPhaseInfo> earPigPhaseInfoList;

    // result
    private BaseResult baseResult;
    private EarPigMatsResult earPigMatsResult;
    private EarPigPhaseResult earPigPhaseResult;

    /**
     * Values sent by getCreateEar. An empty string means unset, and "-1" in breedid or phaseid
     * means a spinner placeholder is selected; btSave rejects both cases. earbusinesstypeid is
     * sent with the phase list request.
     */
    private String
            earbusinesstypeid = "2",
            earnumber = "", // 耳标号
            batchid = "",  // 批次号
            breedid = "",  // 猪只品种
            phaseid = "",  // 猪只阶段
            columnid = "", // 栏位
            columnName = ""; // 栏位名称

    @Override
    void afterViews() {
        setTitle("自养打耳标");
        setInitData();
        ld = new LoadingDialog(this);
        ld.show();

        setSpannerAdapter();
        setSpannerListener();

        getEarpigMats();
        getEarPigPhase();
    }

    private void setInitData() {
        // Every label and seeded id below comes from this one deserialized object.
        batchListInfo = (BatchListInfo) serializeUtils.deSerialization(batchInfo);
        tvEar.setText(batchListInfo.getBatchname());
        setTextView(tvEar, R.drawable.iv_pi, R.drawable.iv_next);
        tvNum.setText(batchListInfo.getPignum() + " 头");
        tvPigMatdes.setText(batchListInfo.getPigmatdes());
        tvDay.setText("日龄 " + batchListInfo.getOld() + " 天");
        tvColumn.setText(batchListInfo.getColumndes());

        // The column row is visible only when the farm type is "1".
        if ("1".equals(mainApp.getFarmtype())) {
            llColumn.setVisibility(View.VISIBLE);
        } else {
            llColumn.setVisibility(View.GONE);
        }
        tvClick.setVisibility(View.GONE);

        // These seeds let btSave pass without the user touching either spinner, as long as the
        // batch already carries a breed, a phase and a column.
        batchid = batchListInfo.getBatchid();
        breedid = batchListInfo.getBreedid();
        phaseid = batchListInfo.getPhaseid();
        columnid = batchListInfo.getColumnid();
        columnName = batchListInfo.getColumnname();
        tvBuild.setText(batchListInfo.getColumndes());
    }

    /**
     * setCompoundDrawables draws nothing for a drawable with no bounds, so each drawable is first
     * sized to its minimum width and height.
     */
    void setTextView(TextView color, int left, int right) {
        Drawable drawableLeft = getResources().getDrawable(left);
        Drawable drawableRight = getResources().getDrawable(right);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        color.setCompoundDrawables(drawableLeft, null, drawableRight, null);
    }

    @Background
    void getEarPigPhase() {
        // Request code 1 is the branch in getDate that fills the phase spinner.
        earPigPhaseResult = netHandler.postEarTagPhase(earbusinesstypeid);
        setNet(earPigPhaseResult, 1, ld, null, 1);
    }

    @Background
    void getEarpigMats() {
        // Request code 2 is the branch in getDate that fills the breed spinner.
        earPigMatsResult = netHandler.postEarPigMats();
        setNet(earPigMatsResult, 2, ld, null, 1);
    }

    @Background
    void getCreateEar() {
        // Sends the current field values, so a spinner change made after loading is included. Code
        // 3 in getDate shows a toast and closes the screen.
        baseResult = netHandler.postCreatEar(
                earnumber, batchid, "2", phaseid, breedid, columnid);
        setNet(baseResult, 3, ld, null);
    }

    @Override
    void getDate(int requestCode) {
        if (requestCode == 1) {
            setEarPigPhaseSuccess();
        } else if (requestCode == 2) {
            setPigMatsSuccess();
        } else if (requestCode == 3) {
            ToastUtil.ToastCenter(context, "生成成功");
            // Result 1001 is delivered to the screen that started this one.
            setResult(1001);
            finish();
        }
    }

    public void setSpannerAdapter() {
        earTagMatsAdapter = new EarTagMatsAdapter(context);
        spPigType.setAdapter(earTagMatsAdapter);

        earTagPhaseAdapter = new EarTagPhaseAdapter(context);
        spPigStep.setAdapter(earTagPhaseAdapter);
    }

    private void setSpannerListener() {
        // position indexes earPigPhaseInfoList directly, so the adapter must hold that same list
        // with the placeholder at 0. Picking the placeholder sets phaseid to "-1".
        spPigStep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a selection event that arrives before the phase list has loaded.
                if (!utils.isNull(earPigPhaseInfoList)) {
                    if (earPigPhaseInfoList.size() > 0){
                        phaseid = earPigPhaseInfoList.get(position).getPigphaseid();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Picking the "-2" entry opens the breed list screen under request 1036 and snaps back to
        // index 0. That selection then copies the placeholder's breedid, which setPigMatsSuccess
        // never assigns.
        spPigType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!utils.isNull(earPigMatsInfoList)) {
                    if (earPigMatsInfoList.size() > 0){
                        // "-2" is the trailing "add breed" entry
                        if ("-2".equals(earPigMatsInfoList.get(position).getPigmaterialid())) {
                            PigBreedsListActivity_.intent(context).startForResult(1036);
                            spPigType.setSelection(0);
                        } else {
                            breedid = earPigMatsInfoList.get(position).getBreedid();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Adds entries to the list returned by the request. With 3 breeds the list becomes 5 entries:
     * placeholder at 0, breeds at 1 to 3, and the add entry at 4. If breedid matches the breed at
     * index 2, posifion becomes 2. The loop keeps the last match, and with no match it stays 0.
     * This also runs again after the breed screen returns, so a fresh list is wrapped the same
     * way.
     */
    private void setPigMatsSuccess() {
        earPigMatsInfoList = earPigMatsResult.getBody();
        EarPigMatsInfo earPigMatsInfo = new EarPigMatsInfo();
        earPigMatsInfo.setPigmaterialid("-1");
        earPigMatsInfo.setPigmatdes("请选择猪只品种");
        earPigMatsInfoList.add(0, earPigMatsInfo);

        earPigMatsInfo = new EarPigMatsInfo();
        earPigMatsInfo.setPigmaterialid("-2");
        earPigMatsInfo.setPigmatdes("添加猪只品种");
        earPigMatsInfoList.add(earPigMatsInfo);

        int posifion = 0;
        for (int i = 0; i < earPigMatsInfoList.size(); i++) {
            if (!utils.isNull(breedid)) {
                if (breedid.equals(earPigMatsInfoList.get(i).getBreedid())) {
                    posifion = i;
                }
            }
        }

        // setList must come before setSelection so that the chosen position exists in the adapter.
        earTagMatsAdapter.setList(earPigMatsInfoList);
        spPigType.setSelection(posifion);
    }

    /**
     * Works like setPigMatsSuccess but with no trailing entry. For example, 4 phases become 5
     * entries.
     */
    private void setEarPigPhaseSuccess() {
        earPigPhaseInfoList = earPigPhaseResult.getBody();
        EarPigPhaseInfo earPigPhaseInfo = new EarPigPhaseInfo();
        earPigPhaseInfo.setPigphaseid("-1");
        earPigPhaseInfo.setPigphasedes("请选择猪只阶段");
        earPigPhaseInfoList.add(0, earPigPhaseInfo);

        int posifion = 0;
        for (int i = 0; i < earPigPhaseInfoList.size(); i++) {
            // phaseid comes from the batch; with no batch phase id, the placeholder at 0 stays
            // selected.
            if (!utils.isNull(phaseid) && phaseid.equals(earPigPhaseInfoList.get(i).getPigphaseid())) {
                posifion = i;
            }
        }
        earTagPhaseAdapter.setList(earPigPhaseInfoList);
        spPigStep.setSelection(posifion);
    }

    /**
     * Request 1014 with result 1015 brings back the building, unit and column. Only columnid is
     * checked later, in btSave. The label joins the three names with spaces and turns a null unit
     * or column name into an empty string. For example, "B1", null and "C3" give "B1  C3". Request
     * 1036 with result 1037 reloads the breed list with the dialog shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1014) {
            if (resultCode == 1015) {
                if (!utils.isNull(data)) {
                    buildid = data.getStringExtra("buildId");
                    String buildName = data.getStringExtra("buildName");
                    unitid = data.getStringExtra("unitId");
                    String unitName = data.getStringExtra("unitName");
                    columnid = data.getStringExtra("columnId");
                    String columnName = data.getStringExtra("columnName");
                    tvBuild.setText(buildName + " " + (utils.isNull(unitName) ? "" : unitName) + " " + (utils.isNull(columnName) ? "" : columnName));
                }
            }
        } else if (requestCode == 1036) {
            if (resultCode == 1037) {
                ld.show();
                getEarpigMats();
            }
        }
    }

    @Click
    void tvEar() {
        // Opens the batch detail screen for the current batchid.
        BatchDeatilsActivity_.intent(this).batchId(batchid).start();
    }

    @Click
    void tvBuild() {
        // Both farm types open the same picker with isShowPc set to false, and its answer comes
        // back in onActivityResult under 1014.
        if ("1".equals(uSP.farmType().get())) {
            PublicBuildChooseNewsActivity_.intent(context).isShowPc(false)
                    .startForResult(1014);
        } else {
            PublicBuildChooseNewsActivity_.intent(context).isShowPc(false)
                    .startForResult(1014);
        }
    }

    @Click
    void btSave() {
        // Checks run in this order: ear number, breed, phase, column. The first one that fails
        // shows a toast, and no request is sent.
        earnumber = etEarTag.getText().toString();
        if (utils.isNull(earnumber)) {
            ToastUtil.ToastCenter(context, "请填写耳标号");
        } else if (utils.isNull(breedid) || "-1".equals(breedid)) {
            ToastUtil.ToastCenter(context, "请选择猪只品种");
        } else if (utils.isNull(phaseid) || "-1".equals(phaseid)) {
            ToastUtil.ToastCenter(context, "请选择猪只阶段");
        } else if (utils.isNull(columnid)) {
            ToastUtil.ToastCenter(context, "请选择栋舍栏位");
        } else {

            ld.show(2);
            // The outcome arrives in getDate as request code 3.
            getCreateEar();
        }
    }
}

/*
 * Loads the farm's production-cycle settings and pig breeds in the background, fills the check
 * boxes, day fields and a four-column breed grid from them, and after validation posts the edited
 * settings back. getFarmInfo and updateFarmSet pass the type codes 1 and 2 to setNet, and getDate
 * branches on the same codes: 1 fills the screen, 2 announces success and closes. irfarmset is the
 * shared model: the load fills it, setRequestData edits it, and btCommit creates it empty when the
 * load returned none. A pregnancy-check day field can be typed into only while its check box is
 * ticked, and the second check depends on the first.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.FarmSetBeerdsAdapter;
import com.alnevia.pigbaby.net.model.IrFarmSet;
import com.alnevia.pigbaby.net.model.IrPigBreeds;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.CommonFarmInfoResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 生产周期查询及设置
 */
@EActivity(R.layout.activity_farm_set_modify)
public class FarmSetModifyActivity extends BaseActivity implements FarmSetBeerdsAdapter.onClickItemListener {

    @ViewById
    Button btCommit;
    @ViewById
    CheckBox cbYjFirst;
    @ViewById
    CheckBox cbYjSecond;
    @ViewById
    CheckBox cbCzFirst;
    @ViewById
    CheckBox cbCzSecond;
    @ViewById
    CheckBox cbCzThird;
    @ViewById
    CheckBox cbZlFirst;
    @ViewById
    CheckBox cbZlSecond;
    @ViewById
    CheckBox cbZlThird;
    @ViewById
    EditText etYjFirst;
    @ViewById
    EditText etYjThird;
    @ViewById
    EditText etZlFirst;
    @ViewById
    EditText etZlSecond;
    @ViewById
    EditText etZlThird;

    @ViewById
    LinearLayout llZl;
    @ViewById
    MyRecycleView myList;
    /**
     * Kept as a field because the background call stores it and getFarmSetSuccess reads it later,
     * when getDate(1) runs.
     */
    private CommonFarmInfoResult farmInfoResult;//获取生产周期接口实体类
    private List<IrPigBreeds> breeds;//品种
    private FarmSetBeerdsAdapter bAdapter;

    private BaseResult updateResult;//设置周期结果实体类
    /**
     * Breed ids taken from the adapter in btCommit and copied into irfarmset by setRequestData; an
     * empty value means no breed was chosen.
     */
    private String matids = "";//品种id
    private LoadingDialog ld;
    private IrFarmSet irfarmset;

    @Override
    void afterViews() {
        setTitle("生产周期查询及设置");
        ld = new LoadingDialog(this);
        ld.show();
        getFarmInfo();
    }

    @Background
    void getFarmInfo() {
        // Runs off the UI thread; the result reaches the screen through setNet with type 1.
        farmInfoResult = netHandler.postFarmInfo();
        setNet(farmInfoResult, 1, ld, null);
    }

    @Background
    void updateFarmSet(String farmSet) {
        // Posts the JSON settings; type 2 sends success to the closing branch of getDate.
        updateResult = netHandler.postUpdateFarmSet(farmSet);
        setNet(updateResult, 2, ld, null);
    }

    @Override
    void getDate(int type) {
        if (type == 1) {
            getFarmSetSuccess();
        } else if (type == 2) {
            // Sends the action farm_modity_set through LocalBroadcastManager, which reaches only
            // receivers inside this app, before the screen closes.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("farm_modity_set"));
            ToastUtil.ToastCenter(context, "生产周期设置成功");
            finish();
        }
    }

    private void getFarmSetSuccess() {
        irfarmset = farmInfoResult.getBody().getIrfarmset();
        breeds = farmInfoResult.getBody().getBreeds();
        // Settings and breeds are each optional; a missing part leaves its views at their layout
        // defaults.
        if (!utils.isNull(irfarmset))
            setFarmData();
        if (!utils.isNull(breeds)) {
            // Passes the item count, the column count of 4 that matches the grid set below, and
            // the dp37 dimension converted to pixels.
            myList.setRecycleHeight(breeds.size(), 4, (int) getResources().getDimension(R.dimen.dp37));
            // The adapter is created only once; a later load just swaps its list and keeps the
            // click listener.
            if (bAdapter == null) {
                bAdapter = new FarmSetBeerdsAdapter(this, breeds, R.layout.item_farm_set_beerds);
                bAdapter.setOnClickIetmListener(this);
                myList.setAdapterGridViewVertical(4);
                myList.setAdapter(bAdapter);
            } else
                bAdapter.setList(breeds);
        }
    }

    private void setFarmData() {
        cbYjFirst.setChecked(irfarmset.isPregTest());
        // An unticked pregnancy check leaves its day field empty and not focusable, so nothing can
        // be typed into it until click() enables it again.
        if (irfarmset.isPregTest()) {
            etYjFirst.setText(irfarmset.getPregDate() + "");
        } else {
            etYjFirst.setFocusable(false);
            etYjFirst.setFocusableInTouchMode(false);
        }
        cbYjSecond.setChecked(irfarmset.isPregTwo());
        if (irfarmset.isPregTwo()) {
            etYjThird.setText(irfarmset.getPregTwoDate() + "");
        } else {
            etYjThird.setFocusable(false);
            etYjThird.setFocusableInTouchMode(false);
        }
        cbCzFirst.setChecked(irfarmset.isBirthWeight());
        cbCzSecond.setChecked(irfarmset.isWeaningWeight());
        cbCzThird.setChecked(irfarmset.isWeighingTransferGroup());
        cbZlFirst.setChecked(irfarmset.isReserveToBreeding());
        cbZlSecond.setChecked(irfarmset.isProdpigToBreeding());
        cbZlThird.setChecked(irfarmset.isAbortionToBreeding());
        etZlFirst.setText(irfarmset.getAfterMatchDate() + "");
        etZlSecond.setText(irfarmset.getFeedingDate() + "");
        etZlThird.setText(irfarmset.getDays()+"");
    }

    private void setRequestData() {
        irfarmset.setPregTest(cbYjFirst.isChecked());
        // An empty field, which happens when the check is unticked, is sent as 0 days.
        irfarmset.setPregDate(Integer.parseInt(utils.isNull(etYjFirst.getText().toString()) ? "0" : etYjFirst.getText().toString()));
        irfarmset.setPregTwo(cbYjSecond.isChecked());
        irfarmset.setPregTwoDate(Integer.parseInt(utils.isNull(etYjThird.getText().toString()) ? "0" : etYjThird.getText().toString()));
        irfarmset.setBirthWeight(cbCzFirst.isChecked());
        irfarmset.setWeaningWeight(cbCzSecond.isChecked());
        irfarmset.setWeighingTransferGroup(cbCzThird.isChecked());
        irfarmset.setReserveToBreeding(cbZlFirst.isChecked());
        irfarmset.setProdpigToBreeding(cbZlSecond.isChecked());
        irfarmset.setAbortionToBreeding(cbZlThird.isChecked());
        // These three have no empty fallback because btCommit does not call setRequestData while
        // any of them is empty.
        irfarmset.setAfterMatchDate(Integer.parseInt(etZlFirst.getText().toString()));
        irfarmset.setFeedingDate(Integer.parseInt(etZlSecond.getText().toString()));
        irfarmset.setDays(Integer.parseInt(etZlThird.getText().toString()));
        irfarmset.setMatids(matids);
        ld.show(2);
        // Serialised to JSON on the UI thread, then posted by the background method updateFarmSet.
        updateFarmSet(jacksonUtil.toJSon(irfarmset));
    }

    @Override
    public void onItemClick(int position, IrPigBreeds t) {
        // The adapter holds the selection; getCheckId reads the chosen ids from it when the form
        // is submitted.
        if (bAdapter != null)
            bAdapter.setCheck(position);
    }

    @Click
    void btCommit() {
        // Gives setRequestData a model to fill even when the load returned no settings.
        if (utils.isNull(irfarmset))
            irfarmset = new IrFarmSet();
        // The second-check field is validated only when the first check is ticked, because click()
        // does not let the second stay ticked otherwise.
        if (cbYjFirst.isChecked()) {
            if (utils.isNull(etYjFirst.getText().toString())) {
                ToastUtil.ToastCenter(context, "请输入孕检天数");
                return;
            } else if (cbYjSecond.isChecked()) {
                if (utils.isNull(etYjThird.getText().toString())) {
                    ToastUtil.ToastCenter(context, "请输入二次孕检天数");
                    return;
                }
            }
        }
        // The remaining checks run in order and stop at the first failure. For example, with
        // after-mating days filled and nursing days empty, only the nursing prompt is shown.
        if (utils.isNull(etZlFirst.getText().toString())) {
            ToastUtil.ToastCenter(context, "请输入配后天数");
        } else if (utils.isNull(etZlSecond.getText().toString())) {
            ToastUtil.ToastCenter(context, "请输入哺乳天数");
        } else if (utils.isNull(etZlThird.getText().toString())) {
            ToastUtil.ToastCenter(context, "请输入日龄");
        } else if (bAdapter == null) {
            ToastUtil.ToastCenter(context, "猪只品种数据错误");
        } else {
            matids = bAdapter.getCheckId();
            if (utils.isNull(matids)) {
                ToastUtil.ToastCenter(context, "请选择猪只品种");
            } else {
                setRequestData();
            }
        }
    }

    @Click({R.id.cb_yj_first, R.id.cb_yj_second})
    void click(View v) {
        switch (v.getId()) {
            case R.id.cb_yj_first:
                // Ticking the first check fills in 25 days and unlocks the field. Unticking it
                // also unticks the second check and clears both day fields.
                if (cbYjFirst.isChecked()) {
                    etYjFirst.setText("25");
                    etYjFirst.setFocusable(true);
                    etYjFirst.setFocusableInTouchMode(true);
                } else {
                    cbYjSecond.setChecked(false);
                    etYjFirst.setText("");
                    etYjThird.setText("");
                    etYjFirst.setFocusable(false);
                    etYjFirst.setFocusableInTouchMode(false);
                    etYjThird.setFocusable(false);
                    etYjFirst.setFocusableInTouchMode(false);
                }
                break;
            case R.id.cb_yj_second:
                // A tick on the second check is undone while the first is unticked, so it falls
                // into the else branch and stays locked and empty.
                if (!cbYjFirst.isChecked())
                    cbYjSecond.setChecked(false);
                if (cbYjSecond.isChecked()) {
                    etYjThird.setFocusable(true);
                    etYjThird.setFocusableInTouchMode(true);
                } else {
                    etYjThird.setFocusable(false);
                    etYjThird.setFocusableInTouchMode(false);
                    etYjThird.setText("");
                }
                break;
        }
    }
}

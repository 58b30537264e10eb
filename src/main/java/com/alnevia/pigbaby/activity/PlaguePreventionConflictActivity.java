/*
 * Edits four delay-day settings used for prevention conflicts. On start it loads the current
 * values (code 1) into four fields; a field whose value is zero is locked and its checkbox
 * unchecked. Each checkbox switches its field between editable and empty, or locked with "0". Save
 * checks that all four fields are non-empty, posts their text (code 2), then sets result 1001 and
 * finishes.
 */
package com.alnevia.pigbaby.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.EpidemicSetResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_plague_prevention_conflict)
public class PlaguePreventionConflictActivity extends BaseActivity {
    @ViewById
    CheckBox cbFirstlight, cbSecondlight, cbThirdlight, cbFirthlight;
    @ViewById
    Button btAdd;
    @ViewById
    EditText etFirstnum, etSecondnum, etThirdnum, etFirthnum;
    private EpidemicSetResult listResult;
    private LoadingDialog loadingDialog;

    @Override
    void afterViews() {
        setTitle("防疫冲突设置");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        getListData();
    }

    @Background
    void getListData() {
        listResult = netHandler.postepidemicSet();
        setNet(listResult, 1, loadingDialog, null);
    }


    @Background
    void getUpdateData() {
        // Sends the raw text of the four fields; isNUll only checks that they are non-empty, not
        // that they are numbers.
        BaseResult bResult = netHandler.postupdateEpidemicSet(etFirstnum.getText().toString(), etSecondnum.getText().toString(), etThirdnum.getText().toString(), etFirthnum.getText().toString());
        setNet(bResult, 2, loadingDialog, null);
    }

    @Override
    void getDate(int type) {
        if (type == 1) {
            setDataShow();
        } else if (type == 2) {
            ToastUtil.ToastCenter(this, "保存成功");
            setResult(1001);
            finish();
        }
    }

    void setDataShow() {
        // Appending "" turns each numeric value into text. Nonzero values leave the field editable
        // and the checkbox in its layout state.
        etFirstnum.setText(listResult.getBody().getMatinglastday() + "");
        etSecondnum.setText(listResult.getBody().getAfterabortionday() + "");
        etThirdnum.setText(listResult.getBody().getPostpartumday() + "");
        etFirthnum.setText(listResult.getBody().getPrenatalday() + "");
        if (listResult.getBody().getMatinglastday() == 0) {
            // Clearing both focusable flags blocks keyboard and touch input, so a zero value
            // cannot be edited until its checkbox is checked.
            etFirstnum.setFocusable(false);
            etFirstnum.setFocusableInTouchMode(false);
            cbFirstlight.setChecked(false);
        }
        if (listResult.getBody().getAfterabortionday() == 0) {
            etSecondnum.setFocusable(false);
            etSecondnum.setFocusableInTouchMode(false);
            cbSecondlight.setChecked(false);
        }
        if (listResult.getBody().getPostpartumday() == 0) {
            etThirdnum.setFocusable(false);
            etThirdnum.setFocusableInTouchMode(false);
            cbThirdlight.setChecked(false);
        }
        if (listResult.getBody().getPrenatalday() == 0) {
            etFirthnum.setFocusable(false);
            etFirthnum.setFocusableInTouchMode(false);
            cbFirthlight.setChecked(false);
        }
    }

    @Click
    void btAdd() {
        if (!isNUll()) {
            loadingDialog.show();
            getUpdateData();
        }
    }

    @Click({R.id.cb_firstlight, R.id.cb_secondlight, R.id.cb_thirdlight, R.id.cb_firthlight})
    void onClick(View view) {
        // One handler serves all four checkbox ids and picks the matching field by view identity.
        if (view == cbFirstlight) {
            setChangeView(cbFirstlight, etFirstnum);
        } else if (view == cbSecondlight) {
            setChangeView(cbSecondlight, etSecondnum);
        } else if (view == cbThirdlight) {
            setChangeView(cbThirdlight, etThirdnum);
        } else if (view == cbFirthlight) {
            setChangeView(cbFirthlight, etFirthnum);
        }
    }

    void setChangeView(CheckBox cb, EditText et) {
        // Checking clears the field, so the user must type a value before isNUll lets the save
        // through. Unchecking writes "0", so a disabled rule still passes validation and is saved
        // as zero.
        if (cb.isChecked()) {
            et.setFocusableInTouchMode(true);
            et.setFocusable(true);
            et.setText("");
        } else {
            et.setFocusableInTouchMode(false);
            et.setFocusable(false);
            et.setText("0");
        }
    }

    /**
     * Stops at the first empty field in order, shows only that field's toast and returns true;
     * returns false only when all four have text.
     */
    boolean isNUll() {
        boolean isnull = false;
        if (utils.isNull(etFirstnum.getText().toString())) {
            ToastUtil.ToastCenter(this, "请填写配种延后天数");
            isnull = true;
        } else if (utils.isNull(etSecondnum.getText().toString())) {
            ToastUtil.ToastCenter(this, "请填写流产延后天数");
            isnull = true;
        } else if (utils.isNull(etThirdnum.getText().toString())) {
            ToastUtil.ToastCenter(this, "请填写分娩延后天数");
            isnull = true;
        } else if (utils.isNull(etFirthnum.getText().toString())) {
            ToastUtil.ToastCenter(this, "请填写产前延后天数");
            isnull = true;
        }
        return isnull;
    }
}

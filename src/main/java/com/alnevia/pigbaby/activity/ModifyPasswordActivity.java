/*
 * Lets the user change their password: two password fields with eye icons that toggle plain
 * display, a save button whose background turns blue once both fields hold 6 to 20 characters, and
 * checks run on tap. A valid save shows the loading dialog and passes both passwords through
 * utils.setMd5 to setModifyPw, which posts them on a background thread and hands the result to
 * setNet with tag 1. getDate then reports success and calls mainApp.Exit, so the user has to log
 * in again.
 */
package com.alnevia.pigbaby.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_modify_password)
public class ModifyPasswordActivity extends BaseActivity implements TextWatcher {

    @ViewById
    EditText etOriginalPassword, etNowPassword;
    @ViewById
    ImageView ivOriginalEye, ivNowEye;
    @ViewById
    Button btSave;
    private LoadingDialog ld;
    /**
     * Track whether each field currently shows its text in plain form; both start false, matching
     * a masked field.
     */
    private boolean isOriginalShow, isNowShow;
    private BaseResult baseResult;

    @Override
    void afterViews() {
        setTitle("更改密码");
        ld = new LoadingDialog(context);
        // Both fields share this activity as watcher, so afterTextChanged rechecks both lengths
        // whichever field changed.
        etOriginalPassword.addTextChangedListener(this);
        etNowPassword.addTextChangedListener(this);
    }

    /**
     * Runs off the main thread through AndroidAnnotations, so the blocking network call stays off
     * the UI; setNet also gets the loading dialog so it can be closed after the response.
     */
    @Background
    void setModifyPw(String oldpwd, String newpwd) {
        baseResult = netHandler.postUpdatePassWord(oldpwd, newpwd);
        setNet(baseResult, 1, ld, null);
    }

    /**
     * This screen sends only one request kind, tag 1, so the type is not checked.
     */
    @Override
    void getDate(int type) {
        ToastUtil.ToastCenter(context, "更改成功,请重新登录");
        mainApp.Exit(ModifyPasswordActivity.this);
    }

    @Click
    void ivOriginalEye() {
        // Each tap flips between masked and plain input and swaps the eye icon to match.
        if (isOriginalShow) {
            ivOriginalEye.setImageResource(R.drawable.iv_close);
            etOriginalPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isOriginalShow = false;
        } else {
            ivOriginalEye.setImageResource(R.drawable.iv_open);
            etOriginalPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isOriginalShow = true;

        }
        // Changing the input type moves the cursor, so it is put back at the end of the text.
        etOriginalPassword.setSelection(etOriginalPassword.getText().length());
    }

    @Click
    void ivNowEye() {
        if (isNowShow) {
            ivNowEye.setImageResource(R.drawable.iv_close);
            etNowPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isNowShow = false;
        } else {
            ivNowEye.setImageResource(R.drawable.iv_open);
            etNowPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isNowShow = true;
        }
        etNowPassword.setSelection(etNowPassword.getText().length());
    }

    @Click
    void btSave() {
        // Checks run in order and stop at the first failure: empty old, empty new, old length
        // outside 6..20, new length outside 6..20, then utils.isPassword on the new one; for
        // example old "abc123" with new "12345" passes the first three and fails at the new-length
        // check.
        if (utils.isNull(etOriginalPassword.getText().toString())) {
            ToastUtil.ToastCenter(context, "请输入原密码");
        } else if (utils.isNull(etNowPassword.getText().toString())) {
            ToastUtil.ToastCenter(context, "请输入新密码");
        } else if (etOriginalPassword.getText().toString().length() < 6
                || etOriginalPassword.getText().toString().length() > 20) {
            ToastUtil.ToastCenter(context, "请输入6-20位数的原密码");
        } else if (etNowPassword.getText().toString().length() < 6
                || etNowPassword.getText().toString().length() > 20) {
            ToastUtil.ToastCenter(context, "请输入6-20位数的新密码");
        } else if (!utils.isPassword(etNowPassword.getText().toString())) {
            ToastUtil.ToastCenter(context, "新密码为数字字母组合");
        } else {
            ld.show(3);
            setModifyPw(utils.setMd5(etOriginalPassword.getText().toString()),
                    utils.setMd5(etNowPassword.getText().toString()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When either field is empty the button colour is left as it was; the colour is only a
        // hint, since btSave repeats the checks.
        if (!utils.isNull(etNowPassword.getText().toString()) && !utils.isNull(etOriginalPassword.getText().toString())) {
            String now = etNowPassword.getText().toString();
            String old = etOriginalPassword.getText().toString();
            if (now.length() < 6 || now.length() > 20 || old.length() < 6 || old.length() > 20) {
                btSave.setBackgroundColor(getResources().getColor(R.color.gray_cc));
            } else {
                btSave.setBackgroundColor(getResources().getColor(R.color.blue_009));
            }
        }
    }
}

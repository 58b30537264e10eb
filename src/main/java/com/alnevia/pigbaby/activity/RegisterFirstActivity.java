/*
 * First registration step: the user enters a phone number, asks for an SMS code and submits it for
 * verification, then moves on to RegisterSecondActivity. Both network calls run in background
 * methods and pass their result to setNet with type 1 (code sent) or 2 (code verified), which
 * leads to getDate. A one-second Timer counts recordTime down from 60 to block resending and to
 * drive the code button's label, and result 1001 from the second step is passed on to this
 * activity's caller.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_register_first)
public class RegisterFirstActivity extends BaseActivity {

    @ViewById
    EditText etTel,etVerificat;

    @ViewById
    ImageView ivTelDel;

    @ViewById
    Button btVerificat,btCommit;

    /**
     * Copied from the fields when commit is clicked, so the phone passed to the second step is the
     * one that was verified.
     */
    private String mobie,verification;

    private LoadingDialog ld;

    /**
     * -1 until the first code is sent; btVerificat only sends when this is 0 or less.
     */
    private long recordTime = -1;

    private Timer smsTimer;

    @Override
    void afterViews() {
        setTitle("猪场注册");
        ld = new LoadingDialog(this);
        setFocus();
    }


    @Background
    public void setVerificationCode() {
        // Reads the phone field directly, as entered at the moment of the background call.
        BaseResult verificationCodeResult = netHandler.postSendVerficationCode(etTel.getText().toString());
        // Type 1 makes getDate start the resend countdown.
        setNet(verificationCodeResult, 1, ld,null);
    }


    @Background
    public void setCheckoutCode() {
        BaseResult bResult = netHandler.postVerificationCode(mobie, verification);
        // Type 2 makes getDate open the second step.
        setNet(bResult, 2,ld,null);
    }



    @Override
    void getDate(int type) {
        // Type 1 means the code was sent; any other type means it was verified.
        if (type == 1) {
            ToastUtil.ToastCenter(this, "发送成功！");
            updateSmsTimer();
        } else {
            Intent intent = new Intent(this, RegisterSecondActivity_.class).putExtra("mobie", mobie);
            // Request code 1050 is matched in onActivityResult to catch the second step's finish.
            startActivityForResult(intent, 1050);
        }
    }



    @Click
    void btVerificat() {
        // isFastClick ignores rapid repeat taps; recordTime blocks resending while the countdown
        // runs.
        if(!utils.isFastClick()){
            if (recordTime <= 0) {
                checkText(0);
            }
        }
    }

    @Click
    void btCommit() {
        if(!utils.isFastClick()){
            mobie = etTel.getText().toString();
            verification = etVerificat.getText().toString();
            checkText(1);
        }
    }

    @Click
    void ivTelDel(){
        etTel.setText("");
    }

    private void setTelDelIsShow(){
        // The clear icon is shown only when the phone field has text.
        if(!utils.isNull(etTel.getText().toString())){
            ivTelDel.setVisibility(View.VISIBLE);
        }else{
            ivTelDel.setVisibility(View.GONE);
        }
    }

    public void setFocus(){
        etTel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear icon appears only while the phone field has focus.
                if(hasFocus){
                    setTelDelIsShow();
                }else{
                    ivTelDel.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Type 0 sends a code, type 1 verifies one. Checks run in order: empty phone, phone format,
     * then for type 1 an empty code; the loading dialog is shown only before verification.
     */
    void checkText(int type) {
        if (utils.isNull(etTel.getText().toString())) {
            ToastUtil.ToastCenter(this, "请输入手机号");
        } else {
            if (!utils.checkPhoneNum(etTel.getText().toString())) {
                ToastUtil.ToastCenter(this, "请正确输入手机号");
            } else if (type == 1) {
                if (utils.isNull(etVerificat.getText().toString())) {
                    ToastUtil.ToastCenter(this, "请输入验证码");
                } else {
                    ld.show(2);
                    setCheckoutCode();
                }
            } else {
                setVerificationCode();
            }
        }
    }


    /**
     * 更新倒计时
     */
    @UiThread
    void updateSmsTimer() {
        // Starts at 60 and the first tick runs with no delay, so the button shows "倒计时59s" at once
        // and the timer is cancelled when the count reaches 0.
        recordTime = 60;
        if (smsTimer != null) {
            // Cancels an earlier timer so two timers never decrement recordTime together.
            smsTimer.cancel();
        }
        smsTimer = new Timer();
        smsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread; countDown is a @UiThread method, so the button
                // is changed on the main thread.
                recordTime--;
                countDown();
            }
        }, 0, 1000);
    }

    @UiThread
    void countDown() {
        if (recordTime > 0) {
            if (btVerificat != null) {
                btVerificat.setBackgroundResource(R.color.gray_cc);
                btVerificat.setText("倒计时" + recordTime + "s");
            }
        } else {
            smsTimer.cancel();
            if (btVerificat != null) {
                // The button turns blue again only if the phone field still holds a valid number.
                if(utils.checkPhoneNum(etTel.getText().toString()))
                    btVerificat.setBackgroundResource(R.color.blue_009);
                btVerificat.setText("获取验证码");
            }
        }
    }

    @TextChange
    void etVerificat(){
        // Changes to the code field re-evaluate both buttons through the same logic as the phone
        // field.
        etTel();
    }

    @TextChange
    void etTel(){
        if (!utils.isNull(etTel.getText().toString()) && utils.checkPhoneNum(etTel.getText().toString())) {
            btVerificat.setBackgroundResource(R.color.blue_009);
        } else {
            btVerificat.setBackgroundResource(R.color.gray_cc);
        }
        // Commit turns blue once the phone is non-empty and the code has at least 4 characters;
        // "123" leaves it gray.
        if (!utils.isNull(etTel.getText().toString()) && etVerificat.getText().length() >= 4) {
            btCommit.setBackgroundResource(R.color.blue_009);
        } else {
            btCommit.setBackgroundResource(R.color.gray_cc);
        }
        setTelDelIsShow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the second step finishes with 1001, this step finishes too and passes 1001 back to
        // its caller.
        if (requestCode == 1050 && resultCode == 1001) {
            setResult(1001);
            finish();
        }
    }

}

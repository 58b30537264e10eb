/*
 * Binds a WeChat identity, passed in as the openid, nickname and headimg extras, to a phone number
 * verified by SMS code. Sending a code runs btVerificat, then checkText(0), then
 * setVerificationCode off the UI thread, which hands its result to setNet with type 1. Binding
 * runs btBang, then the mSimple confirmation, then checkText(1), then setBand("00") with type 2.
 * getDate branches on those same type numbers: 1 starts a 60-second countdown, 2 stores the user
 * and moves on. A "wx_band" broadcast shows the mBindSimple dialog, whose confirm calls
 * setBand("11") to bind anyway.
 */
package com.alnevia.pigbaby.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.UserResult;
import com.alnevia.pigbaby.utils.BuildListGetUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.utils.UmengBindUtils;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogSimple;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The activity itself answers the rebind dialog mBindSimple; the first bind confirmation uses
 * mSimpleListener instead.
 */
@EActivity(R.layout.activity_wei_xin_band)
public class WeiXinBandActivity extends BaseActivity implements MyDialogSimple.setSimpleDialog {

    @ViewById
    ImageView ivHead;
    @ViewById
    LinearLayout activityWeiXinBand;

    @Extra
    String headimg;
    @Extra
    String nickname;
    @Extra
    String openid;
    @ViewById
    Button btBang;
    @ViewById
    EditText etTel;
    @ViewById
    EditText etVerificat;
    @ViewById
    TextView tvNickName;
    @ViewById
    Button btVerificat;
    private Timer smsTimer;
    /**
     * Seconds left in the SMS countdown. It is -1 before any code is sent, and the send button
     * does nothing while it is above zero.
     */
    private long recordTime = -1;
    private BaseResult verificationCodeResult;
    private LoadingDialog ld;
    @Bean
    MyDialogSimple mSimple;
    @Bean
    MyDialogSimple mBindSimple;
    @Bean
    BuildListGetUtils bUtils;
    @Bean
    UmengBindUtils uBindUtils;
    /**
     * Written by setBand on a background thread and read by getDate for type 2.
     */
    private UserResult mResult;
    @ViewById
    TextView tvUserInstruction;

    @Override
    void afterViews() {
        setTitle("绑定");
        tvNickName.setText(nickname);
        imageUtils.loadHeaderImage(headimg, ivHead);
        ld = new LoadingDialog(WeiXinBandActivity.this);
        mSimple.setSimpleDialog(0, "绑定提示", "请再次确认手机号是否正确,绑定后暂不支持解绑功能,请慎重操作!", "绑定", "取消");
        mSimple.setSimpleDialogLinstener(mSimpleListener);

        mBindSimple.setSimpleDialog(0, "重新绑定提示", "此手机已经绑定其他微信号,继续绑定将绑定此微信号并解绑原微信号。", "继续绑定", "取消");
        mBindSimple.setSimpleDialogLinstener(this);
    }

    @Override
    void setBroadcase() {
        IntentFilter filters = new IntentFilter("wx_band");
        // Registered on the context; onDestroy unregisters it from the same context.
        registerReceiver(wxBand, filters);
    }


    /**
     * Runs off the UI thread. The type 1 passed to setNet matches the send-code branch of getDate.
     */
    @Background
    public void setVerificationCode() {
        verificationCodeResult = netHandler.postVerficationCode(etTel.getText().toString(), 1);
        setNet(verificationCodeResult, 1, ld, null);
    }

    @Override
    void getDate(int type) {
        if (type == 1) {
            ToastUtil.ToastCenter(WeiXinBandActivity.this, "发送成功！");
            updateSmsTimer();
        } else if (type == 2) {
            ToastUtil.ToastCenter(WeiXinBandActivity.this, "绑定成功！");
            mainApp.setUserSp(mResult.getBody());
            uBindUtils.setUMengBind();
            // A haspwd of 1 goes to bUtils.setIntentWhere(true) and 0 opens InitPasswordActivity;
            // any other value does neither.
            if (mResult.getBody().getHaspwd() == 1) {
                bUtils.setIntentWhere(true);
            } else if (mResult.getBody().getHaspwd() == 0) {
                InitPasswordActivity_.intent(this).start();
            }
        }
    }

    private BroadcastReceiver wxBand = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("wx_band")) {
                //手机号已绑定其他微信号时提示重新绑定
                mBindSimple.setSimpleShow();
            }
        }
    };

    /**
     * Resets to 60 and schedules a task every 1000 ms starting at once, so the first label shown
     * is 59s. The task runs on the Timer's own thread and reaches the views only through
     * countDown, which is posted to the UI thread.
     */
    @UiThread
    void updateSmsTimer() {
        //从60秒开始每秒倒计时一次
        recordTime = 60;

        smsTimer = new Timer();
        smsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                recordTime--;
                countDown();
            }
        }, 0, 1000);
    }

    @UiThread
    void countDown() {
        // When recordTime reaches 0, after about 59 ticks, the timer is cancelled and the label
        // reset, which also lets btVerificat send again.
        if (recordTime > 0) {
            if (btVerificat != null) {  //防止快速退出时还在倒计时

                btVerificat.setText("倒计时 " + recordTime + "s");
            }
        } else {
            smsTimer.cancel();
            if (btVerificat != null) {  //防止快速退出时还在倒计时

                btVerificat.setText("获取验证码");
            }
        }
    }

    @TextChange
    void etTel() {

        // Eleven or more characters only recolour both buttons; neither is disabled, and the real
        // number check happens in checkText.
        int leng = etTel.getText().length();
        if (leng >= 11) {

            btVerificat.setBackgroundResource(R.color.blue_009);
            btBang.setBackgroundResource(R.color.orange_ff6);
        } else {
            btVerificat.setBackgroundResource(R.color.gray_cc);
            btBang.setBackgroundResource(R.color.gray_cc);
        }
    }

    /**
     * Type 1 validates for binding and also requires a code; any other type sends a code. Each
     * failed check shows a toast and returns before the loading dialog opens.
     */
    void checkText(int type) {
        if (utils.isNull(etTel.getText().toString())) {
            ToastUtil.ToastCenter(WeiXinBandActivity.this, "请输入手机号");
            return;
        }
        if (!utils.checkPhoneNum(etTel.getText().toString())) {
            ToastUtil.ToastCenter(WeiXinBandActivity.this, "请正确输入手机号");
            return;
        }
        if (type == 1) {
            if (utils.isNull(etVerificat.getText().toString())) {
                ToastUtil.ToastCenter(WeiXinBandActivity.this, "请输入验证码");
                return;
            }
        }
        ld.show();
        if (type == 1) {
            iUmengUtils.setLoginEvent(this);
            setBand("00");
        } else {
            setVerificationCode();
        }
    }

    @Background
    void setBand(String flag) {
        // Flag "00" is the first bind attempt and "11" the one confirmed after the rebind prompt;
        // the openid extra is sent along with the phone and code.
        mResult = netHandler.postLogin(etTel.getText().toString(), "", flag, etVerificat.getText().toString(), openid, "");
        setNet(mResult, 2, ld, null);
    }

    @Click
    void btBang() {
        // Only opens the confirmation; input is validated once the user confirms.
        if (utils.isFastClick()) {
            return;
        }
        mSimple.setSimpleShow();
    }

    @Click
    void btVerificat() {
        if (utils.isFastClick()) {
            return;
        }
        // Ignored while a countdown is running, so a new code cannot be requested before it ends.
        if (recordTime <= 0) {
            checkText(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxBand);
    }

    MyDialogSimple.setSimpleDialog mSimpleListener = new MyDialogSimple.setSimpleDialog() {
        @Override
        public void setSimpleDialogYes(DialogInterface dialog, int which) {
            dialog.dismiss();
            checkText(1);
        }

        @Override
        public void setSimpleDialogNo(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    @Override
    public void setSimpleDialogYes(DialogInterface dialog, int which) {
        // Skips checkText, so the phone and code fields are sent as they currently stand.
        dialog.dismiss();
        ld.show();
        setBand("11");
    }

    @Click
    void tvUserInstruction() {
        PublicWebViewActivity_.intent(WeiXinBandActivity.this).title("用户协议").url(Constant.URL + "protocol/protocol.jsp").start();
    }

    @Override
    public void setSimpleDialogNo(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Logs a user into the demo with a phone number and an SMS code. The code button requests a code
 * in the background, and success starts a 60-second countdown that disables it. The login button
 * posts the phone and code, stores the returned user, then routes on haspwd. Text watchers
 * recolour both buttons and show or hide the clear icons. While isNoRead is true both actions are
 * refused and the buttons stay grey.
 */
package com.alnevia.pigbaby.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.InitPasswordActivity_;
import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.net.model.UserInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.UserResult;
import com.alnevia.pigbaby.utils.BuildListGetUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_login_message)
public class LoginDemoFragment extends BaseFragment {

	@ViewById
	Button btVerificat,btLogin;
	@ViewById
	EditText etTel,etVerificat;
	@ViewById
	ImageView ivTelDel,ivVerificatDel;
	private LoadingDialog ld;

	private Timer smsTimer;
	/**
	 * -1 means no countdown is running; btVerificat acts only when the value is 0 or less.
	 */
	private long recordTime = -1;

	private BaseResult verificationCodeResult;
    private UserResult userResult;
    private UserInfo userInfo;

	@Bean
	BuildListGetUtils bUtils;

	private boolean isNoRead;

	@Override
	void afterViews() {
		ld = new LoadingDialog(getContext());
		// Arguments must be set, and a missing key reads as false.
		isNoRead = getArguments().getBoolean("isNoRead");
		btLogin.setText("演示版登录");
		setFocus();
	}

	@App
	MainApp mApp;

	@Background
	public void setVerificationCode(){
		verificationCodeResult = netHandler.postDemoUserVerificationcode(etTel.getText().toString());
		// Type 1 routes success to the code-sent branch of getDate.
		setNet(verificationCodeResult,1,ld,null);
	}


	@Background
	void setLogin() {
		userResult = netHandler.postLogin(etTel.getText().toString(),"","22",etVerificat.getText().toString(),"","");
		setNet(userResult, 2, ld, null);
	}


	@Override
	void getDate(int type) {
		// Type 1 comes from setVerificationCode and type 2 from setLogin.
		if (type == 1) {
			ToastUtil.ToastCenter(getContext(), "发送成功！");
			updateSmsTimer();
		}
        else if(type == 2){
            userInfo= userResult.getBody();
            mApp.setUserSp(userInfo);
            // haspwd 1 calls setIntentWhere(true), 0 opens password setup, and any other value
            // does nothing beyond storing the user.
            if(userResult.getBody().getHaspwd()==1)
                bUtils.setIntentWhere(true);
            else if(userResult.getBody().getHaspwd()==0)
                InitPasswordActivity_.intent(getActivity()).start();
        }
	}

	@UiThread
	void updateSmsTimer() {
		recordTime = 60;
		// The earlier timer is cancelled so only one countdown ticks.
		if (smsTimer != null) {
			smsTimer.cancel();
		}
		smsTimer = new Timer();
		// The first tick runs at once and the rest follow every 1000 ms. Starting from 60, the
		// button shows 59s down to 1s, and the tick that reaches 0 restores it about 59 seconds
		// after sending.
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
		if (recordTime > 0) {
			if(btVerificat!=null){
				btVerificat.setBackgroundResource(R.color.gray_cc);
				btVerificat.setText("倒计时" + recordTime + "s");
			}
		} else {
			// At 0 the timer stops. The button turns blue again only if the phone is valid and the
			// agreement has been read; otherwise it keeps its grey colour.
			smsTimer.cancel();
			if(btVerificat!=null){
				if (utils.checkPhoneNum(etTel.getText().toString())&&!isNoRead)
					btVerificat.setBackgroundResource(R.color.blue_009);
				btVerificat.setText("获取验证码");
			}
		}
	}

	@Click
	void btVerificat() {
		// Fast repeat taps are ignored.
		if (utils.isFastClick()) {

		} else {
			// Taps during a countdown are ignored.
			if (recordTime <= 0) {
				checkText(0);
			}
		}
	}

	@Click
	void btLogin() {
		if (utils.isFastClick()) {

		} else {
			checkText(1);
		}
	}

    @Click
    void ivTelDel() {
        etTel.setText("");
    }

    @Click
    void ivVerificatDel() {
        etVerificat.setText("");
    }


	/**
	 * Type 0 requests a code and 1 logs in. Checks run in order: agreement, empty phone, phone
	 * format, and for login an empty code.
	 */
	void checkText(int type) {
		if(isNoRead){
			ToastUtil.ToastCenter(getContext(),"请阅读并同意猪之宝拍卖协议书");
		}
		else {
			if (utils.isNull(etTel.getText().toString())) {
				ToastUtil.ToastCenter(getContext(),"请输入手机号");
			} else if (!utils.checkPhoneNum(etTel.getText().toString())) {
				ToastUtil.ToastCenter(getContext(),"请正确输入手机号");
			} else if (type == 1) {
				if (utils.isNull(etVerificat.getText().toString())) {
					ToastUtil.ToastCenter(getContext(),"请输入验证码");
				}else {
					// The loading dialog is shown before the background login starts.
					ld.show(2);
					setLogin();
				}
			} else {
				setVerificationCode();
			}
		}
	}

	@TextChange
	void etVerificat(){
		// Rerunning etTel keeps the login button colour in step with the code length.
		etTel();
		setVerificatDelIsShow();
	}

	public void setIsNoRead(boolean isNoRead){
		this.isNoRead = isNoRead;
		// Button colours are recomputed at once for the new agreement state.
		etTel();
	}

	@TextChange
	void etTel() {
		if (!utils.isNull(etTel.getText().toString()) && utils.checkPhoneNum(etTel.getText().toString())&&!isNoRead)
			btVerificat.setBackgroundResource(R.color.blue_009);
		else
			btVerificat.setBackgroundResource(R.color.gray_cc);

		// The login button turns blue for a non-empty phone, a code of at least 4 characters and
		// an accepted agreement; the phone format is not checked here.
		if (!utils.isNull(etTel.getText().toString()) && etVerificat.getText().length() >= 4&&!isNoRead)
			btLogin.setBackgroundResource(R.color.blue_009);
		else
			btLogin.setBackgroundResource(R.color.gray_cc);

		setTelDelIsShow();
	}

	private void setTelDelIsShow(){
		if (!utils.isNull(etTel.getText().toString())) {
			ivTelDel.setVisibility(View.VISIBLE);
		} else {
			ivTelDel.setVisibility(View.GONE);
		}
	}

	public void setFocus(){
		// Focusing one field hides the other field's clear icon, so at most the focused field
		// shows one.
		etTel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					ivVerificatDel.setVisibility(View.GONE);
					setTelDelIsShow();
				}
			}
		});

		etVerificat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					ivTelDel.setVisibility(View.GONE);
					setVerificatDelIsShow();
				}
			}
		});
	}

	private void setVerificatDelIsShow(){
		if (!utils.isNull(etVerificat.getText().toString())) {
			ivVerificatDel.setVisibility(View.VISIBLE);
		} else {
			ivVerificatDel.setVisibility(View.GONE);
		}
	}

}

/*
 * Phone-number and SMS-code login screen with a drop-down of phone numbers saved in shared
 * preferences. `afterViews` reads the `isNoRead` argument, builds the account popup and list,
 * prepares the delete-confirmation dialog and sets up focus handling. Clicks pass through
 * `checkText`, which starts the background `setVerificationCode` (type 0) or `setLogin` (type 1).
 * Each request passes its result to `setNet` with a type, and `getDate` reacts to type 1 (code
 * sent, 60-second countdown) or type 2 (login succeeded). A successful login saves the phone at
 * the head of the stored list and moves on to password setup, the farm-settings web page, or
 * `bUtils`.
 */
package com.alnevia.pigbaby.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.InitPasswordActivity_;
import com.alnevia.pigbaby.activity.LoginActivity;
import com.alnevia.pigbaby.activity.PublicWebViewActivity_;
import com.alnevia.pigbaby.activity.TestChangeServerActivity_;
import com.alnevia.pigbaby.adapter.SaveTheAccountAdapter;
import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.model.SaveTheAccountInfo;
import com.alnevia.pigbaby.net.model.UserInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.UserResult;
import com.alnevia.pigbaby.sp.SaveTheAccount_;
import com.alnevia.pigbaby.utils.BuildListGetUtils;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.ListSheft;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.utils.UmengBindUtils;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogSimple;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_login_message)
public class LoginMessageFragment extends BaseFragment implements SaveTheAccountAdapter.onClickItemListener{
	/**
	 * The view fields are bound by id after inflation and are null before that.
	 */
	@ViewById
	EditText etTel;
	@ViewById
	EditText etVerificat;
	@ViewById
	Button btVerificat;
	@ViewById
	Button btLogin;
	@ViewById
	ImageView ivTelDel;
	@ViewById
	ImageView ivVerificatDel;
	@ViewById
	ImageView ivMore;

	@ViewById
	View viewTel;

	@App
	MainApp mApp;

	@Pref
	SaveTheAccount_ saveTheAccountSp;

	@Bean
	BuildListGetUtils bUtils;

	@Bean
	UmengBindUtils uBindUtils;

	@Bean(PopupwindowUtils.class)
	IPopupwindowUtils popUtils;

	@Bean
	MyDialogSimple mDialogSimple;
	
	@Bean
	ListSheft lSheft;

	private LoadingDialog ld;

	/**
	 * True while the agreement is unaccepted; it blocks both requests in `checkText` and keeps the
	 * buttons gray.
	 */
	private boolean isNoRead;

	/**
	 * Seconds left in the SMS countdown; -1 before the first send. `btVerificat` only sends when
	 * this is `<= 0`.
	 */
	private long recordTime = -1;
	/**
	 * At most one timer ticks, because `updateSmsTimer` cancels the previous one first.
	 */
	private Timer smsTimer;

	private BaseResult verificationCodeResult;

	private UserResult userResult;

	private UserInfo userInfo;

	private PopupWindow morePop;
	private View mPop;
	private MyRecycleView mvMv;
	private View viewNull;

	private List<SaveTheAccountInfo> saveTheAccountList;

	private SaveTheAccountAdapter saveTheAccountAdapter;

	/**
	 * Index of the account awaiting deletion; it is set by `onDetele` and consumed by `setDelete`
	 * once the dialog is confirmed.
	 */
	private int position;

	/**
	 * The order matters: `setMorePopWindow` assigns `mvMv`, which `getAccountData` uses at once.
	 * `getArguments()` must be non-null; a missing `isNoRead` key reads as false.
	 */
	@Override
	void afterViews() {
		ld = new LoadingDialog(getContext());
		isNoRead = getArguments().getBoolean("isNoRead");
		setMorePopWindow();
		getAccountData();
		setSuccessIsFinish();
		setFocus();
	}

	private void getAccountData() {
		// The stored string is parsed back into the list; the result may be null, hence the
		// `utils.isNull` checks below.
		saveTheAccountList = (List<SaveTheAccountInfo>)lSheft.String2SceneList(saveTheAccountSp.accountList().get());
		saveTheAccountAdapter = new SaveTheAccountAdapter(getActivity(),
				saveTheAccountList, R.layout.item_save_the_account);
		saveTheAccountAdapter.setOnClickIetmListener(this);
        mvMv.setLineVertical();
        // The list height comes from the row count times `dp50`; for example, 3 saved accounts
        // give 3 rows of 50dp, and a null list gives 0.
        mvMv.setRecycleHeight((utils.isNull(saveTheAccountList)? 0:saveTheAccountList.size()), 1, (int)getResources().getDimension(R.dimen.dp50));
		mvMv.setAdapter(saveTheAccountAdapter);
		if(!utils.isNull(saveTheAccountList)&&saveTheAccountList.size()>0){
			ivMore.setVisibility(View.VISIBLE);
		}else{
			ivMore.setVisibility(View.GONE);
		}
	}

	/**
	 * If the typed phone is already saved, only that entry is marked checked and the order stays.
	 * Otherwise every entry is unchecked and a new checked entry with an empty password is put
	 * first. For example, `[A,B]` with login C becomes `[C,A,B]`.
	 */
	private void setAccount(){
		if(utils.isNull(saveTheAccountList)){
			saveTheAccountList = new ArrayList<SaveTheAccountInfo>();
		}else{
			int choosenum = -1;
			for(int i=0;i<saveTheAccountList.size();i++){
				// If the same phone appears twice, the last match wins.
				if(saveTheAccountList.get(i).getTel().equals(etTel.getText().toString())){
					choosenum = i;
				}
			}
			if(choosenum!=-1){
				for(int i=0;i<saveTheAccountList.size();i++){
					saveTheAccountList.get(i).setCheck(false);
				}
				saveTheAccountList.get(choosenum).setCheck(true);
				// The whole list is serialized and written back on every change.
				saveTheAccountSp.accountList().put(lSheft.SceneList2String(saveTheAccountList));
				return;
			}
		}
		for(int i=0;i<saveTheAccountList.size();i++){
			saveTheAccountList.get(i).setCheck(false);
		}
		SaveTheAccountInfo info = new SaveTheAccountInfo();
		info.setTel(etTel.getText().toString());
		info.setPassword("");
		info.setCheck(true);
		saveTheAccountList.add(0, info);
		saveTheAccountSp.accountList().put(lSheft.SceneList2String(saveTheAccountList));
	}

	private void setDelete(){
		// `position` comes from `onDetele`; the list is saved before the adapter refreshes, and
		// the arrow hides once the list is empty.
		saveTheAccountList.remove(position);
		saveTheAccountSp.accountList().put(lSheft.SceneList2String(saveTheAccountList));
		saveTheAccountAdapter.setList(saveTheAccountList);
		saveTheAccountAdapter.notifyDataSetChanged();
		if(!utils.isNull(saveTheAccountList)&&saveTheAccountList.size()>0){
			ivMore.setVisibility(View.VISIBLE);
		}else{
			ivMore.setVisibility(View.GONE);
		}
	}

	void setMorePopWindow(){
		morePop = popUtils.onCreatePop(getActivity(), R.layout.pop_account_choose);
		mPop = popUtils.getPopView();
		morePop.setAnimationStyle(R.anim.push_top_in);
		mFindViewById(mPop);
		morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setDismiss();
			}
		});
	}

	/**
	 * Called both from the popup's dismiss listener and directly; the `isShowing` guard prevents a
	 * repeat dismiss, and the arrow always resets to the down icon.
	 */
	private void setDismiss() {
		if(morePop.isShowing()){
			morePop.dismiss();
		}
		ivMore.setImageResource(R.drawable.iocn_bottom);
	}

	void mFindViewById(View mPop){
		mvMv = (MyRecycleView)mPop.findViewById(R.id.mv_mv);
		// Tapping the empty area of the popup closes it.
		viewNull = mPop.findViewById(R.id.view_null);
		viewNull.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setDismiss();
			}
		});
		mvMv.canNotLoad();
	}

	@Override
	public void onStart(){
		super.onStart();
		// Refills the phone field from `LoginActivity.tel` each time the fragment starts,
		// replacing whatever was typed.
		etTel.setText(LoginActivity.tel);
	}

	@Click
	void ivMore(){
		if(!morePop.isShowing()){
			// The popup drops down under the phone row, and the arrow flips up until `setDismiss`
			// resets it.
			morePop.showAsDropDown(viewTel,0,0);
			ivMore.setImageResource(R.drawable.iocn_up);
		}
	}

	@Background
	public void setVerificationCode() {
		// Runs off the main thread yet reads the phone text directly from the view.
		verificationCodeResult = netHandler.postVerficationCode(etTel.getText()
				.toString(), 0);
		setNet(verificationCodeResult, 1, ld, null);
	}

	@Background
	void setLogin() {
		userResult = netHandler.postLogin(etTel.getText().toString(), "", "1",
				etVerificat.getText().toString(), "", "");
		setNet(userResult, 2, ld, null);
	}

	/**
	 * For type 2 the account is saved before branching, so every successful login records the
	 * phone. A user without a password goes to password setup, a user without farm settings goes
	 * to the web page, and any other user goes to `bUtils`.
	 */
	@Override
	void getDate(int type) {
		if (type == 1) {
			ToastUtil.ToastCenter(getContext(), "发送成功！");
			updateSmsTimer();
		} else if (type == 2) {
			setAccount();
			userInfo = userResult.getBody();
			mApp.setUserSp(userInfo);
			uBindUtils.setUMengBind();
			if (userResult.getBody().getHaspwd() == 0) {
				InitPasswordActivity_.intent(getActivity()).start();
			} else if (userResult.getBody().getHasFarmSet() == 0) {
				Intent intent = new Intent(getContext(),
						PublicWebViewActivity_.class);
				intent.putExtra("title", "猪场设置");
				// With `farmId` 7 and `userId` 12, the URL is `Constant.URL` plus
				// `"pigFarmSet.jsp?farmId=7&userId=12"`.
				intent.putExtra("url", Constant.URL + "pigFarmSet.jsp?farmId="
						+ userInfo.getFarmid() + "&userId="
						+ userInfo.getUserid());
				// request code for the farm settings page
				startActivityForResult(intent, 1049);
			} else {
				bUtils.setIntentWhere(true);
			}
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

	@Click
	void btVerificat() {
		if (utils.isFastClick()) {
			return;
		}
		// Taps during a running countdown (`recordTime > 0`) do nothing.
		if (recordTime <= 0) {
			checkText(0);
		}
	}
	
	@Click
	void btLogin() {
		if (utils.isFastClick()) {
			return;
		}
		checkText(1);
	}

	/**
	 * `type` 0 sends a code and 1 logs in. The checks run in order: agreement, empty phone, phone
	 * format, then the code (login only). Only the first failure is shown.
	 */
	void checkText(int type){
		if (isNoRead) {
			ToastUtil.ToastCenter(getContext(), "请阅读并同意猪之宝拍卖协议书");
			return;
		}
		if (utils.isNull(etTel.getText().toString())) {
			ToastUtil.ToastCenter(getContext(), "请输入手机号");
		} else if (!utils.checkPhoneNum(etTel.getText().toString())) {
			ToastUtil.ToastCenter(getContext(), "请正确输入手机号");
		}else if (type==1&&utils.isNull(etVerificat.getText().toString())) {
			ToastUtil.ToastCenter(getContext(), "请输入验证码");
		}else{
			if(type==1){
				// The loading dialog is shown only for login; the code request runs without it.
				ld.show(2);
				iUmengUtils.setLoginEvent(getActivity());
				setLogin();
			}else{
				setVerificationCode();
			}
		}
	}

	@UiThread
	void updateSmsTimer() {
		// Resets to 60 and replaces any running timer. Because the first tick has no delay, it
		// drops to 59 immediately, then falls by one each second on the timer's thread.
		recordTime = 60;
		if (smsTimer != null) {
			smsTimer.cancel();
		}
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
		// While time remains, the button is gray with a countdown label. At 0 the timer stops and
		// the label resets; the button turns blue again only if the phone is valid and the
		// agreement is accepted.
		if (recordTime > 0) {
			if (btVerificat != null) {
				btVerificat.setBackgroundResource(R.color.gray_cc);
				btVerificat.setText("倒计时" + recordTime + "s");
			}
		} else {
			smsTimer.cancel();
			if (btVerificat != null) {
				if (utils.checkPhoneNum(etTel.getText().toString())&&!isNoRead) {
					btVerificat.setBackgroundResource(R.color.blue_009);
				}
				btVerificat.setText("获取验证码");
			}
		}
	}

	/**
	 * Recolors both buttons. `btVerificat` is blue for a valid phone with the agreement accepted;
	 * `btLogin` is blue for a non-empty phone, a code of 4 or more characters and the agreement
	 * accepted. Colors do not block clicks, since `checkText` validates again.
	 */
	@TextChange
	void etTel() {
		if (!utils.isNull(etTel.getText().toString())
				&& utils.checkPhoneNum(etTel.getText().toString())&&!isNoRead) {
			btVerificat.setBackgroundResource(R.color.blue_009);
		} else {
			btVerificat.setBackgroundResource(R.color.gray_cc);
		}
		if (!utils.isNull(etTel.getText().toString())
				&& etVerificat.getText().length() >= 4&&!isNoRead) {
			btLogin.setBackgroundResource(R.color.blue_009);
		} else {
			btLogin.setBackgroundResource(R.color.gray_cc);
		}
		setTelDelIsShow();
	}

	private void setTelDelIsShow() {
		if (!utils.isNull(etTel.getText().toString())) {
			ivTelDel.setVisibility(View.VISIBLE);
		} else {
			ivTelDel.setVisibility(View.GONE);
		}
	}

	@TextChange
	void etVerificat() {
		// Editing the code changes the login button's color, so the phone handler's coloring is
		// reused.
		etTel();
		setVerificatDelIsShow();
	}

	private void setVerificatDelIsShow() {
		if (!utils.isNull(etVerificat.getText().toString())) {
			ivVerificatDel.setVisibility(View.VISIBLE);
		} else {
			ivVerificatDel.setVisibility(View.GONE);
		}
	}

	public void setIsNoRead(boolean isNoRead) {
		this.isNoRead = isNoRead;
		// Changing the flag reruns the button coloring right away.
		etTel();
	}

	/**
	 * A long press on the login button opens the server-switching screen.
	 */
	@LongClick(R.id.bt_login)
	void bt_login(){
		TestChangeServerActivity_.intent(getActivity()).start();
	}

	public String getEtTelText(){
		String str="";
		// Returns an empty string once the view is destroyed and `etTel` is null.
		if(etTel!=null&&etTel.getText().toString()!=null){
			str = etTel.getText().toString();
		}
		return str;
	}

	@Override
	public void onItemClick(int position, SaveTheAccountInfo t) {
		// Entries saved by `setAccount` hold an empty password, so choosing one clears the code
		// field.
		etTel.setText(t.getTel());
		etVerificat.setText(t.getPassword());
		setDismiss();
	}

	@Override
	public void onDetele(int position, SaveTheAccountInfo t) {
		// Nothing is deleted here; `setDelete` runs only when the dialog's yes button is pressed.
		this.position = position;
		mDialogSimple.setSimpleShow();
	}

	/**
	 * Yes deletes the pending account; no closes both the dialog and the popup.
	 */
	MyDialogSimple.setSimpleDialog simpleDialog = new MyDialogSimple.setSimpleDialog() {
		@Override
		public void setSimpleDialogYes(DialogInterface dialog, int which) {
			setDelete();
		}

		@Override
		public void setSimpleDialogNo(DialogInterface dialog, int which) {
			dialog.dismiss();
			setDismiss();
		}
	};

	void setSuccessIsFinish(){
		// Configured once from `afterViews`, so the later `setSimpleShow` reuses this text and
		// listener.
		mDialogSimple.setSimpleDialog(0,"删除帐号", "你确认删除当前账号","是","否");
		mDialogSimple.setSimpleDialogLinstener(simpleDialog);
	}

	/**
	 * Keeps at most one clear icon visible: focusing a field hides the other field's icon and
	 * shows its own when it has text.
	 */
	public void setFocus(){
		etTel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if(b){
					LoginMessageFragment.this.ivVerificatDel.setVisibility(View.GONE);
					setTelDelIsShow();
				}
			}
		});
		etVerificat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if(b){
					LoginMessageFragment.this.ivTelDel.setVisibility(View.GONE);
					setVerificatDelIsShow();
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// returning from the farm settings page: log in again
		if (requestCode==1049) {
			// `resultCode` 1001 from the farm-settings page repeats the login with the current
			// phone and code.
			if (resultCode==1001) {
				ld.show(2);
				setLogin();
			}
		}
	}
}

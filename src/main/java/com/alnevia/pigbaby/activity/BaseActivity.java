/*
 * Shared base for the app's screens: after injection it records the activity in aManager and
 * registers two broadcast receivers, and after views bind it subscribes to network changes,
 * notifies the push agent and calls the subclass's afterViews(). Subclasses start background
 * requests and pass each result to setNet, which sends non-"c0" codes to rUtils and otherwise
 * calls setDate on the UI thread. setDate closes the loading dialog and the list's loading state,
 * then calls the subclass's getDate(type) on success or shows an empty, no-network or message
 * state on failure. The type value is chosen by each subclass so getDate knows which request
 * finished. The static Constant network flags are shared by all screens and are set in netChange.
 */
package com.alnevia.pigbaby.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.constant.ImageContant;
import com.alnevia.pigbaby.entity.ResultCode;
import com.alnevia.pigbaby.net.INetHandler;
import com.alnevia.pigbaby.net.NetHandler;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.sp.UserSP_;
import com.alnevia.pigbaby.stackmanager.AppStackManager;
import com.alnevia.pigbaby.utils.ITextUtils;
import com.alnevia.pigbaby.utils.IUmentEventUtils;
import com.alnevia.pigbaby.utils.IUtils;
import com.alnevia.pigbaby.utils.ImageUtils;
import com.alnevia.pigbaby.utils.JacksonUtil;
import com.alnevia.pigbaby.utils.ListSheft;
import com.alnevia.pigbaby.utils.ReturnCodeSetUtils;
import com.alnevia.pigbaby.utils.SerializeUtils;
import com.alnevia.pigbaby.utils.TextUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.utils.UmengMessageUtils;
import com.alnevia.pigbaby.utils.UmentEventUtils;
import com.alnevia.pigbaby.utils.Utils;
import com.alnevia.pigbaby.utils.imageinterface.IImageUtils;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.LinstenerIntentNetChangeBroadcaseReceiver;
import com.mellalor.myrecycleview.listview.MyRecycleView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity
public abstract class BaseActivity extends AppCompatActivity implements LinstenerIntentNetChangeBroadcaseReceiver.netChangeLinstener {

	@Pref
	UserSP_ uSP;
	@App
	MainApp mainApp;

	@Bean
	JacksonUtil jacksonUtil;
	@Bean(NetHandler.class)
	INetHandler netHandler;
	@Bean
	SerializeUtils serializeUtils;
	@Bean
	ResultCode code;
	@Bean(Utils.class)
	IUtils utils;
	@Bean
	AppStackManager aManager;
	@Bean(TextUtils.class)
	ITextUtils textUtils;
	@Bean(ImageUtils.class)
	IImageUtils imageUtils;
	@Bean(UmentEventUtils.class)
	IUmentEventUtils iUmengUtils;
	@Bean
	ImageContant iContant;
	@Bean
	ListSheft lSheft;
	@Bean
	UmengMessageUtils umUtils;
	@Bean
	ReturnCodeSetUtils rUtils;

	@ViewById
	TextView tvTitle;
	@ViewById
	ImageView ivBack;

	protected Context context;

	/**
	 * Runs after injected fields are set, so aManager and context exist before the receivers are
	 * registered; onDestroy undoes both steps.
	 */
	@AfterInject
	void afterInject() {
		context = this;
		aManager.addActivity(this);
		setBroadcase();
	}

	@AfterViews
	void afterView() {
		LinstenerIntentNetChangeBroadcaseReceiver.setOnNetChange(this);
		PushAgent.getInstance(context).onAppStart();
		afterViews();
	}

	/**
	 * The finish receiver uses the local broadcast manager and the push receiver uses the system
	 * one; onDestroy unregisters both and catches the exception if either was never registered.
	 */
	void setBroadcase() {
		LocalBroadcastManager.getInstance(context).registerReceiver(
				finishReceiver, new IntentFilter("finish_activity"));
		IntentFilter filters = new IntentFilter("new_push_msg");
		registerReceiver(uMengMessageReceiver, filters);
	}

	/**
	 * Closes this screen through ivBack, the same path and transition as the back button.
	 */
	private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			ivBack();
		}
	};
	/**
	 * Count per request id of responses that setDate has not yet handled; the shared loading
	 * dialog closes only when a count drops back to 0.
	 */
	private Map<Integer, Integer> idMap = new HashMap<>();
	/**
	 * Last loading dialog passed to setDate, kept so onDestroy can dismiss it.
	 */
	private LoadingDialog ld;
	private BroadcastReceiver uMengMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Every live screen receives the push broadcast, but only one whose class name matches
			// the activity on top of aManager passes the "msg" extra to umUtils.
			if (context.getClass().getName()
					.equals(aManager.currentActivity().getClass().getName())) {
				umUtils.setUmengMessage(intent.getStringExtra("msg"));
			}
		}
	};

	/**
	 * Called after views bind; subclasses start their first request here.
	 */
	abstract void afterViews();

	/**
	 * Called on the UI thread from setDate after a "c0" response; type is the value the subclass
	 * passed to setNet.
	 */
	abstract void getDate(int type);

	public void setTitle(String name) {
		tvTitle.setText(name);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Forward navigation slides the new screen in from the right.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	@Override
	public void startActivityForResult(Intent intent, int code) {
		super.startActivityForResult(intent, code);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	@Override
	protected void onDestroy() {
		if (ld != null) {
			ld.dismiss();
		}

		// The catch lets onDestroy still reach aManager.finishActivity and super.onDestroy if
		// unregistering throws.
		try {
			unregisterReceiver(uMengMessageReceiver);
			LocalBroadcastManager.getInstance(context).unregisterReceiver(
					finishReceiver);
		} catch (Exception e) {
			utils.debug("BaseSwipeBackLayoutActivity : " + e.toString());
		}
		aManager.finishActivity(this);
		super.onDestroy();
	}

	/**
	 * The local broadcast reaches finishReceiver in every registered screen, so one call closes
	 * them all.
	 */
	protected void closeAllActivity() {
		LocalBroadcastManager.getInstance(this).sendBroadcast(
				new Intent().setAction("finish_activity"));
	}

	/**
	 * The back key is consumed here and finishes the screen with the backward slide instead of the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Click
	void ivBack() {
		finish();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * A null result means no response, so setDate gets a failure with the error_client text; code
	 * "c0" is success, and any other code goes to rUtils with the server's describe text without
	 * calling setDate here. Id -1 marks a request not tracked in idMap.
	 */
	public void setNet(BaseResult mResult, int type, LoadingDialog ld,
			MyRecycleView mv) {
		if (mResult == null) {
			setDate(false, getResources().getString(R.string.error_client),
					type, ld, mv, -1);
		} else {
			if ("c0".equals(mResult.getCode())) {
				setDate(true, "", type, ld, mv, -1);
			} else {
				rUtils.resultSet(this, mResult.getCode(),
						mResult.getDescribe(),ld,mv);
			}
		}
	}

	/**
	 * For several requests sharing one dialog: each arriving response increments its id's count
	 * and setDate decrements it. Example: two responses with id 5 arrive on background threads and
	 * the count reaches 2; the first setDate brings it to 1 and keeps the dialog, the second
	 * brings it to 0 and dismisses it. Non-"c0" results hand idMap and id to rUtils.
	 */
	public void setNet(BaseResult mResult, int type, LoadingDialog ld,
			MyRecycleView mv, int id) {
		if (idMap.containsKey(id)) {
			int num = idMap.get(id);
			num++;
			idMap.put(id, num);
		} else {
			idMap.put(id, 1);
		}
		if (mResult == null) {
			setDate(false, getResources().getString(R.string.error_client),
					type, ld, mv, id);
		} else {
			if ("c0".equals(mResult.getCode())) {
				setDate(true, "", type, ld, mv, id);
			} else {
				rUtils.resultSet(this, mResult.getCode(),
						mResult.getDescribe(),ld,mv,idMap,id);
			}
		}
	}

	@UiThread
	public void setDate(boolean success, String message, int type,
			LoadingDialog ld, MyRecycleView mv, int id) {
		this.ld = ld;
		int num = 0;
		if (idMap.containsKey(id)) {
			num = idMap.get(id);
			num--;
			idMap.put(id, num);
		}
		if (ld != null && ld.isShowing()) {
			// 如果设置id 也就是说有不同请求条件下 只有当所有请求执行完毕之后才关闭加载框
			if (id == -1 || num == 0) {
				ld.dismiss();
			}
		}
		// List views stop their loading indicators whatever the outcome.
		if (mv != null) {
			mv.stopLoad();
			mv.setLoadingDissMiss();
		}
		// On failure a list on page 1 is cleared first, so the checks below see it empty: an empty
		// list shows its no-data state when online and its no-network state when offline. A list
		// that still has items, or no list at all, gets a toast instead, "无网络" when offline,
		// otherwise the message.
		if (!success) {
			if (mv != null && mv.getListSize() > 0 && mv.getPager() == 1) {
				mv.clearList();
			}

			if (mv != null && mv.getListSize() < 1 && Constant.HASINTENTNET) {
				mv.setLoadingNull();
			} else if (mv != null && mv.getListSize() < 1 && !Constant.HASINTENTNET) {
				mv.setNotNet();
			} else if (!Constant.HASINTENTNET) {
				ToastUtil.ToastCenter(this, "无网络");
			} else {
				ToastUtil.ToastCenter(this, message);
			}

		} else {
			getDate(type);
		}
	}

	/**
	 * All three static flags are set together, so every screen that reads them sees the same
	 * network state.
	 */
	@Override
	public void netChange(boolean haveNet, String netType) {
		if (haveNet) {
			Constant.CANINTENT = true;
			Constant.HASINTENTNET = true;
			Constant.TOAST = true;
		} else {
			Constant.CANINTENT = false;
			Constant.HASINTENTNET = false;
			Constant.TOAST = false;
		}
	}
}

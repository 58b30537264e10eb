/*
 * Builds the "mine" settings screen: afterViews fills the title, farm name, version label and
 * cache size, builds the reusable dialogs, and hides rows according to demo and admin flags read
 * from mainApp. Row clicks open other activities or web pages, or show the prebuilt call, cache
 * and exit dialogs. Version checking is split in two: checkVersion fetches vResult off the main
 * thread and hands it to setNet with type 1, and getDate reads that same field to show a toast or
 * the upgrade dialog. The upgrade dialog's buttons either download the APK or, for a forced
 * update, broadcast FINISH_ACTIVITY. Coming back from the farm list with result 1001 reruns
 * afterViews to refresh everything.
 */
package com.alnevia.pigbaby.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltetec.apkdownload.VersionUpdateManager;
import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.FarmSetListActivity_;
import com.alnevia.pigbaby.activity.FarmTypeActivity_;
import com.alnevia.pigbaby.activity.ModifyPasswordActivity_;
import com.alnevia.pigbaby.activity.PublicWebViewActivity_;
import com.alnevia.pigbaby.activity.UserManagerActivity_;
import com.alnevia.pigbaby.activity.WebLoginActivity_;
import com.alnevia.pigbaby.constant.BroadcastActions;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.constant.ImageContant;
import com.alnevia.pigbaby.net.result.VersionUpdateResult;
import com.alnevia.pigbaby.utils.FileUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.utils.VersionUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.alnevia.pigbaby.view.MyDialogSimple;
import com.mellalor.camera.utils.IPermissionUtils;
import com.mellalor.camera.utils.PermissionUtils;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_mine_new)
public class MineNewFragment extends BaseFragment {
	@ViewById
	RelativeLayout rlFarm;
	@ViewById
	RelativeLayout rlPassword;
	@ViewById
	RelativeLayout rlManager;
	@ViewById
	RelativeLayout rlCall;
	@ViewById
	RelativeLayout rlVersion;
	@ViewById
	RelativeLayout rlChace;
	@ViewById
	RelativeLayout rlProblem;
	@ViewById
	RelativeLayout rlHelp;
	@ViewById
	RelativeLayout rlCompany;
	@ViewById
	RelativeLayout rlUser;
	@ViewById
	RelativeLayout rlApp;
	@ViewById
	RelativeLayout rlLogin;
	@ViewById
	ImageView ivBack;
	@ViewById
	TextView tvTitle, tvFarm, tvCall, tvVersion, tvChace;
	@ViewById
	Button btExit;
	@Bean
	MyDialogSimple mDialogSimple;
	@Bean
	VersionUtil vUtils;
	@Bean
	FileUtils fileUtils;

	@Bean
	ImageContant iContant;
	@Bean(PermissionUtils.class)
	IPermissionUtils iPermissionUtils;
	/**
	 * Shown by rlVersion and passed to setNet together with the version result.
	 */
	private LoadingDialog ld;

	/**
	 * Written by checkVersion on a background thread and read by getDate and by the upgrade
	 * dialog's buttons; it is null until the first check.
	 */
	private VersionUpdateResult vResult;
	private MyDialog myDialog;
	/**
	 * mDlialog confirms the support call and cDialog confirms clearing the cache; both are built
	 * in setDialog, so rlCall and rlChace depend on afterViews having run first.
	 */
	private MyDialog mDlialog, cDialog;

	@Override
	void afterViews() {
		ld = new LoadingDialog(getActivity());
		// createDialog must run before any version result arrives, because getDate configures and
		// shows myDialog without checking it for null.
		createDialog();
		ivBack.setVisibility(View.GONE);
		tvTitle.setText("我的");
		tvFarm.setText(mainApp.getFarmname());
		// These dialogs are built once here and reused by the click handlers rather than being
		// created on each click.
		setDialog();
		setExitDialog();
		setShow();
		setChaceData();
	}

	// 显示缓存目录大小，目录不存在时创建
	void setChaceData() {
		// The cache lives in a "zzb" folder under the SD path; when that folder is missing it is
		// created, and tvChace keeps its layout text.
		if (fileUtils.isFileExists(fileUtils.getSDPath() + "/zzb")) {
			long size = fileUtils.getFolderOrFileSize(fileUtils.getSDPath()
					+ "/zzb");
			tvChace.setText(fileUtils.getDataSizeTxt(size));
		} else {
			fileUtils.createFolder(fileUtils.getSDPath() + "/zzb");
		}
	}

	@Click
	void rlFarm() {
		// Request code 1034 is matched in onActivityResult, so a farm change that returns result
		// 1001 reruns afterViews.
		startActivityForResult(new Intent(getActivity(),
				FarmSetListActivity_.class), 1034);
	}

	@Click
	void rlPassword() {
		ModifyPasswordActivity_.intent(this).start();
	}

	@Click
	void rlManager() {
		UserManagerActivity_.intent(this).start();
	}

	@Click
	void rlCall() {
		// The method only goes on when CallPhone() returns false; a SIM is treated as present when
		// utils does not report the IMSI as null, and only then is the confirm dialog shown.
		if (!iPermissionUtils.CallPhone()) {
			if (utils.isNull(utils.getIMSI(getActivity()))) {
				ToastUtil.ToastCenter(getActivity(), "找不到SIM卡");
			} else {
				mDlialog.show();
			}
		}
	}

	@Click
	void rlVersion() {
		// The loading dialog is shown on the UI thread before the request starts in the
		// background.
		ld.show();
		checkVersion();
	}

	@Click
	void rlChace() {
		// "0.0B" is the label this class sets after a successful clear, and the check is a plain
		// string comparison; any other label, including a computed size, opens the clear dialog.
		if (tvChace.getText().toString() != null
				&& "0.0B".equals(tvChace.getText().toString())) {
			ToastUtil.ToastCenter(getActivity(), "暂无缓存");
		} else {
			cDialog.show();
		}
	}

	@Click
	void rlProblem() {
		// The feedback page receives the current farm and user ids as query parameters, for
		// example ...?head.farmid=12&head.userid=34.
		PublicWebViewActivity_
				.intent(this)
				.title("问题反馈")
				.url(Constant.URL + "qustionAction!goAddPage_question?"
						+ "head.farmid=" + mainApp.getFarmid()
						+ "&head.userid=" + mainApp.getUserid()).start();
	}

	@Click
	void rlHelp() {
		PublicWebViewActivity_.intent(this)
				.title("帮助文档")
				.url(Constant.URL + "docAction!showDocList_doc").start();
	}

	@Click
	void rlCompany() {
		PublicWebViewActivity_
				.intent(this)
				.title("公司官网")
				.url("http://www.vendor.example/").start();
	}

	@Click
	void rlUser() {
		PublicWebViewActivity_.intent(this)
				.title("用户协议")
				.url(Constant.URL + "protocol/protocol.jsp").start();
	}

	@Click
	void rlApp() {
		FarmTypeActivity_.intent(getActivity()).start();
	}

	@Click
	void btExit() {
		mDialogSimple.setSimpleShow();
	}

	@Click
	void rlLogin() {
		WebLoginActivity_.intent(getActivity()).start();
	}

	@Background
	void checkVersion() {
		// Runs off the main thread; the result is kept in vResult so that getDate can read it
		// after setNet is called with type 1.
		vResult = netHandler.postversionUpdate();
		setNet(vResult, 1, ld, null);
	}

	@Override
	void getDate(int type) {
		// Status "0" means no update. Any other non-null status shows the upgrade dialog, and "2"
		// additionally retitles it as forced and relabels the decline button to quit the app.
		if (vResult != null && vResult.getBody() != null
				&& vResult.getBody().getVersionStatus() != null) {
			if ("0".equals(vResult.getBody().getVersionStatus())) {
				ToastUtil.ToastCenter(getActivity(), "当前是最新版");
			} else {
				// 版本更新状态 0-无更新 2-强制更新
				if ("2".equals(vResult.getBody().getVersionStatus())) {
					myDialog.setTitle("版本更新" + "(强制更新)");
					myDialog.setMyDialogNo("退出App");
				}
				// Each "@" in the content becomes a line break, so "a@b" is shown as two lines.
				myDialog.setMsg(vResult.getBody().getVersionContent()
						.replace("@", "\n"));
				myDialog.show();
			}

		}
	}

	void setShow() {
		// A demo user ("1") gets no password row, and only an admin ("1") sees the user manager
		// row.
		if ("1".equals(mainApp.getIsDemoUser())) {
			rlPassword.setVisibility(View.GONE);
		} else {
			rlPassword.setVisibility(View.VISIBLE);
		}
		rlApp.setVisibility(View.VISIBLE);
		if ("1".equals(mainApp.getIsadmin())) {
			rlManager.setVisibility(View.VISIBLE);
		} else {
			rlManager.setVisibility(View.GONE);
		}
		// If getVersion returns "1.2.3", the label reads "版本更新  (1.2.3)".
		tvVersion.setText("版本更新  " + "(" + vUtils.getVersion(getActivity(), true)
				+ ")");
	}

	void setExitDialog() {
		// The shared MyDialogSimple is configured once here; btExit only calls setSimpleShow to
		// display it.
		mDialogSimple.setSimpleDialog(0, "退出提示", "确定退出猪之宝?", "立即退出", "稍后再说");
		mDialogSimple.setSimpleDialogLinstener(simpleDialog);
	}

	MyDialogSimple.setSimpleDialog simpleDialog = new MyDialogSimple.setSimpleDialog() {

		@Override
		public void setSimpleDialogYes(DialogInterface dialog, int which) {
			dialog.dismiss();
			// iUmengUtils records the logout before mainApp.Exit runs, while getActivity() is
			// still usable.
			iUmengUtils.setUserLoginOut(getActivity());
			mainApp.Exit(getActivity());
		}

		@Override
		public void setSimpleDialogNo(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	};

	void setDialog() {
		mDlialog = new MyDialog(getActivity(), "提示",
				"是否确认拨打客服电话:400-000-0000", true, true, new MyDialog.myDialogButtonOnclickLinstener() {

					@Override
					public void myDialogYes() {
						mDlialog.dismiss();
						// ACTION_CALL places the call at once and needs the call permission; the
						// dialog above is the only confirmation the user sees.
						Intent phoneintent = new Intent(Intent.ACTION_CALL,
								Uri.parse("tel:" + "400 000 0000"));
						startActivity(phoneintent);
					}

					@Override
					public void myDialogNo() {
						mDlialog.dismiss();
					}
				});
		mDlialog.setMyDialogYes("立即拨打");
		mDlialog.setMyDialogNo("稍后再说");
		cDialog = new MyDialog(getActivity(), "提示", "是否清理缓存？", true, true,
				new MyDialog.myDialogButtonOnclickLinstener() {

					@Override
					public void myDialogYes() {
						// On success the label is reset to "0.0B", so the next tap on rlChace
						// reports that there is no cache instead of reopening this dialog.
						if (fileUtils.deleteFolder(fileUtils.getSDPath()
								+ "/zzb", true)) {
							ToastUtil
									.ToastCenter(getActivity(), "清理完成");
							tvChace.setText("0.0B");
						} else {
							ToastUtil
									.ToastCenter(getActivity(), "清理失败");
						}
						cDialog.dismiss();
					}

					@Override
					public void myDialogNo() {
						cDialog.dismiss();
					}
				});
		cDialog.setMyDialogYes("立即清理");
		cDialog.setMyDialogNo("暂不清理");
	}

	private void createDialog() {
		myDialog = new MyDialog(getActivity(), "版本升级", "您有新的版本需要更新", true, false,
				new MyDialog.myDialogButtonOnclickLinstener() {

					@Override
					public void myDialogYes() {
						myDialog.dismiss();
						// The dialog is only shown from getDate after vResult and its body have
						// passed their null checks.
						setAPKDownLoad(vResult.getBody().getUrl());
					}

					@Override
					public void myDialogNo() {
						myDialog.dismiss();
						// For a forced update ("2"), declining broadcasts FINISH_ACTIVITY locally;
						// for other statuses it only dismisses the dialog.
						if (vResult != null && vResult.getBody() != null
								&& "2".equals(vResult.getBody().getVersionStatus())) {
							LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
									new Intent().setAction(BroadcastActions.FINISH_ACTIVITY));
						}
					}
				});
		myDialog.setMyDialogNo("放弃更新");
		myDialog.setMyDialogYes("立即更新");
	}

	void setAPKDownLoad(String url) {
		// VersionUpdateManager is given the app title, a message, the download folder
		// "/pigbaby/download/" and the URL, and DownloadStart begins the download.
		VersionUpdateManager vManager = new VersionUpdateManager(
				getActivity(), "猪之宝",
				"发现新的版本请及时更新", "/pigbaby/download/", url);
		vManager.DownloadStart();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a return from the farm list (1034) with result 1001 triggers a refresh; afterViews
		// then rebuilds all the dialogs and labels.
		if (requestCode == 1034
				&& resultCode == 1001) {
			afterViews();
		}
	}

}

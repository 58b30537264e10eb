/*
 * Process-wide handler for uncaught exceptions. init remembers the previous default handler and
 * installs this one, and from then on each uncaught throwable goes to handleException. That method
 * starts a looper thread that checks the floating-window permission through Utils. It then either
 * shows a system-level dialog offering restart or exit, or shows a toast. The crashing thread then
 * reads isShowDialog: when it is false, the process is killed after three seconds; otherwise a
 * report is appended to sbs. The single instance is created eagerly, and getInstance only replaces
 * the static aManager.
 */
package com.alnevia.pigbaby.constant;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.WindowManager;

import com.alnevia.pigbaby.activity.MainActivity_;
import com.alnevia.pigbaby.stackmanager.AppStackManager;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.utils.Utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public static final String TAG = "CrashHandler";
	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	// CrashHandler实例
	private static CrashHandler INSTANCE = new CrashHandler();
	// 程序的Context对象
	private Context mContext;

	private Dialog dialog;
	/**
	 * Set by the permission callback on the looper thread; handleException reads it to choose
	 * between killing the process and building the report.
	 */
	private boolean isShowDialog;

	/**
	 * Each handled crash appends one report to it: time, version, device line and stack traces.
	 */
	StringBuffer sbs = new StringBuffer(); // 异常日志

	// 用来存储设备信息和异常信息（格式化日期）
	private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	private static AppStackManager aManager;

	/** 保证只有一个CrashHandler实例 */
	private CrashHandler() {
	}

	/** 获取CrashHandler实例 ,单例模式 */
	public static CrashHandler getInstance(AppStackManager aManager) {
		// Static, so the shared instance keeps the argument of the most recent getInstance call.
		CrashHandler.aManager = aManager;
		return INSTANCE;
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public void init(Context context) {
		mContext = context;
		// The previous handler is kept so uncaughtException can fall back to it when
		// handleException declines.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 当UncaughtException发生时会转入该重写的方法来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Falls back only when handleException returns false, which here happens only for a null
		// throwable.
		if (!handleException(ex) && mDefaultHandler != null) {
			// 如果用户没有处理则让系统默认的异常处理器来处理
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}

	/**
	 * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成. 开发者可以根据自己的情况来自定义异常处理逻辑
	 * 
	 * @param ex
	 * @return true:如果处理了该异常信息;否则返回false.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}

		// 能显示悬浮窗时弹出对话框，否则使用Toast提示
		new Thread() {
			@Override
			public void run() {
				// Dialogs and toasts need a Looper on the thread that shows them, so one is
				// prepared here, and loop() below keeps this thread serving it.
				Looper.prepare();
				Utils.checkFloatWindowAllowShow(mContext,
						new Utils.ICheckResult() {

							@Override
							public void onResult(boolean isAllow) {
								if (isAllow) {
									isShowDialog = true;
									showDialog(mContext);
								} else {
									isShowDialog = false;
									//如果出现悬浮窗的问题则将程序自动关闭
									ToastUtil.ToastCenter(mContext, "程序关闭，非常抱歉,程序猿正在快速解决中!");
								}
							}
						});
				Looper.loop();
			}
		}.start();
		// False selects the exit path: sleep 3000 ms, then kill the process and call
		// System.exit(-1); the report below is built only when it is true.
		if (!isShowDialog) {
			// 使之暂停3s
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// 在此进行关闭,或者进入另一程序.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(-1);
			System.gc();
		}

		String versioninfo = getVersionInfo();
		String mobileInfo = getMobileInfo();
		String errorinfo = getErrorInfo(ex);
		String time = formatter.format(new Date());

		sbs.append(time);
		sbs.append("\n");
		sbs.append("软件版本:" + versioninfo);
		sbs.append("\n");
		sbs.append("手机型号" + mobileInfo);
		sbs.append("\n");
		sbs.append(errorinfo);

		return true;
	}

	private void showDialog(Context context) {
		AlertDialog.Builder buder = new AlertDialog.Builder(context);
		buder.setTitle("温馨提示");
		buder.setMessage("程序关闭，非常抱歉,程序猿正在快速解决中!\n是否重新启动应用?（如不选择3秒后将自动退出）");
		buder.setPositiveButton("重启", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				AlarmManager mgr = (AlarmManager) mContext
						.getSystemService(Context.ALARM_SERVICE);
				Intent intent = new Intent(mContext,MainActivity_.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// FLAG_ONE_SHOT allows the pending intent to be used once. The alarm fires it 1000
				// ms from now, after the kill below, so MainActivity_ starts in a fresh process.
				PendingIntent restartIntent = PendingIntent.getActivity(
						mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT);
				mgr.set(AlarmManager.RTC,
						System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用

				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(-1);
				System.gc();
			}
		});

		// negative button
		buder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(-1);
				System.gc();
			}
		});

		dialog = buder.create();// 创建对话框
		// This window type is not tied to any activity, so the dialog can appear even when
		// mContext is not an activity.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);// 设置dialog为系统级别
		dialog.setCanceledOnTouchOutside(false);// 设置点击对话框之外不会使对话框消失
		dialog.setCancelable(false);// 设置点击返回键对话框不消失
		dialog.show();// 显示对话框
	}

	/**
	 * 获取错误报告内容
	 * 
	 * @param ex
	 * @return
	 */
	private String getErrorInfo(Throwable ex) {
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		// Prints each nested cause in turn into the same writer until getCause returns null.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String error = writer.toString();
		return error;
	}

	/**
	 * 获取手机信息
	 * 
	 * @return
	 */
	private String getMobileInfo() {
		StringBuffer sb = new StringBuffer();
		// BRAND and MODEL are joined without a separator and followed by a newline.
		sb.append(android.os.Build.BRAND + Build.MODEL);
		sb.append("\n");
		return sb.toString();
	}

	/**
	 * 返回版本信息
	 * 
	 * @return
	 */
	private String getVersionInfo() {
		try {
			PackageManager pm = mContext.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
			return pi.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returned when the package lookup throws, so the report always has a version line.
		return "版本号未知";
	}
}

/*
 * Shows short messages through three static ToastView instances, one per screen position, and
 * opens a progress dialog. All three toast methods do nothing when Constant.TOAST is false.
 */
package com.alnevia.pigbaby.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;

import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.view.ToastView;

public class ToastUtil {
	
	/**
	 * Each position's view is created on its first call with that call's context, and later calls
	 * reuse it whatever context they pass.
	 */
	private static ToastView toastDefult;//默认弹框
	private static ToastView toastBottow;//底部弹框
	private static ToastView toastCenter;//居中弹框
	public static ProgressDialog pd;

	public static void ToastCenter(Context context, String str) {
		if (Constant.TOAST) {
			if (toastCenter == null) {
				//只创建一次，再次调用时更新文字，只显示最后一次的提示
				toastCenter = ToastView.makeText(context, str, 2);
				toastCenter.show(Gravity.CENTER);
			} else {
				toastCenter.setTextShow(str,Gravity.CENTER);
			}
		}
	}

	public static void ToastBottow(Context context, String str) {
		if (Constant.TOAST) {
			if (toastBottow == null) {
				//只创建一次，再次调用时更新文字，只显示最后一次的提示
				toastBottow = ToastView.makeText(context, str, 2);
				toastBottow.show(Gravity.BOTTOM);
			} else {
				toastBottow.setTextShow(str,Gravity.BOTTOM);
			}
		}
	}

	public static void ToastDefult(Context context, String str) {
		if (Constant.TOAST) {
			if (toastDefult == null) {
				//只创建一次，再次调用时更新文字，只显示最后一次的提示
				toastDefult = ToastView.makeText(context, str, 2);
				toastDefult.show(Gravity.NO_GRAVITY);
			} else {
				toastDefult.setTextShow(str,Gravity.NO_GRAVITY);
			}
		}
	}
	
	/**
	 * Not gated by Constant.TOAST. Each call overwrites pd with a new dialog, and pd is public so
	 * callers can dismiss it.
	 */
	public static void DialogHttp(Context context, String str) {
		pd = new ProgressDialog(context);
		pd.setCanceledOnTouchOutside(false);
		pd.setMessage(str);
		pd.show();
	}

}

/*
 * Singleton bean that finishes a request on the UI thread. It stops a list's loading state, closes
 * the loading dialog and then reacts to the server result code through mCodeSet. The @UiThread
 * overloads differ only in which of these views they close.
 */
package com.alnevia.pigbaby.utils;

import android.app.Activity;
import android.content.Intent;

import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.entity.ResultCode;
import com.alnevia.pigbaby.stackmanager.AppStackManager;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.Map;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

@EBean(scope = EBean.Scope.Singleton)
public class ReturnCodeSetUtils {
	@App
	MainApp mainApp;
	@Bean
	ResultCode rCode;
	@Bean
	AppStackManager aManager;

	@UiThread
	public void resultSet(Activity context, String code, String describe,
			LoadingDialog ld) {
		if (ld != null && ld.isShowing()) {
			ld.dismiss();
		}
		mCodeSet(context, code, describe);
	}

	@UiThread
	public void resultSet(Activity context, String code, String describe,
			LoadingDialog ld, MyRecycleView mvList) {
		if (mvList != null) {
			mvList.stopLoad();
		}
		if (ld != null && ld.isShowing()) {
			ld.dismiss();
		}
		mCodeSet(context, code, describe);
	}

	/**
	 * map counts outstanding requests per id. Each call lowers the count for id by one, and the
	 * dialog closes only when id is -1 or the count reaches 0. Example: with {2:2} and id 2 the
	 * count becomes 1 and the dialog stays; the next call brings it to 0 and closes it. An id
	 * missing from the map leaves num at 0, so the dialog closes. map must be non-null.
	 */
	@UiThread
	public void resultSet(Activity context, String code, String describe,
			LoadingDialog ld, MyRecycleView mvList, Map<Integer, Integer> map,
			int id) {
		int num=0;
		if (map.containsKey(id)) {
			num= map.get(id)-1;
			map.put(id,num);
		}
		if (mvList != null) {
			mvList.stopLoad();
		}
		if (ld != null && ld.isShowing()) {
			if (id==-1||num==0) {
				ld.dismiss();
			}
		}
		mCodeSet(context, code, describe);
	}
	
	@UiThread
	public void resultSetMain(Activity context, String code, String describe,
			LoadingDialog ld) {
		if (ld != null && ld.isShowing()) {
			ld.dismiss();
		}
		mCodeSet(context, code, describe);
	}

	/**
	 * Codes c1004, c1005, c1006, c1007 and c1056 show a centered toast and then call mainApp.Exit.
	 * c1033 only sends the "wx_band" broadcast, with no toast. Any other code, null included,
	 * shows the default toast.
	 */
	void mCodeSet(Activity context, String code, String describe) {
		if ("c1004".equals(code) || "c1005".equals(code) || "c1007".equals(code)
				|| "c1006".equals(code) || "c1056".equals(code)) {
			ToastUtil.ToastCenter(context, describe);
			mainApp.Exit(context);
		}  else if ("c1033".equals(code)) {
			context.sendBroadcast(new Intent().setAction("wx_band"));
		} else {
			ToastUtil.ToastDefult(context, describe);
		}
	}
}

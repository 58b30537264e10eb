/*
 * Singleton subclass that fills the injected fields and moves every resultSet and resultSetMain
 * overload onto the UI thread. getInstance_ creates the instance once with the application context
 * and runs init_ to set mainApp, rCode and aManager; later calls return that same instance and
 * ignore their context. Each override posts a Runnable to UiThreadExecutor with an empty id and
 * zero delay, and that Runnable calls the superclass body. Callers on background threads therefore
 * return at once, and the dialog and toast work runs afterwards on the main thread.
 */
package com.alnevia.pigbaby.utils;

import android.app.Activity;
import android.content.Context;

import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.entity.ResultCode_;
import com.alnevia.pigbaby.stackmanager.AppStackManager_;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReturnCodeSetUtils_ extends ReturnCodeSetUtils {

	private Context context_;

	private ReturnCodeSetUtils_(Context context) {
		context_ = context;
	}

	/**
	 * rootFragment is ignored; this overload behaves exactly like the single-argument one.
	 */
	public static ReturnCodeSetUtils_ getInstance_(Context context, Object rootFragment) {
	    return getInstance_(context);
	}

	public static ReturnCodeSetUtils_ getInstance_(Context context) {
		if (instance_ == null) {
			// The current notifier is cleared during construction and the previous one restored
			// afterwards, so creating the bean leaves the caller's notifier unchanged.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
					.replaceNotifier(null);
			// The long-lived instance keeps the application context rather than the Activity or
			// other context passed in.
			instance_ = new ReturnCodeSetUtils_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private static ReturnCodeSetUtils_ instance_;

	private void init_() {
		mainApp = MainApp_.getInstance();
		rCode = ResultCode_.getInstance_(context_);
		aManager = AppStackManager_.getInstance_(context_);
	}

	@Override
	public void resultSet(final Activity context, final String code,
			final String describe, final LoadingDialog ld) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				ReturnCodeSetUtils_.super.resultSet(context, code, describe, ld);
			}
		}, 0L);
	}

	@Override
	public void resultSet(final Activity context, final String code,
			final String describe, final LoadingDialog ld,
			final MyRecycleView mvList) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				ReturnCodeSetUtils_.super.resultSet(context, code, describe, ld,
						mvList);
			}
		}, 0L);
	}

	@Override
	public void resultSet(final Activity context, final String code,
			final String describe, final LoadingDialog ld,
			final MyRecycleView mvList, final Map<Integer, Integer> map,
			final int id) {
		// map is captured by reference and read only when the task runs, so any change made to it
		// before then is seen by the superclass logic.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				ReturnCodeSetUtils_.super.resultSet(context, code, describe, ld,
						mvList, map, id);
			}
		}, 0L);
	}

	@Override
	public void resultSetMain(final Activity context, final String code,
			final String describe, final LoadingDialog ld) {
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				ReturnCodeSetUtils_.super.resultSetMain(context, code, describe, ld);
			}
		}, 0L);
	}

}

/*
 * Lazily builds one SDCard instance bound to the application context. During init_ it fills utils
 * from the Utils_ singleton and sets context. Later getInstance_ calls return that same instance
 * whatever context they pass, and rootFragment is ignored.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SDCard_ extends SDCard {

	private Context context_;

	private SDCard_(Context context) {
		context_ = context;
	}

	public static SDCard_ getInstance_(Context context, Object rootFragment) {
	    return getInstance_(context);
	}

	public static SDCard_ getInstance_(Context context) {
		if (instance_ == null) {
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
					.replaceNotifier(null);
			instance_ = new SDCard_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private static SDCard_ instance_;

	private void init_() {
		utils = Utils_.getInstance_(context_);
		context = context_;
	}

}

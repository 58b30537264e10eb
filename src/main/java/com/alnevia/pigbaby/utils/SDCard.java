package com.alnevia.pigbaby.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.alnevia.pigbaby.utils.imageinterface.ISDCard;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * External storage state and free space, for the image cache.
 */
@EBean(scope = EBean.Scope.Singleton)
public class SDCard implements ISDCard {

	@Bean(Utils.class)
	IUtils utils;
	@RootContext
	Context context;

	@Override
	public boolean isSdcardAvaliable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** True when the external storage (or, without one, internal storage) has space bytes free. */
	@Override
	public boolean isAvaiableSpace(long space) {
		try {
			String path = isSdcardAvaliable()
					? Environment.getExternalStorageDirectory().getPath()
					: context.getFilesDir().getPath();
			long free = new StatFs(path).getAvailableBytes();
			utils.debug("SDCard", "free " + free + " need " + space);
			return free >= space;
		} catch (Exception e) {
			utils.debug("SDCard", e.toString());
			return false;
		}
	}
}

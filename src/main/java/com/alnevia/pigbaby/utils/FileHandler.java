package com.alnevia.pigbaby.utils;

import android.content.Context;

import com.alnevia.pigbaby.constant.ImageContant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * The image disk cache: one file per image address, named by the MD5 of the address, under
 * ImageContant.SD_IMAGE_CACHE (or the app's cache directory when external storage can't be
 * written).
 */
@EBean(scope = EBean.Scope.Singleton)
public class FileHandler {

	@RootContext
	Context context;
	@Bean
	ImageContant iContant;
	@Bean(Utils.class)
	IUtils utils;

	public File getImageCacheDir() {
		File dir = new File(iContant.SD_IMAGE_CACHE);
		if ((dir.isDirectory() || dir.mkdirs()) && dir.canWrite()) {
			return dir;
		}
		dir = new File(context.getCacheDir(), "image");
		dir.mkdirs();
		return dir;
	}

	public File getImageCacheFile(String url) {
		return new File(getImageCacheDir(), utils.setMd5(url));
	}

	/** Writes the stream to target through a temporary file, so a broken download leaves nothing. */
	public boolean saveToFile(InputStream in, File target) {
		File tmp = new File(target.getPath() + ".tmp");
		try {
			OutputStream out = new FileOutputStream(tmp);
			try {
				FileUtils.copy(in, out);
			} finally {
				out.close();
			}
			return tmp.renameTo(target);
		} catch (Exception e) {
			utils.debug("FileHandler", e.toString());
			tmp.delete();
			return false;
		}
	}

	/** The cached images, least recently written first. */
	public File[] getImageCacheFiles() {
		File[] files = getImageCacheDir().listFiles();
		if (files == null) {
			return new File[0];
		}
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		return files;
	}
}

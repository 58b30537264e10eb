package com.alnevia.pigbaby.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * File helpers: the storage root, folder sizes for the cache line in the settings page, and
 * deleting folders.
 */
@EBean(scope = EBean.Scope.Singleton)
public class FileUtils {

	@RootContext
	Context context;

	/** Copies a raw resource to path, replacing what is there. */
	public static void writeRawToSd(String path, int rawId, Context context) throws Exception {
		File file = new File(path);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		InputStream in = context.getResources().openRawResource(rawId);
		OutputStream out = new FileOutputStream(file);
		try {
			copy(in, out);
		} finally {
			in.close();
			out.close();
		}
	}

	static void copy(InputStream in, OutputStream out) throws java.io.IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
	}

	/** The external storage root when mounted, otherwise the app's cache directory. */
	public String getSDPath() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return context.getCacheDir().getAbsolutePath();
	}

	public boolean isFileExists(String path) {
		return path != null && new File(path).exists();
	}

	public boolean createFolder(String path) {
		File dir = new File(path);
		return dir.isDirectory() || dir.mkdirs();
	}

	/** Size in bytes of a file, or of everything under a folder. */
	public long getFolderOrFileSize(String path) {
		return size(new File(path));
	}

	private long size(File f) {
		if (f.isFile()) {
			return f.length();
		}
		long total = 0;
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				total += size(c);
			}
		}
		return total;
	}

	/** e.g. 0 gives "0.0B", 1536 gives "1.5KB", then MB and GB. */
	public String getDataSizeTxt(long size) {
		String[] units = {"B", "KB", "MB", "GB", "TB"};
		double value = size;
		int i = 0;
		while (value >= 1024 && i < units.length - 1) {
			value /= 1024;
			i++;
		}
		return new DecimalFormat("0.0").format(value) + units[i];
	}

	/**
	 * Deletes everything under path; the folder itself too when deleteThisPath. True when all is
	 * gone (a missing folder counts as done).
	 */
	public boolean deleteFolder(String path, boolean deleteThisPath) {
		File f = new File(path);
		if (!f.exists()) {
			return true;
		}
		boolean ok = true;
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				ok &= deleteFolder(c.getAbsolutePath(), true);
			}
		}
		if (deleteThisPath || f.isFile()) {
			ok &= f.delete();
		}
		return ok;
	}
}

/*
 * Each load records in wanted the address a view expects, then serves a shaped bitmap from memory
 * when cached. Otherwise it hands fetch to the three-thread pool and posts the result to the main
 * thread, where it is shown only if the view still expects that address. fetch picks its source by
 * prefix; http(s) images go through FileHandler's MD5-named disk file, written fully before
 * decoding. initImageLoader builds the memory cache and trims the disk cache in the background.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.constant.ImageContant;
import com.alnevia.pigbaby.utils.imageinterface.IImageUtils;
import com.alnevia.pigbaby.utils.imageinterface.ISDCard;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Loads images from http(s) addresses, file paths, "file://", "assets://" and "drawable://" into
 * ImageViews on a small thread pool, with a memory cache and a disk cache (FileHandler).
 */
@EBean(scope = EBean.Scope.Singleton)
public class ImageUtils implements IImageUtils {

	/**
	 * 10 MiB (10 << 20 = 10,485,760 bytes): below this much free space the startup trim starts
	 * deleting.
	 */
	private static final long MIN_FREE = 10L << 20;
	/**
	 * 50 MiB: the trim stops deleting once this much space is free.
	 */
	private static final long NEED_FREE = 50L << 20;
	private static final int MAX_SIDE = 1280;
	/**
	 * The shape code is also prefixed to the memory key, so one address in two shapes is cached as
	 * two entries.
	 */
	private static final int PLAIN = 0, ROUND = 1, CIRCLE = 2;

	@Bean(SDCard.class)
	ISDCard mSDCard;
	@Bean
	FileHandler fileHandler;
	@Bean
	FileUtils file;
	@Bean
	ImageContant iamgeContant;
	@RootContext
	Context context;

	/**
	 * Loads and the startup trim share these three threads, so at most three fetches run at once.
	 */
	private final ExecutorService pool = Executors.newFixedThreadPool(3);
	private final Handler main = new Handler(Looper.getMainLooper());
	/** The address each view waits for, so a recycled row shows only its latest image. */
	private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();
	private LruCache<String, Bitmap> memory;

	private synchronized LruCache<String, Bitmap> memory() {
		if (memory == null) {
			// Capacity is an eighth of the heap limit, e.g. 32 MB of a 256 MB heap, and sizeOf
			// counts pixel bytes, so the limit is in bytes, not entries.
			memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					return value.getByteCount();
				}
			};
		}
		return memory;
	}

	@Override
	public void initImageLoader() {
		// The trim runs on the pool, which keeps disk scanning off the caller's thread.
		memory();
		fileHandler.getImageCacheDir();
		pool.execute(new Runnable() {
			@Override
			public void run() {
				cleanImageCache(MIN_FREE, NEED_FREE);
			}
		});
	}

	@Override
	public void loadImageNoCaChe(String imageUrl, ImageView imageView) {
		load(imageUrl, imageView, false, PLAIN);
	}

	@Override
	public void loadImage(String imageUrl, ImageView imageView) {
		load(imageUrl, imageView, true, PLAIN);
	}

	@Override
	public void loadRoundCornerImage(String imageUrl, ImageView imageView) {
		load(imageUrl, imageView, true, ROUND);
	}

	@Override
	public void loadHeaderImage(String imageUrl, ImageView imageView) {
		load(imageUrl, imageView, true, CIRCLE);
	}

	/** Empties the memory cache and deletes the disk cache. */
	@Override
	public void cleanImageCache() {
		memory().evictAll();
		// false keeps the cache folder itself and removes only its contents.
		file.deleteFolder(fileHandler.getImageCacheDir().getPath(), false);
	}

	/**
	 * When less than minimumUsableSpace bytes are free, deletes cached images, oldest first,
	 * until needUsableSpace bytes are free or the cache is empty.
	 */
	@Override
	public void cleanImageCache(long minimumUsableSpace, long needUsableSpace) {
		// Enough space is already free, so nothing is deleted.
		if (mSDCard.isAvaiableSpace(minimumUsableSpace)) {
			return;
		}
		// The files come oldest write first, so the least recently written images go first.
		for (File f : fileHandler.getImageCacheFiles()) {
			if (mSDCard.isAvaiableSpace(needUsableSpace)) {
				break;
			}
			f.delete();
		}
	}

	/** Reads the image (disk cache first); null when it can't be had. Not for the main thread. */
	@Override
	public Bitmap getBitmapFromUrl(String url) {
		return fetch(url, true);
	}

	private void load(final String url, final ImageView iv, final boolean cache, final int shape) {
		if (iv == null) {
			return;
		}
		synchronized (wanted) {
			// Recorded even for an empty address, so a late result for the view's previous address
			// is not shown over it.
			wanted.put(iv, url);
		}
		if (url == null || url.trim().length() == 0) {
			return;
		}
		// e.g. shape 1 with address a.png gives the key "1a.png".
		final String key = shape + url;
		// Without cache, the memory cache is neither read nor written.
		Bitmap hit = cache ? memory().get(key) : null;
		if (hit != null) {
			iv.setImageBitmap(hit);
			return;
		}
		pool.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap b = fetch(url, cache);
				// A failed fetch leaves the view as it was.
				if (b == null) {
					return;
				}
				final Bitmap shown = shape == PLAIN ? b : shape(b, shape);
				if (cache) {
					memory().put(key, shown);
				}
				main.post(new Runnable() {
					@Override
					public void run() {
						synchronized (wanted) {
							// The check and the set happen on the main thread under the same lock
							// as load's put, so the newest load call wins.
							if (url.equals(wanted.get(iv))) {
								iv.setImageBitmap(shown);
							}
						}
					}
				});
			}
		});
	}

	private Bitmap fetch(String url, boolean cache) {
		if (url == null) {
			return null;
		}
		try {
			// The drawable prefix is followed by a decimal resource id; a non-number throws and
			// ends as null in the catch.
			if (url.startsWith(iamgeContant.URI_PREFIX_DRAWABLE)) {
				return BitmapFactory.decodeResource(context.getResources(),
						Integer.parseInt(url.substring(iamgeContant.URI_PREFIX_DRAWABLE.length())));
			}
			if (url.startsWith(iamgeContant.URI_PREFIX_ASSETS)) {
				InputStream in = context.getAssets().open(
						url.substring(iamgeContant.URI_PREFIX_ASSETS.length()));
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			}
			if (url.startsWith(iamgeContant.URI_PREFIX_FILE)) {
				return decodeFile(url.substring(iamgeContant.URI_PREFIX_FILE.length()));
			}
			// Any other text without an http(s) scheme is read as a plain file path.
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				return decodeFile(url);
			}
			File cached = fileHandler.getImageCacheFile(url);
			// A cached file that fails to decode falls through to a fresh download.
			if (cache && cached.exists()) {
				Bitmap b = decodeFile(cached.getPath());
				if (b != null) {
					return b;
				}
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(Constant.TIMEOUT_THIRTY_SECONDS);
			conn.setReadTimeout(Constant.TIMEOUT_THIRTY_SECONDS);
			try {
				InputStream in = conn.getInputStream();
				try {
					// Uncached loads decode straight from the stream at full size, without
					// decodeFile's scaling.
					if (!cache) {
						return BitmapFactory.decodeStream(in);
					}
					// Cached loads write the whole file first and then decode it with scaling; a
					// failed save gives null.
					return fileHandler.saveToFile(in, cached) ? decodeFile(cached.getPath()) : null;
				} finally {
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			// Bad resource ids, missing assets and network errors are all logged and turned into
			// null.
			android.util.Log.d("ImageUtils", url + ": " + e);
			return null;
		}
	}

	/** Decodes a file scaled down by powers of two to at most MAX_SIDE pixels a side. */
	private static Bitmap decodeFile(String path) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, o);
		// A missing file, or one that is not an image, has no positive size.
		if (o.outWidth <= 0 || o.outHeight <= 0) {
			return null;
		}
		int sample = 1;
		// e.g. for 4000x3000: 4000/1 and 4000/2 exceed 1280, but 4000/4 = 1000 does not, so a
		// sample of 4 gives about 1000x750.
		while (Math.max(o.outWidth, o.outHeight) / sample > MAX_SIDE) {
			sample *= 2;
		}
		// New options, so inJustDecodeBounds is off for the real decode.
		o = new BitmapFactory.Options();
		o.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, o);
	}

	/** Rounded corners (an eighth of the short side), or a centred circle for head images. */
	private static Bitmap shape(Bitmap src, int shape) {
		int w = src.getWidth(), h = src.getHeight();
		int side = Math.min(w, h);
		Bitmap out = shape == CIRCLE ? Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
				: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		if (shape == CIRCLE) {
			android.graphics.Matrix m = new android.graphics.Matrix();
			// Shifts the source so its centre lands in the square, e.g. a 300x200 image moves 50
			// px left and 0 up.
			m.setTranslate(-(w - side) / 2f, -(h - side) / 2f);
			shader.setLocalMatrix(m);
			paint.setShader(shader);
			canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
		} else {
			paint.setShader(shader);
			// e.g. a 200x120 bitmap gets 15 px corners (120/8).
			float r = side / 8f;
			canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
		}
		return out;
	}
}

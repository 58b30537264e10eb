// Stand-in for com.zhy.base.imageloader.ImageLoader (hongyang's base-imageloader, not served): a
// small working loader. load(path, imageView) decodes a local file, file:// URI or http(s) URL off
// the main thread, scaled down to the view's size, and shows it unless the view was given another
// path in the meantime; decoded bitmaps are kept in a memory cache.
package com.zhy.base.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static ImageLoader instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService pool = Executors.newFixedThreadPool(3);
    private final LruCache<String, Bitmap> cache;

    private ImageLoader() {
        int kb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(kb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public static synchronized ImageLoader with(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void load(final String path, final ImageView imageView) {
        imageView.setTag(path);
        if (path == null || path.length() == 0) {
            imageView.setImageBitmap(null);
            return;
        }
        final int reqW = Math.max(imageView.getWidth(), 480);
        final int reqH = Math.max(imageView.getHeight(), 480);
        Bitmap cached = cache.get(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bm = decode(path, reqW, reqH);
                if (bm != null) {
                    cache.put(path, bm);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path.equals(imageView.getTag()) && bm != null) {
                            imageView.setImageBitmap(bm);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(String path, int reqW, int reqH) {
        try {
            byte[] data = read(path);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            int sample = 1;
            while (opts.outWidth / (sample * 2) >= reqW && opts.outHeight / (sample * 2) >= reqH) {
                sample *= 2;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] read(String path) throws Exception {
        InputStream in;
        HttpURLConnection con = null;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            con = (HttpURLConnection) new URL(path).openConnection();
            con.setConnectTimeout(15000);
            con.setReadTimeout(15000);
            in = con.getInputStream();
        } else {
            in = new FileInputStream(new File(path.startsWith("file://") ? path.substring(7) : path));
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
            if (con != null) {
                con.disconnect();
            }
        }
    }
}

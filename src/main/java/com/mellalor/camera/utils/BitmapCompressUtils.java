package com.mellalor.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a photo for upload: at most MAX_SIDE pixels on its longer side, JPEG quality 80.
 */
public class BitmapCompressUtils {
    private static final int MAX_SIDE = 1280;
    /**
     * The context of the first call fixes defaultDir; contexts passed later are ignored.
     */
    private static BitmapCompressUtils instant;
    private final File defaultDir;

    private BitmapCompressUtils(Context context) {
        // java.io.tmpdir is the app's cache folder on Android.
        defaultDir = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
    }

    /**
     * Synchronized so that two first calls cannot build two instances.
     */
    public static synchronized BitmapCompressUtils getInstant(Context context) {
        if (instant == null) {
            instant = new BitmapCompressUtils(context);
        }
        return instant;
    }

    /**
     * Writes the shrunk copy of the photo at path into outDir (the cache folder when null) and
     * returns its path; returns path itself when the photo can't be read or written.
     */
    public String compressBitmap(String path, String outDir) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // A missing or undecodable file gives the caller its own path back.
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        // Doubles the sample until the longer side fits, with integer division. A 4000 px side
        // gives 2000 at 2 and 1000 at 4, so the sample is 4.
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bm = BitmapFactory.decodeFile(path, opts);
        if (bm == null) {
            return path;
        }
        File dir = outDir != null ? new File(outDir) : defaultDir;
        // The result of mkdirs is not checked. A folder that can't be made ends in the write
        // exception and returns path.
        dir.mkdirs();
        // The timestamp keeps repeated compressions apart. The source extension is swapped for
        // .jpg, so "a.png" becomes "compress_<millis>_a.jpg".
        File out = new File(dir, "compress_" + System.currentTimeMillis() + "_" + new File(path).getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(out);
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            } finally {
                fos.close();
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        } finally {
            // The decoded bitmap is recycled whether writing succeeded or not.
            bm.recycle();
        }
    }
}

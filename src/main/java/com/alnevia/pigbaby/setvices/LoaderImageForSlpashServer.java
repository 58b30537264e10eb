/*
 * Runs on the IntentService worker thread, one intent at a time. It reads the stored address,
 * streams the reply into a sibling .tmp file, and checks that the bytes decode as an image. Only
 * then does it swap the file in for the target, and any failure leaves the previous image where it
 * was.
 */
package com.alnevia.pigbaby.setvices;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.alnevia.pigbaby.constant.ImageContant;
import com.alnevia.pigbaby.sp.LodingPageSp_;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.sharedpreferences.Pref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the splash image from the address stored in LodingPageSp.url() into
 * ImageContant.LOADING_IMAGE_PATH, where StartPagerActivity shows it on the next start. The old
 * image is replaced only by a complete download that decodes as an image.
 */
@EService
public class LoaderImageForSlpashServer extends IntentService {
    @Pref
    LodingPageSp_ loadingPageSp;
    @Bean
    ImageContant iContant;

    public LoaderImageForSlpashServer() {
        super("LoaderImageForSlpashServer");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = loadingPageSp.url().get();
        // A blank stored address means there is nothing to fetch.
        if (url == null || url.trim().length() == 0) {
            return;
        }
        File target = new File(iContant.LOADING_IMAGE_PATH);
        // The temporary file sits beside the target, so renameTo stays within one directory.
        File tmp = new File(target.getPath() + ".tmp");
        HttpURLConnection con = null;
        try {
            target.getParentFile().mkdirs();
            con = (HttpURLConnection) new URL(url.trim()).openConnection();
            con.setConnectTimeout(15000);
            con.setReadTimeout(15000);
            // A reply other than 200 returns at once; the finally block still disconnects.
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            InputStream in = con.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[8192];
                int n;
                // The loop ends when read returns -1 at the end of the stream.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Reads only the header to learn the size, without allocating pixels; bytes that are
            // not an image leave the width and height non-positive.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(tmp.getPath(), opts);
            if (opts.outWidth > 0 && opts.outHeight > 0) {
                // The old file is deleted first so the rename does not meet an existing target.
                target.delete();
                tmp.renameTo(target);
            }
        } catch (Exception e) {
            // keep the old image
        } finally {
            // After a successful rename the .tmp file is gone, so this only clears a rejected or
            // partial download.
            tmp.delete();
            if (con != null) {
                con.disconnect();
            }
        }
    }
}

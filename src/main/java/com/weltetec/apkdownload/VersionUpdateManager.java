/*
 * Starts an APK download through the system DownloadManager and records its id in shared
 * preferences. DownloadStart derives the file name from the URL, removes any earlier file at the
 * target path, enqueues a request with the APK MIME type and a completion notification, and stores
 * the id. The completion listener is registered inside DownloadStart, so setDownLoadDown only
 * takes effect when it is called before DownloadStart.
 */
package com.weltetec.apkdownload;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * Downloads a new APK with the system DownloadManager into Downloads/&lt;dirPath&gt;. The download id
 * is kept in SharedPreferences "downloadplato" under "plato", where DownLoadBroadcastReceiver
 * looks for it to open the installer when the download completes; the optional listener is told
 * then as well.
 */
public class VersionUpdateManager {
    public static final String SP_NAME = "downloadplato";
    public static final String SP_KEY = "plato";

    private final Context context;
    private final String title;
    private final String description;
    private final String dirPath;
    private final String url;
    private isDownloadSuccess downLoadDown;

    public VersionUpdateManager(Context context, String title, String description, String dirPath, String url) {
        // The application context outlives any activity, so the receiver registered in
        // DownloadStart can still be unregistered after the caller has closed.
        this.context = context.getApplicationContext();
        this.title = title;
        this.description = description;
        this.dirPath = dirPath;
        this.url = url;
    }

    public void setDownLoadDown(isDownloadSuccess downLoadDown) {
        this.downLoadDown = downLoadDown;
    }

    /** Starts the download; returns its id, or -1 when there is no URL or no DownloadManager. */
    public long DownloadStart() {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (url == null || url.trim().length() == 0 || dm == null) {
            return -1;
        }
        Uri uri = Uri.parse(url.trim());
        // Example: a URL ending in /files/app-2.apk gives app-2.apk; a missing last segment, or
        // one not ending in .apk, falls back to pigbaby.apk.
        String name = uri.getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) {
            name = "pigbaby.apk";
        }
        // dirPath is joined with no separator: "apk/" gives Downloads/apk/app-2.apk, while "apk"
        // gives Downloads/apkapp-2.apk.
        String subPath = (dirPath == null ? "" : dirPath) + name;
        File old = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), subPath);
        if (old.exists()) {
            old.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, subPath);
        final long id = dm.enqueue(request);
        // apply() writes in the background; each call overwrites the single stored id.
        context.getSharedPreferences(SP_NAME, 0).edit().putLong(SP_KEY, id).apply();

        if (downLoadDown != null) {
            BroadcastReceiver done = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    // Each finished download is broadcast with its own id. Only this download's id
                    // unregisters the receiver and notifies the listener, and a missing extra
                    // reads as -1.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == id) {
                        context.unregisterReceiver(this);
                        downLoadDown.setDownloadDown();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // The three-argument form with RECEIVER_EXPORTED is used from API 33 on, since the
            // completion broadcast is sent by the system, not by this app.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(done, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(done, filter);
            }
        }
        return id;
    }

    /** Told when the APK has been downloaded. */
    public interface isDownloadSuccess {
        void setDownloadDown();
    }
}

/*
 * Opens the install screen for a finished DownloadManager download, but only when its id equals
 * the id stored under key "plato" in the "downloadplato" preferences. Other downloads are ignored.
 */
package com.alnevia.pigbaby.broadcastreceiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class DownLoadBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long myDwonloadID = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        SharedPreferences sPreferences = context.getSharedPreferences(
                "downloadplato", 0);
        // An intent without the extra yields -1 and a missing preference yields 0, so these two
        // defaults never match each other.
        long refernece = sPreferences.getLong("plato", 0);
        if (refernece == myDwonloadID) {
            String serviceString = Context.DOWNLOAD_SERVICE;
            DownloadManager dManager = (DownloadManager) context
                    .getSystemService(serviceString);
            Intent install = new Intent(Intent.ACTION_VIEW);
            Uri downloadFileUri = dManager.getUriForDownloadedFile(myDwonloadID);
            // getUriForDownloadedFile gives null when the download did not complete, and then
            // nothing is started.
            if (downloadFileUri == null) {
                return;
            }
            install.setDataAndType(downloadFileUri,
                    "application/vnd.android.package-archive");
            // Starting an activity from a receiver's context needs NEW_TASK, and the read grant
            // lets the installer open the content URI.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(install);
        }
    }
}

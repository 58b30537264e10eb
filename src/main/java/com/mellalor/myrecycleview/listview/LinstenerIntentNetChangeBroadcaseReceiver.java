package com.mellalor.myrecycleview.listview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives android.net.conn.CONNECTIVITY_CHANGE and tells the one registered listener (the screen
 * shown last) whether a network is connected and of which type ("WIFI", "MOBILE", ...; "" when
 * there is none).
 */
public class LinstenerIntentNetChangeBroadcaseReceiver extends BroadcastReceiver {

    public interface netChangeLinstener {
        void netChange(boolean haveNet, String netType);
    }

    /**
     * A single static slot: setting a listener replaces the previous one, and null clears it.
     */
    private static netChangeLinstener linstener;

    public static void setOnNetChange(netChangeLinstener onNetChange) {
        linstener = onNetChange;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Connectivity is not queried when nobody listens.
        if (linstener == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only a network that is actually connected counts, not one still connecting.
        boolean haveNet = info != null && info.isConnected();
        // The type name is read only when connected, where info is not null.
        linstener.netChange(haveNet, haveNet ? info.getTypeName() : "");
    }
}

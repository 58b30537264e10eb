package com.alnevia.pigbaby.baiduLocation;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One location client for the whole app (MainApp holds it): screens register their listener,
 * start it, and stop it after the first good fix.
 */
public class LocationService {
    private final LocationClient client;
    /**
     * Guards start, stop and option changes so they do not interleave when called from different
     * threads.
     */
    private final Object objLock = new Object();

    public LocationService(Context locationContext) {
        client = new LocationClient(locationContext);
        client.setLocOption(getDefaultLocationClientOption());
    }

    /**
     * Returns false and registers nothing for a null listener.
     */
    public boolean registerListener(BDLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /** Applies the option; a running client is stopped first, as the SDK requires. */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        synchronized (objLock) {
            // A running client is stopped and not restarted here; the caller must call start
            // again.
            if (client.isStarted()) {
                client.stop();
            }
            client.setLocOption(option);
        }
        return true;
    }

    /** bd09ll coordinates, GPS on, with the address (city, street) that the screens show. */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        // bd09ll is Baidu's latitude/longitude system, not raw GPS WGS84.
        option.setCoorType("bd09ll");
        // A fix every 3000 ms until stopped, which is why screens stop after the first good fix.
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        return option;
    }

    public void start() {
        synchronized (objLock) {
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client.isStarted()) {
                client.stop();
            }
        }
    }
}

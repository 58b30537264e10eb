// Stand-in for com.baidu.location.LocationClient of the Baidu location SDK (not served). The
// device's position is whatever a run sets with setDeviceLocation; a started client reports it to
// its listeners on the main thread when it starts and whenever the position is set, and, with a
// scan span of 1000 ms or more, again every span while it runs. Without a position, nothing is
// reported. Without the address option, the fix carries no address fields.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final List<LocationClient> started = new ArrayList<>();
    private static BDLocation deviceLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean isStarted;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            if (!isStarted) {
                return;
            }
            BDLocation fix = currentFix();
            if (fix != null) {
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
            if (isStarted && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    /** Sets where the device is (null: no fix) and tells every started client. */
    public static void setDeviceLocation(BDLocation location) {
        List<LocationClient> clients;
        synchronized (started) {
            deviceLocation = location;
            clients = new ArrayList<>(started);
        }
        for (LocationClient c : clients) {
            c.handler.post(c.report);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void start() {
        isStarted = true;
        synchronized (started) {
            if (!started.contains(this)) {
                started.add(this);
            }
        }
        handler.post(report);
    }

    public void stop() {
        isStarted = false;
        handler.removeCallbacks(report);
        synchronized (started) {
            started.remove(this);
        }
    }

    private BDLocation currentFix() {
        BDLocation loc;
        synchronized (started) {
            loc = deviceLocation;
        }
        if (loc == null || option.isNeedAddress()) {
            return loc;
        }
        BDLocation bare = new BDLocation();
        bare.setLocType(loc.getLocType());
        bare.setLatitude(loc.getLatitude());
        bare.setLongitude(loc.getLongitude());
        return bare;
    }
}

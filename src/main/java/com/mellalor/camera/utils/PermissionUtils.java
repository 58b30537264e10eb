/*
 * Runtime permission checks for storage, camera, location, microphone and phone calls. Every check
 * goes through request, which collects the permissions not yet granted. When the context leads to
 * an Activity, it asks for just those under the method's own request code, so
 * onRequestPermissionsResult can tell the requests apart by codes 2001 to 2005. No state is kept
 * between calls except the context.
 */
package com.mellalor.camera.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.List;

@EBean
public class PermissionUtils implements IPermissionUtils {
    /**
     * The request codes handed to requestPermissions; the result callback receives them back.
     */
    public static final int REQUEST_STORAGE = 2001;
    public static final int REQUEST_CAMERA = 2002;
    public static final int REQUEST_LOCATION = 2003;
    public static final int REQUEST_AUDIO = 2004;
    public static final int REQUEST_CALL_PHONE = 2005;

    private final Context context;

    /**
     * AndroidAnnotations creates the bean through this constructor, passing the context.
     */
    public PermissionUtils(Context context) {
        this.context = context;
    }

    /** Shared storage; from Android 13 on these permissions are no longer granted or needed. */
    @Override
    public boolean Storage() {
        if (Build.VERSION.SDK_INT >= 33) {
            return false;
        }
        return request(REQUEST_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public boolean Camer() {
        return request(REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    @Override
    public boolean Location() {
        return request(REQUEST_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public boolean Audio() {
        return request(REQUEST_AUDIO, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public boolean CallPhone() {
        return request(REQUEST_CALL_PHONE, Manifest.permission.CALL_PHONE);
    }

    /** Returns true (and asks, when an activity is at hand) if any of the permissions is missing. */
    private boolean request(int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            // Granted permissions are left out, so the system dialog lists only what is still
            // needed.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        Activity activity = findActivity(context);
        // Without an activity nothing is asked, yet true is still returned, so the caller still
        // stops.
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
        return true;
    }

    private static Activity findActivity(Context c) {
        // Unwraps wrapper contexts, e.g. a theme wrapper around an activity, until an Activity
        // appears. An application context ends the loop with null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}

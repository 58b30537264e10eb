package com.mellalor.myrecycleview.listview;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Centered toast of the list library; one toast is reused so only the latest text shows.
 */
public class ToastUtil {

    private static Toast toastCenter;

    public static void ToastCenter(Context context, String str) {
        // The application context keeps the shared toast from holding an activity; later calls'
        // contexts are not used.
        if (toastCenter == null) {
            toastCenter = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
            toastCenter.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toastCenter.setText(str);
        }
        toastCenter.show();
    }
}

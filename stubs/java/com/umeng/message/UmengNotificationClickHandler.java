// Stand-in for com.umeng.message.UmengNotificationClickHandler of the Umeng push SDK (not served):
// told when the user taps a push notification; the app overrides dealWithCustomAction.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}

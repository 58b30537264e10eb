// Stand-in for com.umeng.message.UmengMessageHandler of the Umeng push SDK (not served): receives
// silent (custom) messages; the app overrides dealWithCustomMessage.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}

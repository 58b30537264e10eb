// Stand-in for Tencent Bugly's crash reporting (com.tencent.bugly:crashreport). The served SDK
// contacts its remote server from init, and runs here may reach no remote host, so this keeps
// only the call MainApp makes.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
	public static void init(Context context, String appId, boolean isDebug) {
	}
}

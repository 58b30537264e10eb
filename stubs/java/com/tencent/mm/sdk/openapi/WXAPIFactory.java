// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory of the WeChat open SDK (not served). The
// IWXAPI it makes plays WeChat: sendReq records the request and, when a run has set the answer
// with setResponse, opens the app's wxapi.WXEntryActivity, whose handleIntent call then hands
// that answer to the activity (once).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class WXAPIFactory {
    private static BaseReq lastRequest;
    private static BaseResp pendingResponse;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext());
    }

    /** The answer WeChat gives to the next request (e.g. a SendAuth.Resp with errCode and code). */
    public static synchronized void setResponse(BaseResp resp) {
        pendingResponse = resp;
    }

    /** The last request the app sent, or null. */
    public static synchronized BaseReq getLastRequest() {
        return lastRequest;
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            boolean answer;
            synchronized (WXAPIFactory.class) {
                lastRequest = req;
                answer = pendingResponse != null;
            }
            if (answer) {
                Intent intent = new Intent();
                intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // The intent is ignored in this stub, while the SDK reads the response from the
            // intent's extras.
            BaseResp resp;
            synchronized (WXAPIFactory.class) {
                resp = pendingResponse;
                pendingResponse = null;
            }
            if (resp == null || handler == null) {
                return false;
            }
            handler.onResp(resp);
            return true;
        }
    }
}

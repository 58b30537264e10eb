// Stand-in for com.tencent.mm.sdk.modelmsg.SendAuth of the WeChat open SDK (not served): the
// sign-in request and its response, which carries the authorisation code.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
    /** ConstantsAPI.COMMAND_SENDAUTH of the SDK. */
    public static final int COMMAND_SENDAUTH = 1;

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;

        @Override
        public int getType() {
            return COMMAND_SENDAUTH;
        }
    }
}

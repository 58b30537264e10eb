// Stand-in for com.tencent.mm.sdk.modelbase.BaseResp of the WeChat open SDK (not served): WeChat's
// answer to a request.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
    }

    public int errCode;

    public abstract int getType();
}

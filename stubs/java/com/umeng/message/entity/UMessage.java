// Stand-in for com.umeng.message.entity.UMessage of the Umeng push SDK (not served): one pushed
// message; only the field the app reads.
package com.umeng.message.entity;

public class UMessage {
    /** The message's custom payload (the app puts a JSON PushObject here). */
    public String custom;

    public UMessage(String custom) {
        this.custom = custom;
    }
}

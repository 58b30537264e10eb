/*
 * Creates AddressTableUtils instances bound to a Context; nothing is injected, so the database
 * must still be opened with createDB on each instance.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;

public final class AddressTableUtils_
    extends AddressTableUtils
{

    private Context context_;

    private AddressTableUtils_(Context context) {
        context_ = context;
        init_();
    }

    public static AddressTableUtils_ getInstance_(Context context, Object rootFragment) {
        return getInstance_(context);
    }

    /**
     * Each call returns a new, separate instance with its own db handle.
     */
    public static AddressTableUtils_ getInstance_(Context context) {
        return new AddressTableUtils_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

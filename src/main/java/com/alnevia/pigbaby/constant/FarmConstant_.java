/*
 * Factory subclass of FarmConstant. Each getInstance_ call builds a new object, so the report URLs
 * are copied from Constant.URL as it is at that moment, and the rootFragment argument is ignored.
 */
package com.alnevia.pigbaby.constant;

import android.content.Context;

public final class FarmConstant_ extends FarmConstant {
    private Context context_;

    private FarmConstant_(Context context) {
        context_ = context;
        init_();
    }

    public static FarmConstant_ getInstance_(Context context, Object rootFragment) {
        return getInstance_(context);
    }

    public static FarmConstant_ getInstance_(Context context) {
        return new FarmConstant_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

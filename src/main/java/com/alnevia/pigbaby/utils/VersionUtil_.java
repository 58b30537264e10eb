/*
 * Same lazy single-instance pattern for VersionUtil. The first getInstance_ call builds it on the
 * application context and wires mApp and utils, and later calls return that same object.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;

import com.alnevia.pigbaby.application.MainApp_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VersionUtil_
    extends VersionUtil
{

    private Context context_;

    private VersionUtil_(Context context) {
        context_ = context;
    }

    public static VersionUtil_ getInstance_(Context context, Object rootFragment) {
        return getInstance_(context);
    }

    public static VersionUtil_ getInstance_(Context context) {
        // instance_, declared at the bottom of the class, is static, so the object is built once
        // and kept for the life of the class.
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new VersionUtil_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mApp = MainApp_.getInstance();
        utils = Utils_.getInstance_(context_);
    }

    private static VersionUtil_ instance_;

}

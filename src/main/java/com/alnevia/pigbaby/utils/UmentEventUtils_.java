/*
 * Holds one shared UmentEventUtils, built on the first getInstance_ call and returned on every
 * later one. It is bound to the application context, and init_ wires it while the view-change
 * notifier is cleared.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;

import com.alnevia.pigbaby.sp.UserSP_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UmentEventUtils_
    extends UmentEventUtils
{

    private static UmentEventUtils_ instance_;
    private Context context_;

    private UmentEventUtils_(Context context) {
        context_ = context;
    }

    public static UmentEventUtils_ getInstance_(Context context, Object rootFragment) {
        return getInstance_(context);
    }

    public static UmentEventUtils_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clearing the notifier keeps the caller's current one out of the wiring done by
            // init_. It is put back right afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Using the application context means the shared instance holds no Activity that asked
            // for it.
            instance_ = new UmentEventUtils_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        uSP = new UserSP_(context_);
        iUtils = Utils_.getInstance_(context_);
        vUtils = VersionUtil_.getInstance_(context_);
    }

}

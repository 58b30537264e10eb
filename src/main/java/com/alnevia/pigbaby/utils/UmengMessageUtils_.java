/*
 * Creates a fresh UmengMessageUtils on every getInstance_ call and fills its fields through the
 * collaborators' own getInstance_ factories, with the given context as mContext. rebind points an
 * existing instance at a new context and repeats that wiring.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;

import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.stackmanager.AppStackManager_;
import com.alnevia.pigbaby.view.MyDialogSimple_;

public final class UmengMessageUtils_
    extends UmengMessageUtils
{

    private Context context_;

    private UmengMessageUtils_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * The rootFragment argument is ignored.
     */
    public static UmengMessageUtils_ getInstance_(Context context, Object rootFragment) {
        return getInstance_(context);
    }

    public static UmengMessageUtils_ getInstance_(Context context) {
        return new UmengMessageUtils_(context);
    }

    private void init_() {
        mApp = MainApp_.getInstance();
        jacksonUtil = JacksonUtil_.getInstance_(context_);
        myDialog = MyDialogSimple_.getInstance_(context_);
        bUtils = BuildListGetUtils_.getInstance_(context_);
        aManager = AppStackManager_.getInstance_(context_);
        // mContext is later cast to Activity, so callers must pass an Activity.
        mContext = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}

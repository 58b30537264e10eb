/*
 * Subclass of MainApp that keeps a static reference to the running application and assigns the
 * inherited fields before MainApp's own onCreate runs. getInstance returns whatever onCreate or
 * setForTesting last stored, so it stays null until one of them has run.
 */
package com.alnevia.pigbaby.application;

import com.alnevia.pigbaby.entity.ResultCode_;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.sp.ServerChangeSP_;
import com.alnevia.pigbaby.sp.UpdateSP_;
import com.alnevia.pigbaby.sp.UserSP_;
import com.alnevia.pigbaby.stackmanager.AppStackManager_;
import com.alnevia.pigbaby.utils.GreenDaoUtils_;
import com.alnevia.pigbaby.utils.ImageUtils_;
import com.alnevia.pigbaby.utils.JacksonUtil_;
import com.alnevia.pigbaby.utils.UmengBindUtils_;
import com.alnevia.pigbaby.utils.UmentEventUtils_;
import com.alnevia.pigbaby.utils.Utils_;

public final class MainApp_ extends MainApp {
    private static MainApp INSTANCE_;

    // 静态的get方法
    public static MainApp getInstance() {
        return INSTANCE_;
    }

    /**
     * Overwrites the reference onCreate stores, so calling it after onCreate replaces the live
     * application for every later getInstance caller.
     */
    public static void setForTesting(MainApp application) {
        INSTANCE_ = application;
    }

    @Override
    public void onCreate() {
        // The instance and the fields are set before super.onCreate, so code run from the base
        // onCreate can already reach getInstance and the helper objects.
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
        uSP = new UserSP_(this);
        buildSp = new BuildSP_(this);
        updateSP = new UpdateSP_(this);
        cSP = new ServerChangeSP_(this);
        aManager = AppStackManager_.getInstance_(this);
        imageUtils = ImageUtils_.getInstance_(this);
        resultCode = ResultCode_.getInstance_(this);
        iUmengUtils = UmentEventUtils_.getInstance_(this);
        utils = Utils_.getInstance_(this);
        greenDao = GreenDaoUtils_.getInstance_(this);
        uBindUtils = UmengBindUtils_.getInstance_(this);
        jacksonUtil = JacksonUtil_.getInstance_(this);
    }
}

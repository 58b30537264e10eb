/*
 * Builds BuildListGetUtils with its dependencies filled in and moves its two methods onto the
 * right threads. getBuildList runs on a background executor and setDate is posted to the UI
 * thread, so calling setIntentWhere from the UI thread does not wait on the network call.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;

import com.alnevia.pigbaby.application.MainApp_;
import com.alnevia.pigbaby.net.NetHandler_;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.stackmanager.AppStackManager_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class BuildListGetUtils_
    extends BuildListGetUtils
{

    private Context context_;

    private BuildListGetUtils_(Context context) {
        context_ = context;
        init_();
    }

    public static BuildListGetUtils_ getInstance_(Context context, Object rootFragment) {
        return getInstance_(context);
    }

    public static BuildListGetUtils_ getInstance_(Context context) {
        return new BuildListGetUtils_(context);
    }

    /**
     * Wires every injected field from context_; rebind calls this again, so a new Context also
     * gets freshly obtained dependencies.
     */
    private void init_() {
        bSp = new BuildSP_(context_);
        mApp = MainApp_.getInstance();
        netHandler = NetHandler_.getInstance_(context_);
        rUtils = ReturnCodeSetUtils_.getInstance_(context_);
        lSheft = ListSheft_.getInstance_(context_);
        utils = Utils_.getInstance_(context_);
        aManager = AppStackManager_.getInstance_(context_);
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void setDate(final boolean success, final boolean serverResponded, final String message) {
        // A delay of 0 queues the parent setDate to run on the main thread as soon as possible;
        // the parameters are final so the Runnable can capture them.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                BuildListGetUtils_.super.setDate(success, serverResponded, message);
            }

        }
        , 0L);
    }

    @Override
    public void getBuildList() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    BuildListGetUtils_.super.getBuildList();
                } catch (Throwable e) {
                    // An exception from the network call is passed to the default uncaught
                    // exception handler, and in that case setDate is never reached.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}

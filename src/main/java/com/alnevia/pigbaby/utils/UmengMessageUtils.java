/*
 * Turns a pushed JSON message into a UmengMessageInfo and acts on its code, ignoring any other
 * code. "p1001" shows a non-cancellable dialog about a changed building. "p1002" and "p1003" clear
 * the user data and show an alert whose No button calls mApp.Exit, but not while the root context
 * is the login activity. Those two alerts are built on first use and reused, while the injected
 * simple dialog is set up again for every "p1001" message.
 */
package com.alnevia.pigbaby.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.alnevia.pigbaby.activity.LoginActivity_;
import com.alnevia.pigbaby.activity.MainActivity_;
import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.model.UmengMessageInfo;
import com.alnevia.pigbaby.stackmanager.AppStackManager;
import com.alnevia.pigbaby.view.MyDialog;
import com.alnevia.pigbaby.view.MyDialogSimple;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * 处理友盟推送过来的信息，
 * p1001 栋舍变更，
 * p1002 账号无法登录或者其他问题，强制退出登录
 * p1003 猪场被冻结
 */
@EBean
public class UmengMessageUtils {
    @App
    MainApp mApp;
    @RootContext
    Context mContext;
    @Bean
    JacksonUtil jacksonUtil;
    @Bean
    MyDialogSimple myDialog;
    @Bean
    BuildListGetUtils bUtils;
    @Bean
    AppStackManager aManager;

    private MyDialog mDialogs;
    private MyDialog nDialogs;
    /**
     * Set by reRequestBuild when the changed building is the current one, and read later by the
     * confirm callback, so it always reflects the latest "p1001" message.
     */
    private boolean type;

    public void setUmengMessage(String msg) {
        // Each code check puts the constant on the left, so a null code matches no branch and
        // nothing happens.
        UmengMessageInfo mInfo = jacksonUtil.readValue(msg, UmengMessageInfo.class);

        if ("p1001".equals(mInfo.getCode())) {
            reRequestBuild(mInfo);

        } else if ("p1002".equals(mInfo.getCode())) {
            // Comparing class names keeps the forced-logout alert off the login screen itself.
            // mContext is cast to Activity below, so the root context must be one.
            if (!mContext.getClass().getName().equals(LoginActivity_.class.getName())) {
                // The alert is built once per instance, and later "p1002" messages show the same
                // object again.
                if (mDialogs == null) {
                    reLoginOut();
                }
                // User data is cleared before the alert appears, so it is already gone whatever
                // the user presses.
                mApp.CleanUserDate((Activity) mContext);
                mDialogs.show();
            }
        } else if ("p1003".equals(mInfo.getCode())) {
            if (!mContext.getClass().getName().equals(LoginActivity_.class.getName())) {
                if (nDialogs == null) {
                    reFarmOut();
                }
                mApp.CleanUserDate((Activity) mContext);
                nDialogs.show();
            }
        }
    }

    void reLoginOut() {
        mDialogs = new MyDialog(mContext, "登录异常", "您的账号出现异常,请重新登录",
                false, false, new MyDialog.myDialogButtonOnclickLinstener() {
            @Override
            public void myDialogYes() {

            }

            @Override
            public void myDialogNo() {
                mApp.Exit((Activity) mContext);
            }
        });
        mDialogs.setMyDialogNo("重新登录");
    }

    void reFarmOut() {
        nDialogs = new MyDialog(mContext, "猪场异常", "您的猪场已被冻结,请联系客服",
                false, false, new MyDialog.myDialogButtonOnclickLinstener() {
            @Override
            public void myDialogYes() {

            }

            @Override
            public void myDialogNo() {
                mApp.Exit((Activity) mContext);
            }
        });
        nDialogs.setMyDialogNo("退出登录");
    }

    /**
     * type is reset first so that a value left by an earlier message cannot carry over. For
     * example, a pushed build id equal to mApp.getBuildId() sets type to true and picks the longer
     * message, so confirming then hands MainActivity_ to the stack manager. Any other id leaves it
     * false.
     */
    void reRequestBuild(UmengMessageInfo mInfo) {
        type = false;
        myDialog.setSimpleDialogNoCancel(0, "栋舍变更", "猪场栋舍发生了变化", "重新获取");
        if (mInfo.getBuildid().equals(mApp.getBuildId())) {
            type = true;
            myDialog.setMessage("您当前所在的栋舍发生了变化,点击重新获取后系统将回到首页重新获取栋舍属性");
        } else {
            myDialog.setMessage("您当前所在的栋舍发生了变化,请重新获取");
        }
        myDialog.setSimpleDialogLinstener(new MyDialogSimple.setSimpleDialog() {
            @Override
            public void setSimpleDialogYes(DialogInterface dialog, int which) {
                bUtils.setIntentWhere(false);
                dialog.dismiss();
                if (type) {
                    aManager.finishAfterActivity(MainActivity_.class);
                }
            }

            @Override
            public void setSimpleDialogNo(DialogInterface dialog, int which) {

            }
        });
        myDialog.setSimpleShow();

    }

}

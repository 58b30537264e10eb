/*
 * Fetches the user's building list from the server and applies it. On success it stores the list
 * and a default selected building in BuildSP_, then either opens MainActivity_ or broadcasts a
 * refresh; on failure it exits the app or closes activities. setIntentWhere is the entry point: it
 * picks navigate-or-refresh mode, shows a loading dialog and starts getBuildList, which hands its
 * outcome to setDate on the UI thread. The reply is kept in mResult, which getBuildList writes and
 * setDate reads.
 */
package com.alnevia.pigbaby.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.LoginActivity_;
import com.alnevia.pigbaby.activity.MainActivity_;
import com.alnevia.pigbaby.activity.StartPagerActivity_;
import com.alnevia.pigbaby.activity.WeiXinBandActivity_;
import com.alnevia.pigbaby.application.MainApp;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.INetHandler;
import com.alnevia.pigbaby.net.NetHandler;
import com.alnevia.pigbaby.net.result.BuildListResult;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.stackmanager.AppStackManager;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.wxapi.WXEntryActivity;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EBean
public class BuildListGetUtils {

    @Bean(NetHandler.class)
    INetHandler netHandler;
    @Bean
    ListSheft lSheft;
    @Bean
    ReturnCodeSetUtils rUtils;
    @RootContext
    Context context;
    @Bean(Utils.class)
    IUtils utils;
    @Pref
    BuildSP_ bSp;
    @App
    MainApp mApp;
    @Bean
    AppStackManager aManager;

    private BuildListResult mResult;
    /**
     * When true, a successful load logs the user in and opens MainActivity_; when false, the
     * current screen stays and the refreshed list is announced.
     */
    private boolean intentWhere = false; // false 不跳转 true 跳转
    private LoadingDialog dialog;

    @Background
    public void getBuildList() {

        // Classifies the reply: no result object counts as a failure without a server response,
        // code "c0" as success, and any other code as a failure carrying the server's description.
        mResult = netHandler.postBuildList("");
        if (mResult == null) {
            setDate(false, false, context.getResources().getString(R.string.error_client));
        } else if (("c0").equals(mResult.getCode())) {
            setDate(true, true, "");
        } else {
            setDate(false, true, mResult.getDescribe());
        }
    }

    @UiThread
    public void setDate(boolean success, boolean serverResponded, String message) {

        // The dialog is dismissed first on every outcome; it is null only if setDate runs without
        // setIntentWhere having created it.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!success) {
            // A server answer with code c1005, c1006 or c1007 makes the app exit from the current
            // screen, which requires the root context to be an Activity; other server error codes
            // lead to no further action here.
            if (serverResponded && mResult != null) {
                if (mResult.getCode() != null && ("c1005").equals(mResult.getCode()) || ("c1007").equals(mResult.getCode()) || ("c1006").equals(mResult.getCode())
                        ) {
                    mApp.Exit((Activity) context);
                }
            } else {
                //判断网络
                if (Constant.HASINTENTNET == true) {
                    ToastUtil.ToastCenter(context, "服务器异常,请稍后再试!");
                } else {
                    Toast toast = Toast.makeText(context,
                            "无网络,请在网络环境下使用", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                aManager.finishAllActivity();
            }
        } else {
            if (mResult.getBody().size() > 0) {
                bSp.buildList().put(lSheft.SceneList2String(mResult.getBody()));
                // An already saved building is kept; only when its name or id is missing does the
                // first building in the list become the default, together with its unit and column
                // ids.
                if (utils.isNull(bSp.buildName().get())
                        || utils.isNull(bSp.buildID().get())) {
                    // 如果没有保存默认
                    bSp.buildID().put(mResult.getBody().get(0).getBuildid());
                    bSp.buildName().put(mResult.getBody().get(0).getBuilddes());
                    bSp.unitId().put(mResult.getBody().get(0).getUnitid());
                    bSp.columnId().put(mResult.getBody().get(0).getColumnid());
                }

            } else {
                // With no buildings in navigate mode, MainActivity_ opens with the buildIsNull
                // extra and whichever entry screen started the load is finished; the return skips
                // the second navigation below.
                if (intentWhere) {
                    mApp.setLogin(true);
                    Intent intent = new Intent(context, MainActivity_.class);
                    intent.putExtra("buildIsNull", true);
                    context.startActivity(intent);
                    if (context.getClass().getName().equals(LoginActivity_.class.getName()))
                        aManager.finishActivity(LoginActivity_.class);
                    if (context.getClass().getName().equals(WXEntryActivity.class.getName()))
                        aManager.finishActivity(WXEntryActivity.class);
                    if (context.getClass().getName().equals(WeiXinBandActivity_.class.getName()))
                        aManager.finishActivity(WeiXinBandActivity_.class);
                    if (context.getClass().getName().equals(StartPagerActivity_.class.getName()))
                        aManager.finishActivity(StartPagerActivity_.class);
                    return;
                }
                // Refresh mode with an empty list stores that empty list and blanks the saved
                // selection, so no stale building stays selected.
                if (!intentWhere) {
                    bSp.buildList().put(lSheft.SceneList2String(mResult.getBody()));
                    bSp.buildID().put("");
                    bSp.buildName().put("");
                    bSp.unitId().put("");
                    bSp.columnId().put("");
                }
            }
            if (intentWhere) {
                // Marks the session as logged in when navigating.
                mApp.setLogin(true);
                Intent intent = new Intent(context, MainActivity_.class);
                context.startActivity(intent);
                // Requires context to be an Activity, since it is cast before being finished.
                aManager.finishActivity((Activity) context);
            } else {
                ToastUtil.ToastCenter(context, "栋舍刷新成功");
                Intent mIntent = new Intent();
                // Other screens can listen for the build_list action to learn that the stored list
                // changed.
                mIntent.setAction("build_list");
                context.sendBroadcast(mIntent);
            }

        }
    }

    public void setIntentWhere(boolean b) {
        this.intentWhere = b;
        dialog = new LoadingDialog(context);
        // The start page shows no loading dialog, but the dialog is still created so that setDate
        // can dismiss it.
        if (!context.getClass().getName().equals(StartPagerActivity_.class.getName())) {
            dialog.show();
        }
        getBuildList();
    }
}

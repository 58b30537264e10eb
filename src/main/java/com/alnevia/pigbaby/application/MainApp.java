/*
 * Application entry that applies a saved server address at startup and then sets up crash
 * reporting, location, WeChat, image loading, the local database, the activity stack and Umeng
 * push. Its bean and preference fields are filled by the AndroidAnnotations-generated subclass
 * before onCreate runs. The rest is a facade over stored preferences: setUserSp saves the
 * logged-in user's data, the getters read it back, and CleanUserDate and Exit wipe it on logout.
 * Tapped push notifications open a screen chosen by message type, and custom messages are
 * rebroadcast inside the app.
 */
package com.alnevia.pigbaby.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.alnevia.pigbaby.activity.AbnormalDieOutActivity_;
import com.alnevia.pigbaby.activity.LoginActivity_;
import com.alnevia.pigbaby.activity.OrderListActivity_;
import com.alnevia.pigbaby.activity.PublicWebViewActivity_;
import com.alnevia.pigbaby.baiduLocation.LocationService;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.constant.CrashHandler;
import com.alnevia.pigbaby.entity.ResultCode;
import com.alnevia.pigbaby.greenDao.DaoSession;
import com.alnevia.pigbaby.model.PushObject;
import com.alnevia.pigbaby.net.model.UserInfo;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.sp.ServerChangeSP_;
import com.alnevia.pigbaby.sp.UpdateSP_;
import com.alnevia.pigbaby.sp.UserSP_;
import com.alnevia.pigbaby.stackmanager.AppStackManager;
import com.alnevia.pigbaby.utils.GreenDaoUtils;
import com.alnevia.pigbaby.utils.IGreenDaoUtils;
import com.alnevia.pigbaby.utils.IUmentEventUtils;
import com.alnevia.pigbaby.utils.IUtils;
import com.alnevia.pigbaby.utils.ImageUtils;
import com.alnevia.pigbaby.utils.JacksonUtil;
import com.alnevia.pigbaby.utils.UmengBindUtils;
import com.alnevia.pigbaby.utils.UmentEventUtils;
import com.alnevia.pigbaby.utils.Utils;
import com.alnevia.pigbaby.utils.imageinterface.IImageUtils;
import com.tencent.bugly.Bugly;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EApplication
public class MainApp extends MultiDexApplication {

    /**
     * Held only in memory: setUserSp sets it to true, CleanUserDate sets it to false, and it
     * starts false on each process start.
     */
    private boolean isLogin;

    @Bean(GreenDaoUtils.class)
    IGreenDaoUtils greenDao;

    @Bean(Utils.class)
    IUtils utils;

    @Bean(UmentEventUtils.class)
    IUmentEventUtils iUmengUtils;

    @Bean
    JacksonUtil jacksonUtil;

    @Bean(ImageUtils.class)
    IImageUtils imageUtils;

    @Bean
    ResultCode resultCode;

    @Bean
    AppStackManager aManager;

    @Bean
    UmengBindUtils uBindUtils;

    @Pref
    UserSP_ uSP;

    @Pref
    UpdateSP_ updateSP;

    @Pref
    ServerChangeSP_ cSP;


    @Pref
    BuildSP_ buildSp;

    /**
     * Database session created once in onCreate and exposed for other code to share.
     */
    public DaoSession daoSes;

    public LocationService locationService;
    /**
     * Static so other code can reach the registered WeChat API without holding the application
     * object.
     */
    public static IWXAPI WXapi;


    @Override
    public void onCreate() {
        super.onCreate();
        // A non-empty saved server address replaces the default base URL before any other setup,
        // so later requests use it.
        if (!utils.isNull(cSP.serverIP().get())) {
            Constant.URL = cSP.serverIP().get();
        }
        Bugly.init(getApplicationContext(), "BUGLY_APP_ID", true);
        // The location service gets its default client options right away; nothing here starts
        // locating.
        locationService = new LocationService(getApplicationContext());
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        WXapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        WXapi.registerApp("WECHAT_APP_ID");
        imageUtils.initImageLoader();
        // The session is created here and kept in daoSes for the app's lifetime.
        daoSes = greenDao.createDB(this);
        aManager.getAppManager();
        uMengPush();
    }

    /**
     * 友盟推送
     */
    void uMengPush() {
        // The device token from a successful registration is stored globally; a failed
        // registration is ignored and leaves the token as it was.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Constant.device_token = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                String custom = msg.custom;
                // Reads the custom payload to choose a screen from its type id. Types 1, 2, 6 and
                // 7 open the message list web page, 3 opens the order list, and 4 and 5 open the
                // abnormal screen with extra "activity" set to 0 or 1. Any other type does
                // nothing.
                PushObject mInfo = jacksonUtil.readValue(custom, PushObject.class);

                if ("1".equals(mInfo.getTypeId()) || "2".equals(mInfo.getTypeId())
                        || "6".equals(mInfo.getTypeId()) || "7".equals(mInfo.getTypeId())) {
                    Intent intent = new Intent(getApplicationContext(), PublicWebViewActivity_.class);
                    // The activity is started from the application context rather than an
                    // Activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("title", "消息列表");
                    String farmid = getFarmid();
                    String userid = getUserid();
                    // The stored farm and user ids and the message type are placed in the report
                    // page's query string.
                    intent.putExtra("url", Constant.URL + "messageReportAction!" + "messageList_report?" + "head.farmid=" + farmid + "&head.userid=" + userid + "&msgTypeId=" + mInfo.getTypeId());
                    startActivity(intent);
                } else if ("3".equals(mInfo.getTypeId())) {
                    Intent intent = new Intent(getApplicationContext(), OrderListActivity_.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("activity", 0);
                    startActivity(intent);
                } else if ("4".equals(mInfo.getTypeId())) {
                    Intent intent = new Intent(getApplicationContext(), AbnormalDieOutActivity_.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("activity", 0);
                    startActivity(intent);
                } else if ("5".equals(mInfo.getTypeId())) {
                    Intent intent = new Intent(getApplicationContext(), AbnormalDieOutActivity_.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("activity", 1);
                    startActivity(intent);
                }
            }
        };

        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        UmengMessageHandler msgHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage uMessage) {
                // Custom messages are moved to the main thread and rebroadcast with action
                // "new_push_msg" and the raw payload under "msg", so any registered receiver can
                // react.
                new Handler(getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("msg", uMessage.custom);
                        mIntent.setAction("new_push_msg");
                        sendBroadcast(mIntent);
                    }
                });
            }
        };

        mPushAgent.setMessageHandler(msgHandler);
        // Caps the number of push notifications shown at once at 3.
        mPushAgent.setDisplayNotificationNumber(3);
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Each setter writes straight to the user preference store, so values survive restarts until
     * CleanUserDate clears them.
     */
    public void setIsDemoUser(String isDemoUser) {
        uSP.isDemoUser().put(isDemoUser);
    }

    public void setCard(String card) {
        uSP.card().put(card);
    }

    public void setFarmid(String farmid) {
        uSP.farmid().put(farmid);
    }

    public void setFarmname(String farmname) {
        uSP.farmname().put(farmname);
    }

    public void setIsadmin(String isadmin) {
        uSP.isadmin().put(isadmin);
    }

    public void setRealname(String realname) {
        uSP.realname().put(realname);
    }

    public void setToken(String token) {
        uSP.token().put(token);
    }

    public void setUserid(String userid) {
        uSP.userid().put(userid);
    }

    public void sethasFarmSet(String hasFarmSet) {
        uSP.hasFarmSet().put(hasFarmSet);
    }

    public String getCard() {
        return uSP.card().get();
    }

    public String getFarmid() {
        return uSP.farmid().get();
    }

    public String getFarmname() {
        return uSP.farmname().get();
    }

    public String getFarmtype() {
        return uSP.farmType().get();
    }

    public String getIsadmin() {
        return uSP.isadmin().get();
    }

    public String getRealname() {
        return uSP.realname().get();
    }

    public String getToken() {
        return uSP.token().get();
    }

    public String getUserid() {
        return uSP.userid().get();
    }

    public String getIsDemoUser() {
        return uSP.isDemoUser().get();
    }

    /**
     * Reads the same stored unit id as getunitId below.
     */
    public String getUintId() {
        return buildSp.unitId().get();
    }

    public void setUnitId(String unit_id) {
        buildSp.unitId().put(unit_id);
    }

    public String getColumnId() {
        return buildSp.columnId().get();
    }

    public void setColumnId(String column_id) {
        buildSp.columnId().put(column_id);
    }

    public void setBuildDes(String unit_name) {
        buildSp.buildName().put(unit_name);
    }

    public void setBuildId(String unit_id) {
        buildSp.buildID().put(unit_id);
    }

    public String getBuildDes() {
        return buildSp.buildName().get();
    }

    public String getBuildId() {
        return buildSp.buildID().get();
    }

    public void setFarmtype(String isType) {
        uSP.farmType().put(isType);
    }

    /**
     * Unlike the other user fields, the farm manager flag is stored as a boolean.
     */
    public void setFarmMannagr(boolean isManager) {
        uSP.farmManager().put(isManager);
    }

    public boolean getFarmMannager() {
        return uSP.farmManager().get();
    }

    public String getunitId() {
        return buildSp.unitId().get();
    }

    public String getHasFarmSet() {
        return uSP.hasFarmSet().get();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files as soon as the base context is attached, before
        // onCreate.
        MultiDex.install(base);
    }

    /**
     * 用户信息
     *
     * @param userInfo
     */
    public void setUserSp(UserInfo userInfo) {
        // Copies each user field into preferences; hasFarmSet is turned into a string on the way.
        setCard(userInfo.getCard());
        setFarmid(userInfo.getFarmid());
        setFarmname(userInfo.getFarmname());
        setFarmtype(userInfo.getFarmtype());
        setIsadmin(userInfo.getIsadmin());
        setRealname(userInfo.getRealname());
        setToken(userInfo.getToken());
        setUserid(userInfo.getUserid());
        setFarmMannagr(userInfo.isFarmmanager());
        setIsDemoUser(userInfo.getIsDemoUser());
        sethasFarmSet("" + userInfo.getHasFarmSet());
        // Marks the session as logged in only after every field has been saved.
        setLogin(true);
    }

    public void Exit(Activity context) {
        // User data is cleared before the login screen starts, so that screen finds no saved user.
        CleanUserDate(context);
        aManager.LoginActivity();

        // 登录
        LoginActivity_.intent(context).start();
    }

    /**
     * 处理用户的数据
     */
    public void CleanUserDate(Activity context) {
        // 注销之前解除友盟推送绑定
        uBindUtils.setUmengUnBind();
        // 清除所有图片
        imageUtils.cleanImageCache();
        // 用户 本地数据 清除
        uSP.clear();
        // 首页 本地数据 清除
        buildSp.clear();

        // The update preferences are wiped too, but the server address store is not, so a custom
        // server address survives logout.
        updateSP.clear();

        setLogin(false);
    }

    void expro() {
        // Builds the crash handler from the activity stack manager and hooks it to the application
        // context.
        CrashHandler crashHandler = CrashHandler.getInstance(aManager);
        crashHandler.init(getApplicationContext());
    }

}

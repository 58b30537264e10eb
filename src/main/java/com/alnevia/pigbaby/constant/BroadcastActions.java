/*
 * Holds the action strings that broadcasts are sent and filtered with. A sender and a receiver
 * only meet when both use the same constant, so each value has to stay distinct and unchanged on
 * both sides.
 */
package com.alnevia.pigbaby.constant;

/**
 *
 * 文件名：BroadcastActions
 * 功能描述：广播的动作表
 */
public class BroadcastActions {
    //微信登录成功后需要关闭的广播
    public static final String WX_LOGIN = "wx_login";
    //微信关闭的时候，要求关闭的activity
    public static final String WX_BAND = "wx_band";
    //新推送消息的广播
    public static final String NEW_MSG = "new_push_msg";
    //自己稍稍修改的关闭当前activity的广播
    public static final String FINISH_ACTIVITY="finish_activity";
    //farmFragment中修改房间信息的广播
    public static final String FARM_MODIFY_SET = "farm_modity_set";
    //当网络状态改变时通知界面展示或隐藏
    public static final String INTENT_YES_OR_NO = "connect_on_or_off";
    //日报周报图表切换所需发送的广播
    public static final String MAIN_DAILY_WEEKLY = "main_daily_weekly";

    //当日报月报界面的跳转页面发生变化时，需要更换日期的广播
    public static final String MAIN_DAILY_WEEKLY_CHNAGNGE_DATA = "main_daily_weekly_change_data";

    //当日报月报界面完成了修改后，需要持久化数据的广播
    public static final String MAIN_DAILY_WEEKLY_CHNAGNGE_DATA_REQUEST = "main_daily_weekly_change_data_request";

    //当日报月报界面完成了修改后，需要刷新数据的广播
    public static final String MAIN_DAILY_WEEKLY_CHNAGNGE_DATA_REFLASH = "main_daily_weekly_change_data_reflash";

    //当建圈添加等影响到brandSet查询广播
    public static final String BUILD_LIST = "build_list";
    /**
     * Kept as a separate string from BUILD_LIST because intent filters compare actions by exact
     * value, so the two reach different receivers.
     */
    public static final String BUILD_LIST_NULL = "build_list_null";

    /**
     * 刷新统计界面的广播
     */
    public static final String REFRESH_ACTIVITY = "refresh_activity";
}

/*
 * Reports user actions to Umeng analytics through MobclickAgent.onEvent, one method per action.
 * Each method builds a fresh string map of attributes and sends it under an UmengEventId constant.
 * Most add only a "ClickDate" stamp from iUtils.DateNow. The login and logout events also read
 * stored farm data or the device IP, and a few methods take values from the caller. One instance
 * is shared across the app, and it keeps no per-call state beyond these local maps.
 */
package com.alnevia.pigbaby.utils;

import android.app.Activity;

import com.alnevia.pigbaby.constant.UmengEventId;
import com.alnevia.pigbaby.sp.UserSP_;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * Singleton scope means the injected preferences and helpers are created once and shared by all
 * callers.
 */
@EBean(scope = EBean.Scope.Singleton)
public class UmentEventUtils implements IUmentEventUtils {


    @Pref
    UserSP_ uSP;
    @Bean(Utils.class)
    IUtils iUtils;
    @Bean
    VersionUtil vUtils;


    /**
     * 用户登录到达APP
     *
     * @param context
     */
    @Override
    public void setLoginEvent(Activity context) {
        // farmId, isadmin and farmname are read from the preferences at call time, so this must
        // run after login has stored them. The date pattern passed to DateNow has two spaces
        // between the date and time parts.
        HashMap<String, String> map = new HashMap<String, String>();

        // Attribute keys are plain strings, so renaming one sends a different key from then on.
        map.put("farmId", uSP.farmid().get());
        map.put("isadmin", uSP.isadmin().get());
        // The farm name and login time are joined into one value with Chinese labels, giving the
        // form "猪场名:<name>，登录时间<timestamp>".
        map.put("farmName", "猪场名:" + uSP.farmname().get() + "，登录时间" + iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        // This is sent under FARM_NAME, the same id that setUserLoginOut and setSettingCount use,
        // so those three events differ only in their attribute keys.
        MobclickAgent.onEvent(context, UmengEventId.FARM_NAME, map);
    }


    /**
     * 退出登录
     *
     * @param context
     */
    @Override
    public void setUserLoginOut(Activity context) {
        HashMap<String, String> map = new HashMap<String, String>();

        // The outDate value joins the local IP from vUtils with the time, in the form
        // "IP:<address>,时间:<timestamp>".
        map.put("outDate", "IP:" + vUtils.getLocalIpAddress(context) + ",时间:"
                + iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.FARM_NAME, map);
    }

    /**
     * 进入菜单分析页面
     *
     * @param context
     */
    @Override
    public void setSettingCount(Activity context) {


        // Only a ClickDate key is added. Under the shared FARM_NAME id, this key is what separates
        // the entry from the login and logout entries.
        HashMap<String, String> map = new HashMap<String, String>();
        // The stamp is taken when this method runs.
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.FARM_NAME, map);
    }


    /**
     * 搜索转LW次数
     *
     * @param context
     */
    @Override
    public void setSearchSortLw(Activity context) {


        // Each search method from here on has the same shape: a new map, a ClickDate stamp and one
        // onEvent call with its own id.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.SEARCH_SORT_LW, map);
    }

    /**
     * 搜索转耳标信息
     *
     * @param context
     */
    @Override
    public void setSearchSortEartagsn(Activity context) {


        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.SEARCH_SORT_EARTAGSN, map);
    }

    /**
     * 搜索配种日期
     *
     * @param context
     */
    @Override
    public void setSearchSortDate(Activity context) {


        // This event is sent with an empty attribute map, so it carries no click time.
        HashMap<String, String> map = new HashMap<String, String>();
        MobclickAgent.onEvent(context, UmengEventId.SEARCH_SORT_DATE, map);
    }

    /**
     * 歼灭栏位选择
     *
     * @param context
     */
    @Override
    public void setSearchSaLw(Activity context) {


        // The three SA events (Lw, Status, Eartagsn) each use their own id, so their counts stay
        // separate.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.SEARCH_SA_LW, map);
    }

    /**
     * 歼灭状态选择
     *
     * @param context
     */
    @Override
    public void setSearchSaStatus(Activity context) {


        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.SEARCH_SA_STATUS, map);
    }

    /**
     * 歼灭耳标搜索
     *
     * @param context
     */
    @Override
    public void setSearchSaEartagsn(Activity context) {


        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.SEARCH_SA_EARTAGSN, map);
    }


    /**
     * 总搜索数
     *
     * @param context
     */
    @Override
    public void setSearchSearch(Activity context) {


        // This is recorded under its own id, and nothing here also fires the more specific search
        // events, so any link between them lies with the caller.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.SEARCH_SEARCH, map);
    }

    /**
     * 搜索到新生耳标信息
     *
     * @param context
     */
    @Override
    public void setSearchEartagsnNew(Activity context) {


        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.SEARCH_EAETAGSN_NEW, map);
    }

    /**
     * 配种进入用户数
     *
     * @param context
     */
    @Override
    public void setPzUserTime(Activity context) {
        // The Pz methods below form one group: entry, Lw filter, ear-tag search, select all,
        // cancel all, mission, date change and mark change. Each has its own id and a ClickDate
        // stamp.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.PZ_USER_TIME, map);
    }

    /**
     * 配种栏位筛选
     *
     * @param context
     */
    @Override
    public void setPzSortLw(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.PZ_SORT_LW, map);
    }

    /**
     * 配种耳标搜索
     *
     * @param context
     */
    @Override
    public void setPzSortEartagsn(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.PZ_SORT_EARTAGSN, map);
    }

    /**
     * 配种列表全选
     *
     * @param context
     */
    @Override
    public void setPzChooseAll(Activity context) {

        // Select-all and cancel-all are counted under separate ids, so the two actions are never
        // merged.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.PZ_CHOOSE_ALL, map);
    }

    /**
     * 配种列表全取消
     *
     * @param context
     */
    @Override
    public void setPzCancelAll(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.PZ_CANCEL_ALL, map);
    }

    /**
     * 配种任务查看
     *
     * @param context
     */
    @Override
    public void setPzMission(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.PZ_MISSION, map);
    }

    /**
     * 配种时间更改
     *
     * @param context
     */
    @Override
    public void setPzDateChange(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.PZ_DATE_CHANGE, map);
    }

    /**
     * 配种种猪标记更改
     *
     * @param context
     */
    @Override
    public void setPzMarkChange(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.PZ_MARK_CHANGE, map);
    }

    /**
     * 查栏位进入用户数
     *
     * @param context
     */
    @Override
    public void setColumnUserTime(Activity context) {
        // The Column group starts here. Every method in it except setColumnTypeChoose stamps
        // ClickDate.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.COLUMN_USER_TIME, map);
    }

    /**
     * 查栏位栏位筛选
     *
     * @param context
     */
    @Override
    public void setColumnSortLw(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.COLUMN_SORT_LW, map);
    }

    /**
     * 查栏位耳标搜索
     *
     * @param context
     */
    @Override
    public void setColumnSortEartagsn(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.COLUMN_SORT_EARTAGSN, map);
    }

    /**
     * 查栏位日期搜索
     *
     * @param context
     */
    @Override
    public void setColumnSortDate(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.COLUMN_SORT_DATE, map);
    }

    /**
     * 查栏位选择猪类型
     *
     * @param context
     */
    @Override
    public void setColumnTypeChoose(Activity context, String pigtype, String pigtypeName) {

        // Unlike its neighbours, this event sends the caller's pigtype and pigtypeName instead of
        // a timestamp. HashMap accepts null values, so a null argument is put in the map without
        // error.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pigtype", pigtype);
        map.put("pigtypeName", pigtypeName);
        MobclickAgent.onEvent(context, UmengEventId.COLUMN_TYPE_CHOOSE, map);
    }

    /**
     * 查栏位搜索
     *
     * @param context
     */
    @Override
    public void setColumnSearch(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.COLUMN_SEARCH, map);
    }

    /**
     * 查栏位猪舍详情
     *
     * @param context
     */
    @Override
    public void setcolumn_detail(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        // The lower-case name setcolumn_detail overrides the IUmentEventUtils method, so renaming
        // it must match the interface.
        MobclickAgent.onEvent(context, UmengEventId.COLUMN_DETAIL, map);
    }

    /**
     * 档案卡修改次数
     *
     * @param context
     */
    @Override
    public void setFileCardModify(Activity context) {

        // File-card modify and add are counted apart from the page-entry event below.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.FILE_CARD_MODIFY, map);
    }

    /**
     * 档案卡新增次数
     *
     * @param context
     */
    @Override
    public void setFileCardAdd(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.FILE_CARD_ADD, map);
    }

    /**
     * 进入档案卡页面数
     *
     * @param context
     */
    @Override
    public void setFileCardUserTime(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.FILE_CARD_USER_TIME, map);
    }

    /**
     * 妊娠进入用户数
     *
     * @param context
     */
    @Override
    public void setPergnacyUserTime(Activity context) {

        // The pregnancy methods are named setPergnacy* while their ids are PREGNACY_*, so a search
        // for one spelling alone misses the other.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.PREGNACY_USER_TIME, map);
    }

    /**
     * 妊娠栏位搜索
     *
     * @param context
     */
    @Override
    public void setPergnacySortLw(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.PREGNACY_SORT_LW, map);
    }

    /**
     * 妊娠耳标搜索
     *
     * @param context
     */
    @Override
    public void setPergnacySortEartagsn(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.PREGNACY_SORT_EAETAGSN, map);
    }

    /**
     * 妊娠任务
     *
     * @param context
     */
    @Override
    public void setPergnacyMassion(Activity context, String nowSatatus) {

        // The caller's nowSatatus goes in next to the timestamp, so each mission entry carries
        // whatever status value was passed.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nowSatatus", nowSatatus);
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.PREGNACY_MASSION, map);
    }

    /**
     * 离开房用户数
     *
     * @param context
     */
    @Override
    public void setLkfUserTime(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.LKF_USER_TIME, map);
    }

    /**
     * 变更方案进入用户数
     *
     * @param context
     */
    @Override
    public void setChangePlanUserTime(Activity context) {

        // The three change-plan entry events (plan, no-plan, more-plan) each keep their own id, so
        // their user counts are reported apart.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.CHANGE_PLAN_USER_TIME, map);
    }

    /**
     * 变更非洁净进入用户数
     *
     * @param context
     */
    @Override
    public void setChangeNoPlanUserTime(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.CHANGE_NO_PLAN_USER_TIME, map);
    }


    /**
     * 变更多方案进入用户数
     *
     * @param context
     */
    @Override
    public void setChangeMorePlanUserTime(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.CHANGE_MORE_PLAN_USER_TIME, map);
    }


    /**
     * 耳标录入进入用户数
     *
     * @param context
     */
    @Override
    public void setEartagsnEntryUserTime(Activity context) {

        // Ear-tag entry visits use the same ClickDate stamp as the other entry events.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.EAETAGSN_ENTRY_USER_TIME, map);
    }

    /**
     * 初始化录入新增次数
     *
     * @param context
     */
    @Override
    public void setInitStockAdd(Activity context) {

        // The init-stock events are split across three ids (add, success, failure), so submit
        // successes and failures are counted apart.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.INIT_STOCK_ADD, map);
    }

    /**
     * 初始化录入提交成功次数
     *
     * @param context
     */
    @Override
    public void setInitStockSuccess(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.INIT_STOCK_SUCCESS, map);
    }


    /**
     * 初始化录入提交失败次数
     *
     * @param context
     */
    @Override
    public void setInitStockFailure(Activity context) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.INIT_STOCK_FAILURE, map);
    }

    /***
     * 新建栋舍进入用户数
     * @param context
     */
    @Override
    public void setBuildUserTime(Activity context) {
        // The build entry, modify and delete events follow the same ClickDate pattern.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.BUILD_USER_TIME, map);
    }

    /***
     * 修改栋舍进入用户数
     * @param context
     */
    @Override
    public void setBuildModifyTime(Activity context) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.BUILD_MODIFY_TIME, map);
    }

    /***
     * 删除栋舍进入用户数
     * @param context
     */
    @Override
    public void setBuildDeleteTime(Activity context) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.BUILD_DELETE_TIME, map);
    }

    /***
     * 报表进入用户数
     * @param context
     */
    @Override
    public void setReportUserTime(Activity context, String moudleId, String moudleName) {
        // Records which module was opened: moudleId, then the name under the key "moudlerName"
        // (which differs from the parameter name), plus the click time.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("moudleId", moudleId);
        map.put("moudlerName", moudleName);
        map.put("ClickDate", iUtils.DateNow("yyyy-MM-dd  HH:mm:ss"));
        MobclickAgent.onEvent(context, UmengEventId.REPORT_USER_TIME, map);
    }


}

/*
 * App-wide preferences with one boolean flag per screen or feature guide. AndroidAnnotations keeps
 * them in a single file named after the interface. Every flag defaults to true, so each guide
 * reads as "show" until its flag is written false.
 */
package com.alnevia.pigbaby.sp;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.UNIQUE)
public interface TourGuideSp {

    /**
     * All thirteen flags in this interface share the default true, so a fresh install or cleared
     * data makes every guide report as showing again.
     */
    @DefaultBoolean(true)
    boolean isMainShow();//工作台

    @DefaultBoolean(true)
    boolean isProduceShow();// 生产

    @DefaultBoolean(true)
    boolean isReportShow();// 报表

    @DefaultBoolean(true)
    boolean isCommissionShow();// 委托

    @DefaultBoolean(true)
    boolean isMineShow();// 我的

    @DefaultBoolean(true)
    boolean isPlaguePreventionShow();// 防疫

    @DefaultBoolean(true)
    boolean isBuildCreateShow();// 新建栋舍

    @DefaultBoolean(true)
    boolean isBuildSettingShow();// 栋舍设置

    @DefaultBoolean(true)
    boolean isBatchChangeShow();//批次变化

    @DefaultBoolean(true)
    boolean isBoarEliminateShow();//公猪淘汰

    @DefaultBoolean(true)
    boolean isErrorProduceShow();//异常生产情况

    @DefaultBoolean(true)
    boolean isBatchSettingShow();//批次设置

    @DefaultBoolean(true)
    boolean isEarSettingShow();//耳号设置

}

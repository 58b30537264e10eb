package com.alnevia.pigbaby.constant;

import org.androidannotations.annotations.EBean;

/**
 * *
 * 文件名：FarmConstant
 * 功能描述：报表的常量
 */
@EBean
public class FarmConstant {
    //猪繁殖测报表
    public final String PH_REPORT = Constant.URL
            + "breedReportAction!breed_report?head.farmid=";

    //分娩分析报表
    public final String FM_REPORT = Constant.URL
            + "deliveryReportAction!fm_report?head.farmid=";

    //存量变动报表
    public final String CLBD_REPORT = Constant.URL
            + "stockChangeReportAction!change_report?head.farmid=";

    //母猪生产趋势
    public final String MZSC_REPORT = Constant.URL
            + "sowProduceTrendReportAction!sowProduceTrend_report?head.farmid=";

    //死淘统计
    public final String ST_REPORT = Constant.URL
            + "deathCountReportAction!deathcount_report?head.farmid=";

    //配种率分析
    public final String PCL_REPORT = Constant.URL
            + "dubbedRateReportAction!dobbedRate_report?head.farmid=";

    //断奶分析
    public final String DN_REPORT = Constant.URL
            + "weaningReportAction!weaning_report?head.farmid=";

    //母猪分析报表
    public final String MZFX_REPORT = Constant.URL
            + "sowAnalysisReportAction!sowAnalysis_report?head.farmid=";
    //母猪存栏
    public final String MZCL_REPORT = Constant.URL
            + "sowStockReportAction!sowStock_report?head.farmid=";
    //全程存栏
    public final String QCCL_REPORT = Constant.URL
            + "stockReportAction!whole_report?head.farmid=";
    //生产因表
    public final String SCYB_PRODUCT = Constant.URL
            + "productionReportAction!production_report?head.farmid=";
    //计划概要
    public final String PRO_PLAN = Constant.URL
            + "wantProductReportAction!proPlan_report?head.farmid=";
    //操作日志
    public final String OPERATION_REPORT = Constant.URL
            + "operateDetailAction!op_report?head.farmid=";

    //周报日报
    public final String WEEKANDDATA_REPORT = Constant.URL
            + "dailyAndWeeklyReportAction!dailyAndWeeklyList_report?head.farmid=";

}

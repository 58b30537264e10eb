/*
 * Singleton bean of int codes used as request codes when starting activities for a result, and as
 * result codes checked when they return. Values rise by one in declaration order from 1001. They
 * are instance fields rather than static ones, so callers reach them through an injected bean.
 * BaseFragment injects it as code, and CommissionFragment then uses code.BACK, code.FARM_SET_ADD,
 * code.SALE_COMMIT_ACTIVITY and code.FROMSALEPIGSHOPPCART.
 */
package com.alnevia.pigbaby.entity;

import org.androidannotations.annotations.EBean;

/**
 * @ClassName: ResultCode Intent 页面跳转所需的Code
 */
@EBean(scope = EBean.Scope.Singleton)
public class ResultCode {

    /**
     * ActivityRusult码
     */
    public final int BACK = 1001;//页面返回
    /**
     * Receivers compare these plain ints with ==, as CommissionFragment does with code.BACK. Each
     * value therefore has to stay distinct from the other codes a given screen checks, or two
     * outcomes would look the same.
     */
    public final int LOGOUT = 1003;
    public final int LOGIN = 1004;
    /**
     * The mixed-case name MainOUT is referenced as written. Its comment marks it as the
     * exit-program code.
     */
    public final int MainOUT = 1005;//退出程序
    /**
     * 建档从列表到详情(公共使用)
     */
    public final int TO_FILECARD_DETAIL = 1006;

    /**
     * Holds 1007, one above TO_FILECARD_DETAIL, following the one-step sequence the whole class
     * keeps.
     */
    public final int FROM_FILECARD_DETAIL = 1007;

    /**
     * 公猪列表到修改
     */
    public final int LISTTOMODIFY = 1008;
    /**
     * 公猪列表到添加
     */
    public final int LISTTOADD = 1009;
    /**
     * 栋舍选择到单元选择
     */
    public final int LISTTOUNITLIST = 1010;
    /**
     * 到栏舍选择
     */
    public final int LISTTOCOLUMNLIST = 1011;
    /**
     * 建档到公共添加
     */
    public final int TOFILECARDADDBABY = 1012;
    /**
     * 公共添加传回建档
     */
    public final int FROMFILECARDADDBABY = 1013;
    /**
     * 到栋舍办
     */
    public final int TOPUBLICBUILDCHOOSE = 1014;
    /**
     * 栋舍办选择
     */
    public final int FROMPUBLICBUILDCHOOSE = 1015;
    /**
     * 到期初建档新增
     */
    public final int TOINITSTOCKMODIFY = 1016;
    /**
     * 期初建档新增(修改)
     */
    public final int FROMINITSTOCKMODIFY = 1017;
    /**
     * 选择公猪
     */
    public final int TO_BOAR_SELECT = 1018;
    /**
     * 到孕猪详情
     */
    public final int TOPREGNACYDETAILS = 1019;
    /**
     * 回到孕猪详情
     */
    public final int FEOMPREGNACYDETSILS = 1020;
    /**
     * 到产仔详情
     */
    public final int TOBORNDETAILS = 1021;
    /**
     * 回产仔详情
     */
    public final int FROMBORNDETAILS = 1022;
    /**
     * 到栋舍办（批次统计）
     */
    public final int TOPUBLICBUILDCHOOSE_BATCH = 1023;
    /**
     * 到栋舍办 （仔猪耳号跳转使用）
     */
    public final int TOPUBLICBUILDCHOOSE_EAR = 1024;
    /**
     * 栋舍办回传刷新
     */
    public final int BACK_PUBLICBUILDCHOOSE_REFLASH = 1025;
    /**
     * 到死亡原因添加
     */
    public final int TODEATHPIGREASON = 1026;
    /**
     * 从栏舍详情跳转
     */
    public final int FROMCOLUMNDETAILPIG = 1027;
    /**
     * 到交易信息补充
     */
    public final int TOSALEPIGSHOPPCART = 1028;
    /**
     * 交易返回
     */
    public final int FROMSALEPIGSHOPPCART = 1029;

    /**
     * 批次建档回显刷新
     */
    public final int BACK_BATCH_SAVE_REFLASH = 1030;
    /**
     * 从耳号查询到列表查看
     */
    public final int TO_COLUMNDETAIL_PIGSEARCH = 1031;

    /**
     * 到配种登记添加
     */
    public final int TOBOARSEMENADD = 1032;
    /**
     * 从配种登记回传
     */
    public final int FROMBORASEMENADD = 1033;

    /**
     * 跳转到我的猪场列表
     */
    public final int TOMYFARMLIST = 1034;
    /**
     * 批结进入栋舍办
     */
    public final int TO_BATCH_CHOOSE = 1035;
    /**
     * 到添加猪种
     */
    public final int TO_ADD_PIG_BREEDS = 1036;
    /**
     * 从添加猪种返回
     */
    public final int FROM_ADD_PIG_BREEDS = 1037;
    /**
     * 跳转到供应商列表
     */
    public final int TO_SUPPLIER_LIST = 1038;
    /**
     * 跳转到供应商添加
     */
    public final int TO_SUPPLIER_ADD = 1039;
    /**
     * 跳转到繁殖转栏界面
     */
    public final int TOAUTOTROPMAKEEAR = 1040;
    /**
     * 跳转到批结操作界面
     */
    public final int FROMOPERATIONLISTBACK = 1041;
    /**
     * 耳标替换成功返回
     */
    public final int CODE_EARTAGMODITFY_1041 = 1041;
    /**
     * 跳转到批结操作选择
     */
    public final int TOOPERATIONLISTBACK = 1042;
    /**
     * 跳转到监测提醒
     */
    public final int TOPLAGUEPREVENTIONURGENCYLIST = 1043;
    /**
     * 跳转到批结断奶
     */
    public final int TOWEANINGSAVE = 1044;
    /**
     * 从地址添加回传
     */
    public final int BACK_ADRESS_ADD = 1045;
    /**
     * 到防疫提前接种
     */
    public final int TO_PLAGUEPREVENTIONADVANCE = 1046;
    /**
     * 到交易猪场设施添加
     */
    public final int FARM_SET_ADD = 1047;
    /**
     * 到交易卖猪信息添加
     */
    public final int SALE_COMMIT_ACTIVITY = 1048;
    /**
     * 到login 选择猪场账号
     */
    public final int LOGIN_SET_FARM = 1049;

    /**
     * 到注册界面
     */
    public final int LOGIN_TO_REGISTER = 1050;
    /**
     * to refresh
     */
    public final int TO_RELASH = 1051;
    /**
     * 生产
     * to 到debug操作界面
     */
    public final int TO_OPERATION = 1052;
    /**
     * Last code, 1053. A new code placed after it would take 1054 to continue the sequence.
     */
    public final int TO_OPERATION_CHANGE = 1053;

}

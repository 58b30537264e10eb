/*
 * Event id strings for Umeng analytics tracking, grouped by screen: main page, search, breeding,
 * pens, data entry, group transfer, pen building, statistics, pregnancy records and return to
 * heat. The fields are public static but not final, so any code can reassign them at run time. The
 * string value, not the field name, is what identifies an event. Several names spell PREGNACY or
 * EAETAGSN while their values spell pergnacy or eartagsn, so match on the value when relating
 * names to recorded events.
 */
package com.alnevia.pigbaby.constant;

/**
 * 记录友盟埋点数据
 *
 */

public class UmengEventId {
	/**
	 * 主界面猪场名字
	 */
	public static String FARM_NAME = "farm_name";

	/**
	 * 注销
	 */
	public static String LOGIN_OUT = "login_out";

	/**
	 * 右上角"设置"的点击
	 */
	public static String SETTING_CLICK = "setting_click";

	/**
	 * 搜索页面的排序按照临位
	 */
	public static String SEARCH_SORT_LW = "search_sort_lw";
	/**
	 * 搜索页面的排序按照编号
	 */
	public static String SEARCH_SORT_EARTAGSN = "search_sort_eartagsn";
	/**
	 * 搜索页面的排序按照最后更改时间
	 */
	public static String SEARCH_SORT_DATE = "search_sort_date";
	/**
	 * 选择按照临位
	 */
	public static String SEARCH_SA_LW = "search_sa_lw";
	/**
	 * 选择按照状态
	 */
	public static String SEARCH_SA_STATUS = "search_sa_status";
	/**
	 * 选择按照编号
	 */
	public static String SEARCH_SA_EARTAGSN = "search_sa_eartagsn";
	/**
	 * 猪只搜索
	 */
	public static String SEARCH_SEARCH = "search_search";
	/**
	 * Its value is search_eartagsn_new. Renaming the field leaves the recorded id unchanged, while
	 * editing the string records it under a different event id.
	 */
	public static String SEARCH_EAETAGSN_NEW = "search_eartagsn_new";
	
	
	/**
	 * 配种页面切换用户的次数
	 */
	public static String PZ_USER_TIME = "pz_user_time";
	/**
	 * 配种页面根据临位排序
	 */
	public static String PZ_SORT_LW = "pz_sort_lw";
	/**
	 * 配种页面根据编号排序
	 */
	public static String PZ_SORT_EARTAGSN = "pz_sort_eartagsn";
	/**
	 * 配种页面点击全选
	 */
	public static String PZ_CHOOSE_ALL = "pz_choose_all";
	/**
	 * 配种页面点击取消全选
	 */
	public static String PZ_CANCEL_ALL = "pz_cancel_all";
	/**
	 * 配种页面点击任务配种
	 */
	public static String PZ_MISSION = "pz_mission";
	/**
	 * 配种页面输入日期的变动
	 */
	public static String PZ_DATE_CHANGE = "pz_date_change";
	/**
	 * 配种页面输入精液标记的变动
	 */
	public static String PZ_MARK_CHANGE = "pz_mark_change";
	
	/**
	 * 栏舍界面切换用户的次数
	 */
	public static String COLUMN_USER_TIME = "column_user_time";
	/**
	 * 栏舍界面按照临位排序
	 */
	public static String COLUMN_SORT_LW = "column_sort_lw";
	/**
	 * 栏舍界面按照编号排序
	 */
	public static String COLUMN_SORT_EARTAGSN = "column_sort_eartagsn";
	/**
	 * 栏舍界面按照更新日期排序
	 */
	public static String COLUMN_SORT_DATE = "column_sort_date";
	/**
	 * 栏舍界面类型选择
	 */
	public static String COLUMN_TYPE_CHOOSE = "column_type_choose";
	/**
	 * 栏舍界面搜索
	 */
	public static String COLUMN_SEARCH = "column_search";
	/**
	 * 栏舍界面点击进入detail页面的次数
	 */
	public static String COLUMN_DETAIL = "column_detail";
	/**
	 * 数据录入编辑点击保存的次数
	 */
	public static String FILE_CARD_MODIFY = "file_card_modify";
	/**
	 * 数据录入新增点击保存的次数
	 */
	public static String FILE_CARD_ADD = "file_card_add";
	/**
	 * 数据录入输入员名字的次数
	 */
	public static String FILE_CARD_USER_TIME = "file_card_user_time";
	/**
	 * 猪转群二级页面切换用户次数
	 */
	public static String CHANGE_PLAN_USER_TIME = "change_plan_user_time";
	/**
	 * 猪转群无计划的二级页面切换用户的次数
	 */
	public static String CHANGE_NO_PLAN_USER_TIME = "change_no_plan_user_time";
	/**
	 * 猪转群有计划的二级页面切换用户的次数
	 */
	public static String CHANGE_MORE_PLAN_USER_TIME = "change_more_plan_user_time";
	/**
	 * 猪转群编号引用的切换用户次数
	 */
	public static String EAETAGSN_ENTRY_USER_TIME = "eartagsn_entry_user_time";
	
	/**
	 * 建圈录入存栏的次数
	 */
	public static String INIT_STOCK_ADD = "init_stock_add";
	/**
	 * 建圈录入存栏成功的次数
	 */
	public static String INIT_STOCK_SUCCESS = "init_stock_success";
	/**
	 * 建圈录入存栏错误的次数
	 */
	public static String INIT_STOCK_FAILURE = "init_stock_failure";
	/**
	 * 建圈录入切换员工次数
	 */
	public static String BUILD_USER_TIME = "build_user_time";
	/**
	 * 建圈更改栏舍的次数
	 */
	public static String BUILD_MODIFY_TIME = "build_modify_time";
	/**
	 * 建圈删除栏舍的次数
	 */
	public static String BUILD_DELETE_TIME = "build_delete_time";
	/**
	 * 查看统计切换用户的次数
	 */
	public static String REPORT_USER_TIME = "report_user_time";
	/**
	 * 妊娠记录界面切换用户次数
	 */
	public static String PREGNACY_USER_TIME = "pergnacy_user_time";
	/**
	 * 妊娠记录界面临位排序
	 */
	public static String PREGNACY_SORT_LW = "pergnacy_sort_lw";
	/**
	 * 妊娠记录界面编号排序
	 */
	public static String PREGNACY_SORT_EAETAGSN = "pergnacy_sort_eartagsn";
	/**
	 * 妊娠记录界面任务
	 */
	public static String PREGNACY_MASSION = "pergnacy_massion";
	/**
	 * 返情登录界面穿件用户次数
	 */
	public static String LKF_USER_TIME = "lkf_user_time";
}

/*
 * Declares one setter per user action or screen visit to be recorded as a named event, grouped by
 * feature area: login and logout, Pz actions, search, column lists, building, pregnancy, file
 * cards, reports, change plans, count setting, ear-tag entry and initial stock. Every method takes
 * the Activity the event belongs to. A few also take extra strings, such as the chosen column's id
 * and name, a report's name and id, or a mission, to attach to the event. IntentUtils receives an
 * implementation by injection and calls three of these setters just before it opens the matching
 * screens.
 */
package com.alnevia.pigbaby.utils;

import android.app.Activity;

public interface IUmentEventUtils {
	/** 设置登录事件 */
	public void setLoginEvent(Activity actState);

	/** 设置用户退出时间 */
	public void setUserLoginOut(Activity actState);

	/** 设置PZ配种点击事件 */
	public void setPzMission(Activity actState);

	/** 设置PZ按耳号拍正排序点击事件 */
	public void setPzSortEartagsn(Activity actState);

	/** 设置PZ按篮位拍正排序点击事件 */
	public void setPzSortLw(Activity actState);

	/** 设置PZ配种改变事件 */
	public void setPzMarkChange(Activity actState);

	/** 设置日期选择改变事件 */
	public void setPzDateChange(Activity actState);

	/** 全选事件设置 */
	public void setPzChooseAll(Activity actState);

	/** 取消全选事件设置 */
	public void setPzCancelAll(Activity actState);

	/**
	 * IntentUtils.mainActivityIntent calls this before opening MattingActivity_ for main item 3.
	 */
	public void setPzUserTime(Activity actState);

	/********************* 全程搜索事件设置 ********************************/
	/** 搜索界面用户点击时间 */
	public void setSearchSearch(Activity actState);

	public void setSearchEartagsnNew(Activity actState);

	public void setSearchSortEartagsn(Activity actState);

	public void setSearchSortLw(Activity actState);

	public void setSearchSaEartagsn(Activity actState);

	public void setSearchSaLw(Activity actState);

	public void setSearchSaStatus(Activity actState);

	public void setSearchSortDate(Activity actState);

	/********************* 全程列表事件设置 ********************************/

	/** 切换列事件 */
	public void setColumnSearch(Activity actState);

	/** 排序事件 */
	public void setColumnSortEartagsn(Activity actState);

	public void setColumnSortLw(Activity actState);

	public void setColumnSortDate(Activity actState);

	/** 列切换点击事件 */
	public void setColumnTypeChoose(Activity actState, String ColumnId,
			String ColumnName);

	public void setColumnUserTime(Activity actState);
	
	public void setcolumn_detail(Activity actState);


	/********************* 全程列表事件设置 ********************************/
	/** 建档 */
	public void setBuildUserTime(Activity actState);

	public void setBuildDeleteTime(Activity actState);

	public void setBuildModifyTime(Activity actState);

	/********************* 怀孕控制事件设置 ********************************/
	public void setPergnacyUserTime(Activity actState);

	/**
	 * Unlike its neighbours, this one also takes a mission string to attach to the event.
	 */
	public void setPergnacyMassion(Activity actState, String mission);

	public void setPergnacySortEartagsn(Activity actState);

	public void setPergnacySortLw(Activity actState);

	/** 建档 */
	public void setFileCardUserTime(Activity actState);

	/** 建档添加 */
	public void setFileCardAdd(Activity actState);

	/** 建档修改 */
	public void setFileCardModify(Activity actState);

	/********************* 报表统计事件设置 ********************************/
	public void setReportUserTime(Activity actState, String ReportName,
			String ReportId);

	/********************* 龄空返、变更事件设置 ********************************/
	public void setLkfUserTime(Activity actState);

	public void setChangePlanUserTime(Activity actState);

	public void setChangeNoPlanUserTime(Activity actState);

	public void setChangeMorePlanUserTime(Activity actState);

	// 兑换数量
	public void setSettingCount(Activity actState);

	// 耳编录入
	public void setEartagsnEntryUserTime(Activity actState);

	// 期初封输入
	public void setInitStockAdd(Activity actState);

	public void setInitStockSuccess(Activity actState);

	public void setInitStockFailure(Activity actState);
}

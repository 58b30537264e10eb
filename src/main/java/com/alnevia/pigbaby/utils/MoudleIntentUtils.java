/*
 * Opens the screen for a module picked from a report list, choosing it by the module id in the
 * given ReportFragmentInfo.
 */
package com.alnevia.pigbaby.utils;

import android.content.Context;

import com.alnevia.pigbaby.activity.AbnormalDieOutActivity_;
import com.alnevia.pigbaby.activity.FileCardActivity_;
import com.alnevia.pigbaby.activity.InitStockActivity_;
import com.alnevia.pigbaby.activity.PublicWebViewActivity_;
import com.alnevia.pigbaby.activity.SalePigAnalyticalActivity_;
import com.alnevia.pigbaby.model.ReportFragmentInfo;

import org.androidannotations.annotations.EBean;

/**
 * 
 * ================================================
 *    Moudule页面点击跳转
 * ================================================
 */
@EBean(scope = EBean.Scope.Singleton)
public class MoudleIntentUtils {

	public void moudleIntent(Context activity, ReportFragmentInfo mInfo) {
		// Ids 1–11, 16 and 17 share a web page screen titled with the module name and loading its
		// url; 14 and 15 open one screen with activity(0) or activity(1); 12, 13 and 111 open
		// their own screens; any other id does nothing.
		switch (mInfo.getMoudleId()) {
			case 1:// 汇总信息
			case 2:// 存栏信息
			case 3:// 配种
			case 4:// 分娩
			case 5:// 断奶
			case 6:// 猪只转群
			case 7:// 母猪淘汰
			case 8:// 死亡信息
			case 9:// 死淘统计
			case 10:// 功能评估
			case 11:// 返情
			case 16:// 终止妊娠
			case 17:// 流产信息
				PublicWebViewActivity_.intent(activity)
								.title(mInfo.getName())
								.url(mInfo.getUrl())
								.start();
				break;
			case 12:// 建档
				FileCardActivity_.intent(activity).start();
				break;
			case 13:// 期初封
				InitStockActivity_.intent(activity).start();
				break;
			case 14:// 公猪退役
				AbnormalDieOutActivity_.intent(activity).activity(0).start();
				break;
			case 15:// 异常淘汰
				AbnormalDieOutActivity_.intent(activity).activity(1).start();
				break;
			case 111:// 销售分析
				SalePigAnalyticalActivity_.intent(activity).start();
				break;

			default:
				break;
		}
	}

}

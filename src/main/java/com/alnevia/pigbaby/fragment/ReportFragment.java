/*
 * Shows a fixed menu of fifteen farm reports in a non-paging vertical list. setAdapterList builds
 * the entries; each has an icon, a title, a module id, and in most cases a URL built from a report
 * constant plus the current farm and user ids. addList wraps those entries in an adapter. A
 * "build_list" broadcast rebuilds the list, so the URLs pick up the current farm and user.
 */
package com.alnevia.pigbaby.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ReportFragmentAdapter;
import com.alnevia.pigbaby.constant.FarmConstant;
import com.alnevia.pigbaby.model.ReportFragmentInfo;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 报表
 */
@EFragment(R.layout.fragment_report)
public class ReportFragment extends BaseFragment {

	@ViewById
	MyRecycleView mvMv;
	@Bean
	FarmConstant mFarmConstant;
	private ReportFragmentAdapter mAdapter;
	private List<ReportFragmentInfo> mList;

	@AfterInject
	void aferInject() {
		// Registers before views exist, so the receiver checks mvMv before making an adapter. It
		// is unregistered in onDestroy.
		IntentFilter filters = new IntentFilter("build_list");
		getActivity().registerReceiver(upLoadBuildReceiver, filters);
	}

	private BroadcastReceiver upLoadBuildReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context gContext, Intent gIntent) {
			// The data list is rebuilt on every broadcast, even when there is no view to show it.
			setAdapterList();
			if (mvMv != null) {
				addList();
			}
		}
	};

	@Override
	void afterViews() {

		// All entries are present at once, so loading more is turned off.
		mvMv.canNotLoad();
		setAdapterList();
		addList();
	}

	void addList() {
		mAdapter = new ReportFragmentAdapter(getActivity(), mList,
				R.layout.item_report_list, iUmengUtils);
		mvMv.setLineVertical();
		mvMv.setAdapter(mAdapter);
	}

	void setAdapterList() {
		mList = new ArrayList<ReportFragmentInfo>();
		// Each URL is the report constant, then the farm id, then "&head.userid=" and the user id.
		// For example, farm F1 and user U9 give QCCL_REPORT + "F1&head.userid=U9". Some entries
		// add "&islandscape=1" at the end.
		mList.add(addListItem(R.drawable.icon_qccl_report, "全场存栏报表", mFarmConstant.QCCL_REPORT
				+ mainApp.getFarmid() + "&head.userid=" + mainApp.getUserid(),
				10));
		mList.add(addListItem(
				R.drawable.icon_clbd_report,
				"猪只存栏变动情况",
				mFarmConstant.CLBD_REPORT + mainApp.getFarmid() + "&head.userid="
						+ mainApp.getUserid() + "&islandscape=1", 3));
		mList.add(addListItem(
				R.drawable.icon_fm_report,
				"母猪状态分析",
				mFarmConstant.MZCL_REPORT + mainApp.getFarmid() + "&head.userid="
						+ mainApp.getUserid() + "&islandscape=1", 9));
		mList.add(addListItem(R.drawable.icon_ph_report, "配怀报表",
				mFarmConstant.PH_REPORT + mainApp.getFarmid() + "&head.userid="
						+ mainApp.getUserid(), 1));
		mList.add(addListItem(R.drawable.icon_born_report, "分娩报表",
				mFarmConstant.FM_REPORT + mainApp.getFarmid() + "&head.userid="
						+ mainApp.getUserid(), 2));
		mList.add(addListItem(R.drawable.icon_dn_report, "断奶报表",
				mFarmConstant.DN_REPORT + mainApp.getFarmid() + "&head.userid="
						+ mainApp.getUserid(), 7));
		mList.add(addListItem(R.drawable.icon_pcl_report, "配成率统计",
				mFarmConstant.PCL_REPORT + mainApp.getFarmid() + "&head.userid="
						+ mainApp.getUserid(), 6));
		mList.add(addListItem(
				R.drawable.icon_mzfx_report,
				"母猪生产状况分析",
				mFarmConstant.MZFX_REPORT + mainApp.getFarmid() + "&head.userid="
						+ mainApp.getUserid() + "&islandscape=1", 8));
		mList.add(addListItem(R.drawable.icon_report_prodece_plan, "母猪分娩和断奶计划",
				mFarmConstant.PRO_PLAN + mainApp.getFarmid() + "&head.userid="
						+ mainApp.getUserid() + "&islandscape=1", 16));
		mList.add(addListItem(R.drawable.icon_re_product, "生产月报对比分析",
				mFarmConstant.SCYB_PRODUCT + mainApp.getFarmid() + "&head.userid="
						+ mainApp.getUserid() + "&islandscape=1", 11));
		mList.add(addListItem(R.drawable.icon_st_report, "死淘分析报表",
				mFarmConstant.ST_REPORT + mainApp.getFarmid() + "&head.userid="
						+ mainApp.getUserid() + "&islandscape=1", 5));
		// These three entries have an empty URL and differ only in icon, title and module id.
		mList.add(addListItem(R.drawable.icon_pig_batch, "商品猪批次管理", "", 13));
		mList.add(addListItem(R.drawable.icon_unusual_prodyce_remind, "异常生产提醒",
				"", 14));
		mList.add(addListItem(R.drawable.icon_boar_eliminate, "种猪淘汰提醒", "", 15));
		mList.add(addListItem(R.drawable.icon_operation_report, "生产操作记录报表", mFarmConstant.OPERATION_REPORT
				+ mainApp.getFarmid() + "&head.userid=" + mainApp.getUserid(), 17));
	}

	ReportFragmentInfo addListItem(int resId, String name, String url,
			int mouldId) {
		ReportFragmentInfo mInfo = new ReportFragmentInfo();
		mInfo.setName(name);
		mInfo.setResId(resId);
		mInfo.setUrl(url);
		// The module id is stored as given. All fifteen entries in setAdapterList pass different
		// values.
		mInfo.setMoudleId(mouldId);
		return mInfo;
	}

	@Override
	void getDate(int type) {

	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in aferInject.
		getActivity().unregisterReceiver(upLoadBuildReceiver);
		super.onDestroy();
	}
}

/*
 * Drives the production tab, which has a building picker and a grid of user tree entries. The
 * building choices come from a serialized list kept in BuildSP_ preferences. Picking a building
 * writes its ids back to those preferences and reloads the grid. The grid is fetched on a
 * background thread by getUserTreeList, and getDate turns the response into an adapter. Reloads
 * come from a "build_list" broadcast, from becoming visible while MainActivity has
 * canReflashProduce set, and from resuming after a grid entry was opened. When there is no
 * building id, a dialog is shown instead of a fetch.
 */
package com.alnevia.pigbaby.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.activity.BuildListActivity_;
import com.alnevia.pigbaby.activity.ColumnDetailPigNewActivity_;
import com.alnevia.pigbaby.activity.MainActivity;
import com.alnevia.pigbaby.adapter.UserTreeAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.UserTreeInfo;
import com.alnevia.pigbaby.net.result.BuildListResult;
import com.alnevia.pigbaby.net.result.UserTreeResult;
import com.alnevia.pigbaby.sp.BuildSP_;
import com.alnevia.pigbaby.utils.IntentUtils;
import com.alnevia.pigbaby.utils.ListSheft;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogMulti;
import com.alnevia.pigbaby.view.MyDialogSimple;
import com.alnevia.pigbaby.view.MyDialogSingle;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewNew;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_produce)
public class ProduceFragment extends BaseFragment implements
		MyBuildTextViewNew.OnBuildClickLinstener, UserTreeAdapter.onItemClickLinstener,
		MyRecycleView.OnLoadingClickLinstener {
	@Pref
	BuildSP_ bSp;
	private UserTreeResult mResult;

	@ViewById
	Toolbar tlProduce;

	@ViewById
	MyBuildTextViewNew mvBuild;
	@ViewById
	MyRecycleView mvMv;
	@ViewById
	LinearLayout llColumn;
	@ViewById
	View viewView;
	@Bean
	IntentUtils intentUtils;
	private BuildListResult bResult;
	private String buildId;
	private String buildName;
	private LoadingDialog ld;
	private UserTreeAdapter mAdapter;
	private MainActivity mActvivity;
	@Bean
	ListSheft lSheft;
	private List<BuildListsInfo> mBuildList;
	@Bean
	MyDialogSingle mDialog;
	@Bean
	MyDialogMulti multi;
	/**
	 * Set when a grid entry opens another screen. onResume uses it to reload once on return and
	 * then clears it.
	 */
	private boolean isReflash = false;
	@Bean
	MyDialogSimple mDialogs;

	/**
	 * Registers before any views exist, so the receiver can fire while mvBuild and mvMv are still
	 * null. afterViews checks for that.
	 */
	@AfterInject
	void aferInject() {
		IntentFilter filters = new IntentFilter("build_list");
		getActivity().registerReceiver(upLoadBuildReceiver, filters);
	}

	/**
	 * Any "build_list" broadcast re-runs afterViews, which reads the stored building list again.
	 */
	private BroadcastReceiver upLoadBuildReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context gContext, Intent gIntent) {
			afterViews();
		}
	};

	@Override
	void afterViews() {
		// The host is cast to MainActivity. The reference is read later for canReflashProduce in
		// setUserVisibleHint and onResume.
		mActvivity = ((MainActivity) getActivity());
		// With no building id, the picker is hidden and the grid is cleared. If mvBuild is null,
		// control falls to the else branch, which then does nothing.
		if (utils.isNull(mainApp.getBuildId()) && mvBuild != null) {
			mvBuild.setVisibility(View.INVISIBLE);
			if (mAdapter != null)
				mAdapter.delList();
		} else {
			if (mvBuild != null) {
				mvBuild.setVisibility(View.VISIBLE);
				// The picker is filled only when a serialized building list is stored; otherwise
				// nothing is loaded here.
				if (!utils.isNull(bSp.buildList().get()))
					setBuild();
			}
		}
	}

	void setBuild() {
		// Rebuilds the picker from the stored list and the last saved selection, points both
		// listeners at this fragment, then reloads the grid.
		mBuildList = (List<BuildListsInfo>) lSheft.String2SceneList(bSp.buildList().get());
		setBuildShowDate(bSp.buildID().get(), bSp.buildName().get(), bSp
				.unitId().get(), bSp.columnId().get());
		mvBuild.createPopupWindow(mBuildList);
		mvBuild.setOnBuildClickLinstener(this);
		mvMv.setOnLoadingClick(this);
		mvMv.setAdapterGridViewVertical(4);
		reflash();
	}

	@Override
	public void onClickLinstener(BuildListsInfo mBuild) {
		// A pick in the popup saves the chosen building and reloads the grid at once.
		setBuildShowDate(mBuild.getBuildid(), mBuild.getBuilddes(),
				mBuild.getUnitid(), mBuild.getColumnid());
		reflash();
	}

	void setBuildShowDate(String buildId, String buildName, String unitID,
			String columnId) {
		// All four ids go to preferences, so setBuild restores this choice the next time it runs.
		bSp.buildID().put(buildId);
		bSp.buildName().put(buildName);
		bSp.unitId().put(unitID);
		bSp.columnId().put(columnId);
		this.buildId = buildId;
		this.buildName = buildName;
		mvBuild.setText(this.buildName);
	}

	@Background
	void getUserTreeList() {
		// The subclass runs this on a background executor. getDate never looks at its type, so tag
		// 0 does not affect it.
		mResult = netHandler.postUserTreeResult();
		setNet(mResult, 0, null, mvMv);
	}

	@Override
	void getDate(int type) {
		// Skipped if the view was destroyed before the response arrived, because onDestroyView
		// sets mvMv to null.
		if (mvMv != null) {
			boolean isShowColum = false;
			List<UserTreeInfo> body = mResult.getBody();
			if (!utils.isNull(body) && body.size() > 0) {
				for (int i = 0; i < body.size(); i++) {
					// An entry with tree id 11 is removed from the grid data, and its presence
					// makes llColumn and viewView visible instead.
					if (body.get(i).getTreeid() == 11) {
						isShowColum = true;
						body.remove(i);
					}
				}
			}
			if (isShowColum) {
				llColumn.setVisibility(View.VISIBLE);
				viewView.setVisibility(View.VISIBLE);
			} else {
				llColumn.setVisibility(View.GONE);
				viewView.setVisibility(View.GONE);
			}
			// A new adapter replaces the old one on each response.
			mAdapter = new UserTreeAdapter(getActivity(), body,
					R.layout.item_build_permission);
			mvMv.setAdapter(mAdapter);
			mAdapter.setOnItemClickLinstener(this);
		}
	}

	@Override
	public void setOnItemClick(UserTreeInfo list, int position) {
		// Marks that a reload is wanted when this fragment resumes after the opened screen closes.
		isReflash = true;
		intentUtils.mainActivityIntent(getActivity(),
				list.getTreeid());
	}

	@Override
	public void setOnRecylerViewClick(boolean type, int pager) {
		// true reloads everything; false only ends the list's loading state.
		if (type) {
			reflash();
		} else {
			mvMv.stopLoad();
			mvMv.setLoadingDissMiss();
		}
	}

	public void reflash() {
		if (mvMv != null)
			mvMv.startLoad();
		// With no building id nothing is fetched: a dialog is shown and the loading state ends at
		// once.
		if (utils.isNull(mainApp.getBuildId())) {
			buildCreateShow();
			mvMv.stopLoad();
			mvMv.setLoadingDissMiss();
		} else {
			getUserTreeList();
		}
	}

	@Click
	void llColumn() {
		iUmengUtils.setColumnUserTime(getActivity());
		ColumnDetailPigNewActivity_.intent(getActivity()).start();
	}

	void buildCreateShow() {
		// When isadmin is not "1", a notice-only dialog is shown; when it is "1", the dialog's
		// confirm button opens BuildListActivity.
		if (!"1".equals(mainApp.getIsadmin())) {
			createDilaog();
			mDialogs.setSimpleShow();
		} else if ("1".equals(mainApp.getIsadmin())) {
			createBuildDilaog();
			mDialogs.setSimpleShow();
		}
	}

	void createBuildDilaog() {
		mDialogs.setSimpleDialog(0, "提示", "您还没有栋舍,是否立即创建", "立即创建", "稍后再说");
		mDialogs.setSimpleDialogLinstener(new MyDialogSimple.setSimpleDialog() {

			@Override
			public void setSimpleDialogYes(DialogInterface dialog, int which) {
				dialog.dismiss();
				BuildListActivity_.intent(getActivity()).start();
			}

			@Override
			public void setSimpleDialogNo(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}

	void createDilaog() {
		mDialogs.setSimpleDialog(0, "提示", "您还没有栋舍，请联系管理员创建", "确定", "取消");
		mDialogs.setSimpleDialogLinstener(new MyDialogSimple.setSimpleDialog() {

			@Override
			public void setSimpleDialogYes(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

			@Override
			public void setSimpleDialogNo(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Runs once per request, because canReflashProduce is cleared before the reload. Without a
		// stored building list, the grid is set up with 3 instead of 4 and reloaded directly.
		if (isVisibleToUser && mActvivity != null && mvMv != null
				&& mActvivity.canReflashProduce) {
			mActvivity.canReflashProduce = false;
			if (!utils.isNull(bSp.buildList().get()))
				setBuild();
			else {
				mvMv.setAdapterGridViewVertical(3);
				reflash();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Depends on afterViews having set mActvivity. It reloads only when no visibility-driven
		// refresh is pending, so the two paths do not both reload.
		if (mActvivity.canReflashProduce == false && isReflash) {
			isReflash = false;
			reflash();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in aferInject.
		getActivity().unregisterReceiver(upLoadBuildReceiver);
		super.onDestroy();
	}
}

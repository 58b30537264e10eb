/*
 * Shows a list of epidemic-prevention plans filtered by a date range and a pig type, and opens a
 * detail screen for any item. On start it puts today's date in the end field, shows the loading
 * dialog and starts two background requests. The pig-phase request fills the type filter popup,
 * and the list request fills the list. Both pass their result to setNet with codes 1 and 2, and
 * getDate branches on those codes. Every list request reads pigType and the two date views. A new
 * type choice, a valid date commit or a 1001 result from the detail screen re-runs getPigList.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.PlaguePreventionListAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.PlaguePreventionListInfo;
import com.alnevia.pigbaby.net.result.PigPhaseResult;
import com.alnevia.pigbaby.net.result.PlaguePreventionListResult;
import com.alnevia.pigbaby.view.DateTimePickDialogViewVersion3View;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewNew;
import com.mellalor.myrecycleview.listview.MyRecycleView;
import com.mellalor.myrecycleview.listview.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_plague_prevention)
public class PlaguePreventionActivity extends BaseActivity implements
		PlaguePreventionListAdapter.getItemClick {
	/**
	 * "-1" is the id given to the "all" entry in setPigPhaseData, so the first list request covers
	 * every pig type.
	 */
	private String pigType = "-1";
	@ViewById
	View vPop;
	@ViewById
	MyBuildTextViewNew tvPigtype;
	@ViewById
	TextView tvStarttime, tvEndtime, tvCommit;
	@ViewById
	MyRecycleView myList;
	private PlaguePreventionListResult listResult;
	private PlaguePreventionListAdapter bAdapter;
	private PigPhaseResult pigPhaseResult;
	private LoadingDialog lDialog;
	private DateTimePickDialogViewVersion3View dateTimePicKDialog;
	private String startTime, endTime;

	@Override
	void afterViews() {
		setTitle("防疫汇总");
		// Only the end date is filled in, so the first list request sends whatever text the start
		// view holds from the layout.
		setStartDate();
		myList.canNotLoad();
		lDialog = new LoadingDialog(this);
		lDialog.show();
		getPigList();
		getPigPhase();
	}

	void setStartDate() {
		tvEndtime.setText(utils.DateNow("yyyy-MM-dd"));
	}

	/**
	 * Runs on a background thread after a 200 ms delay; code 1 makes getDate build the type
	 * filter.
	 */
	@Background(delay = 200)
	void getPigPhase() {
		// Sends the current build id with two empty strings.
		pigPhaseResult = netHandler.postPigPhase(mainApp.getBuildId(), "", "");
		setNet(pigPhaseResult, 1, lDialog, null);
	}

	@Background
	void getPigList() {
		listResult = netHandler.postfyPlanList(tvStarttime.getText()
				.toString(), tvEndtime.getText().toString(), pigType);
		setNet(listResult, 2, lDialog, myList);
	}

	@Override
	void getDate(int type) {
		// Any code other than 1 (the list load uses 2) builds a new adapter, so each reload
		// replaces the adapter instead of updating it.
		if (type == 1) {
			setPigPhaseData();
		} else {
			bAdapter = new PlaguePreventionListAdapter(this,
					listResult.getBody(), R.layout.item_plague_prevention_list);
			bAdapter.setItemClickListener(this);
			myList.setAdapter(bAdapter);
		}
	}

	/**
	 * The popup list always starts with the "all" entry (id -1), and each further entry is added
	 * only when its count field is the string "1". If only mzcount and spzcount are "1", the ids
	 * are -1, 0, 2. The ids are not added in numeric order: 4 is added before 3. If the result or
	 * its body is null, no popup is created.
	 */
	void setPigPhaseData() {
		if (pigPhaseResult != null && pigPhaseResult.getBody() != null) {
			List<BuildListsInfo> pigPhaseList = new ArrayList<BuildListsInfo>();
			BuildListsInfo allType = new BuildListsInfo();
			allType.setBuildid("-1");
			allType.setBuilddes("所有");
			pigPhaseList.add(allType);
			if ("1".equals(pigPhaseResult.getBody().getMzcount())) {
				BuildListsInfo allType1 = new BuildListsInfo();
				allType1.setBuildid("0");
				allType1.setBuilddes("经产母猪");
				pigPhaseList.add(allType1);
			}
			if ("1".equals(pigPhaseResult.getBody().getGzcount())) {
				BuildListsInfo allType1 = new BuildListsInfo();
				allType1.setBuildid("1");
				allType1.setBuilddes("种公猪");
				pigPhaseList.add(allType1);
			}
			if ("1".equals(pigPhaseResult.getBody().getSpzcount())) {
				BuildListsInfo allType1 = new BuildListsInfo();
				allType1.setBuildid("2");
				allType1.setBuilddes("商品猪");
				pigPhaseList.add(allType1);
			}
			if ("1".equals(pigPhaseResult.getBody().getHbebcount())) {
				BuildListsInfo allType1 = new BuildListsInfo();
				allType1.setBuildid("4");
				allType1.setBuilddes("后备耳标");
				pigPhaseList.add(allType1);
			}
			if ("1".equals(pigPhaseResult.getBody().getHbpccount())) {
				BuildListsInfo allType1 = new BuildListsInfo();
				allType1.setBuildid("3");
				allType1.setBuilddes("后备批次");
				pigPhaseList.add(allType1);
			}
			tvPigtype.createPopupWindow(pigPhaseList);
			// Picking a type stores its id in pigType and reloads with the current dates.
			tvPigtype
					.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {
						@Override
						public void onClickLinstener(BuildListsInfo mBuild) {
							pigType = mBuild.getBuildid();
							lDialog.show();
							getPigList();
						}
					});
		}
	}

	@Click
	void tvStarttime() {
		// Seeds the picker with the current text, or an empty string when the view is empty.
		dateTimePicKDialog = new DateTimePickDialogViewVersion3View(this,
				utils.isNull(tvStarttime.getText().toString()) ? ""
						: tvStarttime.getText().toString());
		dateTimePicKDialog.dateTimePicKDialog(tvStarttime);
	}

	@Click
	void tvEndtime() {
		dateTimePicKDialog = new DateTimePickDialogViewVersion3View(this,
				utils.isNull(tvEndtime.getText().toString()) ? "" : tvEndtime
						.getText().toString());
		dateTimePicKDialog.dateTimePicKDialog(tvEndtime);
	}

	@Click
	void tvCommit() {
		startTime = tvStarttime.getText().toString();
		endTime = tvEndtime.getText().toString();
		// The checks run in order: start empty, end empty, end earlier than start. The comparison
		// is strict, so equal start and end dates are accepted and trigger a reload.
		if (utils.isNull(startTime)) {
			ToastUtil.ToastCenter(this, "请选择开始时间");
		} else if (utils.isNull(endTime)) {
			ToastUtil.ToastCenter(this, "请选择结束时间");
		} else if (utils.getDate2Long(endTime) < utils.getDate2Long(startTime)) {
			ToastUtil.ToastCenter(this, "结束时间不能小于开始时间");
		} else {
			lDialog.show();
			getPigList();
		}
	}

	@Override
	public void setItemClickListener(PlaguePreventionListInfo info) {
		// Passes the item as JSON along with the two shown dates; request code 1008 ties the reply
		// to onActivityResult.
		Intent intent = new Intent(this, PlaguePreventionpPerformActivity_.class);
		intent.putExtra("info", jacksonUtil.toJSon(info));
		intent.putExtra("startTime", tvStarttime.getText().toString());
		intent.putExtra("endTime", tvEndtime.getText().toString());
		startActivityForResult(intent, 1008);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list reloads only when the detail screen for request 1008 returns result code 1001.
		if (requestCode == 1008) {
			if (resultCode == 1001) {
				lDialog.show();
				getPigList();
			}
		}
	}

}

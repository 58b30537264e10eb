/*
 * Shows the pigs in stock that can be picked for sale, filtered by building, pig category and an
 * extra filter, and sends the picked pigs or batches to the server as a sales temp list. The load
 * runs as a chain: the building list loads first, then the category flags for the chosen building,
 * then page one of the list for the chosen category. The fields buildid, pigtype, pigmatid,
 * xiehuiid and page are shared by every request, and pigtype decides which request, adapter and
 * selection count are used. Each background call passes a type code to setNet, and getDate uses
 * that same code to pick the matching UI update.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ColumnDetailPigAdapter;
import com.alnevia.pigbaby.adapter.ColumnDetailPigProBackAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.ProBackColumnDetailInfo;
import com.alnevia.pigbaby.net.model.SalePigRequest;
import com.alnevia.pigbaby.net.model.SowAndBoarColumnDetailInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.BuildListResult;
import com.alnevia.pigbaby.net.result.PigPhaseResult;
import com.alnevia.pigbaby.net.result.ProBackColumnDetailResult;
import com.alnevia.pigbaby.net.result.SowAndBoarColumnDetailResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewNew;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewSxPopuWindow;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Receives row clicks from both adapter kinds and refresh or load-more events from the list view,
 * so one handler set serves every pig category.
 */
@EActivity(R.layout.activity_sale_pig_list)
public class SalePigListActivity extends BaseActivity implements
		MyRecycleView.OnLoadingClickLinstener,
		ColumnDetailPigAdapter.onClickItemListener,
		ColumnDetailPigProBackAdapter.onPigProBackClickItemListener {
	@ViewById
	MyRecycleView myList;
	@ViewById
	Button btEdit;
	@ViewById
	Button btNext;
	@ViewById
	MyBuildTextViewNew tvBuild;
	@ViewById
	MyBuildTextViewNew tvPigtype;
	@ViewById
	MyBuildTextViewSxPopuWindow tvSx;
	private int tag = 0;
	/**
	 * Current page number; it is set from the list view on load-more and reset to 1 by reflash,
	 * and 20 rows are asked for per page.
	 */
	private int page = 1;
	/**
	 * Sort code sent unchanged with every stock list request.
	 */
	private String sort = "4";
	private String buildid = "";
	private String unitid = "";
	private String columnid = "";
	private String phasestatid = "";
	/**
	 * Filled only by the extra filter popup and sent only by the batch request in
	 * getProBackListData.
	 */
	private String pigmatid = "";
	private String xiehuiid = "";
	private String pigtype = "";
	/**
	 * Sale type attached to every SalePigRequest built in btEdit.
	 */
	private String saletype = "ZXS";
	/**
	 * Only one of these adapters is shown at a time, chosen by pigtype; each one keeps its own
	 * checked rows until it is rebuilt on page 1.
	 */
	private ColumnDetailPigAdapter sowAdapter;
	private ColumnDetailPigAdapter boarAdapter;
	private ColumnDetailPigProBackAdapter cAdapter;
	private ColumnDetailPigAdapter hbEbAdapter;
	private SowAndBoarColumnDetailResult sowResult;
	private SowAndBoarColumnDetailResult boarResult;
	private SowAndBoarColumnDetailResult hbebResult;
	private ProBackColumnDetailResult proBackResult;
	private BuildListResult buildResult;
	private PigPhaseResult pigPhaseResult;
	private BaseResult baseResult;
	private LoadingDialog lDialog;

	@Override
	void afterViews() {
		setTitle("存栏清单");
		myList.setOnLoadingClick(this);
		lDialog = new LoadingDialog(this);
		lDialog.show();
		getBuildListData();
		setSxCreateAnListener();
	}

	/**
	 * Builds the two-group filter popup; the sure callback is read as a list where index 0 is the
	 * pig stage id and index 1 is the association id, so it must hold at least two entries.
	 */
	private void setSxCreateAnListener() {
		tvSx.createPopupWindow(setSxList());
		tvSx.setOnSureListener(new MyBuildTextViewSxPopuWindow.OnSureClickListener() {
			@Override
			public void OnSureClickIdListListener(List<String> Idlist) {
				if (Idlist != null) {
					pigmatid = Idlist.get(0);
					xiehuiid = Idlist.get(1);
					// A filter change reloads from page 1, so the new pigmatid and xiehuiid reach
					// the batch request.
					reflash();
				}
			}
		});
	}

	/**
	 * Each child entry carries its group id through setBuildidMana, for example "ZBYZ" under
	 * "ZZJD", which ties the options to their group in the popup; only the first group starts
	 * checked.
	 */
	public List<BuildListsInfo> setSxList() {
		List<BuildListsInfo> leftlist = new ArrayList<BuildListsInfo>();
		BuildListsInfo left = new BuildListsInfo();
		left.setBuildid("ZZJD");
		left.setBuilddes("猪只阶段");
		left.setCheckIng(true);
		List<BuildListsInfo> right = new ArrayList<BuildListsInfo>();
		BuildListsInfo pigPhasInfo = new BuildListsInfo();
		pigPhasInfo.setBuildidMana("ZZJD");
		pigPhasInfo.setBuildid("ZCFZZ");
		pigPhasInfo.setBuilddes("仔猪");
		right.add(pigPhasInfo);
		BuildListsInfo pigPhasInfo1 = new BuildListsInfo();
		pigPhasInfo1.setBuildidMana("ZZJD");
		pigPhasInfo1.setBuildid("ZBYZ");
		pigPhasInfo1.setBuilddes("保育猪");
		right.add(pigPhasInfo1);
		BuildListsInfo pigPhasInfo2 = new BuildListsInfo();
		pigPhasInfo2.setBuildidMana("ZZJD");
		pigPhasInfo2.setBuildid("ZYFZ");
		pigPhasInfo2.setBuilddes("育肥猪");
		right.add(pigPhasInfo2);
		left.setRightList(right);
		leftlist.add(left);
		BuildListsInfo left1 = new BuildListsInfo();
		left1.setBuildid("SFXH");
		left1.setBuilddes("是否协会");
		List<BuildListsInfo> right1 = new ArrayList<BuildListsInfo>();
		BuildListsInfo pigPhasInfo11 = new BuildListsInfo();
		pigPhasInfo11.setBuildidMana("SFXH");
		pigPhasInfo11.setBuildid("0");
		pigPhasInfo11.setBuilddes("非协会");
		right1.add(pigPhasInfo11);
		BuildListsInfo pigPhasInfo12 = new BuildListsInfo();
		pigPhasInfo12.setBuildidMana("SFXH");
		pigPhasInfo12.setBuildid("1");
		pigPhasInfo12.setBuilddes("协会");
		right1.add(pigPhasInfo12);
		left1.setRightList(right1);
		leftlist.add(left1);
		return leftlist;
	}

	@Background
	void getSowListData() {
		sowResult = netHandler.postSowStocks(buildid, unitid, columnid,
				phasestatid, sort, page, 20, "1", "", "", "");
		setNet(sowResult, 1, lDialog, myList);
	}

	@Background
	void getBoarListData() {
		boarResult = netHandler.postBoarStocks(buildid, unitid, columnid, sort,
				page, 20, "1", "", "");
		setNet(boarResult, 2, lDialog, myList);
	}

	@Background
	void getProBackListData() {
		// The category argument is "1" when pigtype is "2" and "2" for any other value, so pigtype
		// "3" sends "2".
		proBackResult = netHandler.postProBackStocks(buildid, unitid, columnid,
				"2".equals(pigtype) ? "1" : "2", sort, page, 20, "1", "",
				pigmatid, "", xiehuiid);
		setNet(proBackResult, 3, lDialog, myList);
	}

	/**
	 * Like the other list requests, this uses the building id picked on this screen.
	 */
	@Background
	void getHbebListData() {
		// Type code 7 sends the result to setHbebList through getDate.
		hbebResult = netHandler.postHbebStocks(buildid, unitid, columnid, phasestatid, sort, page, 20, "1", "",
				"", "");
		setNet(hbebResult, 7, lDialog, myList);
	}

	@Background
	void saveSaleProTempCreate(String salesTempList) {
		baseResult = netHandler.postSalesProTempCreate(salesTempList);
		setNet(baseResult, 4, lDialog, myList);
	}

	@Background
	void getBuildListData() {
		buildResult = netHandler.postBuildList("");
		// Unlike the list requests, this passes no list view, so only the dialog is tied to this
		// call.
		setNet(buildResult, 5, lDialog, null, 1);
	}

	@Background
	void getPigPhase() {
		pigPhaseResult = netHandler.postPigPhase(buildid, unitid, columnid);
		setNet(pigPhaseResult, 6, lDialog, null, 1);
	}

	@Override
	void getDate(int type) {
		if (type == 1) {
			setSowList();
		} else if (type == 2) {
			setBoarList();
		} else if (type == 3) {
			setProBackList();
		} else if (type == 4) {
			ToastUtil.ToastCenter(context, "挑选成功！");
			reflash();
		} else if (type == 5) {
			setBuildData();
		} else if (type == 6) {
			setPigPhaseData();
		} else if (type == 7) {
			setHbebList();
		}
	}

	/**
	 * Does nothing when the body is empty, so no category or list request follows from an empty
	 * building list.
	 */
	void setBuildData() {
		if (buildResult != null && buildResult.getBody() != null
				&& buildResult.getBody().size() != 0) {
			List<BuildListsInfo> buildList = new ArrayList<BuildListsInfo>();
			// Puts an "all buildings" entry with an empty id first; with three buildings in the
			// body the popup gets four entries and the empty id is used as the default.
			setFirstBuild(buildList);
			if (buildList.size() > 0) {
				if (buildList.size() > 1) {
					tvBuild.setVisibility(View.VISIBLE);
				} else {
					tvBuild.setVisibility(View.GONE);
				}
				tvBuild.setText(buildList.get(0).getBuilddes());
				buildid = buildList.get(0).getBuildid();
				tvBuild.createPopupWindow(buildList);
				lDialog.show();
				// Choosing a building reloads the category flags, and setPhaseData then reloads
				// the list, so a building change always goes through the category step.
				getPigPhase();
				tvBuild.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {
					@Override
					public void onClickLinstener(BuildListsInfo mBuild) {
						buildid = mBuild.getBuildid();
						lDialog.show();
						getPigPhase();
						myList.setContentStr("");
					}
				});
			}
		}
	}

	/**
	 * Copies only the id and name of each building into new objects for the popup.
	 */
	private void setFirstBuild(List<BuildListsInfo> buildList) {
		BuildListsInfo info = new BuildListsInfo();
		info.setBuilddes("所有栋舍");
		info.setBuildid("");
		buildList.add(info);
		for (int i = 0; i < buildResult.getBody().size(); i++) {
			BuildListsInfo buildInfo = new BuildListsInfo();
			buildInfo.setBuildid(buildResult.getBody().get(i).getBuildid());
			buildInfo.setBuilddes(buildResult.getBody().get(i).getBuilddes());
			buildList.add(buildInfo);
		}
	}

	/**
	 * Each category is offered only when its count flag is exactly "1"; the ids "0" to "4" later
	 * pick the request and adapter used in loadMore, reflash and btEdit.
	 */
	void setPigPhaseData() {
		if (pigPhaseResult != null && pigPhaseResult.getBody() != null) {
			List<BuildListsInfo> pigPhaseList = new ArrayList<BuildListsInfo>();
			if ("1".equals(pigPhaseResult.getBody().getMzcount())) {
				setCommon(pigPhaseList, "0", "经产母猪");
			}
			if ("1".equals(pigPhaseResult.getBody().getGzcount())) {
				setCommon(pigPhaseList, "1", "种公猪");
			}
			if ("1".equals(pigPhaseResult.getBody().getSpzcount())) {
				setCommon(pigPhaseList, "2", "商品猪");
			}
			if ("1".equals(pigPhaseResult.getBody().getHbpccount())) {
				setCommon(pigPhaseList, "3", "后备批次");
			}
			if ("1".equals(pigPhaseResult.getBody().getHbebcount())) {
				setCommon(pigPhaseList, "4", "后备耳标");
			}
			// With no category offered, the list is cleared and no list request is sent.
			if (pigPhaseList.size() > 0) {
				setPhaseData(pigPhaseList);
			} else {
				setphaseDataNull();
			}
		} else {
			setphaseDataNull();
		}
	}

	private void setPhaseData(List<BuildListsInfo> pigPhaseList) {
		tvPigtype.setVisibility(View.VISIBLE);
		int pos = 0;
		// Picks the "2" entry as the default when it exists, otherwise the first; for a list of
		// "0", "1", "2", "4" pos ends at 2.
		for (int i = 0; i < pigPhaseList.size(); i++) {
			if ("2".equals(pigPhaseList.get(i).getBuildid())) {
				pos = i;
			}
		}
		tvPigtype.setText(pigPhaseList.get(pos).getBuilddes());
		pigtype = pigPhaseList.get(pos).getBuildid();
		tvPigtype.createPopupWindow(pigPhaseList);
		// Loads page 1 for the default category before the click listener is set.
		reflash();
		tvPigtype.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {
			@Override
			public void onClickLinstener(BuildListsInfo mBuild) {
				pigtype = mBuild.getBuildid();
				myList.setContentStr("");
				// The extra filter is shown only for category "2", the one whose request uses
				// pigmatid and xiehuiid.
				if ("2".equals(pigtype)) {
					tvSx.setVisibility(View.VISIBLE);
				} else {
					tvSx.setVisibility(View.GONE);
				}
				reflash();
			}
		});
	}

	public void setCommon(List<BuildListsInfo> pigPhaseList, String buildid,
			String buildddes) {
		BuildListsInfo allType = new BuildListsInfo();
		allType.setBuildid(buildid);
		allType.setBuilddes(buildddes);
		pigPhaseList.add(allType);
	}

	/**
	 * Clears pigtype and gives every adapter that exists an empty list, so rows from the last
	 * building don't stay on screen.
	 */
	private void setphaseDataNull() {
		pigtype = "";
		myList.setContentStr("");
		tvPigtype.setVisibility(View.GONE);
		if (sowAdapter != null) {
			sowAdapter.setList(new ArrayList<SowAndBoarColumnDetailInfo>());
		}
		if (boarAdapter != null) {
			boarAdapter.setList(new ArrayList<SowAndBoarColumnDetailInfo>());
		}
		if (cAdapter != null) {
			cAdapter.setList(new ArrayList<ProBackColumnDetailInfo>());
		}
		if (hbEbAdapter != null) {
			hbEbAdapter.setList(new ArrayList<SowAndBoarColumnDetailInfo>());
		}
	}

	/**
	 * Page 1 or a missing adapter builds a new adapter, which drops earlier checks; later pages
	 * are appended to the current one.
	 */
	void setSowList() {
		// Shows the total head count sent by the server, not the number of rows loaded so far.
		myList.setContentStr("共" + sowResult.getBody().getEarcount() + "头");
		if (page == 1 || sowAdapter == null) {
			sowAdapter = new ColumnDetailPigAdapter(SalePigListActivity.this,
					sowResult.getBody().getStcoklist(),
					R.layout.item_columndetail_sowpig_list_new, pigtype, 2);
			sowAdapter.setOnClickIetmListener(this);
			myList.setNeedLoadingMore(true);
			myList.setAdapter(sowAdapter);
		} else {
			sowAdapter.addListMore(sowResult.getBody().getStcoklist());
		}
	}

	void setBoarList() {
		myList.setContentStr("共" + boarResult.getBody().getEarcount() + "头");
		if (page == 1 || boarAdapter == null) {
			boarAdapter = new ColumnDetailPigAdapter(SalePigListActivity.this,
					boarResult.getBody().getStcoklist(),
					R.layout.item_columndetail_boarpig_list_new, pigtype, 2);
			boarAdapter.setOnClickIetmListener(this);
			myList.setNeedLoadingMore(true);
			myList.setAdapter(boarAdapter);
		} else {
			boarAdapter.addListMore(boarResult.getBody().getStcoklist());
		}
	}

	void setProBackList() {
		// Batch lists show both counts, for example 3 batches and 45 head.
		myList.setContentStr("共" + proBackResult.getBody().getBatchcount() + "批"
				+ proBackResult.getBody().getEarcount() + "头");
		if (page == 1 || cAdapter == null) {
			cAdapter = new ColumnDetailPigProBackAdapter(
					SalePigListActivity.this, proBackResult.getBody()
							.getStcoklist(),
					R.layout.item_columndetail_probackpig_list_new, pigtype, 2);
			cAdapter.setOnClickIetmListener(this);
			myList.setNeedLoadingMore(true);
			myList.setAdapter(cAdapter);
		} else {
			cAdapter.addListMore(proBackResult.getBody().getStcoklist());
		}
	}
	
	/**
	 * Only page 1 builds the adapter; later pages append to it.
	 */
	void setHbebList() {
		myList.setContentStr("共" + hbebResult.getBody().getEarcount() + "头");
		if (page == 1) {
			hbEbAdapter = new ColumnDetailPigAdapter(SalePigListActivity.this,
					hbebResult.getBody().getStcoklist(),
					R.layout.item_columndetail_boarpig_list_new, pigtype, 2);
			hbEbAdapter.setOnClickIetmListener(this);
			myList.setAdapter(hbEbAdapter);
		} else {
			hbEbAdapter.addListMore(hbebResult.getBody().getStcoklist());
		}
	}

	@Override
	public void setOnRecylerViewClick(boolean type, int page) {
		this.page = page;
		if (type) {
			reflash();
		} else {
			loadMore();
		}
	}

	/**
	 * Category "3", an empty pigtype and "2" all fall through to the batch request.
	 */
	void loadMore() {
		if ("0".equals(pigtype)) {
			getSowListData();
		} else if ("1".equals(pigtype)) {
			getBoarListData();
		} else if ("4".equals(pigtype)) {
			getHbebListData();
		} else {
			getProBackListData();
		}
	}

	/**
	 * Resets the page to 1 on both this screen and the list view before the request, so the result
	 * replaces the adapter.
	 */
	void reflash() {
		page = 1;
		myList.setPager(page);
		// The picked count goes back to zero because the new adapter built for page 1 starts with
		// nothing checked.
		btEdit.setText("挑猪(0)");
		myList.startLoad();
		if ("0".equals(pigtype)) {
			getSowListData();
		} else if ("1".equals(pigtype)) {
			getBoarListData();
		} else if ("4".equals(pigtype)) {
			getHbebListData();
		} else {
			getProBackListData();
		}
	}

	@Override
	public void onItemClick(int position, SowAndBoarColumnDetailInfo t) {
		if ("0".equals(pigtype)) {
			sowAdapter.setCheck(position);
			setAllNum("0");
		} else if ("1".equals(pigtype)) {
			boarAdapter.setCheck(position);
			setAllNum("1");
		} else if ("4".equals(pigtype)) {
			hbEbAdapter.setCheck(position);
			setAllNum("4");
		}
	}

	@Override
	public void onEarTagClick(int position, SowAndBoarColumnDetailInfo t) {
		Intent intent = new Intent(SalePigListActivity.this,
				FileCardDetailsActivity_.class);
		intent.putExtra("eartagsn", t.getEartagsn());
		intent.putExtra("pigearid", t.getPigearid());
		// Request code 1042 lets onActivityResult reload the list when the detail screen returns
		// 1041 or 1051.
		startActivityForResult(intent, 1042);
	}

	@Override
	public void onPigProBackItemClick(int position, ProBackColumnDetailInfo t) {
		// Both this and the number change below recount the button label from the batch adapter.
		cAdapter.setCheck(position);
		setAllNum("2");
	}

	@Override
	public void onMyAddAndDeleteClick(int position, ProBackColumnDetailInfo t) {
		setAllNum("2");
	}

	@Override
	public void onBatchClick(int position, ProBackColumnDetailInfo t) {
		BatchDeatilsActivity_.intent(this).batchId(t.getBatchid()).start();
	}

	/**
	 * Ear-tag categories count checked pigs; batch categories add up the number chosen on each
	 * checked batch, so batches with 3 and 4 chosen show "挑猪(7)".
	 */
	public void setAllNum(String type) {
		if ("0".equals(type)) {
			btEdit.setText("挑猪(" + sowAdapter.getCheckList().size() + ")");
		} else if ("1".equals(type)) {
			btEdit.setText("挑猪(" + boarAdapter.getCheckList().size() + ")");
		} else if ("2".equals(type) || "3".equals(type)) {
			int num = 0;
			for (int i = 0; i < cAdapter.getList().size(); i++) {
				if (cAdapter.getList().get(i).isCheck()) {
					num += cAdapter.getList().get(i).getUserChooseNum();
				}
			}
			btEdit.setText("挑猪(" + num + ")");
		} else if ("4".equals(type)) {
			btEdit.setText("挑猪(" + hbEbAdapter.getCheckList().size() + ")");
		}
	}

	@Click
	void btEdit() {
		List<SalePigRequest> requestsList = new ArrayList<SalePigRequest>();
		if ("0".equals(pigtype)) {
			setSowRequest(requestsList);
		} else if ("1".equals(pigtype)) {
			setBornRequest(requestsList);
		} else if ("2".equals(pigtype) || "3".equals(pigtype)) {
			setProRequest(requestsList);
		} else if ("4".equals(pigtype)) {
			setHbebRequest(requestsList);
		}
		// Shows a prompt instead of sending when nothing is picked.
		if (utils.isNull(requestsList) || requestsList.size() <= 0) {
			ToastUtil.ToastCenter(context, "请选择");
		} else {
			lDialog.show(2);
			// On success getDate(4) shows a toast and reloads page 1, which also resets the count.
			saveSaleProTempCreate(jacksonUtil.toListJson(requestsList));
		}
	}

	@Click
	void btNext() {
		// The cart screen's result is handled under request code 1026 in onActivityResult.
		SalePigShoppCartActivity_.intent(context).startForResult(1026);
	}

	private void setProRequest(List<SalePigRequest> requestsList) {
		if (cAdapter != null) {
			List<ProBackColumnDetailInfo> checkList = cAdapter.getCheckList();
			for (int i = 0; i < checkList.size(); i++) {
				SalePigRequest request = new SalePigRequest();
				request.setBatchid(checkList.get(i).getBatchid());
				// A chosen number of -1 sends the batch's whole pignum, so pignum "12" gives "12",
				// while a choice of 5 gives "5".
				request.setNum(checkList.get(i).getUserChooseNum() == -1 ? checkList
						.get(i).getPignum() : (checkList.get(i)
						.getUserChooseNum() + ""));
				request.setSaletype(saletype);
				requestsList.add(request);
			}
		}
	}

	private void setBornRequest(List<SalePigRequest> requestsList) {
		if (boarAdapter != null) {
			List<SowAndBoarColumnDetailInfo> checkList = boarAdapter
					.getCheckList();
			for (int i = 0; i < checkList.size(); i++) {
				// Only entries still marked checked become requests, each for one head.
				if (checkList.get(i).isCheck()) {
					SalePigRequest request = new SalePigRequest();
					request.setPigEarId(checkList.get(i).getPigearid());
					request.setNum("1");
					request.setSaletype(saletype);
					requestsList.add(request);
				}
			}
		}
	}

	private void setSowRequest(List<SalePigRequest> requestsList) {
		if (sowAdapter != null) {
			List<SowAndBoarColumnDetailInfo> checkList = sowAdapter
					.getCheckList();
			for (int i = 0; i < checkList.size(); i++) {
				if (checkList.get(i).isCheck()) {
					SalePigRequest request = new SalePigRequest();
					request.setPigEarId(checkList.get(i).getPigearid());
					request.setNum("1");
					request.setSaletype(saletype);
					requestsList.add(request);
				}
			}
		}
	}

	private void setHbebRequest(List<SalePigRequest> requestsList) {
		if (hbEbAdapter != null) {
			List<SowAndBoarColumnDetailInfo> checkList = hbEbAdapter
					.getCheckList();
			for (int i = 0; i < checkList.size(); i++) {
				if (checkList.get(i).isCheck()) {
					SalePigRequest request = new SalePigRequest();
					request.setPigEarId(checkList.get(i).getPigearid());
					request.setNum("1");
					request.setSaletype(saletype);
					requestsList.add(request);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (1026 == requestCode && 1027 == resultCode) {
			setResult(1001);
			reflash();
		} else if (1042 == requestCode
				&& (1041 == resultCode || 1051 == resultCode)) {
			setResult(1001);
			reflash();
		}
	}

	// 备注点击事件跳转
	@Override
	public void onRemarkClick(int position, SowAndBoarColumnDetailInfo t) {
		// Uses request code 1042 like the ear-tag detail screen, so a returned remark reloads the
		// list through the same branch.
		RemarkListActivity_.intent(context).pigEarId(t.getPigearid())
				.EartagsnOrBatch(t.getEartagsn())
				.startForResult(1042);
	}

	@Override
	public void onBatchTagClick(String batchId) {

	}

	@Override
	public void onEarTagSnClick(String earTagSn, String pigearid) {
		
	}
}

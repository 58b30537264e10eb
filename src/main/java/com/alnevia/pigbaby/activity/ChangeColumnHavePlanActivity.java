/*
 * Shows the pigs and batches that already have a transfer plan for the phase and plan type passed
 * in as extras, and lets the user move them to another column or cancel a plan. The list load, the
 * saves and the cancel run on background threads and pass setNet a code, 0, 1 or 2, that getDate
 * dispatches on. Loading starts from setLwPxShow, which picks an initial sort and triggers
 * getList, so the views and the batch flag must be set up before it. Destination columns come
 * either from the app's current column or from a chooser screen whose results onActivityResult
 * routes by request and result code.
 */
package com.alnevia.pigbaby.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ChangeColumnHavePlanDetailsListAdapter;
import com.alnevia.pigbaby.model.PigSaveBatchInfo;
import com.alnevia.pigbaby.model.PigSaveHaveEarInfo;
import com.alnevia.pigbaby.net.model.ChangeColumnPigInfo;
import com.alnevia.pigbaby.net.model.CombineBatchListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.ChangeColumnPigResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.PxListUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogSimple;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewPxPopuWindow;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewSxPopuWindow;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_change_column_have_plan)
public class ChangeColumnHavePlanActivity extends BaseActivity implements MyRecycleView.OnLoadingClickLinstener,
		ChangeColumnHavePlanDetailsListAdapter.OnChangeColunHavePlanClickLinstener, CompoundButton.OnCheckedChangeListener,
		MyBuildTextViewPxPopuWindow.setPxClickListener {
	@ViewById
	MyRecycleView mvMv;
	@ViewById
	LinearLayout activityChangeColumnHavePlan;
	@ViewById
	CheckBox cbChooseAll;
	@ViewById
	Button btChoose, btSave;
	@ViewById
	MyBuildTextViewSxPopuWindow tvSx;
	@ViewById
	MyBuildTextViewPxPopuWindow tvPx;
	@ViewById
	View vPx;
	@Extra
	String zlplantype, pigphaseid;
	private ChangeColumnHavePlanDetailsListAdapter mAdapter;
	private ChangeColumnPigResult mResult;
	private LoadingDialog lDialog;// 等待进度条

	/**
	 * isBatch selects multi-select mode and decides which save path btSave takes; isBatchAll holds
	 * the select-all state that is reapplied to each new adapter.
	 */
	private boolean isBatch, isBatchAll;

	@Bean(PopupwindowUtils.class)
	IPopupwindowUtils popUtils;
	/**
	 * Sort key sent with each list request, parsed from the id chosen in the sort popup.
	 */
	private int sort;
	/**
	 * Plan id stored by delPlan and read by setPlanCancel once the confirm dialog is accepted.
	 */
	private String planId;
	@Bean
	MyDialogSimple mDilaog;
	/**
	 * Row index saved by onChooseColumn so the result of request 1014 can be written back to that
	 * row.
	 */
	private int position;

	@Override
	void afterViews() {
		setTitle("有计划");
		tvSx.setVisibility(View.GONE);
		lDialog = new LoadingDialog(this);

		createDialog();

		setPxCreateAnListener();
		iUmengUtils.setChangePlanUserTime(this);
		setViewShow();
		// Runs last because it triggers the first list load, and that load builds the adapter with
		// the isBatch value set just before.
		setLwPxShow();
	}

	void setPxCreateAnListener() {
		tvPx.createPopupWindow(null);
		tvPx.setPxClickListener(this);
		tvPx.setAdapter(PxListUtils.setPxNoClomnList(mainApp, "", pigphaseid));
	}

	void setLwPxShow() {
		// Initial sort: farm type 1 uses id 1, other farm types use 3 for the two named phases and
		// 5 otherwise; the call also starts the first load.
		if ("1".equals(mainApp.getFarmtype())) {
			setPxClickListener(0, "1");
		} else {
			if ("ZHBMZ".equals(pigphaseid) || "ZJCMZ".equals(pigphaseid)) {
				setPxClickListener(0, "3");
			} else {
				setPxClickListener(0, "5");
			}
		}
	}

	void createDialog() {
		mDilaog.setSimpleDialog(0, "计划作废", "是否确定作废计划?", "确定作废", "放弃作废");
		mDilaog.setSimpleDialogLinstener(new MyDialogSimple.setSimpleDialog() {

			@Override
			public void setSimpleDialogYes(DialogInterface dialog, int which) {
				dialog.dismiss();
				lDialog.show(4);
				setPlanCancel();
			}

			@Override
			public void setSimpleDialogNo(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

	}

	void setViewShow() {
		btChoose.setVisibility(View.GONE);
		cbChooseAll.setVisibility(View.VISIBLE);
		if ("0".equals(mainApp.getFarmtype())) {
			btSave.setText("确认");
		} else {
			btSave.setText("转入选择");
		}

		// Batch mode is on from the start, so the save button stays visible.
		isBatch = true;
		if (!isBatch && "0".equals(mainApp.getFarmtype())) {
			btSave.setVisibility(View.GONE);
		} else {
			btSave.setVisibility(View.VISIBLE);
		}
		cbChooseAll.setOnCheckedChangeListener(this);
	}

	@Background
	void getList() {
		mResult = netHandler.postChangeColumnPigHavePlanDetailList(pigphaseid,
				zlplantype, sort + "");
		setNet(mResult, 0, lDialog, mvMv);

	}

	@Override
	void getDate(int type) {
		if (type == 0) {
			setListDate();
		} else if (type == 1) {
			ToastUtil.ToastCenter(this, "保存成功");
			setOnRecylerViewClick(true, 1);
			isBatchAll = false;
			cbChooseAll.setChecked(isBatchAll);
		} else if (type == 2) {
			ToastUtil.ToastCenter(this, "计划作废成功!");
			setOnRecylerViewClick(true, 1);

		}
	}

	void setListDate() {
		// A new adapter is made on each load, so setBatchAll has to reapply the current select-all
		// state to it.
		mAdapter = new ChangeColumnHavePlanDetailsListAdapter(this,
				mResult.getBody(), R.layout.item_change_column_have_plan_new,
				isBatch, mainApp.getFarmtype());
		mvMv.setAdapter(mAdapter);
		mvMv.setOnLoadingClick(this);
		mAdapter.setOnHavePlanClickLinstener(this);
		setBatchAll();
	}

	@Override
	public void setOnRecylerViewClick(boolean type, int pager) {
		if (type) {
			getList();
		} else {
			mvMv.stopLoad();
			mvMv.setLoadingDissMiss();
		}
	}

	@Override
	public void earClick(boolean type, String id, String pigearid) {
		// true opens the pig file card under request 1042, which reloads the list on return; false
		// opens the batch details.
		if (type) {
			FileCardDetailsActivity_.intent(this).extra("eartagsn", id)
					.extra("pigearid", pigearid)
					.startForResult(1042);
		} else {
			BatchDeatilsActivity_.intent(this).batchId(id).start();
		}

	}

	@Override
	public void onChooseColumn(int position) {
		this.position = position;
		// Farm type 1 asks for a building, unit and column first; farm type 0 marks the row chosen
		// and saves to the app's current column at once, together with any other chosen ear rows.
		if ("1".equals(mainApp.getFarmtype())) {
			PublicBuildChooseNewsActivity_.intent(this).startForResult(
					1014);
		} else if ("0".equals(mainApp.getFarmtype())) {
			mAdapter.getList().get(position).setChoose(true);
			saveEarDate(mainApp.getColumnId());
		}
	}

	@Click
	void btChoose() {
		// Flips between multi-select and single mode and passes the new mode to the adapter.
		isBatch = !isBatch;
		if (isBatch) {
			cbChooseAll.setVisibility(View.VISIBLE);
			btSave.setVisibility(View.VISIBLE);
			btSave.setText("转入选择");

			btChoose.setText("单头处理");
		} else {
			btChoose.setText("批量处理");

			btSave.setVisibility(View.GONE);
			cbChooseAll.setVisibility(View.GONE);
			btSave.setText("记录保存");
		}
		mAdapter.setBatch(isBatch);
	}

	@Click
	void btSave() {
		iUmengUtils.setChangeMorePlanUserTime(this);
		// Multi-select sends chosen rows through a destination chooser; single mode saves rows
		// that already carry their own destination.
		if (isBatch) {
			setChangeIn();
		} else {
			setSave();
		}
	}

	void setChangeIn() {
		if (mAdapter != null) {
			List<ChangeColumnPigInfo> mList = mAdapter.getList();
			int num = 0, earNum = 0;

			// Because of the else-if, a chosen row with a batch name counts as a batch even if it
			// also has an ear id; e.g. two batch rows and one ear-only row give num 2 and earNum
			// 1.
			for (int i = 0; i < mList.size(); i++) {
				if (mList.get(i).isChoose()
						&& !utils.isNull(mList.get(i).getBatchname())) {
					num++;
				} else if (mList.get(i).isChoose()
						&& !utils.isNull(mList.get(i).getPigearid())) {
					earNum++;
				}
			}
			String pigTypeId = getTypeId(zlplantype);

			// Any chosen batch takes precedence: only the batch path runs, and chosen ear rows are
			// not sent on it. On farm type 0 the chooser is limited to the app's own column.
			if (num > 0 && "1".equals(mainApp.getFarmtype())) {

				PublicBuildChooseNewsActivity_.intent(this).isShowPc(true)
						.typeid(pigTypeId).startForResult(1023);
			}
			else if (num > 0 && "0".equals(mainApp.getFarmtype())) {// 批次可选本猪场
				PublicBuildChooseNewsActivity_.intent(this).isShowPc(true)
						.isOnlyPc(true)
						.columnid(mainApp.getColumnId()).typeid(pigTypeId)
						.startForResult(1023);
			} else if (earNum > 0 && "1".equals(mainApp.getFarmtype())) {
				PublicBuildChooseNewsActivity_.intent(this).isShowPc(false)
						.startForResult(
								1024);
			}
			else if (earNum > 0 && "0".equals(mainApp.getFarmtype())) {
				saveEarDate(mainApp.getColumnId());
			} else {
				ToastUtil.ToastCenter(this, "请选择之后再提交");
			}
		}
	}

	/**
	 * Builds the batch records for a batch save: in single mode rows with both a destination
	 * building and a batch id, in multi-select chosen rows with a batch id. It warns when nothing
	 * matched but still returns the empty list.
	 */
	List<PigSaveBatchInfo> setBatch() {
		List<PigSaveBatchInfo> mBatchList;
		List<ChangeColumnPigInfo> mList = mAdapter.getList();
		mBatchList = new ArrayList<PigSaveBatchInfo>();
		for (int i = 0; i < mList.size(); i++) {
			if ((!utils.isNull(mList.get(i).getInBuildId())
					&& !utils.isNull(mList.get(i).getBatchid()) && !isBatch)
					|| (mList.get(i).isChoose() && isBatch && !utils.isNull(mList
							.get(i).getBatchid()))) {
				PigSaveBatchInfo mInfo = new PigSaveBatchInfo();
				ChangeColumnPigInfo cInfo = mList.get(i);
				mInfo.setBatchid(cInfo.getBatchid());
				mInfo.setPlanid(cInfo.getPlanid());
				mInfo.setHasplan(1);
				// A user-chosen count of -1 means the whole batch: -1 sends pigquantity, while 5
				// sends "5".
				mInfo.setNum(cInfo.getUserChooseNum() == -1 ? cInfo
						.getPigquantity() : (cInfo.getUserChooseNum() + ""));
				mInfo.setExtype(zlplantype);
				mInfo.setFarmcolumnid(cInfo.getFarmcolumnid());
				mBatchList.add(mInfo);
			}
		}
		if (mBatchList.size() < 1) {
			ToastUtil.ToastCenter(this, "请选择之后提交");
		}
		return mBatchList;
	}

	/**
	 * Single-mode save of ear rows that already have a destination building, using each row's own
	 * inColumnId; nothing is sent when no row qualifies.
	 */
	void setSave() {
		List<PigSaveHaveEarInfo> mPigEarList;
		List<ChangeColumnPigInfo> mList = mAdapter.getList();
		mPigEarList = new ArrayList<PigSaveHaveEarInfo>();
		for (int i = 0; i < mList.size(); i++) {
			if (!utils.isNull(mList.get(i).getInBuildId())
					&& !utils.isNull(mList.get(i).getPigearid())) {
				PigSaveHaveEarInfo mInfo = new PigSaveHaveEarInfo();
				ChangeColumnPigInfo cInfo = mList.get(i);
				mInfo.setEarid(cInfo.getPigearid());
				mInfo.setPlanid(cInfo.getPlanid());
				mInfo.setHasplan(1);
				mInfo.setTofarmcolumnid(cInfo.getInColumnId());
				mInfo.setFarmcolumnid(cInfo.getFarmcolumnid());
				mInfo.setExtype(zlplantype);
				mPigEarList.add(mInfo);
			}
		}
		if (mPigEarList.size() < 1) {
			ToastUtil.ToastCenter(this, "请选择之后提交");
		} else {
			lDialog.show(2);
			saveHaveEarDate(mPigEarList);
		}
	}

	@Background
	void saveHaveEarDate(List<PigSaveHaveEarInfo> mEarList) {
		BaseResult mResult = netHandler.postChangeColumnPigEarSave(mEarList, "",
				"");
		setNet(mResult, 1, lDialog, mvMv);
	}

	@Background
	void saveHaveBatchDate(List<PigSaveBatchInfo> mBatchList, String columnId) {
		BaseResult mResult = netHandler.postChangeColumnPigBatchSave("1", "", 0,
				columnId, mBatchList, "", "");
		setNet(mResult, 1, lDialog, mvMv);
	}

	/**
	 * 多选猪列表 全选按钮点击事件
	 */

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Select-all applies only when an adapter with rows exists; otherwise the box is unticked
		// again.
		if (mAdapter != null && mAdapter.getList().size() > 0) {
			isBatchAll = isChecked;
			setBatchAll();
		} else {
			cbChooseAll.setChecked(false);
		}

	}

	/**
	 * 设置 全选转入 或 取消全选
	 */
	void setBatchAll() {
		cbChooseAll.setText("全选");
		if (mAdapter != null) {
			mAdapter.setAllBatch(isBatchAll);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1014
				&& resultCode == 1015) {// 选完栋舍单元栏后处理

			// Writes the chosen location into the row picked in onChooseColumn; nothing is saved
			// at this point.
			mAdapter.setBuildDate(data.getStringExtra("buildId"),
					data.getStringExtra("buildName"),
					data.getStringExtra("unitId"),
					data.getStringExtra("unitName"),
					data.getStringExtra("columnId"),
					data.getStringExtra("columnName"), position);

		}else if (requestCode == 1024// 选择栏 单头转栏
				&& resultCode == 1015) {// 选完栏之后处理

			// Ear rows still marked chosen are sent to the returned column.
			saveEarDate(data.getStringExtra("columnId"));

		}
		else if (requestCode == 1023 && resultCode == 1030) {

			// For the batch chooser, result 1030 only reloads the list.
			setOnRecylerViewClick(true, 1);
		}

		else if (requestCode == 1023
				&& resultCode == 1015) {// 选完栏后处理

			// Batch destination chosen: the target batch is read from the returned extras and the
			// batch save is sent.
			lDialog.show(2);
			createBatchSaveDate(data);

		}
		else if(requestCode == 1042
					&& (resultCode == 1041
					|| resultCode == 1051)) {// 详情页或备注页返回后刷新
				
				// The details and remark screens share request 1042, so a return from either one
				// reloads the list.
				setOnRecylerViewClick(true, 1);
			
		}

	}

	void createBatchSaveDate(Intent data) {
		// When isFirstPc is false, the chosen existing batch arrives serialized in batchInfo and
		// its id is sent; otherwise the batch id is empty and the flag goes out as "1".
		boolean isFirstPc = data.getBooleanExtra("isFirstPc", false);
		String batchId = "";
		if (!isFirstPc) {
			CombineBatchListInfo mInfo = (CombineBatchListInfo) serializeUtils.deSerialization(data
					.getStringExtra("batchInfo"));
			batchId = mInfo.getBatchid();
		}
		saveBatchDate(isFirstPc, batchId, data.getStringExtra("columnId"));

	}

	/**
	 * Sends every chosen row that has an ear id to one destination column; e.g. three chosen rows,
	 * two of them with ear ids, give two records.
	 */
	void saveEarDate(String columnId) {
		List<PigSaveHaveEarInfo> mPigEarList;
		List<ChangeColumnPigInfo> mList = mAdapter.getList();
		mPigEarList = new ArrayList<PigSaveHaveEarInfo>();
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i).isChoose() && !utils.isNull(mList.get(i).getPigearid())) {
				PigSaveHaveEarInfo mInfo = new PigSaveHaveEarInfo();
				ChangeColumnPigInfo cInfo = mList.get(i);
				mInfo.setEarid(cInfo.getPigearid());
				mInfo.setPlanid(cInfo.getPlanid());
				mInfo.setHasplan(1);
				mInfo.setTofarmcolumnid(columnId);
				mInfo.setExtype(zlplantype);
				mInfo.setFarmcolumnid(cInfo.getFarmcolumnid());
				mPigEarList.add(mInfo);
			}
		}
		if (mPigEarList.size() < 1) {
			ToastUtil.ToastCenter(this, "请选择之后再提交");
		} else {
			lDialog.show(2);
			saveHaveEarDate(mPigEarList);
		}
	}

	/**
	 * Maps the plan type text to a type id for the chooser. The fixed string is checked first
	 * because splitting it on 转 gives a second part with none of the keywords. Otherwise the text
	 * must split into exactly two parts, and the second part's keyword picks 1 to 4; e.g. "保育转育肥"
	 * gives ["保育", "育肥"] and returns 3. Anything else gives an empty id.
	 */
	private String getTypeId(String type) {
		if (utils.isNull(type)) {
			return "";
		}
		if ("有批次猪转栏".equals(type)) {
			return "4";
		}
		String[] types = type.split("转");
		if (types.length == 2 && types[1].contains("仔猪")) {
			return "1";
		} else if (types.length == 2 && types[1].contains("保育")) {
			return "2";
		} else if (types.length == 2 && types[1].contains("育肥")) {
			return "3";
		} else if (types.length == 2 && types[1].contains("后备")) {
			return "4";
		}
		return "";

	}

	@Override
	public void delPlan(String planId) {
		this.planId = planId;
		mDilaog.setSimpleShow();
	}

	@Override
	public void onRemarkClick(String eartagsn, String earId) {
		// Uses request 1042 so the list reloads when the remark screen returns 1041 or 1051.
		RemarkListActivity_.intent(context).pigEarId(earId)
				.EartagsnOrBatch(eartagsn)
				.startForResult(1042);

	}

	@Background
	void setPlanCancel() {
		BaseResult mResult = netHandler.postChangeColumnPigPlanDelect(planId);
		setNet(mResult, 2, lDialog, mvMv);

	}

	@Background
	void saveBatchDate(boolean isFirstPc, String batchId, String columnId) {
		BaseResult mResult = netHandler.postChangeColumnPigBatchSave(
				isFirstPc ? "1" : "0", batchId, 0, columnId, setBatch(), "", "");
		setNet(mResult, 1, lDialog, mvMv);
	}

	@Override
	public void setPxClickListener(int position, String id) {
		sort = Integer.parseInt(id);
		mvMv.startLoad();
		setOnRecylerViewClick(true, 1);
	}

}

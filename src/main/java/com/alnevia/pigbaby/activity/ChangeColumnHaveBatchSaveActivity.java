/*
 * Last step of a move: shows the chosen batch and a list of options, then either hands the picked
 * option back to the caller or saves the move on the server. With flag 1, two options are built
 * locally. Otherwise setBatchDateSave fetches them through postShowPigBornDays, and getDate(1)
 * fills the adapter. The selection lives in mInfoDate and days: addAdapter sets them to item 0 and
 * onCheckItemClick updates them. btSave either returns them with result 1025 or posts days,
 * batchId, columnId and mList, and getDate(0) then closes with result 1030.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ChangeColumnHaveBatchSaveAdapter;
import com.alnevia.pigbaby.model.PigSaveBatchInfo;
import com.alnevia.pigbaby.net.model.BatchDataInfo;
import com.alnevia.pigbaby.net.model.CombineBatchListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.ChangeColumnBatchSaveDataResult;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;
import com.mellalor.myrecycleview.listview.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_change_column_have_batch_save)
public class ChangeColumnHaveBatchSaveActivity extends BaseActivity
		implements ChangeColumnHaveBatchSaveAdapter.onItemClickLinstener {

	@ViewById
	LinearLayout activityChangeColumnHaveBatchSave;
	@ViewById
	TextView tvBatch, tvEar, tvTai, tvNull, tvPigMatdes, tvColum;
	@ViewById
	MyRecycleView mvData;
	@ViewById
	Button btSave;
	@ViewById
	CardView cvCv;

	@Extra
	boolean isFirstPc;
	@Extra
	String batchInfo, date,buildId,buildName,unitId,columnId,columnName,batchName;
	@Extra
	int flag;
	private List<PigSaveBatchInfo> mList;
	private ChangeColumnBatchSaveDataResult mResult;
	private String batchId;
	private ChangeColumnHaveBatchSaveAdapter mAdapter;

	@Override
	void afterViews() {
		setTitle("转栏提交");
		lDialog =new LoadingDialog(this);
		btSave.setText("保存");
		mvData.canNotLoad();
		mvData.setNotShowViewBg(true);
		// The date extra holds the serialized pig list, which lSheft turns back into mList; both
		// network calls send this list.
		mList = (List<PigSaveBatchInfo>) lSheft.String2SceneList(date);
		// The batch card appears only when batchInfo is present and isFirstPc is false. Otherwise
		// it stays hidden and batchId stays null for the later requests.
		if(!utils.isNull(batchInfo)&&!isFirstPc){
			addBatchDate();
		}else{
			cvCv.setVisibility(View.GONE);
			tvBatch.setVisibility(View.GONE);
		}
		if (flag==1) {
			setChooseDate();
		}else{
			lDialog.show();
			setBatchDateSave();
		}
		// For farm type "1" a missing column ends the screen. For type "0" the app-wide column is
		// used instead. Any other type leaves columnId as received.
		if (utils.isNull(columnId)&&"1".equals(mainApp.getFarmtype())) {
			ToastUtil.ToastCenter(this, "请选择栏位之后再提交");
			this.finish();
		}else if (utils.isNull(columnId)&&"0".equals(mainApp.getFarmtype())) {
			columnId=mainApp.getColumnId();
		}
	}

	/**
	 * 选择解析数据
	 */
	void setChooseDate() {
		btSave.setText("确定");
		// Option borndays values are 0 and 1; choosing the second one makes btSave return date 1
		// with its description.
		List<BatchDataInfo> mList = new ArrayList<BatchDataInfo>();
		mList.add(addData(0, "按转入计算日龄"));
		mList.add(addData(1, "加全平均"));
		addAdapter(mList);
	}

	/**
	 * add adapter
	 * @param mList2
	 */
	void addAdapter(List<BatchDataInfo> mList2) {
		mAdapter = new ChangeColumnHaveBatchSaveAdapter(this, mList2 , R.layout.item_change_column_have_batch_save);
		mvData.setAdapter(mAdapter);
		mAdapter.setOnItemClickLinstener(this);
		// Item 0 is preselected and mirrored into mInfoDate and days, so btSave works without a
		// tap. An empty list makes get(0) throw IndexOutOfBoundsException.
		mAdapter.setOnCheckBox(0);
		mInfoDate = mList2.get(0);
		days = mList2.get(0).getBorndays();
	}

	private CombineBatchListInfo mInfo;
	private LoadingDialog lDialog;
	
	/***
	 * add batch
	 */
	void addBatchDate() {
		// If deserialization yields null, the card keeps its layout visibility and batchId stays
		// null.
		mInfo = (CombineBatchListInfo) serializeUtils.deSerialization(batchInfo);
		if (mInfo!=null) {
			cvCv.setVisibility(View.VISIBLE);
			tvBatch.setVisibility(View.VISIBLE);
			tvEar.setText(mInfo.getBatchname());
			// The column name is hidden for farm type "0" and shown as the columnName extra
			// otherwise.
			if ("0".equals(mainApp.getFarmtype())) {
				tvColum.setVisibility(View.GONE);
			}else{
				tvColum.setVisibility(View.VISIBLE);
				tvColum.setText(columnName);
			}
			tvTai.setText(mInfo.getPignum() + "头");
			tvPigMatdes.setText(mInfo.getOld() + "天");
			batchId = mInfo.getBatchid();
		}
	}

	BatchDataInfo addData(int i, String des) {
		BatchDataInfo mInfo = new BatchDataInfo();
		mInfo.setBorndays(i);
		mInfo.setDesc(des);
		return mInfo;
	}

	@Background
	void setBatchDateSave() {
		mResult = netHandler.postShowPigBornDays(batchId, mList);
		// Type 1 marks this as the options request, which getDate answers by filling the adapter.
		setNet(mResult, 1, lDialog, mvData);
	}

	@Override
	void getDate(int type) {
		// These type codes match those given to setNet: 0 from saveDate, 1 from setBatchDateSave.
		if (type==0) {
			saveSuccess();
		}else if (type==1) {
			addAdapter(mResult.getBody());
		}
		
	}

	/**
	 * save success
	 */
	void saveSuccess() {
		ToastUtil.ToastCenter(this, "保存成功");
		setResult(1030);
		finish();
	}

	private int days;
	@Click
	void btSave() {
		// In choose mode nothing is sent to the server; the picked borndays goes back as "date"
		// with its desc under result 1025.
		if (flag==1) {
			Intent intent = new Intent();
			intent.putExtra("date", mInfoDate.getBorndays());
			intent.putExtra("desc", mInfoDate.getDesc());
			setResult(1025, intent);
			finish();
		}else{
			lDialog.show();
			saveDate();
		}
	}

	@Background
	void saveDate() {
		BaseResult mResult = netHandler.postChangeColumnPigBatchSave(
				isFirstPc?"1":"0", batchId, days, columnId, mList, "", "");
		setNet(mResult, 0, lDialog, mvData);
	}

	private BatchDataInfo mInfoDate;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child result of 1025 for request 1025 is passed up as 1025, and this screen closes.
		if (requestCode==1025&&resultCode==1025) {
			setResult(1025);
			finish();
		}
	}
	@Override
	public void onCheckItemClick(BatchDataInfo mInfo, int position) {
		// Moves the checkbox to the tapped row and copies its borndays into days, the value
		// saveDate sends.
		mAdapter.setOnCheckBox(position);
		mInfoDate = mInfo;
		days=mInfo.getBorndays();
	}
}

/*
 * Shows one batch's details: afterViews opens the loading dialog and starts a background request
 * for batchId, whose result goes through setNet with type 0. On success getDate fills the views
 * from the response body on the UI thread, hiding rows whose values are empty.
 */
package com.alnevia.pigbaby.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.net.model.BatchDetailsInfo;
import com.alnevia.pigbaby.net.result.BatchDetailsResult;
import com.alnevia.pigbaby.view.LoadingDialog;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_batch_deatils)
public class BatchDeatilsActivity extends BaseActivity {
	@ViewById
	LinearLayout activityBatchDeatils, llItem;
	@ViewById
	TextView tvSowName, tvEar, tvUnit, tvColumnName, tvBatch, tvPigType, tvDay,
			tvClNum, tvChPercent, tvChangeInNum, tvChangeOutNum, tvCreateNum, tvSaleNum,
			tvDieNum, tvCreateBatchData, tvBatchNum,
			tvFinishBatchData,tvEliminationNum;

	/**
	 * Batch id from the launching intent, sent as the only request parameter.
	 */
	@Extra
	String batchId;
	private LoadingDialog lDialog;
	private BatchDetailsResult mResult;

	@Override
	void afterViews() {
		setTitle("批次详情");
		lDialog = new LoadingDialog(this);
		lDialog.show();
		getServerDate();
	}

	@Background
	void getServerDate() {
		mResult = netHandler.postBatchDetails(batchId);
		setNet(mResult, 0, lDialog, null);
	}

	@Override
	void getDate(int type) {
		// Only reached after a "c0" response, so mResult holds that response's body.
		BatchDetailsInfo mInfo = mResult.getBody();
		if (utils.isNull(mInfo.getEartagsn())) {
			tvSowName.setVisibility(View.GONE);
			tvEar.setVisibility(View.GONE);
		} else {
			tvSowName.setVisibility(View.VISIBLE);
			tvEar.setVisibility(View.VISIBLE);
			tvEar.setText(mInfo.getEartagsn());
		}
		// The location rows are hidden only when both building and unit are empty; otherwise the
		// unit name is shown, falling back to the building name.
		if (utils.isNull(mInfo.getBuildname())
				&& utils.isNull(mInfo.getUnitname())) {
			tvUnit.setVisibility(View.GONE);
			tvColumnName.setVisibility(View.GONE);
		} else {
			tvUnit.setVisibility(View.VISIBLE);
			tvColumnName.setVisibility(View.VISIBLE);
			if(!utils.isNull(mInfo.getUnitname())){
				tvUnit.setText(mInfo.getUnitname());
			}else{
				tvUnit.setText(mInfo.getBuildname());
			}
			tvColumnName.setText(mInfo.getColumnname());
		}
		tvBatch.setText(mInfo.getBatchname());
		tvPigType.setText(mInfo.getBatchtype());
		tvDay.setText(mInfo.getOld());
		tvClNum.setText(mInfo.getPignum());
		tvChPercent.setText(mInfo.getLivepercent()+"%");
		tvChangeOutNum.setText("转出 " + mInfo.getOutnum());
		tvChangeInNum.setText("转入 " + mInfo.getInnum());
		tvCreateNum.setText("创建 " + mInfo.getInitnum());
		tvSaleNum.setText("销售 " + mInfo.getSalenum());
		tvDieNum.setText("死亡 " + mInfo.getSwnum());
		tvEliminationNum.setText("淘汰 " + mInfo.getTtnum());
		tvCreateBatchData.setText("创建日期 " + mInfo.getInitdate());
		// The finish date row appears only once the batch has an end date.
		if (utils.isNull(mInfo.getEndbatchdate())) {
			tvFinishBatchData.setVisibility(View.GONE);
		} else {
			tvFinishBatchData.setVisibility(View.VISIBLE);
			tvFinishBatchData.setText("结批日期 " + mInfo.getEndbatchdate());
		}

		// The sign of the inventory difference picks the label: empty or 0 hides the row, 4 shows
		// "盘盈 4", and -3 shows "盘亏 3" through Math.abs.
		if (utils.isNull(mInfo.getInventorynum())||mInfo.getInventorynum()==0) {
			llItem.setVisibility(View.GONE);
		} else {
			if (mInfo.getInventorynum() > 0) {
				llItem.setVisibility(View.VISIBLE);
				tvBatchNum.setText("盘盈 " + mInfo.getInventorynum());
			} else {
				llItem.setVisibility(View.VISIBLE);
				tvBatchNum.setText("盘亏 "
						+ Math.abs(mInfo.getInventorynum()));
			}
		}
	}

}

/*
 * Shows a sales-analysis table for a date range and leads into the sale listing flow. afterViews
 * fills the range with utils.getFirstDay() and today's date, loads the table, and registers a
 * local receiver for "refresh_activity" that reloads it; onDestroy unregisters that receiver. The
 * background calls pass codes 1 (table), 2 (pending-order check) and 3 (delete all pending) to
 * setNet, and getDate dispatches on the same codes. btSave checks for pending temporary orders
 * first: if there are any, the user chooses between deleting them and opening the cart; otherwise
 * SalePigListActivity_ opens directly.
 */
package com.alnevia.pigbaby.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.SalePigAnalyticalAdapter;
import com.alnevia.pigbaby.net.model.SalesHeadListBean;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.SalesPigAnalyticalResult;
import com.alnevia.pigbaby.net.result.SalesProTempCheckResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.DateTimePickDialogView;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogSimple;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sale_pig_analytical)
public class SalePigAnalyticalActivity extends BaseActivity {
	private SalesPigAnalyticalResult salesPigAnalyticalResult;
	private SalesProTempCheckResult salesProTempCheckResult;
	private BaseResult deleteAllResult;
	@ViewById
	MyRecycleView myList;
	@ViewById
	TextView tvSatrt;
	@ViewById
	TextView tvEnd;
	@ViewById
	Button btSave;

	private SalePigAnalyticalAdapter bAdapter;
	/**
	 * Every request on this screen sends this sale type.
	 */
	private String saletype = "ZXS";
	private String startdate = "";// YYYY-MM-DD
	private String enddate = "";// YYYY-MM-DD

	private DateTimePickDialogView dDialog;
	private LoadingDialog lDialog;

	@Bean
	MyDialogSimple myDialogSimple;

	@Override
	void afterViews() {
		setTitle("销售分析");
		lDialog = new LoadingDialog(SalePigAnalyticalActivity.this);
		myList.canNotLoad();
		// The return value of this call is discarded.
		utils.getFirstDay();
		tvSatrt.setText(utils.getFirstDay());
		tvEnd.setText(utils.DateNow("yyyy-MM-dd"));
		startdate = utils.isNull(utils.getFirstDay()) ? "" : utils
				.getFirstDay();
		enddate = utils.isNull(utils.DateNow("yyyy-MM-dd")) ? "" : utils
				.DateNow("yyyy-MM-dd");
		// The watchers are attached only after the initial setText calls, so those calls do not
		// trigger btSure; afterViews starts the first load itself.
		setTextChangeListener();
		lDialog.show();
		getSalePigAnalytical();
		LocalBroadcastManager.getInstance(SalePigAnalyticalActivity.this)
				.registerReceiver(refreshReceiver,
						new IntentFilter("refresh_activity"));
	}

	@Background
	void getSalePigAnalytical() {
		salesPigAnalyticalResult = netHandler.postSalesPigAnalytica(saletype,
				startdate, enddate);
		setNet(salesPigAnalyticalResult, 1, lDialog, myList);
	}

	@Background
	public void checkProTempList() {
		salesProTempCheckResult = netHandler.postSalesProTempCheck(saletype);
		setNet(salesProTempCheckResult, 2, lDialog, null);
	}

	@Background
	public void deleteAllTempList() {
		deleteAllResult = netHandler.postSalesProTempDeleteAll(saletype);
		setNet(deleteAllResult, 3, lDialog, null);
	}

	@Override
	void getDate(int type) {
		if (type == 1) {
			setSalePigAnalytical();
		} else if (type == 2) {
			deleteDialog();
		} else if (type == 3) {
			SalePigListActivity_.intent(context).start();
		}
	}

	private void deleteDialog() {
		// Only a body equal to "Y" shows the choice dialog; any other body, null included, goes
		// straight to the listing.
		if ("Y".equals(salesProTempCheckResult.getBody())) {
			myDialogSimple.setSimpleDialog(0, "提示", "是否删除未结算订单", "删除", "进入订单");
			myDialogSimple.setSimpleShow();
			myDialogSimple
					.setSimpleDialogLinstener(new MyDialogSimple.setSimpleDialog() {

						@Override
						public void setSimpleDialogYes(
								DialogInterface dialog, int which) {
							lDialog.show(4);
							deleteAllTempList();
						}

						@Override
						public void setSimpleDialogNo(
								DialogInterface dialog, int which) {
							// Request code 1026 gets no handling in onActivityResult beyond the
							// call to super.
							SalePigShoppCartActivity_
									.intent(context)
									.activity("1")
									.startForResult(1026);
						}
					});
		} else {
			SalePigListActivity_.intent(context).start();
		}
	}

	private void setSalePigAnalytical() {
		List<SalesHeadListBean> salesHeadList = salesPigAnalyticalResult
				.getBody().getSalesHeadList();
		// A totals row is appended to the table. Each total falls back to "" when utils.isNull
		// reports it empty; getNumSum is first turned into a String by concatenation.
		SalesHeadListBean bean = new SalesHeadListBean();
		bean.setBusinessDate("总计");
		bean.setNum(utils.isNull(""
				+ salesPigAnalyticalResult.getBody().getNumSum()) ? "" : ""
				+ salesPigAnalyticalResult.getBody().getNumSum());
		bean.setPrice(utils.isNull(salesPigAnalyticalResult.getBody()
				.getPriceAvg()) ? "" : salesPigAnalyticalResult.getBody()
				.getPriceAvg());
		bean.setWeight(utils.isNull(salesPigAnalyticalResult.getBody()
				.getWeightSum()) ? "" : salesPigAnalyticalResult.getBody()
				.getWeightSum());
		bean.setAmount(utils.isNull(salesPigAnalyticalResult.getBody()
				.getAmountSum()) ? "" : salesPigAnalyticalResult.getBody()
				.getAmountSum());
		salesHeadList.add(bean);
		if (bAdapter == null) {
			bAdapter = new SalePigAnalyticalAdapter(context, salesHeadList,
					R.layout.item_sale_pig_analytical);
			myList.setAdapter(bAdapter);
		} else {
			// On later loads, setList receives getSalesHeadList() after the totals row has already
			// been added to the list that call returned.
			bAdapter.setList(salesPigAnalyticalResult.getBody()
					.getSalesHeadList());
		}

	}

	@Click
	void btSave() {
		lDialog.show();
		checkProTempList();
	}

	void btSure() {
		startdate = tvSatrt.getText().toString();
		enddate = tvEnd.getText().toString();
		if (utils.isNull(startdate)) {
			ToastUtil.ToastCenter(context, "请选择开始时间");
			return;
		}
		if (utils.isNull(enddate)) {
			ToastUtil.ToastCenter(context, "请选择结束时间");
			return;
		}
		int days = utils.getDays(startdate, enddate);
		if (days < 0) {
			ToastUtil.ToastCenter(context, "结束时间不能小于开始时间，请重新选择");
			return;
		}
		lDialog.show();
		getSalePigAnalytical();

	}

	@Click
	void tvSatrt() {
		dDialog = new DateTimePickDialogView(
				this,
				utils.isNull(tvSatrt.getText().toString()) ? "" : tvSatrt
						.getText().toString());
		dDialog.dateTimePicKDialog(tvSatrt);
	}

	@Click
	void tvEnd() {
		dDialog = new DateTimePickDialogView(
				this,
				utils.isNull(tvEnd.getText().toString()) ? "" : tvEnd.getText()
						.toString());
		dDialog.dateTimePicKDialog(tvEnd);

	}

	public void setTextChangeListener() {
		TextWatcher textWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// This fires on every change to either date field, so picking a date reloads the
				// table without a button press.
				btSure();
			}
		};
		tvEnd.addTextChangedListener(textWatcher);
		tvSatrt.addTextChangedListener(textWatcher);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1026:
			break;

		default:
			break;
		}
	}

	/**
	 * 刷新本页面Receiver
	 */
	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// These checks match btSure but show no toast. The reload reads the startdate and
			// enddate fields, not the text checked here.
			if (utils.isNull(tvSatrt.getText().toString())
					|| utils.isNull(tvEnd.getText().toString())) {
				return;
			}
			int days = utils.getDays(tvSatrt.getText().toString(), tvEnd
					.getText().toString());
			if (days < 0) {
				return;
			}
			lDialog.show();
			getSalePigAnalytical();

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The unregister pairs with the registration in afterViews, so a broadcast sent after
		// destruction no longer reaches this activity.
		LocalBroadcastManager.getInstance(SalePigAnalyticalActivity.this)
				.unregisterReceiver(refreshReceiver);
	}
}

/*
 * Settlement screen for pigs chosen in the cart. It shows the count passed in as saleNum and lets
 * the user pick a unit and enter weight, unit price and total, then posts them as one JSON request
 * on a background thread. The spinner listener keeps unitId in step with the chosen row, and
 * btSave turns that id into the request's unit code. The 1 passed to setNet is the code getDate
 * checks; on it the screen returns result 1029, broadcasts "refresh_activity" locally and closes.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.EarTagPhaseAdapter;
import com.alnevia.pigbaby.net.model.EarPigPhaseInfo;
import com.alnevia.pigbaby.net.model.SalePigSaveRequest;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sale_pig_save)
public class SalePigSaveActivity extends BaseActivity {
	@ViewById
	TextView tvNum;
	@ViewById
	Spinner spUnit;
	@ViewById
	EditText etWeight;
	@ViewById
	EditText etPrice;
	@ViewById
	EditText etAllPrice;
	@ViewById
	Button btSave;
	private List<EarPigPhaseInfo> list;
	/**
	 * Fixed sale type sent unchanged with every request; the cart screen lists and clears with the
	 * same value.
	 */
	private String saletype = "ZXS";
	/**
	 * Empty until the spinner reports a selection, then the pigphaseid of the chosen row: "-1",
	 * "0" or "1".
	 */
	private String unitId = "";// 单位id

	private LoadingDialog ld;
	private BaseResult baseResult;
	// 获取参数
	@Extra
	String saleNum;

	@Override
	void afterViews() {
		setTitle("猪只结算");
		ld = new LoadingDialog(context);
		tvNum.setText(saleNum);
		setAdapter();
		setListener();
	}

	/**
	 * Spinner rows are built locally: row 0 is a prompt with id "-1", rows 1 and 2 carry ids "0"
	 * and "1", and btSave depends on exactly these ids.
	 */
	public void setAdapter() {
		list = new ArrayList<>();
		EarPigPhaseInfo info0 = new EarPigPhaseInfo();
		info0.setPigphaseid("-1");
		info0.setPigphasedes("请选择单位");
		EarPigPhaseInfo info1 = new EarPigPhaseInfo();
		info1.setPigphaseid("0");
		info1.setPigphasedes("头");
		EarPigPhaseInfo info2 = new EarPigPhaseInfo();
		info2.setPigphaseid("1");
		info2.setPigphasedes("公斤");
		list.add(info0);
		list.add(info1);
		list.add(info2);
		EarTagPhaseAdapter adapter = new EarTagPhaseAdapter(context);
		adapter.setList(list);
		spUnit.setAdapter(adapter);
	}

	public void setListener() {
		spUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
				// pos indexes list directly, so list order must match the adapter's row order.
				unitId = list.get(pos).getPigphaseid();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	@Background
	void saveSalesProCreate(String jsonData) {
		baseResult = netHandler.postSalesProCreate(jsonData);
		setNet(baseResult, 1, ld, null);
	}

	@Override
	void getDate(int next) {
		if (next == 1) {
			ToastUtil.ToastCenter(context, "保存成功！");
			// 1029 is the result SalePigShoppCartActivity waits for on request 1028 before closing
			// itself too.
			setResult(1029);
			LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("refresh_activity"));
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
		}
	}

	@Click
	void btSave() {
		// saleNum must parse as an integer, since Integer.parseInt throws NumberFormatException
		// otherwise; a count of 0 or less shows the hint instead of saving.
		if (!utils.isNull(saleNum) && Integer.parseInt(saleNum) > 0) {
			ld.show(2);
			SalePigSaveRequest request = new SalePigSaveRequest();
			request.setNum(saleNum);
			request.setPrice(etPrice.getText().toString());
			// 结算单位：T-头，KG-公斤
			if (utils.isNull(unitId) || "-1".equals(unitId)) {
				// Both "nothing selected yet" and the prompt row send an empty unit.
				request.setUnit("");
			} else {
				// Example: picking 公斤 sets unitId "1", which is not "0", so the unit becomes "KG".
				request.setUnit(unitId.equals("0") ? "T" : "KG");
			}
			request.setWeight(etWeight.getText().toString());
			// Weight, price and total go out as the raw text typed into the fields.
			request.setAmount(etAllPrice.getText().toString());
			request.setSaletype(saletype);
			// 提交数据
			saveSalesProCreate(jacksonUtil.toJSon(request));
		} else {
			ToastUtil.ToastCenter(context, "请返回列表选择猪只");
		}
	}
}

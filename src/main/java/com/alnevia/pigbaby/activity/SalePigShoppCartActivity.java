/*
 * Cart of pigs picked for sale: it loads the temporary sale list from the server, shows it with a
 * total head count, and lets the user delete one row, clear all, or go on to settlement. Each
 * network call runs on a background thread and passes its result to setNet with its own code (1
 * list, 2 single delete, 3 quantity update, 4 clear), which getDate branches on. Before settling,
 * rows whose chosen quantity differs from the stored one are posted first, and settlement opens
 * after that update returns code 3; with no changes it opens at once. A 1029 result from
 * settlement closes this screen the same way Back does.
 */
package com.alnevia.pigbaby.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.SalePigShoppCartAdapter;
import com.alnevia.pigbaby.net.model.SalePigRequest;
import com.alnevia.pigbaby.net.model.SalesProTempInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.SalesProTempCheckResult;
import com.alnevia.pigbaby.net.result.SalesProTempResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialogSimple;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sale_pig_shoppcart)
public class SalePigShoppCartActivity extends BaseActivity
		implements SalePigShoppCartAdapter.onClickItemListener {
	@ViewById
	TextView tvUserAddress;
	@ViewById
	MyRecycleView myList;
	private SalePigShoppCartAdapter bAdapter;
	@Bean
	MyDialogSimple myDialogSimple;

	private LoadingDialog ld;
	@ViewById
	TextView tvPignum;
	@ViewById
	Button btSave;

	// 获取列表
	private SalesProTempResult salesProTempResult;
	private BaseResult baseResult;// 删除单个成功返回
	private BaseResult deleteAllResult; // 删除所有成功返回
	private SalesProTempCheckResult salesProTempCheckResult;
	private BaseResult updateResult;
	/**
	 * Same fixed sale type used both to list and to clear the cart.
	 */
	private String saletype = "ZXS";

	// 获取参数
	@Extra
	String activity;

	@Override
	void afterViews() {
		setTitle("已选猪只");
		setTitleRight(true);
		myList.canNotLoad();
		ld = new LoadingDialog(context);
		ld.show();
		getSaleProTempList();
	}

	/**
	 * isPic only controls visibility; the label is always 清空.
	 */
	private void setTitleRight(boolean isPic) {
		tvUserAddress.setVisibility(isPic ? View.VISIBLE : View.GONE);
		tvUserAddress.setText("清空");
	}

	@Click
	void tvUserAddress() {
		deleteDialog();
	}

	@Background
	void getSaleProTempList(){
		salesProTempResult = netHandler.postSalesProTempList(saletype);
		setNet(salesProTempResult,1,ld,myList);
	}
	
	@Background
	void DeleteTempPig(String saletempid){
		baseResult = netHandler.postSalesProTempDelet(saletempid);
		setNet(baseResult, 2, ld,null);
	}

	@Background
	void UpdateTempPig(String jsonData) {
		updateResult = netHandler.postSalesProTempUpdate(jsonData);
		setNet(updateResult, 3, ld,null);
	}
	
	@Background
	public void deleteAllTempList() {
		deleteAllResult = netHandler.postSalesProTempDeleteAll(saletype);
		setNet(deleteAllResult, 4, ld,null);
	}

	@Override
	void getDate(int next) {
		if (next == 1) {
			tvPignum.setVisibility(View.VISIBLE);
			// initNum sums the stored num of every row and ignores the user's chosen quantities.
			tvPignum.setText("猪只共" + initNum() + "头");
			// A new adapter is built on every reload, so after a delete or update the list shows
			// the fresh server body.
			bAdapter = new SalePigShoppCartAdapter(context, salesProTempResult.getBody(), R.layout.item_sale_pig_shoppcart);
			bAdapter.setOnClickIetmListener(this);
			myList.setAdapter(bAdapter);
		} else if (next == 2) {
			// 单个购物车删除成功，数组刷新
			reflash();
		} else if (next == 3) {
			// 保存成功
			int num = getNum();
			// num is computed before reflash starts replacing salesProTempResult, so it reflects
			// the quantities just posted.
			reflash();// 购物车刷新
			// 1028 is matched in onActivityResult, where a 1029 answer from settlement closes this
			// screen.
			SalePigSaveActivity_.intent(context).saleNum(""+num).startForResult(1028); // 跳转到结算界面
		} else if (next == 4) {
			ToastUtil.ToastCenter(context, "删除成功");
			// 1027 tells the caller the cart changed; Back sets the same code when the screen was
			// not opened with activity "1".
			setResult(1027);
			reflash();

		}
	}
	// 刷新页面
	void reflash() {
		getSaleProTempList();
	}

	@Click
	void btSave() {
		// Settlement needs at least one row in the loaded body.
		if (!utils.isNull(salesProTempResult.getBody()) && salesProTempResult.getBody().size() > 0) {
			// 获取保存数据
			List<SalePigRequest> pigList = getModifyPig();
			if (!utils.isNull(pigList) && pigList.size() > 0) {
				// 有数据更新添加购物车到服务器
				UpdateTempPig(jacksonUtil.toListJson(pigList));
			} else {
				// 无数据更新，则直接跳到完善资料页面
				int num = getNum();
				SalePigSaveActivity_.intent(context).saleNum(""+num).startForResult(1028);
			}
		} else {
			ToastUtil.ToastCenter(context, "当前数据为空，请返回列表选择猪只");
		}
	}

	// 检查数据是否有改变方法
	public List<SalePigRequest> getModifyPig() {
		// A row counts as changed when the user chose a quantity (not -1) that differs from its
		// stored num. Example: num 5 with chosen 3 adds a request with that batchid and num "3",
		// while chosen -1 or 5 is skipped.
		List<SalePigRequest> pigList = new ArrayList<>();
		for (int i = 0; i < salesProTempResult.getBody().size(); i++) {
			if (salesProTempResult.getBody().get(i).getNum() != salesProTempResult.getBody().get(i).getUserChooseNum()
					&& salesProTempResult.getBody().get(i).getUserChooseNum() != -1) {
				SalePigRequest info = new SalePigRequest();
				info.setBatchid(salesProTempResult.getBody().get(i).getBatchid() + "");
				info.setNum(salesProTempResult.getBody().get(i).getUserChooseNum() + "");
				pigList.add(info);
			}
		}
		return pigList;
	}

	// 获取全部猪只数量
	public int initNum() {
		int num = 0;
		for (int i = 0; i < salesProTempResult.getBody().size(); i++) {
			num += salesProTempResult.getBody().get(i).getNum();
		}
		return num;
	}

	// 获取选择猪只数量
	public int getNum() {
		// -1 means the user left the row as it is, so its stored num is used. Example: rows num 4
		// (chosen -1) and num 6 (chosen 2) give 4 + 2 = 6, while initNum gives 10.
		int num = 0;
		for (int i = 0; i < salesProTempResult.getBody().size(); i++) {
			num += salesProTempResult.getBody().get(i).getUserChooseNum() == -1
					? salesProTempResult.getBody().get(i).getNum()
					: salesProTempResult.getBody().get(i).getUserChooseNum();
		}
		return num;
	}

	@Override
	public void onItemClick(int pos, final SalesProTempInfo t) {
		// Confirming deletes the tapped row by its id; the list then reloads under getDate code 2.
		myDialogSimple.setSimpleDialog(0, "提示", "是否删除购物车中当前猪只", "确定", "取消");
		myDialogSimple.setSimpleShow();
		myDialogSimple.setSimpleDialogLinstener(new MyDialogSimple.setSimpleDialog() {
			@Override
			public void setSimpleDialogYes(DialogInterface dialog, int which) {
				ld.show(4);
				DeleteTempPig("" + t.getId());
			}

			@Override
			public void setSimpleDialogNo(DialogInterface dialog, int which) {
			}
		});
	}

	@Override
	public void onMyAddAndDeleteClick(int pos, final SalesProTempInfo t) {
		
	}

	private void deleteDialog() {
		myDialogSimple.setSimpleDialog(0, "提示", "是否删除未结算订单", "是", "否");
		myDialogSimple.setSimpleShow();
		myDialogSimple.setSimpleDialogLinstener(new MyDialogSimple.setSimpleDialog() {
			@Override
			public void setSimpleDialogYes(DialogInterface dialog, int which) {
				ld.show(4);
				deleteAllTempList();
			}

			@Override
			public void setSimpleDialogNo(DialogInterface dialog, int which) {

			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When opened with activity "1", the list screen is started again instead of returning
			// 1027 to a caller.
			if (!utils.isNull(activity) && "1".equals(activity)) {
				SalePigListActivity_.intent(context).start();
			} else {
				setResult(1027);
			}
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			// Returning true consumes Back so the default handling does not also run.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * Same exit path as the hardware Back key in onKeyDown.
	 */
	@Override
	@Click
	void ivBack() {
		if (!utils.isNull(activity) && "1".equals(activity)) {
			SalePigListActivity_.intent(context).start();
		} else {
			setResult(1027);
		}
		finish();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful settlement (1029 on request 1028) closes the cart; other results leave
		// it open.
		if(requestCode == 1028){
			if(resultCode == 1029){
				ivBack();
			}
		}
	}

}

/*
 * Shows the candidate rows returned by the previous screen's save and submits the ones the user
 * selects. The rows arrive as a serialized string extra and are rebuilt for the adapter. Row taps
 * and the select-all toggle change the adapter's selection, whose size is shown in tv_select_num.
 * llCommit turns the selection into a JSON array of farmBuildId objects and posts it together with
 * the form values received as extras. Success and back both set result 1001 and finish.
 */
package com.alnevia.pigbaby.activity;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.PlaguePreventionUrgencyListAdapter;
import com.alnevia.pigbaby.net.model.EmergencyListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;
import com.mellalor.myrecycleview.listview.ToastUtil;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 疾病防治-防疫预警-紧急防疫-列表
 * 
 */
@EActivity(R.layout.activity_plague_prevention_urgency_list)
public class PlaguePreventionUrgencyListActivity extends BaseActivity implements
		PlaguePreventionUrgencyListAdapter.onClickItemListener {
	@ViewById
	MyRecycleView myList;
	@ViewById
	TextView tvDate, tvPigtype, tvMatgroup, tv_select_num, tv_all_select;
	private PlaguePreventionUrgencyListAdapter bAdapter;
	@Extra
	String farmBuildId, createDate, matGroupId, useQuantity, matUnitId,
			pigPhaseId, listResultStr, pigPhase, matGroup;
	private List<EmergencyListInfo> listResult;
	private JSONArray buildJsonArr;
	private LoadingDialog ld;
	/**
	 * Drawable ids for the select-all toggle icon, checked or unchecked.
	 */
	private int isAllChecked = R.drawable.iv_check,
			notAllChecked = R.drawable.iv_uncheck;
	/**
	 * Flipped only by tv_all_select; onItemClick never changes it.
	 */
	private boolean isAllCheck = false;

	@Override
	void afterViews() {
		setTitle("紧急防疫执行");
		myList.canNotLoad();
		ld = new LoadingDialog(this);
		setInitData();
	}

	void setInitData() {
		tvPigtype.setText(pigPhase);
		tvMatgroup.setText(matGroup);
		tvDate.setText(createDate);
		setListData();
	}

	void setListData() {
		listResult = (List<EmergencyListInfo>) lSheft
				.String2SceneList(listResultStr);
		// The adapter is created once and reused; later calls only swap its list.
		if (bAdapter == null) {
			bAdapter = new PlaguePreventionUrgencyListAdapter(
					PlaguePreventionUrgencyListActivity.this, listResult,
					R.layout.item_plagueprevention_urgency_list);
			bAdapter.setOnClickIetmListener(this);
			myList.setAdapter(bAdapter);
		} else {
			bAdapter.setList(listResult);
		}
	}

	@Background
	void getDataSave() {
		BaseResult bResult = netHandler.postEmergencySave(createDate,
				matGroupId, useQuantity, matUnitId, buildJsonArr, pigPhaseId);
		setNet(bResult, 1, ld, null);
	}

	@Override
	void getDate(int type) {
		if (type == 1) {
			ToastUtil
					.ToastCenter(PlaguePreventionUrgencyListActivity.this, "执行成功");
			setResult(1001);
			finish();
		}
	}

	@Click
	void llCommit() {
		// With an empty list nothing happens. The toast appears only when rows exist but none are
		// selected.
		if (bAdapter.getList() != null && bAdapter.getList().size() > 0) {
			if (bAdapter.returnList() != null && bAdapter.returnList().size() > 0) {
				setBuildArr();
			} else {
				ToastUtil.ToastCenter(PlaguePreventionUrgencyListActivity.this,
						"请选择执行猪只");
			}

		}
	}

	void setBuildArr() {
		// A new array is built on each commit, so an earlier attempt adds nothing. Two selected
		// rows give [{"farmBuildId":a},{"farmBuildId":b}].
		buildJsonArr = new JSONArray();
		for (int i = 0; i < bAdapter.returnList().size(); i++) {
			addbuildJsonDate(bAdapter.returnList().get(i));
		}
		ld.show();
		getDataSave();
	}

	void addbuildJsonDate(EmergencyListInfo info) {
		try {
			JSONObject js = new JSONObject();
			js.put("farmBuildId", info.getFarmBuildId());
			buildJsonArr.put(js);
		} catch (JSONException e) {
			// A failed put skips that row, and the remaining rows are still sent.
			e.printStackTrace();
		}
	}

	@Click
	void tv_all_select() {
		if (bAdapter != null && bAdapter.getList() != null
				&& bAdapter.getList().size() > 0) {
			isAllCheck = !isAllCheck;
			if (isAllCheck) {
				iUmengUtils.setPzChooseAll(PlaguePreventionUrgencyListActivity.this);
				selcetAllDateView();
			} else {
				iUmengUtils.setPzCancelAll(PlaguePreventionUrgencyListActivity.this);
				chancelAlLDateView();
			}
			// The count is shown as "(n)", for example "(3)" after selecting three rows.
			if (bAdapter.returnList().size() > 0) {
				tv_select_num.setText("(" + bAdapter.returnList().size() + ")");
			} else {
				tv_select_num.setText("(0)");
			}
		}
	}

	void chancelAlLDateView() {
		// The two call sites pass 1 when clearing and 0 when selecting all.
		bAdapter.clearChangeSelectBg(1);
		setTextViewLeft(tv_all_select, notAllChecked);
	}

	void selcetAllDateView() {
		bAdapter.clearChangeSelectBg(0);
		setTextViewLeft(tv_all_select, isAllChecked);
	}

	void setTextViewLeft(TextView tv, int res) {
		Drawable drawable = getResources().getDrawable(res);
		// setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
		// its minimum size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tv.setCompoundDrawables(drawable, null, null, null);
	}

	@Override
	public void onItemClick(int position) {
		bAdapter.changeSelectBg(position);
		if (bAdapter.returnList().size() > 0) {
			tv_select_num.setText("(" + bAdapter.returnList().size() + ")");
		} else {
			tv_select_num.setText("(0)");
		}
	}

	@Override
	void ivBack() {
		// 1001 is returned even without a save, so the form screen also closes.
		setResult(1001);
		super.ivBack();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key goes through ivBack so it returns the same 1001 result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ivBack();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}
}

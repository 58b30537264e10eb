/*
 * Lets the user add an initial stock batch: choose a pig breed and phase from two spinners,
 * optionally a column, type batch number, head count, day age and ear tag, then post the batch as
 * JSON. afterViews sets which rows are visible, installs the spinner adapters and listeners, and
 * starts two background loads. Their results come back through getDate as codes 1 and 2, which
 * fill the spinners. btCommit checks the input and setRequest sends the insert, which reports back
 * as code 3. The fields pigbreedsid, pigPhaseId and columnid are written by the spinner listeners
 * and activity results, and read only at submit.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.EarTagMatsAdapter;
import com.alnevia.pigbaby.adapter.EarTagPhaseAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.EarPigMatsInfo;
import com.alnevia.pigbaby.net.model.EarPigPhaseInfo;
import com.alnevia.pigbaby.net.model.InitStockRequest;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.EarPigMatsResult;
import com.alnevia.pigbaby.net.result.EarPigPhaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_init_stock_add)
public class InitStockAddActivity extends BaseActivity{
	@ViewById
	LinearLayout llLw;
	@ViewById
	Spinner spPigType;
	@ViewById
	Spinner spPigStep;
	@Extra
	String column;
	@ViewById
	TextView tvHead;
	@ViewById
	TextView tvColumn;
	@Extra
	String buildId;
	@Extra
	String unitId;
	@Extra
	String columnId;
	@ViewById
	EditText etPc;
	@Extra
	int unitTag;
	@ViewById
	EditText etNum;
	private List<EarPigMatsInfo> earPigMatsInfoList;
	private EarPigMatsResult earPigMatsResult;
	private EarTagMatsAdapter earTagMatsAdapter;
	private List<EarPigPhaseInfo> earPigPhaseInfoList;
	private EarPigPhaseResult earPigPhaseResult;
	private EarTagPhaseAdapter earTagPhaseAdapter;
	private BaseResult baseResult;
	private LoadingDialog ld;
	private String pigbreedsid;
	private String pigPhaseId;
	@ViewById
	EditText etDay;
	private String columnid;
	private String batchname;
	private String num;
	private String old;
	private String earbusinesstypeid = "4";
	@ViewById
	View viewLw;
	@ViewById
	EditText etMzEar;
	private String mzEar;

	@Override
	void afterViews() {
		ld = new LoadingDialog(this);
		this.setTitle("调整");
		tvHead.setText(column);
		// The column passed in by the caller is kept first; setShowView runs next and, for users
		// without pig management rights, overwrites it with the current column, so this order
		// decides which id wins.
		if (!utils.isNull(columnId)) {
			columnid = columnId;
		}
		setShowView();
		setSpannnerAdapter();
		setSpannnerListener();
		// One dialog covers both loads started below; each load hands the same dialog to setNet.
		ld.show();
		getEarpigMats();
		getEarPigPhase();
	}

	public void setSpannnerAdapter() {
		earTagMatsAdapter = new EarTagMatsAdapter(context);
		spPigType.setAdapter(earTagMatsAdapter);
		earTagPhaseAdapter = new EarTagPhaseAdapter(context);
		spPigStep.setAdapter(earTagPhaseAdapter);
	}

	public void setSpannnerListener() {
		setSpPigTypeListener();
		setSpPigStepListener();
	}

	private void setSpPigStepListener() {
		spPigStep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Until the phase list has loaded, pigPhaseId stays unset. Position 0 is the "-1"
				// prompt entry, which btCommit rejects.
				if (!utils.isNull(earPigPhaseInfoList)
						&& earPigPhaseInfoList.size() > 0) {
					pigPhaseId = earPigPhaseInfoList.get(position).getPigphaseid();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

	}

	private void setSpPigTypeListener() {
		spPigType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				if (!utils.isNull(earPigMatsInfoList)
						&& earPigMatsInfoList.size() > 0) {
					// "-2" is the trailing "add breed" entry
					if ("-2".equals(earPigMatsInfoList.get(position)
							.getPigmaterialid())) {
						// Request code 1036 is matched in onActivityResult, which reloads the
						// breed list once the breed screen returns 1037. The spinner is put back
						// on the prompt entry so the "add" entry never stays selected.
						PigBreedsListActivity_.intent(context).startForResult(
								1036);
						spPigType.setSelection(0);
					} else {
						// Real breeds are identified by breedid, while the prompt and "add"
						// entries are marked only through pigmaterialid.
						pigbreedsid = earPigMatsInfoList.get(position).getBreedid();
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	private void setShowView() {
		// Without management rights the column row is hidden and the request always uses mainApp's
		// current column.
		if (!Constant.pigMana) {
			columnid = mainApp.getColumnId();// 若无管理权限 默认查的都是当前栏位
			llLw.setVisibility(View.GONE);
		} else {
			// unitTag 1 hides the column row, while 2 and 3 show it with its divider. Any other
			// value, including 0 when the extra is absent, leaves the layout's own visibility.
			// btCommit requires a chosen column only for 2 and 3.
			if (unitTag == 1) {
				llLw.setVisibility(View.GONE);
			} else if (unitTag == 2) {
				viewLw.setVisibility(View.VISIBLE);
				llLw.setVisibility(View.VISIBLE);
			} else if (unitTag == 3) {
				viewLw.setVisibility(View.VISIBLE);
				llLw.setVisibility(View.VISIBLE);
			}
		}

	}

	@Background
	void getEarPigPhase() {
		// The result is kept in a field because setEarPigPhaseSuccess reads it later, after setNet
		// reports code 1.
		earPigPhaseResult = netHandler.postBatchPigPhase();
		setNet(earPigPhaseResult, 1, ld, null, 1);
	}

	@Background
	void getEarpigMats() {
		earPigMatsResult = netHandler.postEarPigMats();
		setNet(earPigMatsResult, 2, ld, null, 1);
	}

	@Background
	void getInserBatch(String jSonRequest) {
		baseResult = netHandler.postInserBatch(jSonRequest);
		setNet(baseResult, 3, ld, null);
	}

	@Override
	void getDate(int mewhat) {
		setSuccess(mewhat);
	}

	@Click
	void tvColumn() {
		PublicBuildChooseNewsActivity_.intent(context).isOnlyLw(true)
				.buildid(buildId).unitid(unitId)
				.startForResult(1014);
	}

	/**
	 * Dispatches on the codes the loaders pass to setNet: 1 phases, 2 breeds, 3 insert.
	 */
	private void setSuccess(int mewhat) {
		if (mewhat == 1) {
			setEarPigPhaseSuccess();
		} else if (mewhat == 2) {
			setPigMatsSuccess();
		} else if (mewhat == 3) {
			ToastUtil.ToastCenter(context, "批次新增成功");
			// Only the batch number is cleared. The spinner choices, count, day age and ear tag
			// stay as they were.
			etPc.setText("");
		}
	}

	private void setEarPigPhaseSuccess() {
		// The server list is changed in place. The prompt entry with id "-1" is put at index 0, so
		// the spinner opens on a prompt that btCommit refuses.
		earPigPhaseInfoList = earPigPhaseResult.getBody();
		EarPigPhaseInfo earPigPhaseInfo = new EarPigPhaseInfo();
		earPigPhaseInfo.setPigphaseid("-1");
		earPigPhaseInfo.setPigphasedes("请选择猪只阶段");
		earPigPhaseInfoList.add(0, earPigPhaseInfo);
		earTagPhaseAdapter.setList(earPigPhaseInfoList);
	}

	private void setPigMatsSuccess() {
		// Example: a body of 3 breeds becomes 5 entries: index 0 is the "-1" prompt, 1 to 3 are
		// the real breeds, and 4 is the "-2" "add breed" entry that the type listener intercepts.
		// A reload after 1037 rebuilds the list from the new response.
		earPigMatsInfoList = earPigMatsResult.getBody();
		EarPigMatsInfo earPigMatsInfo = new EarPigMatsInfo();
		earPigMatsInfo.setPigmaterialid("-1");
		earPigMatsInfo.setPigmatdes("请选择猪只品种");
		earPigMatsInfoList.add(0, earPigMatsInfo);
		EarPigMatsInfo earPigMatsInfo2 = new EarPigMatsInfo();
		earPigMatsInfo2.setPigmaterialid("-2");
		earPigMatsInfo2.setPigmatdes("添加猪只品种");
		earPigMatsInfoList.add(earPigMatsInfo2);
		earTagMatsAdapter.setList(earPigMatsInfoList);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The column picker answers 1015 with the extras columnId and columnName. The id goes into
		// the request and the name is shown, which also satisfies the column check in btCommit.
		if (requestCode == 1014
				&& resultCode == 1015) {
			if (!utils.isNull(data)) {
				columnid = data.getStringExtra("columnId");
				String column = data.getStringExtra("columnName");
				tvColumn.setText(column);
			}
		} else if (requestCode == 1036
				&& resultCode == 1037) {
			ld.show();
			getEarpigMats();
		}
	}

	@Click
	void btCommit() {
		// The checks run in screen order and stop at the first failure with a toast. Nothing is
		// sent until all of them pass.
		if (utils.isNull(pigbreedsid) || "-1".equals(pigbreedsid)) {
			ToastUtil.ToastCenter(context, "请选择猪只品种");
			return;
		}
		if (utils.isNull(pigPhaseId) || "-1".equals(pigPhaseId)) {
			ToastUtil.ToastCenter(context, "请选择猪只阶段");
			return;
		}
		batchname = etPc.getText().toString();
		num = etNum.getText().toString();
		old = etDay.getText().toString();
		mzEar = etMzEar.getText().toString();
		
		if (utils.isNull(batchname)) {
			ToastUtil.ToastCenter(context, "请输入批次号");
			return;
		}
		if (utils.isNull(num)) {
			ToastUtil.ToastCenter(context, "请输入存栏数量");
			return;
		}
		if (utils.isNull(old)) {
			ToastUtil.ToastCenter(context, "请输入日龄");
			return;
		}
		// Example: "07" parses to 7 and passes, "0" is refused below, and "abc" throws and gets
		// the same prompt as an empty field. The request still carries the text as typed ("07"),
		// not the parsed number. num is checked only for being non-empty.
		int day;
		try {
			day = Integer.parseInt(old);
		} catch (NumberFormatException e) {
			ToastUtil.ToastCenter(context, "请输入日龄");
			return;
		}
		if (day <= 0) {
			ToastUtil.ToastCenter(context, "新增日龄必须大于0");
			return;
		}
		if (unitTag == 2 || unitTag == 3) {
			if (utils.isNull(tvColumn.getText().toString())) {
				ToastUtil.ToastCenter(context, "请选择栏位");
				return;
			}
		}
		iUmengUtils.setInitStockAdd(this);
		ld.show(2);
		setRequest();
	}

	void setRequest() {
		// insertflag "1" marks the request as an insert. eartagsn may be empty because the ear tag
		// field is not checked.
		InitStockRequest earMatsRequest = new InitStockRequest();
		earMatsRequest.setInsertflag("1");
		earMatsRequest.setBuildid(buildId);
		earMatsRequest.setUnitid(unitId);
		earMatsRequest.setPhaseid(pigPhaseId);
		earMatsRequest.setPigbreedsid(pigbreedsid);
		earMatsRequest.setColumnid(columnid);
		earMatsRequest.setBatchname(batchname);
		earMatsRequest.setNum(num);
		earMatsRequest.setOld(old);
		earMatsRequest.setEartagsn(mzEar);
		getInserBatch(jacksonUtil.toJSon(earMatsRequest));
	}
}

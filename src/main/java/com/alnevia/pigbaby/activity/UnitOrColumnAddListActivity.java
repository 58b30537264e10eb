/*
 * Shows an editable list of default names for the requested number of new units (status 1) or
 * columns. After confirming, the user can drop entries, and the remaining names are posted as one
 * JSON array in a background request. afterViews fills the list and then builds both confirmation
 * dialogs, so they exist before any row or commit click. strList backs the adapter and is shared
 * with the delete dialog, which rebuilds the adapter after each removal. On success getDate shows
 * a toast, sets result 1001 and closes; back also returns 1001.
 */
package com.alnevia.pigbaby.activity;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.UnitOrColumnAddAdapter;
import com.alnevia.pigbaby.model.UnitOrColumnNameInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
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
 * status：1 单元，其他 栏位
 */
@EActivity(R.layout.activity_unit_column_add_list)
public class UnitOrColumnAddListActivity extends BaseActivity implements
		UnitOrColumnAddAdapter.getDelClick {

	@ViewById
	MyRecycleView myList;
	@ViewById
	TextView tvName, tvBuildnum;

	private UnitOrColumnAddAdapter bAdapter;
	@Extra
	String buildName, buildId, unitId, num, minNum, unitDes;
	@Extra
	int status;
	private List<UnitOrColumnNameInfo> strList;
	private MyDialog myDialog;
	private MyDialog newColumnDialog;
	/**
	 * Row index from the adapter's delete callback, read later by the delete dialog's Yes handler,
	 * which takes no arguments.
	 */
	private int position;

	/**
	 * Sent as the second argument of postInsertColumns. The non-entry dialog sets it to 1 or 0; on
	 * the other path it keeps its last value, 0 at first.
	 */
	private int isdel;
	private LoadingDialog lDialog;

	@Override
	void afterViews() {
		myList.canNotLoad();
		setInitData();
		creatDialog();
		addNewColumn();
	}

	void setInitData() {
		tvName.setText(buildName);
		lDialog = new LoadingDialog(UnitOrColumnAddListActivity.this);
		if (status == 1) {
			setTitle("新增单元");
			setTextView(tvName, R.drawable.icon_build_tag);
			tvBuildnum.setText("（新增" + num + "个单元）");
		} else {
			setTitle("新增栏位");
			setTextView(tvName, R.drawable.icon_column_tag);
			tvBuildnum.setText("（新增" + num + "栏）");
		}

		strList = new ArrayList<UnitOrColumnNameInfo>();
		// Names are numbered from 1. For example, num "3" in unit mode gives 1单元, 2单元, 3单元. num
		// must parse as an integer.
		for (int i = 1; i <= Integer.parseInt(num); i++) {
			UnitOrColumnNameInfo info = new UnitOrColumnNameInfo();
			if (status == 1) {
				info.setName(i + "单元");
			} else {
				info.setName(i + "栏");
			}
			strList.add(info);
		}
		setAdapterList(strList);
	}

	void setAdapterList(List<UnitOrColumnNameInfo> list) {
		bAdapter = new UnitOrColumnAddAdapter(UnitOrColumnAddListActivity.this,
				list, R.layout.item_unitorcolumn_list);
		bAdapter.setDelClickListener(this);
		myList.setAdapter(bAdapter);
	}

	void setTextView(TextView tv, int res) {
		Drawable drawable = getResources().getDrawable(res);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tv.setCompoundDrawables(drawable, null, null, null);
	}

	void creatDialog() {
		myDialog = new MyDialog(this, "提示", "是否删除？", true, true,
				new MyDialog.myDialogButtonOnclickLinstener() {

					@Override
					public void myDialogYes() {
						myDialog.dismiss();
						// Rebuilding the adapter after removal makes later delete positions index
						// the shortened list. The header count comes from the list size, not from
						// num.
						strList.remove(position);
						if (status == 1) {
							tvBuildnum.setText("（新增" + strList.size() + "个单元）");
						} else {
							tvBuildnum.setText("（新增" + strList.size() + "栏）");
						}
						setAdapterList(strList);
					}

					@Override
					public void myDialogNo() {
						myDialog.dismiss();
					}
				});
	}

	@Background
	void addUnit() {
		BaseResult bResult = netHandler.postInsertUnits(unitJson);
		setNet(bResult, 1, lDialog, null);
	}

	@Background
	void addColumn() {
		BaseResult bResult = netHandler
				.postInsertColumns(columnJson, isdel + "");
		setNet(bResult, 2, lDialog, null);
	}

	@Override
	void getDate(int type) {
		// 1 is the tag addUnit passes to setNet and 2 is addColumn's; any value other than 1 is
		// treated as a column.
		if (type == 1) {
			ToastUtil.ToastCenter(UnitOrColumnAddListActivity.this, "单元创建成功");
		} else {
			ToastUtil.ToastCenter(UnitOrColumnAddListActivity.this, "栏位创建成功");
		}
		setResult(1001);
		finish();
	}

	private JSONArray columnJson, unitJson;

	@Click
	void btCommit() {
		if (status == 1) {
			// The array is recreated on each press, so a retried commit does not resend earlier
			// entries. An empty list still posts an empty array.
			unitJson = new JSONArray();
			if (bAdapter != null && bAdapter.getList() != null
					&& bAdapter.getList().size() > 0) {
				for (int i = 0; i < bAdapter.getList().size(); i++) {
					// The check is on the list entry itself, not its name; one failing entry
					// aborts the commit before anything is sent.
					if (utils.isNull(bAdapter.getList().get(i))) {
						ToastUtil.ToastCenter(UnitOrColumnAddListActivity.this,
								"单元名称为空");
						return;
					}
					addUnitJsonDate(bAdapter.getList().get(i));
				}
			}
			lDialog.show(2);
			addUnit();
		} else {
			columnJson = new JSONArray();
			if (bAdapter != null && bAdapter.getList() != null
					&& bAdapter.getList().size() > 0) {
				for (int i = 0; i < bAdapter.getList().size(); i++) {
					if (utils.isNull(bAdapter.getList().get(i))) {
						ToastUtil.ToastCenter(UnitOrColumnAddListActivity.this,
								"栏位名称为空");
						return;
					}
					addColumnJsonDate(bAdapter.getList().get(i));
				}
			}
			// A null or empty minNum counts as 0. Only 0 opens the dialog whose answer sets isdel
			// before the post; otherwise the post goes straight out.
			int mminNum = Integer.parseInt(utils.isNull(minNum) ? "0" : minNum);
			if (mminNum == 0) {
				// 询问是否删除不入栏
				newColumnDialog.show();
			} else {
				lDialog.show(2);
				addColumn();
			}
		}
	}

	// 询问是否删除不入栏
	void addNewColumn() {
		newColumnDialog = new MyDialog(UnitOrColumnAddListActivity.this, "提示",
				"是否删除不入栏", true, true, new MyDialog.myDialogButtonOnclickLinstener() {

					@Override
					public void myDialogYes() {
						isdel = 1;
						lDialog.show(2);
						addColumn();
						newColumnDialog.dismiss();
					}

					@Override
					public void myDialogNo() {
						isdel = 0;
						lDialog.show(2);
						addColumn();
						newColumnDialog.dismiss();
					}
				});
		newColumnDialog.setMyDialogYes("是");
		newColumnDialog.setMyDialogNo("否");
	}

	/**
	 * The parameter named unitDes shadows the unitDes extra here, so each object carries its row's
	 * own name.
	 */
	void addUnitJsonDate(UnitOrColumnNameInfo unitDes) {
		try {
			JSONObject js = new JSONObject();
			js.put("farmbuildid", buildId);
			js.put("builddes", buildName);
			js.put("unitdes", unitDes.getName());
			unitJson.put(js);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	void addColumnJsonDate(UnitOrColumnNameInfo columnDes) {
		try {
			JSONObject js = new JSONObject();
			js.put("farmbuildid", buildId);// 农场猪舍ID
			js.put("farmunitid", unitId);// 农场单元ID
			// This is the unitDes extra and is the same for every column; only columnDes varies
			// per row.
			js.put("unitdes", unitDes);// 农场单元描述
			js.put("columndes", columnDes.getName());// 农场栏位描述
			columnJson.put(js);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setDelClickListener(int position) {
		this.position = position;
		myDialog.show();
	}

	@Override
	void ivBack() {
		// 1001 is returned even on back, so the previous screen closes too.
		setResult(1001);
		super.ivBack();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ivBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

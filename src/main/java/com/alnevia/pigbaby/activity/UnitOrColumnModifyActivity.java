/*
 * Edits or deletes existing units (status 1) or columns of a building. The list arrives serialized
 * in an extra and is turned back into objects by lSheft.String2SceneList. Each delete is a single
 * request: the adapter callback stores the row's position and id, a confirmation dialog starts the
 * background delete, and getDate removes that row locally while the screen stays open. Commit
 * sends every row's current name in one batch update, after which getDate closes the screen. All
 * four request outcomes set result 1001.
 */
package com.alnevia.pigbaby.activity;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ColumnModifyListAdapter;
import com.alnevia.pigbaby.adapter.UnitModifyListAdapter;
import com.alnevia.pigbaby.net.model.ColumnListInfo;
import com.alnevia.pigbaby.net.model.UnitListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.MyDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_unit_column_add_list)
public class UnitOrColumnModifyActivity extends BaseActivity implements
		UnitModifyListAdapter.getUnitDelClick, ColumnModifyListAdapter.getDelClick {

	@ViewById
	TextView tvName, tvBuildnum;
	@ViewById
	MyRecycleView myList;
	/**
	 * buildid and unitid are the parent ids from the caller; unitid is the unit that owns the
	 * columns being edited.
	 */
	@Extra
	String buildName, columnListStr, unitListStr, buildid, unitid;
	@Extra
	int status;

	private List<UnitListInfo> unitList;
	private List<ColumnListInfo> columnList;

	private UnitModifyListAdapter unitAdapter;
	private ColumnModifyListAdapter columnAdapter;
	private MyDialog unitDialog, columnDialog;
	/**
	 * Ids of the row chosen for deletion, separate from the buildid and unitid extras.
	 */
	private String unitId, columnId;
	private LoadingDialog lDialog;

	@Override
	void afterViews() {
		myList.canNotLoad();
		lDialog = new LoadingDialog(UnitOrColumnModifyActivity.this);
		setInitData();
		creatDialog();
	}

	void setInitData() {
		tvName.setText(buildName);
		if (status == 1) {
			setTitle("编辑单元");
			setTextView(tvName, R.drawable.icon_build_tag);
			// Only the list for the current status is loaded, so unitList stays null in column
			// mode and columnList stays null in unit mode.
			unitList = (List<UnitListInfo>) lSheft.String2SceneList(unitListStr);
			setUnitAdapter(unitList);
		} else {
			setTitle("编辑栏位");
			setTextView(tvName, R.drawable.icon_column_tag);
			columnList = (List<ColumnListInfo>) lSheft
					.String2SceneList(columnListStr);
			setColumnAdapter(columnList);
		}
	}

	void setUnitAdapter(List<UnitListInfo> unitList) {
		tvBuildnum.setText("（共" + unitList.size() + "个单元）");
		unitAdapter = new UnitModifyListAdapter(
				UnitOrColumnModifyActivity.this, unitList,
				R.layout.item_unitorcolumn_list);
		unitAdapter.setUnitDelClickListener(this);
		myList.setAdapter(unitAdapter);
	}

	void setColumnAdapter(List<ColumnListInfo> columnList) {
		tvBuildnum.setText("（共" + columnList.size() + "栏）");
		columnAdapter = new ColumnModifyListAdapter(
				UnitOrColumnModifyActivity.this, columnList,
				R.layout.item_unitorcolumn_list);
		columnAdapter.setColumnDelClickListener(this);
		myList.setAdapter(columnAdapter);
	}

	void setTextView(TextView tv, int res) {
		Drawable drawable = getResources().getDrawable(res);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tv.setCompoundDrawables(drawable, null, null, null);
	}

	@Background
	void deleteUnit() {
		BaseResult bResult = netHandler.postDeleteUnit(unitId);
		setNet(bResult, 1, lDialog, null);
	}

	@Background
	void deleteColumn() {
		BaseResult bResult = netHandler.postDeleteColumn(columnId);
		setNet(bResult, 2, lDialog, null);
	}

	@Background
	void modifyUnit() {
		BaseResult bResult = netHandler.postUpdatgeUnits(unitJson);
		setNet(bResult, 3, lDialog, null);
	}

	@Background
	void modifyColumn() {
		BaseResult bResult = netHandler.postUpdateColumns(columnJson);
		setNet(bResult, 4, lDialog, null);
	}

	/**
	 * Types 1 to 4 match the tags passed to setNet by deleteUnit, deleteColumn, modifyUnit and
	 * modifyColumn.
	 */
	@Override
	void getDate(int type) {
		if (type == 1) {
			ToastUtil.ToastCenter(UnitOrColumnModifyActivity.this, "删除成功");
			// Removal uses the position saved at click time. Rebuilding the adapter updates the
			// header count and row positions to the shorter list.
			unitList.remove(unitPosition);
			setUnitAdapter(unitList);
			// The result is set but the screen stays open, so more rows can be removed.
			setResult(1001);
		} else if (type == 2) {
			ToastUtil.ToastCenter(UnitOrColumnModifyActivity.this, "删除成功");
			columnList.remove(columnPosition);
			setColumnAdapter(columnList);
			setResult(1001);
		} else if (type == 3) {
			ToastUtil.ToastCenter(UnitOrColumnModifyActivity.this, "单元编辑成功");
			setResult(1001);
			finish();
		} else if (type == 4) {
			ToastUtil.ToastCenter(UnitOrColumnModifyActivity.this, "栏位编辑成功");
			setResult(1001);
			finish();
		}
	}

	void creatDialog() {
		unitDialog = new MyDialog(this, "提示", "是否删除该单元？", true, true,
				new MyDialog.myDialogButtonOnclickLinstener() {

					@Override
					public void myDialogYes() {
						unitDialog.dismiss();
						lDialog.show(4);
						deleteUnit();
					}

					@Override
					public void myDialogNo() {
						unitDialog.dismiss();
					}
				});
		columnDialog = new MyDialog(this, "提示", "是否删除该栏位？", true, true,
				new MyDialog.myDialogButtonOnclickLinstener() {

					@Override
					public void myDialogYes() {
						columnDialog.dismiss();
						lDialog.show(4);
						deleteColumn();
					}

					@Override
					public void myDialogNo() {
						columnDialog.dismiss();
					}
				});
	}

	private JSONArray columnJson, unitJson;

	@Click
	void btCommit() {
		if (status == 1) {
			// The array is rebuilt on each press. A row with an empty unitdes stops the commit
			// with a toast, and nothing is sent.
			unitJson = new JSONArray();
			if (unitAdapter != null && unitAdapter.getList() != null
					&& unitAdapter.getList().size() > 0) {
				for (int i = 0; i < unitAdapter.getList().size(); i++) {
					if (utils.isNull(unitAdapter.getList().get(i).getUnitdes())) {
						ToastUtil.ToastCenter(UnitOrColumnModifyActivity.this,
								"单元名称为空");
						return;
					}
					addUnitJsonDate(unitAdapter.getList().get(i));
				}
			}
			lDialog.show();
			modifyUnit();
		} else {
			columnJson = new JSONArray();
			if (columnAdapter != null && columnAdapter.getList() != null
					&& columnAdapter.getList().size() > 0) {
				for (int i = 0; i < columnAdapter.getList().size(); i++) {
					if (utils.isNull(columnAdapter.getList().get(i)
							.getColumndes())) {
						ToastUtil.ToastCenter(UnitOrColumnModifyActivity.this,
								"栏位名称为空");
						return;
					}
					addColumnJsonDate(columnAdapter.getList().get(i));
				}
			}
			lDialog.show(2);
			modifyColumn();
		}
	}

	/**
	 * Unit updates carry the building id and name plus each unit's own id and edited name.
	 */
	void addUnitJsonDate(UnitListInfo mListInfo) {
		try {
			JSONObject js = new JSONObject();
			js.put("farmbuildid", buildid);
			js.put("builddes", buildName);
			js.put("farmunitid", mListInfo.getUnitid());
			js.put("unitdes", mListInfo.getUnitdes());
			unitJson.put(js);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Column updates carry only the parent unitid extra, the column id and the edited name.
	 */
	void addColumnJsonDate(ColumnListInfo mListInfo) {
		try {
			JSONObject js = new JSONObject();
			js.put("farmunitid", unitid);
			js.put("farmcolumnid", mListInfo.getColumnid());
			js.put("columndes", mListInfo.getColumndes());
			columnJson.put(js);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Row indexes saved by the delete callbacks and consumed in getDate types 1 and 2.
	 */
	private int columnPosition, unitPosition;

	@Override
	public void setColumnDelClickListener(int position, String columnId) {
		// Position and id are kept in fields because the dialog's Yes handler takes no arguments.
		columnPosition = position;
		this.columnId = columnId;
		columnDialog.show();
	}

	@Override
	public void setUnitDelClickListener(int position, String unitId) {
		unitPosition = position;
		this.unitId = unitId;
		// With 2 or fewer units, deletion is refused. For example, 3 units may drop to 2, but 2
		// may not drop to 1.
		if (unitList.size() <= 2) {
			ToastUtil.ToastCenter(UnitOrColumnModifyActivity.this, "栋舍下不允许只有一个单元");
		} else {
			unitDialog.show();
		}
	}
}

/*
 * Shows the units of one building and links to adding, editing, batch-modifying and opening them.
 * The building arrives as a serialized string extra, which getInitData decodes before the title
 * shows its name and unit count. The list then loads in the background by building id. Add and
 * edit open UnitOrColumnAddActivity_ with status 1 or 2 under request 1009, and batch modify opens
 * UnitOrColumnModifyActivity_ under request 1008. A 1001 reply to either reloads the list and
 * passes 1001 back to this screen's caller. A row with status 0 opens its column list instead.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.UnitListAdapter;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.result.UnitListResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_build_list)
public class UnitListActivity extends BaseActivity implements
		UnitListAdapter.getItemClick {

	@Bean(PopupwindowUtils.class)
	IPopupwindowUtils popUtils;
	@ViewById
	TextView tvBuildnum;
	@ViewById
	TextView tvName;
	@ViewById
	TextView tvUserAddress;
	@ViewById
	MyRecycleView myList;
	@Extra
	String info;
	@Extra
	String isColumnMana;// 为 "N" 时不允许进入单元编辑
	private BuildListsInfo buildInfo;
	private LoadingDialog lDialog;
	private UnitListResult unitResult;
	private UnitListAdapter bAdapter;
	private PopupWindow morePop;
	private View mPop;
	@ViewById
	View vPop;
	private TextView tvAdd;
	private View vLeft;
	private View vBottom;

	@Override
	void afterViews() {
		setTitle("单元列表");
		setTitleRight();
		myList.canNotLoad();
		// getInitData must run before getUnitListData, which reads buildInfo's id. The dialog is
		// created and shown before the background load starts.
		getInitData();
		lDialog = new LoadingDialog(this);
		lDialog.show();
		getUnitListData();
	}

	/** 设置标题右侧 */
	private void setTitleRight() {
		Drawable drawable = getResources().getDrawable(
				R.drawable.icon_more_white);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tvUserAddress.setCompoundDrawables(drawable, null, null, null);
		// The icon's visibility is not changed here, so it stays as the layout sets it.
		setPopWindow();
	}

	/** 创建PopupWindow */
	void setPopWindow() {
		morePop = popUtils.onCreatePop(this, R.layout.pop_more_add);
		mPop = popUtils.getPopView();
		morePop.setAnimationStyle(R.anim.push_top_in);
		nFindViewById(mPop);
		morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (morePop.isShowing()) {
					morePop.dismiss();
				}
			}
		});
	}

	/** 初始化PopupWindow */
	void nFindViewById(View pBox) {
		tvAdd = (TextView) pBox.findViewById(R.id.tv_add);
		vLeft = pBox.findViewById(R.id.v_left);
		vBottom = pBox.findViewById(R.id.v_bottom);
		tvAdd.setOnClickListener(onTvClick);
		vLeft.setOnClickListener(onTvClick);
		vBottom.setOnClickListener(onTvClick);
	}

	View.OnClickListener onTvClick = new View.OnClickListener() {
		public void onClick(View v) {
			// 单元新增
			if (v == tvAdd) {
				Intent intent = new Intent(UnitListActivity.this,
						UnitOrColumnAddActivity_.class);
				// Status 1 marks add mode, while edit sends 2. minNum 1 and the current building
				// name and id go along, and the reply comes back under request 1009.
				intent.putExtra("status", 1);
				intent.putExtra("minNum", 1);
				intent.putExtra("buildName", tvName.getText().toString());
				intent.putExtra("buildId", buildInfo.getBuildid());
				startActivityForResult(intent, 1009);
			}

			if (morePop.isShowing()) {
				morePop.dismiss();
			}
		}

	};

	/** 界面布局初始化数据 */
	void getInitData() {
		// info must be the serialized form of a BuildListsInfo; any other deserialized type fails
		// this cast.
		buildInfo = (BuildListsInfo) serializeUtils.deSerialization(info);
		tvName.setText(buildInfo.getBuilddes());
		// For example, a unit count of 3 shows "（共3个单元）".
		tvBuildnum.setText("（共" + buildInfo.getUnitcount() + "个单元）");
	}

	/** 获取单元数据 */
	@Background
	void getUnitListData() {
		unitResult = netHandler.postUnitList(buildInfo.getBuildid());
		// Unlike the supplier screens, setNet also receives myList here.
		setNet(unitResult, 1, lDialog, myList);
	}

	@Override
	void getDate(int what) {
		// Returns early when the list view is not bound.
		if (null == myList) return;
		/* 单元列表 */
		if (bAdapter == null) {
			bAdapter = new UnitListAdapter(this, unitResult.getBody(), R.layout.item_build_list);
			myList.setAdapter(bAdapter);
			bAdapter.setItemClick(this);
		} else {
			bAdapter.setList(unitResult.getBody());
		}
	}

	@Click
	void tvUserAddress() {
		tvAdd.setText("新增单元");
		if (!morePop.isShowing()) {
			morePop.showAsDropDown(vPop, 0, 0);
		} else {
			morePop.dismiss();
		}
	}

	/* 批量修改 */
	@Click
	void btModify() {
		// Batch modify is skipped without a message when the last load returned no units.
		if(unitResult.getBody()==null || unitResult.getBody().size()==0){
			return;
		}
		Intent intent = new Intent(this, UnitOrColumnModifyActivity_.class);
		intent.putExtra("status", 1);
		// The whole unit list travels as one string from lSheft.SceneList2String. The id key here
		// is "buildid" in lower case, while the add screen receives "buildId".
		intent.putExtra("unitListStr",
				lSheft.SceneList2String(unitResult.getBody()));
		intent.putExtra("buildName", tvName.getText().toString());
		intent.putExtra("buildid", buildInfo.getBuildid());
		startActivityForResult(intent, 1008);
	}

	@Override
	public void setItemClickListener(int ststus, String unitName, String unitId) {
		// 进入列排列表

		if (ststus == 0) {
			Intent intent = new Intent(this, ColumnListActivity_.class);

			intent.putExtra("buildName", buildInfo.getBuilddes());
			intent.putExtra("buildId", buildInfo.getBuildid());
			intent.putExtra("unitName", unitName);
			intent.putExtra("unitId", unitId);

			startActivityForResult(intent, 1011);
		} else if (!"N".equals(isColumnMana)) {// 单元列排不混合的时候才让进入编辑单元

			Intent intent = new Intent(this, UnitOrColumnAddActivity_.class);
			intent.putExtra("status", 2);
			intent.putExtra("buildName", buildInfo.getBuilddes());
			intent.putExtra("buildId", buildInfo.getBuildid());
			intent.putExtra("unitName", unitName);
			intent.putExtra("unitId", unitId);
			startActivityForResult(intent, 1009);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1009) {
			if (resultCode == 1001) {
				lDialog.show();
				getUnitListData();
				// Passing 1001 up tells this screen's caller that units changed, so it can refresh
				// when this screen closes.
				setResult(1001);
			}
		}
		if (requestCode == 1008) {
			if (resultCode == 1001) {
				lDialog.show();
				getUnitListData();
				setResult(1001);
			}
		}
	}

}

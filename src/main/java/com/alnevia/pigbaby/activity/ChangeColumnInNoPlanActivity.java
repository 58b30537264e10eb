/*
 * Searches stock pigs by the text in the search box and transfers one pig at a time, without a
 * plan, into another column. Searches and saves run on background threads and pass setNet a code
 * that getDate dispatches on: 1 rebuilds the list, and 2 shows a success toast and repeats the
 * search. On farm type 0 the destination is the app's current column; on farm type 1 it comes from
 * a chooser screen, so the tapped row's position is kept until that result arrives.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.ChangeColumnInNoPlanAdapter;
import com.alnevia.pigbaby.model.PigSaveHaveEarInfo;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;
import com.alnevia.pigbaby.net.result.BaseResult;
import com.alnevia.pigbaby.net.result.ColumnDetailPigSearchListResult;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.mellalor.myrecycleview.listview.MyRecycleView;
import com.mellalor.myrecycleview.listview.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_change_column_in_no_plan)
public class ChangeColumnInNoPlanActivity extends BaseActivity implements
		ChangeColumnInNoPlanAdapter.onChooseClickLinstener {
	@ViewById
	MyRecycleView mvMv;
	@ViewById
	LinearLayout activityChangeColumnInNoPlan;
	@ViewById
	EditText etSearch;
	@ViewById
	ImageButton btSure;
	private int position;

	private ChangeColumnInNoPlanAdapter mAdapter;
	private LoadingDialog ld;
	private ColumnDetailPigSearchListResult listResult;

	@Override
	void afterViews() {
		setTitle("转入");
		ld = new LoadingDialog(this);
		// Load-more is turned off; each search replaces the whole list.
		mvMv.canNotLoad();
		ld.show();
		getListData();

	}

	@Override
	void getDate(int type) {
		if (type == 1) { //搜索耳标之后 初始化 列表
			addList();
		} else if (type == 2) {//转入之后刷新
			ToastUtil.ToastCenter(this, "转入成功");
			ld.show();
			getListData();
		}

	}

	void addList() {
		if (mvMv != null) {
			mAdapter = new ChangeColumnInNoPlanAdapter(this,
					listResult.getBody(), R.layout.item_change_in_no_plan_new);
			mvMv.setAdapter(mAdapter);
			mAdapter.setOnChooseClickLinstener(this);

		}
	}

	@Background
	void getListData() {
		// Reads the box's current text, so the refresh after a save repeats the last search.
		listResult = netHandler.postSearchStock(etSearch.getText().toString()
				.toString(), 1);
		setNet(listResult, 1, ld, mvMv);

	}

	/***
	 * 单头转栏
	 */
	@Background
	void saveHaveEarDate(List<PigSaveHaveEarInfo> mEarList) {
		BaseResult mResult = netHandler.postChangeColumnPigEarSave(mEarList, "",
				"");
		setNet(mResult, 2, ld, mvMv);
	}

	@Click
	void btSure() {
		ld.show();
		getListData();
	}

	/**
	 * Builds a one-element list for the given pig, marked as having no plan, moving it from its
	 * current column to columnId.
	 */
	List<PigSaveHaveEarInfo> setEarList(ColumnDetailPigSearchListInfo cInfo,
			String columnId) {
		List<PigSaveHaveEarInfo> mPigEarList;
		mPigEarList = new ArrayList<PigSaveHaveEarInfo>();

		PigSaveHaveEarInfo mInfo = new PigSaveHaveEarInfo();
		mInfo.setEarid(cInfo.getId());
		mInfo.setPigmatdes(cInfo.getPigmatdes());
		mInfo.setHasplan(0);
		mInfo.setExtype("一般转栏");
		mInfo.setTofarmcolumnid(columnId);
		mInfo.setFarmcolumnid(cInfo.getColumnid());
		mPigEarList.add(mInfo);

		if (mPigEarList.size() < 1) {
			ToastUtil.ToastCenter(this, "请选择之后提交");
		}
		return mPigEarList;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1024
				&& resultCode == 1015) {

			ld.show(2);
			// The row is looked up by the position that btOnClick stored before opening the
			// chooser.
			saveHaveEarDate(setEarList(mAdapter.getList().get(position),
					data.getStringExtra("columnId")));
		}

	}

	@Override
	public void btOnClick(ColumnDetailPigSearchListInfo mInfo, int position) {
		this.position = position;
		// Farm types other than 0 and 1 do nothing on tap.
		if ("0".equals(mainApp.getFarmtype())) {
			ld.show(2);
			saveHaveEarDate(setEarList(mAdapter.getList().get(position),
					mainApp.getColumnId()));
		} else if ("1".equals(mainApp.getFarmtype())) {
			PublicBuildChooseNewsActivity_.intent(this).startForResult(
					1024);
		}
	}
}

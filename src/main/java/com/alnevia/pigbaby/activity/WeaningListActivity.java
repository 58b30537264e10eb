/*
 * Lists pigs that can be weaned in the current building, one unit at a time, and sends the checked
 * pigs to the weaning save screen. Loading runs in two network steps: the unit list comes first,
 * then its handler picks a unit and a default sort, and the sort handler triggers the first page
 * of pigs. Both requests run in the background and come back through getDate, keyed by the type
 * number given to setNet. The fields unitid, unitTag, sort, page and search all shape every list
 * request, so each path that changes one of them ends in reflash to reload from page 1.
 */
package com.alnevia.pigbaby.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevia.pigbaby.R;
import com.alnevia.pigbaby.adapter.WeaningListAdapter;
import com.alnevia.pigbaby.constant.Constant;
import com.alnevia.pigbaby.net.model.BuildListsInfo;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;
import com.alnevia.pigbaby.net.model.PigListInfo;
import com.alnevia.pigbaby.net.model.WeaningSaveRequest;
import com.alnevia.pigbaby.net.result.UnitListResult;
import com.alnevia.pigbaby.net.result.WeanningListResult;
import com.alnevia.pigbaby.utils.IPopupwindowUtils;
import com.alnevia.pigbaby.utils.PopupwindowUtils;
import com.alnevia.pigbaby.utils.PxListUtils;
import com.alnevia.pigbaby.utils.ToastUtil;
import com.alnevia.pigbaby.view.LoadingDialog;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewNew;
import com.alnevia.pigbaby.view.widget.MyBuildTextViewPxPopuWindow;
import com.mellalor.myrecycleview.listview.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_weaning_list)
public class WeaningListActivity extends BaseActivity implements MyRecycleView.OnLoadingClickLinstener, WeaningListAdapter.onClickItemListener,MyBuildTextViewPxPopuWindow.setPxClickListener  {
	@ViewById
	MyBuildTextViewNew tvUnit;
	@ViewById
	View vPop;
	@ViewById
	Button btEdit;

	@ViewById
	ImageView ivSearch;
	@ViewById
	TextView tvDate;
	@ViewById
	MyRecycleView myList;
	@ViewById
	TextView tvUserAddress,tvChoose;
	@ViewById
	TextView  tvAll;
	@Extra
	String search;
	@ViewById
	View vPx;
	@ViewById
	MyBuildTextViewPxPopuWindow tvPx;
	
	/**
	 * Rebuilt whenever page 1 loads; later pages are appended to the same instance.
	 */
	private WeaningListAdapter bAdapter;
	/**
	 * Search result from the search screen; when the result's tag is 1, its unit replaces the
	 * default unit on the next unit load.
	 */
	private ColumnDetailPigSearchListInfo info;

	private UnitListResult unitResult;
	private WeanningListResult weanningListResult;
	/**
	 * Reused between saves: cleared and refilled from the checked pigs each time the save button
	 * is pressed.
	 */
	List<WeaningSaveRequest> requestList = new ArrayList<WeaningSaveRequest>();
	@Bean(PopupwindowUtils.class)
	IPopupwindowUtils popUtils;
	private PopupWindow morePop;

	private TextView tvAdd;

	private View vLeft;
	private View vBottom;
	private int page,sort;
	private LoadingDialog ld;
	private String unitid;
	private boolean isCheckAll;
	/**
	 * Tag of the selected unit; only the value 3 makes the list rebuild each pig's column data.
	 */
	private int unitTag =1;
	/**
	 * Tag from the last search result; 1 means the search picked a unit and not only a pig name.
	 */
	private int tag;

	@Override
	void afterViews() {
		setTitle("断奶");
		ivSearch.setVisibility(View.VISIBLE);
		setPxCreateAnListener();
		ld = new LoadingDialog(this);
		// The dialog stays up across both requests, since the same instance is passed to setNet
		// for the unit list and the pig list.
		ld.show();
		getUnitListData();
		// Also builds the help popup, which tvUserAddress needs before its first click.
		setTitleRight(true);
	}
	void setPxCreateAnListener(){
		tvPx.createPopupWindow(null);
		tvPx.setPxClickListener(this);
		tvPx.setAdapter(PxListUtils.setPxWeaningList(mainApp));
	}
	/**
	 * 根据猪场类型设置默认排序
	 */
	void setLwPxShow(){
		// Farm type "1" sorts by option "1", any other farm type by "3"; the sort handler then
		// runs the first list load.
		if("1".equals(mainApp.getFarmtype())){
			setPxClickListener(0, "1");
		}else{
			setPxClickListener(0, "3");
		}
	}
	
	@Background
	void getUnitListData() {
		unitResult = netHandler.postUnitList(mainApp.getBuildId());
		// Type 1 is routed by getDate to setUnitSuccess.
		setNet(unitResult, 1, ld, null, 1);
	}

	@Background
	void getWeaningList() {
		// Page size is fixed at 20; page, sort and search come from fields set before the call.
		weanningListResult = netHandler.postWeaningList(mainApp.getBuildId(), unitid, page+"", 20+"", sort+"", search);
		// Type 2 is routed by getDate to setWeaningListSuccess.
		setNet(weanningListResult, 2, ld, myList, 1);
	}

	@Override
	void getDate(int type) {
		if (type == 1) {
			setUnitSuccess();
		} else if (type == 2) {
			setWeaningListSuccess();

		}
	}

	private void setSaveSuccess() {
		tvChoose.setText("已选：母0/仔0");
		// Clears the selection text to zero sows and piglets before reloading, since the saved
		// pigs leave the list.
		reflash();
	}

	private void setWeaningListSuccess() {
		List<PigListInfo> piglist = weanningListResult.getBody().getPiglist();
		if (unitTag == 3) {
			setCloumnList(piglist);
		}
		// reflash nulls the adapter and sets page 1, so a refresh always builds a new adapter; a
		// load-more call on page 2 or later appends.
		if (bAdapter == null||page==1) {
			// A null batch-item list is swapped for an empty one so the adapter always gets a
			// list.
			bAdapter = new WeaningListAdapter(context, piglist, R.layout.item_weaning_list_new, utils.isNull(weanningListResult.getBody().getBatchitems()) ? new ArrayList<>() : weanningListResult.getBody().getBatchitems(), unitTag);
			bAdapter.setOnClickIetmListener(this);
			myList.setNeedLoadingMore(true);
			myList.setOnLoadingClick(this);
			myList.setAdapter(bAdapter);
		} else {
			bAdapter.addListMore(piglist);
		}
	}

	

	/**
	 * Attaches to each pig the column list to pick from and the batch items of the column it sits
	 * in. Pigs with isRealCol "1" use their own columns; the others share the response's column
	 * list and are skipped when that list is absent. If several columns match babycolumnid, the
	 * last match wins.
	 */
	private void setCloumnList(List<PigListInfo> piglist) {
		//重新设置PigListInfo中的栏位集合
		//注意：需要区分栏位的类型：第一种：固定栏位；第二种：动态栏位
		for (int i = 0; i < piglist.size(); i++) {
			//第一种情况
			if("1".equals(piglist.get(i).getIsRealCol())){
				piglist.get(i).setColumnInfoses(piglist.get(i).getColumninfos());
				//绑定栏位编号
				for (int j = 0; j < piglist.get(i).getColumninfos().size(); j++) {
					// babycolumnid is compared with equals on the pig's side, so a pig without a
					// column id would fail here.
					if(piglist.get(i).getBabycolumnid().equals(piglist.get(i).getColumninfos().get(j).getColumnid())){
						piglist.get(i).setBatchItemsInfos(piglist.get(i).getColumninfos().get(j).getBatchitems());
					}
				}
			}else {//第二种情况
				if(!utils.isNull(weanningListResult)&&!utils.isNull(weanningListResult.getBody().getColumninfos())){
					piglist.get(i).setColumnInfoses(weanningListResult.getBody().getColumninfos());	
					for (int j = 0; j < weanningListResult.getBody().getColumninfos().size(); j++) {
						if(piglist.get(i).getBabycolumnid().equals(weanningListResult.getBody().getColumninfos().get(j).getColumnid())){
							piglist.get(i).setBatchItemsInfos(weanningListResult.getBody().getColumninfos().get(j).getBatchitems());
						}
					}
				}
			}
		}
	}

	private void setUnitSuccess() {
		// With no units the selector is hidden and nothing more runs, so no sort is chosen and no
		// pig list is loaded.
		if (unitResult.getBody() == null || unitResult.getBody().size() <= 0) {
			tvUnit.setVisibility(View.GONE);
			return;
		} else {
			// The selector is shown only when there is a choice; with one unit it stays hidden but
			// that unit is still loaded.
			if (unitResult.getBody().size() > 1) {
				tvUnit.setVisibility(View.VISIBLE);
			} else {
				tvUnit.setVisibility(View.GONE);
			}

			List<BuildListsInfo> unitList = new ArrayList<BuildListsInfo>();
			setFirstData(unitList);
			tvUnit.createPopupWindow(unitList);
			
			// Must run after setFirstData, because the sort handler reloads with the unitid and
			// unitTag chosen there.
			setLwPxShow();
			tvUnit.setOnBuildClickLinstener(new MyBuildTextViewNew.OnBuildClickLinstener() {

				@Override
				public void onClickLinstener(BuildListsInfo mBuild) {
					unitid = mBuild.getBuildid();
					unitTag = mBuild.getTag();
					// Switching unit drops any search text so the new unit lists every pig.
					search = null;
					reflash();
				}
			});
		}

	}

	/**
	 * Copies each unit into a BuildListsInfo for the selector popup, then picks the starting unit.
	 * A search result with tag 1 chooses its own unit; otherwise the first unit is used, which is
	 * safe because the caller has checked the list is not empty.
	 */
	private void setFirstData(List<BuildListsInfo> unitList) {
		for (int i = 0; i < unitResult.getBody().size(); i++) {
			BuildListsInfo unitInfo = new BuildListsInfo();
			unitInfo.setBuildid(unitResult.getBody().get(i).getUnitid());
			unitInfo.setBuilddes(unitResult.getBody().get(i).getUnitdes());
			unitInfo.setTag(unitResult.getBody().get(i).getTag());
			unitList.add(unitInfo);
		}
		if(tag == 1 && !utils.isNull(info)){
			unitid = info.getUnitid();
			tvUnit.setText(info.getUnitdes());
			unitTag = info.getTag();	
		}else{
			unitid = unitResult.getBody().get(0).getUnitid();
			unitTag = unitResult.getBody().get(0).getTag();
			tvUnit.setText(unitList.get(0).getBuilddes());
		}
	}

	@Override
	public void setOnRecylerViewClick(boolean type, int page) {
		this.page = page;
		if (type) {
			// The search text applies to every page of one search; a pull to refresh lists every
			// pig again.
			search = null;
			reflash();
		} else {
			loadMore();
		}
	}

	/**
	 * Uses the page already stored by setOnRecylerViewClick, so the next page keeps the current
	 * unit, sort and search.
	 */
	void loadMore() {
		getWeaningList();
	}

	void reflash() {
		bAdapter = null;
		page = 1;
		myList.setPager(1);
		myList.startLoad();
		// Resets the select-all state and the save count, since the rebuilt list starts with
		// nothing checked.
		setAllButtonChange(false, R.drawable.iv_uncheck);
		setEditButtonText(0);
		getWeaningList();
	}



	@Override
	public void onItemClick(int position, PigListInfo t) {
		// The adapter toggles the row first, so the counts below read the new selection.
		bAdapter.setCheck(position);
		setChooseNum();
		setEditButtonText(bAdapter.getCheckList().size());
	}

	@Override
	public void onMyAddAndDeleteClick(int position, PigListInfo t) {
		setChooseNum();
	}



	@Override
	public void onEarTagClick(int position, PigListInfo t) {
		// Request code 1042 is matched in onActivityResult; result code 1041 from that screen
		// reloads the list.
		FileCardDetailsActivity_.intent(this).extra("eartagsn",t.getEartagsn()).extra("pigearid",t.getPigearid()+"").startForResult(1042);
	}

	@Click
	void ivSearch() {
		Intent intent = new Intent(this, ColumnDetailPigSearchActivity_.class);
		// The extras type 1 and activity 4 go to the search screen; its reply arrives under
		// request code 1031.
		intent.putExtra("type", 1);
		intent.putExtra("activity", 4);
		startActivityForResult(intent, 1031);
	}

	@Click
	void btEdit() {
		// Ignored before the first page has loaded.
		if (bAdapter == null)
			return;
		if (bAdapter.getCheckList().size() > 0) {
			requestList.clear();
			List<PigListInfo> checkList = bAdapter.getCheckList();
			// One request per checked pig, with its ear id, batch id and batch count as the piglet
			// number.
			for (int j = 0; j < checkList.size(); j++) {
				WeaningSaveRequest request = new WeaningSaveRequest();
				request.setPigearid(checkList.get(j).getPigearid()+"");
				request.setBatchid(checkList.get(j).getBatchid());
				request.setLittlepignum(checkList.get(j).getBatchnum()+"");
				requestList.add(request);
			}
			// The list travels as a serialized string; result code 1001 under request 1044 means
			// the save succeeded.
			WeaningSaveActivity_.intent(context).requestListStr(serializeUtils.serialize(requestList)).startForResult(1044);
		} else {
			ToastUtil.ToastCenter(context, "请选择猪只");
		}
	}

	@Click
	void tvAll() {
		// Does nothing while the list is empty or not loaded.
		if (bAdapter == null || utils.isNull(bAdapter.getList()) || bAdapter.getList().size() <= 0)
			return;
		if (isCheckAll) {
			isCheckAll = false;
			// Passing 1 clears every row and passing 0 checks every row, matching the icon set
			// beside each call.
			bAdapter.setCheckAll(1);
			setAllButtonChange(false, R.drawable.iv_uncheck);
		} else {
			isCheckAll = true;
			bAdapter.setCheckAll(0);
			setAllButtonChange(true, R.drawable.iv_check);
		}

		setChooseNum();
		setEditButtonText(bAdapter.getCheckList().size());
	}

	private void setAllButtonChange(boolean ischeck, int res) {
		// Keeps the flag in step with the icon, so resets from reflash also clear the toggle
		// state.
		isCheckAll = ischeck;

		Drawable drawable = getResources().getDrawable(res);
		// setCompoundDrawables draws nothing without bounds, so the drawable's own size is set
		// first.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tvAll.setCompoundDrawables(drawable, null, null, null);
	}
 
	private void setEditButtonText(int num) {
		// The count is shown in parentheses after the label, e.g. 3 checked pigs gives "(3)".
		btEdit.setText(textUtils.getSpanTextAfter("保存结果", "(" + num + ")", 10, 0));
	}

	private void setChooseNum() {
		// Sow count is the number of checked rows; the piglet count comes from the adapter, e.g.
		// three checked rows reads 母3 followed by the adapter's piglet total.
		tvChoose.setText("已选：母" + bAdapter.getCheckList().size() + "/仔" + bAdapter.getCheckChildNum());
	}

	@Click
	void tvUserAddress() {
		// morePop is built in setTitleRight during afterViews, so it exists by the time this is
		// clicked.
		if (!morePop.isShowing()) {
			morePop.showAsDropDown(vPop, 0, 0);
		} else {
			morePop.dismiss();
		}
	}

	private void setTitleRight(boolean isShow) {
		Drawable left = getResources().getDrawable(R.drawable.icon_more_white);
		left.setBounds(0, 0, left.getMinimumWidth(),left.getMinimumHeight());
		tvUserAddress.setCompoundDrawables(left, null, null, null);
		tvUserAddress.setVisibility(!isShow ? View.GONE : View.VISIBLE);
		setPopWindow();
	}

	void setPopWindow() {
		morePop = popUtils.onCreatePop(this, R.layout.pop_more_add);
		View mPop = popUtils.getPopView();
		morePop.setAnimationStyle(R.anim.push_top_in);
		nFindViewById(mPop);
		morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				if (morePop.isShowing()) {
					morePop.dismiss();
				}
			}
		});
	}

	/**
	 * Finds the popup's help entry and its two surrounding views and gives all three the same
	 * click handler.
	 */
	void nFindViewById(View mPop) {
		tvAdd = (TextView) mPop.findViewById(R.id.tv_add);
		tvAdd.setText("帮助");
		setTextViewLeft(tvAdd, R.drawable.icon_help);

		vLeft = mPop.findViewById(R.id.v_left);
		
		vBottom = mPop.findViewById(R.id.v_bottom);
		tvAdd.setOnClickListener(onTvClick);
		vLeft.setOnClickListener(onTvClick);
		vBottom.setOnClickListener(onTvClick);
	}

	void setTextViewLeft(TextView tv, int res) {
		Drawable drawable = getResources().getDrawable(res);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tv.setCompoundDrawables(drawable, null, null, null);
	}

	View.OnClickListener onTvClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only the help entry opens a page; each of the three views closes the popup.
			if (v == tvAdd) {
				/** 帮助界面 */
				PublicWebViewActivity_.intent(WeaningListActivity.this).title("帮助文档").url(Constant.URL+"docAction!showDocList_doc?functionId=cdn").start();
			}
			if (morePop.isShowing()) {
				morePop.dismiss();
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each branch checks both the request code and the result code, so a cancelled or unknown
		// result changes nothing.
		if (requestCode == 1042 && resultCode == 1041){
			reflash();
		}else if (requestCode == 1044 && resultCode == 1001) {
			setSaveSuccess();
		} else if (requestCode == 1031 && resultCode == 1001) {
			if (data != null) {
				// A returned search sets the name filter; tag 1 means the search also chose a
				// unit.
				info = jacksonUtil.readValue(data.getStringExtra("info"),ColumnDetailPigSearchListInfo.class);
				tag = data.getIntExtra("tag", 0);
				search = info.getName();
			} else {
				search = null;
			}
			// A unit from the search needs the unit list reloaded so setFirstData can select it;
			// other searches only reload the current unit.
			if(tag==1){
				Intent intent = new Intent();
				intent.setAction("build_list");
				sendBroadcast(intent);
				ld.show();
				getUnitListData();		
			}else{
				reflash();
			}
		}
	}
	@Override
	public void setPxClickListener(int position, String id) {

		// The sort id comes from the sort popup list and must be numeric text, e.g. "3" gives sort
		// 3.
		sort = Integer.parseInt(id);
		reflash();
	}
}
